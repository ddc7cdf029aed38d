/*
 * Declares the order and charging data operations, each taking a request path and a string
 * parameter map and returning an RxJava Observable of the parsed response. Seven of them wrap
 * their payload in Feed. The merchant list, order list and coupon sites return their own feed
 * types directly. OrderModel is the implementation that forwards them to the network service.
 */
package lanralix.app.com.order.model;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.bean.ChargeingInfoBean;
import lanralix.app.com.order.bean.OperatorFeed;
import lanralix.app.com.order.bean.OrderDetailInfoBean;
import lanralix.app.com.order.bean.OrderListFeed;
import lanralix.app.com.order.bean.OrderPayInfoBean;

public abstract class OrderAbstractModel extends BaseMvpModel {
    public abstract Observable<Feed<CommonFeed>> getPrintTicket(String uri, Map<String, String> map);
    public abstract Observable<Feed<CommonFeed>> getOrderCheck(String uri, Map<String, String> map);
    public abstract Observable<Feed<CommonFeed>> getCheckChargeWait(String uri, Map<String, String> map);
    public abstract Observable<Feed<ChargeInfoBean>> getChargeInfo(String uri, Map<String, String> map);
    public abstract Observable<Feed<ChargeingInfoBean>> getChargeingInfo(String uri, Map<String, String> map);
    public abstract Observable<Feed<OrderPayInfoBean>> getChargeingStop(String uri, Map<String, String> map);
    public abstract Observable<Feed<OrderDetailInfoBean>> getOrderDetailInfo(String uri, Map<String, String> map);
    /**
     * Unlike the methods above, these return the feed type itself rather than a Feed wrapper.
     */
    public abstract Observable<OperatorFeed> getChargeMerchantList(String uri, Map<String, String> map);
    public abstract Observable<OrderListFeed> getOrderList(String uri, Map<String, String> map);
    public abstract Observable<SiteListFeed> getCouponSites(String uri, Map<String, String> map);


}
