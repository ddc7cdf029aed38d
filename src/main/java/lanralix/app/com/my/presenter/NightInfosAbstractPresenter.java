/*
 * Declares the two night registration operations a presenter driving a NightInfosMvpView must
 * offer: loading the registration info and submitting it.
 */
package lanralix.app.com.my.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.Map;

import lanralix.app.com.webview.NightInfosMvpView;

public abstract class NightInfosAbstractPresenter extends BaseMvpPresenter<NightInfosMvpView> {
    public abstract void getNightRegesterInfo(String url, Map<String, String> params);
    public abstract void submitNightRegesterInfo(String url, Map<String, String> params);
}
