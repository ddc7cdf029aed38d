/*
 * Implements every common request by handing url and map unchanged to the same-named method of one
 * ICommonService and returning that Observable as it is. Any mapping, scheduling or error handling
 * is therefore left to the service or the subscriber.
 */
package lanralix.app.com.common.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import java.util.Map;

import rx.Observable;

import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.common.bean.TagFeed;
import lanralix.app.com.interfaces.ICommonService;

/**
 * Passes every common request straight to ICommonService.
 */
public class CommonModel extends CommonAbstractModel {
    /**
     * Built once per model in the field initializer through createService from BaseMvpModel, so
     * all nine calls on an instance share this one service object.
     */
    private ICommonService service = createService(ICommonService.class);

    @Override
    public Observable<Feed<CommonFeed>> commonPost(String url, Map<String, String> map) {
        // The map goes on exactly as the caller built it, including any signing the caller added;
        // this method neither checks it nor builds a new one.
        return service.commonPost(url, map);
    }

    @Override
    public Observable<BaseFeed> post(String url, Map<String, String> map) {
        return service.post(url, map);
    }

    @Override
    public Observable<TagFeed> getTagList(String url, Map<String, String> map) {
        return service.getTagList(url, map);
    }

    @Override
    public Observable<CityFeed> getCityList(String url, Map<String, String> map) {
        return service.getCityList(url, map);
    }

    @Override
    public Observable<Feed<CommonFeed>> getVersionInfo(String url, Map<String, String> map) {
        return service.getVersionInfo(url, map);
    }

    @Override
    public Observable<Feed<CommonFeed>> getTipsInfo(String url, Map<String, String> map) {
        return service.getTipsInfo(url, map);
    }

    @Override
    public Observable<Feed<CommonFeed>> getAgreement(String url, Map<String, String> map) {
        return service.getAgreement(url, map);
    }

    @Override
    public Observable<BaseFeed> verificationCode(String url, Map<String, String> map) {
        return service.verificationCode(url, map);
    }

    @Override
    public Observable<Feed<CommonFeed>> getCheckMobile(String url, Map<String, String> map) {
        return service.getCheckMobile(url, map);
    }
}
