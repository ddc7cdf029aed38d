/*
 * Retrofit form-encoded POST calls: login and third-party binding, which both reply with
 * Feed<LoginFeed>, a pileapply post with a bare BaseFeed reply, and a pile list query that returns
 * PileQueryFeed.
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

import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.home.bean.PileQueryFeed;

/**
 * Login, third-party binding and pile apply/query requests (LoginModel).
 */
public interface ILoginService {
    @FormUrlEncoded
    @POST
    Observable<Feed<LoginFeed>> login(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<LoginFeed>> bindThirdparty(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> pileapply(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Same reply type as IHuodongService.pileListQuery, but this one accepts any Map, not only a
     * HashMap.
     */
    @FormUrlEncoded
    @POST
    Observable<PileQueryFeed> pileListQuery(@Url String url, @FieldMap Map<String, String> map);
}
