package lanralix.app.com.map.view;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import lanralix.app.com.map.bean.MapFeed;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.map.bean.StationFeed;

/**
 * Map screen callbacks: map points, a station's summary and the station search results.
 */
public interface IMapListMvpView extends IBaseMvpView {
    void addData(MapFeed feed);

    void addSiteInfoData(Feed<SiteInfoBean> feed);

    void addStationData(StationFeed feed);
}
