/*
 * Declares the actions behind the password-reset screen. Each takes a string and a parameter map
 * and returns nothing, because its result reaches the IForgetPasswordMvpView attached to the
 * presenter rather than the caller.
 */
package lanralix.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.Map;

import lanralix.app.com.account.view.IForgetPasswordMvpView;

public abstract class ForgetPasswordAbstractPresenter extends BaseMvpPresenter<IForgetPasswordMvpView> {
    public abstract void forgetPassword(String phoneNum, Map<String, String> param);

    public abstract void checkMobile(String phoneNum, Map<String, String> param);

    public abstract void verificationCode(String phoneNum, Map<String, String> param);
}
