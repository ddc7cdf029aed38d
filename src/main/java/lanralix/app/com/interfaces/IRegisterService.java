/*
 * Declares two Retrofit form posts, registration and account cancellation. Each sends the map's
 * entries as fields to the given url and parses the reply as only a BaseFeed status.
 */
package lanralix.app.com.interfaces;

import business.com.lib_base.base.BaseFeed;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Registration request (RegisterModel).
 */
public interface IRegisterService {
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> register(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> accountDestroy(@Url String url, @FieldMap Map<String, String> map);
}
