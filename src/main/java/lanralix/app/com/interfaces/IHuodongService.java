/*
 * Retrofit form-encoded POST calls that return RxJava Observables of the activity list, the home
 * counters and the pile query replies, each sent to a URL given with the call.
 */
package lanralix.app.com.interfaces;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import lanralix.app.com.home.bean.HomeShowFeed;
import lanralix.app.com.home.bean.PileQueryFeed;
import lanralix.app.com.huodong.bean.HuodongFeed;

/**
 * Activity list, home counters and pile history requests (HuodongModel).
 */
public interface IHuodongService {
    @FormUrlEncoded
    @POST
    Observable<HuodongFeed> getList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The parameter type is HashMap rather than Map, so callers must pass a HashMap here and to
     * pileListQuery.
     */
    @FormUrlEncoded
    @POST
    Observable<HomeShowFeed> getHomeShow(@Url String url, @FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<PileQueryFeed> pileListQuery(@Url String url, @FieldMap HashMap<String, String> map);
}
