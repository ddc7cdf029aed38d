/*
 * Declares the Retrofit calls behind the map screen: map points, one station's summary and a
 * station search. Each method posts the map as form fields to the given url and returns an
 * Observable that sends the request once subscribed.
 */
package lanralix.app.com.interfaces;

import business.com.lib_base.base.Feed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import lanralix.app.com.map.bean.MapFeed;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.map.bean.StationFeed;

/**
 * Map points, station summary and station search requests (MapModel).
 */
public interface IMapService {
    @FormUrlEncoded
    @POST
    Observable<MapFeed> getList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<SiteInfoBean>> getSiteInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<StationFeed> getStationList(@Url String url, @FieldMap Map<String, String> map);
}
