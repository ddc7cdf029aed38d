/*
 * Declares the package-private presenter contract for the privacy-policy screen: a single
 * agreement request whose result goes to an IPrivacyPolicyMvpView.
 */
package lanralix.app.com.account.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.Map;

import lanralix.app.com.account.view.IPrivacyPolicyMvpView;

abstract class PrivacyPolicyAbstractPresenter extends BaseMvpPresenter<IPrivacyPolicyMvpView> {
    public abstract void getAgreement(String phoneNum, Map<String, String> param);
}
