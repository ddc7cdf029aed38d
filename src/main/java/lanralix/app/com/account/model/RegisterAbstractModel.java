/*
 * Declares two account requests, registration and account destruction, each sending a string and a
 * parameter map and yielding an Observable of BaseFeed.
 */
package lanralix.app.com.account.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

public abstract class RegisterAbstractModel extends BaseMvpModel {
    public abstract Observable<BaseFeed> register(String phoneNum, Map<String, String> param);

    public abstract Observable<BaseFeed> accountDestroy(String fullUrl, Map<String, String> param);
}
