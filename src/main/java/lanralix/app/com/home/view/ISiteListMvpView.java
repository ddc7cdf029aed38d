/*
 * View contract for a site list screen, which receives a site list feed and city data from its
 * presenter.
 */
package lanralix.app.com.home.view;

import business.com.lib_mvp.view.IBaseMvpView;

import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.home.bean.SiteListFeed;

public interface ISiteListMvpView extends IBaseMvpView {
    void addData(SiteListFeed siteListFeed);

    void addCityData(CityFeed addCityData);
}
