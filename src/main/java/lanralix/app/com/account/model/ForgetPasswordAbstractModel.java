/*
 * Declares the password-reset request as an RxJava Observable that yields a BaseFeed, and leaves
 * the network call to subclasses.
 */
package lanralix.app.com.account.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

public abstract class ForgetPasswordAbstractModel extends BaseMvpModel {
    public abstract Observable<BaseFeed> forgetPassword(String phoneNum, Map<String, String> param);
}
