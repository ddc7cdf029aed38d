/*
 * Map-screen model that builds one IMapService client through createService when constructed and
 * returns that client's Observables unchanged. It adds no parameters, threading or error handling
 * of its own, so each request goes out only when the presenter subscribes to the returned
 * Observable.
 */
package lanralix.app.com.map.model;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

import lanralix.app.com.interfaces.IMapService;
import lanralix.app.com.map.bean.MapFeed;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.map.bean.StationFeed;

/**
 * Map model that hands every request straight to IMapService.
 */
public class MapModel extends BaseMvpModel {
    private IMapService service;

    public MapModel() {
        service = createService(IMapService.class);
    }

    //    获取地图站点
    public Observable<MapFeed> getList(String url, Map<String, String> map) {
        return service.getList(url, map);
    }

    //    获取站点概要
    public Observable<Feed<SiteInfoBean>> getSiteInfo(String url, Map<String, String> map) {
        return service.getSiteInfo(url, map);
    }

    //    按名称查站点
    public Observable<StationFeed> getStationList(String url, Map<String, String> map) {
        return service.getStationList(url, map);
    }
}
