/*
 * Declares the user verification request, which takes a user code and a parameter map and returns
 * an Observable of BaseFeed.
 */
package lanralix.app.com.account.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

public abstract class VerifyAbstractModel extends BaseMvpModel {
    public abstract Observable<BaseFeed> verifyUser(String userCode, Map<String, String> param);

}
