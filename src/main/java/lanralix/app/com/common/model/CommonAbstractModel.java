/*
 * Declares the common requests, each taking an endpoint url and a parameter map and returning an
 * rx Observable of the reply. The replies come in three shapes: Feed<CommonFeed> for commonPost,
 * version, tips, agreement and mobile check; a bare BaseFeed for post and verificationCode; and
 * the list feeds TagFeed and CityFeed. CommonModel is the shown implementation.
 */
package lanralix.app.com.common.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import java.util.Map;

import rx.Observable;

import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.common.bean.TagFeed;

/**
 * Requests shared by every area (codes, agreement, version, tips, tags, areas, plain posts).
 */
public abstract class CommonAbstractModel extends BaseMvpModel {
    public abstract Observable<Feed<CommonFeed>> commonPost(String url, Map<String, String> map);

    public abstract Observable<BaseFeed> post(String url, Map<String, String> map);

    public abstract Observable<TagFeed> getTagList(String url, Map<String, String> map);

    public abstract Observable<CityFeed> getCityList(String url, Map<String, String> map);

    public abstract Observable<Feed<CommonFeed>> getVersionInfo(String url, Map<String, String> map);

    public abstract Observable<Feed<CommonFeed>> getTipsInfo(String url, Map<String, String> map);

    public abstract Observable<Feed<CommonFeed>> getAgreement(String url, Map<String, String> map);

    /**
     * verificationCode returns only a BaseFeed, so a caller gets no CommonFeed payload from it.
     */
    public abstract Observable<BaseFeed> verificationCode(String url, Map<String, String> map);

    public abstract Observable<Feed<CommonFeed>> getCheckMobile(String url, Map<String, String> map);
}
