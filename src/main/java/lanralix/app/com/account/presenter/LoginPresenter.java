/*
 * Runs the login screen's requests: each method takes an Observable from a ModelManager model,
 * subscribes through addSubscription with an ApiCallBack, and forwards the outcome to the attached
 * ILoginMvpView. getE() supplies login, third-party binding and pile application. getT() supplies
 * verification codes and the agreement, version and tip lookups. Every callback brackets the
 * request with showLoading and hideLoading and treats code "0" as success. Login and third-party
 * binding both end in the view's login method, so the view handles either path the same way.
 */
package lanralix.app.com.account.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import java.util.HashMap;
import java.util.Map;

import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.account.model.LoginAbstractModel;
import lanralix.app.com.account.model.LoginModel;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.common.model.CommonAbstractModel;
import lanralix.app.com.common.model.CommonModel;
import lanralix.app.com.common.model.ModelManager;

public class LoginPresenter extends LoginAbstractPresenter {

    /**
     * Both login-typed slots hold separate LoginModel instances, and the methods below reach
     * login-model requests through getE().
     */
    private ModelManager<CommonAbstractModel, LoginAbstractModel, LoginAbstractModel> modelManager;

    public LoginPresenter() {
        // Each presenter builds its own models, so it also holds its own service proxies.
        modelManager = new ModelManager<>(new CommonModel(), new LoginModel(), new LoginModel());
    }

    @Override
    public void pileApply(String phoneNum, HashMap<String, String> param) {
        // The phoneNum argument is passed on unchanged as the first string of pileapply, and the
        // model hands that string to the service.
        addSubscription(modelManager.getE().pileapply(phoneNum, param), new ApiCallBack<BaseFeed>() {

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed feed) {
                // Code "0" triggers pileapply_success, which receives no feed; any other code
                // shows the server message as both error arguments.
                if (feed.getCode().equals("0")) {
                    getMvpView().pileapply_success();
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
    public void Login(String phoneNum, Map<String, String> param) {
        // LoginModel passes this string unchanged to ILoginService.login.
        addSubscription(modelManager.getE().login(phoneNum, param), new ApiCallBack<Feed<LoginFeed>>() {

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<LoginFeed> feed) {
                if (feed.getCode().equals("0")) {
                    // The whole Feed<LoginFeed> goes to the view's login method, which also
                    // receives third-party binding results.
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
        // Verification codes come from the getT() model through the same method the password-reset
        // presenter calls, and success is signalled through succeed.
        addSubscription(modelManager.getT().verificationCode(phoneNum, param), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(BaseFeed feed) {
                // A null feed produces neither a success call nor an error call on the view.
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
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
    public void getAgreement(String phoneNum, Map<String, String> param) {
        // Although it is named phoneNum here, this argument matches the abstract method's type
        // parameter and goes unchanged to getAgreement.
        addSubscription(modelManager.getT().getAgreement(phoneNum, param), new ApiCallBack<Feed<CommonFeed>>() {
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
    public void bindThirdparty(String phoneNum, Map<String, String> param) {
        // Third-party binding uses the login model and returns the same Feed<LoginFeed> shape as a
        // normal login.
        addSubscription(modelManager.getE().bindThirdparty(phoneNum, param), new ApiCallBack<Feed<LoginFeed>>() {

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<LoginFeed> feed) {
                if (feed.getCode().equals("0")) {
                    // Success is reported through login, so after binding the view continues
                    // exactly as it does after a password login.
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
    public void getVersionInfo(String fullUrl, Map<String, String> param) {
        addSubscription(modelManager.getT().getVersionInfo(fullUrl, param), new ApiCallBack<Feed<CommonFeed>>() {

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        // A successful version response is delivered through the view's
                        // getAgreement method, so that method receives both agreement feeds and
                        // version feeds.
                        getMvpView().getAgreement(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });

    }

    @Override
    public void getTipsInfo(String fullUrl, Map<String, String> param) {
        // Tip information follows the same pattern as version information, but it reports success
        // through succeed.
        addSubscription(modelManager.getT().getTipsInfo(fullUrl, param), new ApiCallBack<Feed<CommonFeed>>() {

            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        // succeed also receives verification-code results, so the view sees both
                        // of these responses through one method.
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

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
