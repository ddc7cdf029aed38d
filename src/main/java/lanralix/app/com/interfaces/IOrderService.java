/*
 * Declares the Retrofit calls for charging and orders, and they all take the same shape. The
 * caller passes a url, which is either absolute or relative to the client's base URL, and a map
 * whose entries are posted as form-encoded fields. The reply is parsed into the declared type,
 * which is either a Feed wrapping one bean or a list feed class. The request goes out when the
 * returned Observable is subscribed. Retrofit rejects a null value in the field map by throwing an
 * exception instead of sending it.
 */
package lanralix.app.com.interfaces;

import business.com.lib_base.base.Feed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.bean.ChargeingInfoBean;
import lanralix.app.com.order.bean.OperatorFeed;
import lanralix.app.com.order.bean.OrderDetailInfoBean;
import lanralix.app.com.order.bean.OrderListFeed;
import lanralix.app.com.order.bean.OrderPayInfoBean;

/**
 * Charging and order requests (OrderModel).
 */
public interface IOrderService {
    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getPrintTicket(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getOrderCheck(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getCheckChargeWait(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeInfoBean>> getChargeInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<ChargeingInfoBean>> getChargeingInfo(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Stopping a charge replies with the order's pay info inside Feed, not just a status.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<OrderPayInfoBean>> getChargeingStop(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<OrderDetailInfoBean>> getOrderDetailInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<OperatorFeed> getChargeMerchantList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<OrderListFeed> getOrderList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<SiteListFeed> getCouponSites(@Url String url, @FieldMap Map<String, String> map);
}
