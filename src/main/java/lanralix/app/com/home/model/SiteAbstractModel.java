/*
 * Declares the network operations behind the site screens, from the site list and site detail
 * through fee, service and usage lookups to sitCollect. Every method takes the request url plus a
 * map of string parameters and returns an RxJava Observable of the typed response. The request
 * itself is left to a subclass such as SiteModel.
 */
package lanralix.app.com.home.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

import lanralix.app.com.home.bean.DianjiaFeed;
import lanralix.app.com.home.bean.DianliuFeed;
import lanralix.app.com.home.bean.FeiyongInfoBean;
import lanralix.app.com.home.bean.ServiceInfoBean;
import lanralix.app.com.home.bean.SiteDetailBean;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.home.bean.SiteUseinfoFeed;

/**
 * Extends BaseMvpModel so that subclasses inherit createService, which SiteModel uses in its
 * constructor to build its service.
 */
public abstract class SiteAbstractModel extends BaseMvpModel{
    //    获取站点列表
    public abstract Observable<SiteListFeed> getList(String url, Map<String, String> map);
    //    获取站点详情
    public abstract Observable<Feed<SiteDetailBean>> getSiteDetailInfo(String url, Map<String, String> map);
    //    获取电流列表
    public abstract Observable<DianliuFeed> getEquipmentsList(String url, Map<String, String> map);
    //    获取费用
    public abstract Observable<Feed<FeiyongInfoBean>> getFeiyongInfo(String url, Map<String, String> map);
    //    获取电价列表
    public abstract Observable<DianjiaFeed> getDianjiaList(String url, Map<String, String> map);
    //    获取站点使用记录列表
    public abstract Observable<SiteUseinfoFeed> getSiteUseinfoList(String url, Map<String, String> map);
    //    获取服务费
    public abstract Observable<Feed<ServiceInfoBean>> getServiceInfo(String url, Map<String, String> map);
    //    站点收藏
    public abstract Observable<BaseFeed> sitCollect(String url, Map<String, String> map);
}
