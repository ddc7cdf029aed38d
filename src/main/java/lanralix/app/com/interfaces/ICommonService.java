/*
 * Retrofit service in which every method posts a form-encoded body built from the given map to a
 * URL passed with each call through @Url, and returns an RxJava Observable of the parsed reply.
 * The methods differ only in reply type (Feed<CommonFeed>, plain BaseFeed, TagFeed or CityFeed),
 * so callers pick a method by the reply shape they expect.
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

import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.common.bean.TagFeed;

/**
 * Requests shared by every area; CommonModel calls these with the relative path and the signed map.
 */
public interface ICommonService {
    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> commonPost(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> post(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<TagFeed> getTagList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<CityFeed> getCityList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getVersionInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getTipsInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getAgreement(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> verificationCode(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getCheckMobile(@Url String url, @FieldMap Map<String, String> map);
}
