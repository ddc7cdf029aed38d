/*
 * Drives the password-reset screen: each action takes an Observable from a model held by a
 * ModelManager and passes it, with an ApiCallBack, to addSubscription. Every callback shows
 * loading in onStart and hides it in onFinished, so a view must be attached before a request
 * starts. A response counts as success only when its code is the string "0". In that case the
 * matching view method gets the feed; otherwise the feed's message is shown as the error. A null
 * response reaches no view method, and transport failures show their error text.
 */
package lanralix.app.com.account.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import java.util.Map;

import lanralix.app.com.account.model.ForgetPasswordAbstractModel;
import lanralix.app.com.account.model.ForgetPasswordModel;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.common.model.CommonAbstractModel;
import lanralix.app.com.common.model.CommonModel;
import lanralix.app.com.common.model.ModelManager;

public class ForgetPasswordPresenter extends ForgetPasswordAbstractPresenter {

    /**
     * getE() supplies the password-reset request, and getT() supplies the mobile check and
     * verification code requests.
     */
    private ModelManager<CommonAbstractModel, ForgetPasswordAbstractModel, ForgetPasswordAbstractModel> modelManager;

    public ForgetPasswordPresenter() {
        // Builds a fresh CommonModel and two separate ForgetPasswordModel instances, each creating
        // its own service proxy, once for each presenter.
        modelManager = new ModelManager<>(new CommonModel(), new ForgetPasswordModel(), new ForgetPasswordModel());
    }

    @Override
    public void forgetPassword(String phoneNum, Map<String, String> param) {
        addSubscription(modelManager.getE().forgetPassword(phoneNum, param), new ApiCallBack<BaseFeed>() {

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed feed) {
                // A null feed is dropped, with neither a success call nor an error call on the
                // view.
                if (feed != null) {
                    // Code "0" marks success. For example, a feed with code "1" shows its msg
                    // instead of calling succeed.
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        // The server message is passed as both arguments of showErrorMsg.
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The callback's failure text is shown the same way, as both arguments.
                getMvpView().showErrorMsg(errorMsg, errorMsg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });

    }

    @Override
    public void checkMobile(String phoneNum, Map<String, String> param) {
        addSubscription(modelManager.getT().getCheckMobile(phoneNum, param), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        // A successful mobile check hands the whole Feed<CommonFeed> to the view's
                        // checkMobile, and the view reads the payload itself.
                        getMvpView().checkMobile(feed);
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
    public void verificationCode(String phoneNum, Map<String, String> param) {
        addSubscription(modelManager.getT().verificationCode(phoneNum, param), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        // Success here calls getVerificationCode rather than succeed, so the view
                        // can tell the code request apart from the reset result.
                        getMvpView().getVerificationCode(feed);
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
