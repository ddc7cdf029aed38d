/*
 * Declares the package-private presenter contract for the login screen, covering sign-in,
 * third-party binding, verification codes, agreement, version and tip lookups, and pile
 * applications. Each action takes a string and a parameter map and reports only through an
 * ILoginMvpView.
 */
package lanralix.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.HashMap;
import java.util.Map;

import lanralix.app.com.account.view.ILoginMvpView;

abstract class LoginAbstractPresenter extends BaseMvpPresenter<ILoginMvpView> {
    public abstract void Login(String phoneNum, Map<String, String> param);

    public abstract void verificationCode(String phoneNum, Map<String, String> param);

    public abstract void getAgreement(String type, Map<String, String> param);

    public abstract void bindThirdparty(String phoneNum, Map<String, String> param);

    public abstract void getVersionInfo(String type, Map<String, String> param);

    public abstract void getTipsInfo(String type, Map<String, String> param);

    public abstract void pileApply(String phoneNum, HashMap<String, String> param);

}
