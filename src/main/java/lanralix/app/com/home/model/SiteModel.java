/*
 * Implements SiteAbstractModel by passing each call straight through to an ISiteService instance
 * created once in the constructor, with the url and parameter map unchanged. It adds no caching,
 * mapping or error handling, so whatever the service's Observable emits or signals reaches the
 * presenter as is.
 */
package lanralix.app.com.home.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import java.util.Map;

import rx.Observable;

import lanralix.app.com.home.bean.DianjiaFeed;
import lanralix.app.com.home.bean.DianliuFeed;
import lanralix.app.com.home.bean.FeiyongInfoBean;
import lanralix.app.com.home.bean.ServiceInfoBean;
import lanralix.app.com.home.bean.SiteDetailBean;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.home.bean.SiteUseinfoFeed;
import lanralix.app.com.interfaces.ISiteService;

public class SiteModel extends SiteAbstractModel {
    /**
     * Built once per SiteModel and shared by every method below; it is set only in the constructor
     * and never reassigned.
     */
    private ISiteService service;

    public SiteModel(){
        // createService comes down through SiteAbstractModel; building the service here means
        // every method below can assume the field is already set.
        service = createService(ISiteService.class);
    }

    //    获取站点列表
    @Override
    public Observable<SiteListFeed> getList(String url,Map<String, String> map) {
        return service.getList(url,map);
    }

    //    获取站点详情
    @Override
    public Observable<Feed<SiteDetailBean>> getSiteDetailInfo(String url,Map<String, String> map) {
        return service.getSiteDetailInfo(url,map);
    }

    //    获取电流列表
    @Override
    public Observable<DianliuFeed> getEquipmentsList(String url,Map<String, String> map) {
        return service.getEquipmentsList(url, map);
    }

    //    获取费用
    @Override
    public Observable<Feed<FeiyongInfoBean>> getFeiyongInfo(String url,Map<String, String> map) {
        return service.getFeiyongInfo(url, map);
    }

    //    获取电价列表
    @Override
    public Observable<DianjiaFeed> getDianjiaList(String url,Map<String, String> map) {
        // The service method is spelled getDianJiaList, with a capital J, unlike the model method
        // it backs.
        return service.getDianJiaList(url, map);
    }

    //    获取站点使用记录列表
    @Override
    public Observable<SiteUseinfoFeed> getSiteUseinfoList(String url,Map<String, String> map) {
        return service.getSiteUseinfoList(url, map);
    }

    //    获取服务费
    @Override
    public Observable<Feed<ServiceInfoBean>> getServiceInfo(String url,Map<String, String> map) {
        return service.getServiceInfo(url, map);
    }

    //    站点收藏
    @Override
    public Observable<BaseFeed> sitCollect(String url,Map<String, String> map) {
        return service.sitCollect(url, map);
    }
}
