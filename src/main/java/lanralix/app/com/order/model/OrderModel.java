/*
 * Implements the order data operations by forwarding each call unchanged to an IOrderService
 * instance built once in the constructor. Every method passes its url and parameter map straight
 * through. It returns the service's Observable with no added scheduling, mapping or error
 * handling, so callers must subscribe, choose threads and handle failures themselves. The url
 * parameter here corresponds to the uri parameter in the abstract declarations.
 */
package lanralix.app.com.order.model;

import business.com.lib_base.base.Feed;

import java.util.Map;

import rx.Observable;

import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.interfaces.IOrderService;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.bean.ChargeingInfoBean;
import lanralix.app.com.order.bean.OperatorFeed;
import lanralix.app.com.order.bean.OrderDetailInfoBean;
import lanralix.app.com.order.bean.OrderListFeed;
import lanralix.app.com.order.bean.OrderPayInfoBean;

public class OrderModel extends OrderAbstractModel {

    /**
     * Built once per model instance and shared by every method; it is never reassigned.
     */
    private IOrderService service;

    public OrderModel() {
        // Uses the inherited createService to obtain the IOrderService implementation used by all
        // calls.
        service = createService(IOrderService.class);
    }

    @Override
    public Observable<Feed<CommonFeed>> getPrintTicket(String url, Map<String, String> map) {
        return service.getPrintTicket(url, map);
    }

    @Override
    public Observable<Feed<CommonFeed>> getOrderCheck(String url, Map<String, String> map) {
        return service.getOrderCheck(url, map);
    }

    @Override
    public Observable<Feed<CommonFeed>> getCheckChargeWait(String url, Map<String, String> map) {
        return service.getCheckChargeWait(url, map);
    }

    @Override
    public Observable<Feed<ChargeInfoBean>> getChargeInfo(String url, Map<String, String> map) {
        return service.getChargeInfo(url, map);
    }

    @Override
    public Observable<Feed<ChargeingInfoBean>> getChargeingInfo(String url, Map<String, String> map) {
        return service.getChargeingInfo(url, map);
    }

    @Override
    public Observable<Feed<OrderPayInfoBean>> getChargeingStop(String url, Map<String, String> map) {
        return service.getChargeingStop(url, map);
    }

    @Override
    public Observable<Feed<OrderDetailInfoBean>> getOrderDetailInfo(String url, Map<String, String> map) {
        return service.getOrderDetailInfo(url, map);
    }

    /**
     * The list-style calls return the service's feed types directly, matching the abstract
     * signatures.
     */
    @Override
    public Observable<OperatorFeed> getChargeMerchantList(String url, Map<String, String> map) {
        return service.getChargeMerchantList(url, map);
    }

    @Override
    public Observable<OrderListFeed> getOrderList(String url, Map<String, String> map) {
        return service.getOrderList(url, map);
    }

    @Override
    public Observable<SiteListFeed> getCouponSites(String url, Map<String, String> map) {
        return service.getCouponSites(url, map);
    }

}
