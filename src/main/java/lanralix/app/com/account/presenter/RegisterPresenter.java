/*
 * Presenter for the registration, login, verification-code, agreement, mobile-check and
 * account-cancellation requests. Each method hands a model request and an ApiCallBack to
 * addSubscription. The callback shows loading in onStart and hides it in onFinished. A feed whose
 * code is the string "0" goes to the matching view method, while any other code's msg, or a
 * failure message, goes to showErrorMsg. register and accountDestroy use modelManager.getE();
 * verificationCode, getAgreement and checkMobile use modelManager.getT(); Login calls loginModel
 * directly.
 */
package lanralix.app.com.account.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import java.util.Map;

import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.account.model.LoginAbstractModel;
import lanralix.app.com.account.model.LoginModel;
import lanralix.app.com.account.model.RegisterAbstractModel;
import lanralix.app.com.account.model.RegisterModel;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.common.model.CommonAbstractModel;
import lanralix.app.com.common.model.CommonModel;
import lanralix.app.com.common.model.ModelManager;

/**
 * 注册、修改手机号、注销账号
 */
public class RegisterPresenter extends RegisterAbstractPresenter {

    /**
     * Built once in the constructor from a CommonModel, a RegisterModel and loginModel.
     */
    private ModelManager<CommonAbstractModel, RegisterAbstractModel, LoginAbstractModel> modelManager;
    /**
     * Kept as its own field as well as inside modelManager, so Login can call it directly.
     */
    private LoginAbstractModel loginModel = new LoginModel();

    public RegisterPresenter() {
        modelManager = new ModelManager<>(new CommonModel(), new RegisterModel(), loginModel);
    }

    @Override
    public void register(String phoneNum, Map<String, String> param) {
        // The first argument is passed to the model unchanged, together with the already built
        // parameter map.
        addSubscription(modelManager.getE().register(phoneNum, param), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed feed) {
                // Success is only the exact string "0". For any other code the same msg fills both
                // arguments of showErrorMsg.
                if (feed.getCode().equals("0")) {
                    getMvpView().Register(feed);
                } else {
                    getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failures reported by ApiCallBack reach the view with the same text in both
                // arguments.
                getMvpView().showErrorMsg(errorMsg, errorMsg);
            }

            @Override
            public void onFinished() {
                // Paired with the showLoading in onStart, so the view's loading state is closed on
                // both success and failure.
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void Login(String phoneNum, Map<String, String> param) {
        // Login goes through loginModel rather than through a modelManager getter.
        addSubscription(loginModel.login(phoneNum, param), new ApiCallBack<Feed<LoginFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<LoginFeed> feed) {
                if (feed.getCode().equals("0")) {
                    getMvpView().login(feed);
                } else {
                    getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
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
                // A null feed calls no view method from onSuccess, so neither the success path nor
                // an error is shown for it.
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        // The view receives the raw BaseFeed; the code itself is delivered through
                        // succeed, not a dedicated callback.
                        getMvpView().succeed(feed);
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
    public void getAgreement(String type, Map<String, String> param) {
        addSubscription(modelManager.getT().getAgreement(type, param), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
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
    public void checkMobile(String phoneNum, Map<String, String> param) {
        // The model method is getCheckMobile, while the view callback is named checkMobile.
        addSubscription(modelManager.getT().getCheckMobile(phoneNum, param), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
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

    /**
     * 注销账号 (user/cancelAccount)
     */
    @Override
    public void accountDestroy(String phoneNum, Map<String, String> param) {
        // Cancellation goes through the same model getter as register.
        addSubscription(modelManager.getE().accountDestroy(phoneNum, param), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed feed) {
                if (feed.getCode().equals("0")) {
                    getMvpView().accountDestroy(feed);
                } else {
                    getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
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

    /**
     * The base screen calls this right after attachView; nothing is loaded up front here.
     */
    @Override
    public void subscribe() {

    }
}
