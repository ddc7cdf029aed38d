package business.com.lib_mvp.model;

import business.com.commonutils.global.URLRoot;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base model: builds the Retrofit services against URLRoot.API_PATH.
 */
public abstract class BaseMvpModel {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * The base URL is read at each call, so a changed API_PATH applies to services made later.
     */
    protected <T> T createService(Class<T> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URLRoot.API_PATH)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
