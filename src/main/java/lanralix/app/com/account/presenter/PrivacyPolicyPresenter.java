/*
 * Loads the agreement for the privacy-policy screen. getAgreement takes its Observable from the
 * getT() model, subscribes with an ApiCallBack, shows loading around the call and passes the feed
 * to the view when its code is "0". Other codes and transport failures show their message as both
 * arguments of showErrorMsg. A null feed reaches no view method.
 */
package lanralix.app.com.account.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import java.util.Map;

import lanralix.app.com.account.model.LoginAbstractModel;
import lanralix.app.com.account.model.LoginModel;
import lanralix.app.com.account.model.RegisterAbstractModel;
import lanralix.app.com.account.model.RegisterModel;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.common.model.CommonAbstractModel;
import lanralix.app.com.common.model.CommonModel;
import lanralix.app.com.common.model.ModelManager;

public class PrivacyPolicyPresenter extends PrivacyPolicyAbstractPresenter {

    private ModelManager<CommonAbstractModel, RegisterAbstractModel, LoginAbstractModel> modelManager;

    public PrivacyPolicyPresenter() {
        // Construction builds a CommonModel, a RegisterModel and a LoginModel, each of which
        // creates its own service proxy at field initialisation.
        modelManager = new ModelManager<>(new CommonModel(), new RegisterModel(), new LoginModel());
    }

    @Override
    public void getAgreement(String phoneNum, Map<String, String> param) {
        addSubscription(modelManager.getT().getAgreement(phoneNum, param), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                // A null feed is dropped, with no success call or error call on the view.
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().getAgreement(feed);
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
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void subscribe() {

    }
}
