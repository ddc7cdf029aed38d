/*
 * Presenter that turns the map screen's three requests into view callbacks. Each public method
 * hands the model's Observable to addSubscription with a Callback, whose ok() passes the feed to
 * the matching IMapListMvpView method. The status check lives once in Callback, so a new request
 * only needs its own ok().
 */
package lanralix.app.com.map.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;
import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.Map;

import lanralix.app.com.map.bean.MapFeed;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.map.bean.StationFeed;
import lanralix.app.com.map.model.MapModel;
import lanralix.app.com.map.view.IMapListMvpView;

/**
 * Map presenter. A reply reaches its view callback only when its code is "0"; otherwise the
 * server msg goes to showErrorMsg, and a null reply is ignored.
 */
public class MapListPresenter extends BaseMvpPresenter<IMapListMvpView> {
    private MapModel model;

    public MapListPresenter() {
        model = new MapModel();
    }

    @Override
    public void subscribe() {

    }

    public void getList(String url, Map<String, String> map) {
        addSubscription(model.getList(url, map), new Callback<MapFeed>() {
            @Override
            void ok(MapFeed feed) {
                getMvpView().addData(feed);
            }
        });
    }

    public void getSiteInfo(String url, Map<String, String> map) {
        addSubscription(model.getSiteInfo(url, map), new Callback<Feed<SiteInfoBean>>() {
            @Override
            void ok(Feed<SiteInfoBean> feed) {
                getMvpView().addSiteInfoData(feed);
            }
        });
    }

    public void getStationList(String url, Map<String, String> map) {
        addSubscription(model.getStationList(url, map), new Callback<StationFeed>() {
            @Override
            void ok(StationFeed feed) {
                getMvpView().addStationData(feed);
            }
        });
    }

    /**
     * The class is inner, not static, so it can reach getMvpView(). T is bounded by BaseFeed, so
     * getCode and getMsg are available for every reply.
     */
    private abstract class Callback<T extends BaseFeed> extends ApiCallBack<T> {
        abstract void ok(T feed);

        @Override
        public void onSuccess(T bean) {
            // When getMvpView() returns null the reply is dropped rather than dereferenced.
            if (bean != null && getMvpView() != null) {
                // Comparing from the literal means a null code takes the error branch instead of
                // throwing.
                if ("0".equals(bean.getCode())) {
                    ok(bean);
                } else {
                    getMvpView().showErrorMsg(bean.getMsg(), bean.getMsg());
                }
            }
        }

        /**
         * Whatever ApiCallBack reports through onFailure is dropped here, so the view gets no
         * message for it.
         */
        @Override
        public void onFailure(String errorMsg) {

        }

        @Override
        public void onFinished() {

        }
    }
}
