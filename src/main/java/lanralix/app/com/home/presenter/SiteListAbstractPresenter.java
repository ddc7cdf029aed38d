/*
 * Declares the nine requests a site-list presenter must handle, bound to ISiteListMvpView as its
 * view type. Each takes the request url and a parameter map, returns nothing and delivers its
 * result only through the view; getCityList is the one without a counterpart in SiteAbstractModel.
 */
package lanralix.app.com.home.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.Map;

import lanralix.app.com.home.view.ISiteListMvpView;

public abstract class SiteListAbstractPresenter extends BaseMvpPresenter<ISiteListMvpView> {
    public abstract void getList(String url,Map<String, String> map);
    public abstract void getCityList(String url,Map<String, String> map);
    public abstract void getSiteDetailInfo(String url,Map<String, String> map);
    public abstract void getEquipmentsList(String url,Map<String, String> map);
    public abstract void getFeiyongInfo(String url,Map<String, String> map);
    public abstract void getDianjiaList(String url,Map<String, String> map);
    public abstract void getSiteUseinfoList(String url,Map<String, String> map);
    public abstract void getServiceInfo(String url,Map<String, String> map);
    public abstract void sitCollect(String url,Map<String, String> map);
}
