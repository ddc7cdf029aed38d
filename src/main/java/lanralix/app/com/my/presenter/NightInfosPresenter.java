/*
 * Loads and submits night registration info for a NightInfosMvpView. Each method builds an
 * ApiCallBack, takes the matching Observable from the model returned by modelManager.getE(), and
 * registers both through addSubscription. Responses with code "0" go to the view (getInfo, or
 * showMsg then responseSucceed). Other codes and failures show the message through showErrorMsg,
 * and onFinished hides the loading indicator. A null feed is dropped without any view call.
 */
package lanralix.app.com.my.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import java.util.Map;

import rx.internal.util.SubscriptionList;

import lanralix.app.com.common.model.CommonAbstractModel;
import lanralix.app.com.common.model.CommonModel;
import lanralix.app.com.common.model.ModelManager;
import lanralix.app.com.my.bean.NightRegisterInfoBean;
import lanralix.app.com.my.bean.NightSubmitRegisterInfoFeed;
import lanralix.app.com.my.model.UserInfoAbstractModel;
import lanralix.app.com.my.model.UserInfoModel;
import lanralix.app.com.webview.NightInfosMvpView;

public class NightInfosPresenter extends NightInfosAbstractPresenter {
    private ModelManager<CommonAbstractModel, UserInfoAbstractModel, UserInfoAbstractModel> modelManager;
    private SubscriptionList mSubscriptions;

    public NightInfosPresenter(){

        // The second and third slots get separate UserInfoModel instances, each with its own
        // service, and the CommonModel fills the first.
        modelManager = new ModelManager<>(new CommonModel(), new UserInfoModel(), new UserInfoModel());
        mSubscriptions = new SubscriptionList();
    }

    @Override
    public void getNightRegesterInfo(String url, Map<String, String> params) {
        ApiCallBack<Feed<NightRegisterInfoBean>> apiCallBack = new ApiCallBack<Feed<NightRegisterInfoBean>>() {

            @Override
            public void onSuccess(Feed<NightRegisterInfoBean> feed) {
                if (feed != null) {
                    // Only the string "0" counts as success; any other code, for example "1",
                    // sends the server's msg to showErrorMsg as both arguments.
                    if (feed.getCode().equals("0")) {
                        getMvpView().getInfo(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failures arrive as a plain message string and are shown the same way as a
                // non-zero code.
                getMvpView().showErrorMsg(errorMsg, errorMsg);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        };
        addSubscription(modelManager.getE().getNightRegesterInfo(url, params), apiCallBack);
    }

    @Override
    public void submitNightRegesterInfo(String url, Map<String, String> params) {
        ApiCallBack<Feed<NightSubmitRegisterInfoFeed>> apiCallBack = new ApiCallBack<Feed<NightSubmitRegisterInfoFeed>>() {

            @Override
            public void onSuccess(Feed<NightSubmitRegisterInfoFeed> feed) {
                if (feed != null) {
                    // The same "0" rule applies here; on success the server msg is shown first,
                    // then the whole feed goes to responseSucceed.
                    if (feed.getCode().equals("0")) {
                        getMvpView().showMsg(feed.getMsg());
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                getMvpView().showErrorMsg(errorMsg, errorMsg);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        };
        addSubscription(modelManager.getE().submitNightRegesterInfo(url, params), apiCallBack);
    }

    @Override
    public void subscribe() {

    }
}
