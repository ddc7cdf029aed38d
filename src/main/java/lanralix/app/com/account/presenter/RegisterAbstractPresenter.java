/*
 * Declares the package-private presenter contract for the registration screen, covering
 * registration, login, verification codes, agreement, mobile checks and account destruction. Every
 * action takes a string and a parameter map, returns nothing and reports to an IRegisterMvpView.
 */
package lanralix.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.Map;

import lanralix.app.com.account.view.IRegisterMvpView;

abstract class RegisterAbstractPresenter extends BaseMvpPresenter<IRegisterMvpView> {
    public abstract void register(String phoneNum, Map<String, String> param);

    public abstract void Login(String phoneNum, Map<String, String> param);

    public abstract void verificationCode(String phoneNum, Map<String, String> param);

    public abstract void getAgreement(String type, Map<String, String> param);

    public abstract void checkMobile(String phoneNum, Map<String, String> param);

    public abstract void accountDestroy(String phoneNum, Map<String, String> param);
}
