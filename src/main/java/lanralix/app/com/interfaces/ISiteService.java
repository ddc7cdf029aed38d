/*
 * Declares the Retrofit form posts for station data, from the station list and one station's
 * detail to its equipment, fees, usage and service info. Every method takes a url and a map of
 * form fields and returns an Observable of the parsed reply. Replies that carry a list come back
 * as dedicated feed classes, single objects come wrapped in Feed, and sitCollect returns only the
 * BaseFeed status.
 */
package lanralix.app.com.interfaces;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import lanralix.app.com.home.bean.DianjiaFeed;
import lanralix.app.com.home.bean.DianliuFeed;
import lanralix.app.com.home.bean.FeiyongInfoBean;
import lanralix.app.com.home.bean.ServiceInfoBean;
import lanralix.app.com.home.bean.SiteDetailBean;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.home.bean.SiteUseinfoFeed;

/**
 * Station list, detail, equipments, fees, usage, service info and favourite requests (SiteModel).
 */
public interface ISiteService {
    /**
     * SiteListFeed is also the reply type of IOrderService.getCouponSites, so both lists parse
     * into one shape.
     */
    @FormUrlEncoded
    @POST
    Observable<SiteListFeed> getList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<SiteDetailBean>> getSiteDetailInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<DianliuFeed> getEquipmentsList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<FeiyongInfoBean>> getFeiyongInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<DianjiaFeed> getDianJiaList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<SiteUseinfoFeed> getSiteUseinfoList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<ServiceInfoBean>> getServiceInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> sitCollect(@Url String url, @FieldMap Map<String, String> map);
}
