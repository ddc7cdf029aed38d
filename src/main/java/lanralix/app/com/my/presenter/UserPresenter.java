/*
 * Presenter for the user account screens. Each public request method sends one request through a
 * model held by modelManager and routes the parsed reply to the attached view. Most methods give
 * addSubscription the model's observable and an ApiCallBack. Its onSuccess checks feed.getCode():
 * a "0" goes to succeed, responseSucceed or a dedicated view method, and any other code shows
 * feed.getMsg() through showErrorMsg. Its onFinished hides the loading indicator. The two refund
 * methods count "1", "2" or "3" as success instead, and submitCertifications starts one upload per
 * file and hides loading once through a shared countdown.
 */
package lanralix.app.com.my.presenter;

import android.text.TextUtils;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.common.bean.TagFeed;
import lanralix.app.com.common.model.CommonAbstractModel;
import lanralix.app.com.common.model.CommonModel;
import lanralix.app.com.common.model.ModelManager;
import lanralix.app.com.home.bean.CommentFeed;
import lanralix.app.com.my.bean.BalanceDetailFeed;
import lanralix.app.com.my.bean.CouponBeanFeed;
import lanralix.app.com.my.bean.FeedbackFeed;
import lanralix.app.com.my.bean.IntegralFeed;
import lanralix.app.com.my.bean.PersonalInfoBean;
import lanralix.app.com.my.bean.RefundFeed;
import lanralix.app.com.my.bean.TaxiCompanyFeed;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.bean.VerifyCarTypeBean;
import lanralix.app.com.my.bean.VerifyRealnameBean;
import lanralix.app.com.my.bean.VerifyTaxiBean;
import lanralix.app.com.my.model.UserInfoAbstractModel;
import lanralix.app.com.my.model.UserInfoModel;
import lanralix.app.com.my.view.IUserMvpView;

/**
 * Every request goes through this class, which reaches the view through the inherited getMvpView()
 * or, in the two certification methods, the mMvpView field. A caller only picks a method and
 * supplies the url and params; the choice of model, reply type and view callback is fixed per
 * method below.
 */
public class UserPresenter extends UserAbstractPresenter {

    /**
     * Holds one CommonModel and two UserInfoModel instances. Only post, commonPost, getCityList
     * and getTagList reach a model through getT; every other request method goes through getE.
     */
    private ModelManager<CommonAbstractModel, UserInfoAbstractModel, UserInfoAbstractModel> modelManager = new ModelManager<>(new CommonModel(), new UserInfoModel(), new UserInfoModel());
    /**
     * Only submitCertifications uses this list. It clears the list at the start of each batch, and
     * RxJava's SubscriptionList.clear unsubscribes every entry, so the uploads of an earlier batch
     * stop receiving callbacks. It then adds the outer key stream and one handle per upload.
     */
    private SubscriptionList mSubscriptions = new SubscriptionList();

    /**
     * Does no work when the presenter is subscribed; each request starts only when its own method
     * is called.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void getUserInfo(String url, Map<String, String> params) {

        // The reply arrives as Feed<UserInfoBean>, so the typed user data travels inside the same
        // object that carries code and msg.
        addSubscription(modelManager.getE().getUserInfo(url, params), new ApiCallBack<Feed<UserInfoBean>>() {
            // Nothing is shown on start, yet onFinished still calls hideLoading, so a loading
            // indicator shown by the caller before this call is hidden when it ends.
            @Override
            public void onStart() {

            }

            // Transport failures are not passed to the view by this callback; only replies that
            // parse into a non-null feed reach the view.
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(Feed<UserInfoBean> feed) {
                // A null feed is ignored without any view call, so neither success nor an error
                // message appears for it.
                if (feed != null) {
                    // A code of "0" is success. The view is cast to IUserMvpView to reach getUser,
                    // so the attached view must implement that interface or the cast throws
                    // ClassCastException.
                    if (feed.getCode().equals("0")) {
                        ((IUserMvpView) getMvpView()).getUser(feed);
                    } else {
                        // Any other code, for example "1", shows the server message, passed as
                        // both arguments of showErrorMsg.
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                // Hides loading even though this request never showed it, which keeps the
                // indicator consistent when the screen showed it beforehand.
                getMvpView().hideLoading();
            }
        });


    }

    @Override
    public void getUserBalance(String url, Map<String, String> params) {

        // Same shape as getUserInfo, but the payload type is CommonFeed and success goes through
        // the generic responseSucceed rather than a dedicated view method.
        addSubscription(modelManager.getE().getUserBalance(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed != null) {
                    // With code "0" the whole Feed, including code and message, goes to
                    // responseSucceed; getCardBalance, getPayInfo, getAvatar and commonPost route
                    // their "0" replies the same way.
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });

    }

    @Override
    public void getCardBalance(String url, Map<String, String> params) {

        // Identical in flow to getUserBalance; only the model call differs, so the view receives
        // both replies through the same responseSucceed callback and must tell them apart by its
        // own state.
        addSubscription(modelManager.getE().getCardBalance(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getPayInfo(String url, Map<String, String> params) {

        // Pay info comes back as Feed<CommonFeed> and follows the balance pattern: "0" goes to
        // responseSucceed, anything else shows the message.
        addSubscription(modelManager.getE().getPayInfo(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getPayResult(String url, Map<String, String> params) {
        // The reply is a plain BaseFeed with no typed payload, so success goes to succeed rather
        // than responseSucceed.
        addSubscription(modelManager.getE().getPayResult(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(BaseFeed feed) {
                if (feed != null) {
                    // Code "0" means the payment result is reported as success to succeed; any
                    // other code, such as "1", shows the message instead.
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getBalanceDetailList(String url, Map<String, String> params) {
        // BalanceDetailFeed is handed to the same succeed callback that receives plain BaseFeed
        // replies, as are the other list feeds in this class.
        addSubscription(modelManager.getE().getBalanceDetailList(url, params), new ApiCallBack<BalanceDetailFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(BalanceDetailFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void submitCertification(String token, String id, String type, String filePath) {

        // Passes the token, type, id and file path straight to the model's submitCertification in
        // the order shown here.
        addSubscription(modelManager.getE().submitCertification(token, type, id, filePath), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                // This method shows and hides loading through the mMvpView field directly rather
                // than through getMvpView().
                mMvpView.showLoading();
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(BaseFeed feed) {

            }

            @Override
            public void onFinished() {
                mMvpView.hideLoading();
            }
        });
    }

    @Override
    public void submitCertifications(String token, String id, Map<String, String> files) {

        // The order of files.keySet() sets the order in which uploads are started. Each key is
        // passed to uploadFile together with its mapped value from files.
        List keyList = new ArrayList(files.keySet());
        List fileList = new ArrayList();
        // Clearing first cancels any uploads still running from an earlier call, so their
        // onFinished callbacks cannot decrement the new batch's counter.
        mSubscriptions.clear();
        // Loading is shown once for the whole batch. The per-upload onStart is empty, and the
        // indicator is hidden when the last upload of the batch finishes.
        mMvpView.showLoading();
        // A one-element array holds the count because lambdas and anonymous classes may capture
        // only effectively final locals, while the inner callbacks must decrement it. With 3 files
        // it starts at 3, and the third onFinished brings it to 0.
        final int[] pending = {keyList.size()};
        // With an empty map no upload runs and nothing would ever decrement the counter, so
        // loading is hidden right away. Observable.from over the empty array then completes
        // without emitting.
        if (pending[0] == 0) {
            mMvpView.hideLoading();
        }
        // one upload per key; each inner subscription is tracked so it can be cleared later
        Subscription subscription = Observable.from(keyList.toArray())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(key -> {
                    // map turns each key into the Subscription returned by subscribe, so each
                    // upload starts as soon as its key is mapped. Uploads are not chained one
                    // after another, so several can be in flight at once, each on the io
                    // scheduler.
                    return modelManager.getE().uploadFile(token, (String) key, id, files.get(key))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiCallBack<Feed<CommonFeed>>() {

                                @Override
                                public void onSuccess(Feed<CommonFeed> feed) {
                                    // An upload counts as successful only if the code is "0", data
                                    // is present and getImgUrl() is non-empty. TextUtils.isEmpty
                                    // treats null and "" alike. Each successful upload calls
                                    // getFilepath once, so a batch of 3 can produce up to 3 calls
                                    // in whatever order the uploads complete.
                                    if (feed.getCode().equals("0")) {
                                        if (feed.getData() != null) {
                                            if (!TextUtils.isEmpty(feed.getData().getImgUrl())) {
                                                getMvpView().getFilepath(feed.getData().getImgUrl());
                                            } else {
                                                // A "0" reply whose data has no image URL still
                                                // shows the server's message, even though the code
                                                // said success.
                                                getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                                            }
                                        } else {
                                            getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                                        }

                                    } else {
                                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                                    }

                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    // Unlike most callbacks in this class, a failed upload shows
                                    // the error text to the view, using the same string for both
                                    // arguments.
                                    getMvpView().showErrorMsg(errorMsg, errorMsg);
                                }

                                @Override
                                public void onFinished() {
                                    // Callbacks are observed on the main thread, so the decrement
                                    // and the zero test run on one thread. Because it is a
                                    // pre-decrement, the indicator is hidden by the upload that
                                    // finishes last, not the first.
                                    if (--pending[0] == 0) {
                                        getMvpView().hideLoading();
                                    }
                                }

                                @Override
                                public void onStart() {

                                }
                            });
                })
                .subscribe(subscription1 -> {
                    // Each inner upload handle is stored so that the next call's clear() also
                    // stops uploads still in flight, not just the outer key stream.
                    mSubscriptions.add((Subscription) subscription1);
                });
        // The outer stream is added as well, so clearing the list also stops keys that have not
        // been mapped to an upload yet.
        mSubscriptions.add(subscription);


    }

    @Override
    public void resetPassword(String url, Map<String, String> params) {
        // Password reset shows loading in onStart, as do updatePassword, updateUsername,
        // updateUser, logout and getAvatar; the other request methods leave showing it to the
        // caller.
        addSubscription(modelManager.getE().resetPassword(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(BaseFeed feed) {
                if (feed != null) {
                    // Any non-null reply goes to succeed whatever its code, so failures arrive at
                    // the view through the same path and the view has to read getCode() itself;
                    // updateUsername and updateUser behave the same.
                    getMvpView().succeed(feed);
                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void updatePassword(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().updatePassword(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(BaseFeed feed) {
                if (feed != null) {
                    // Unlike resetPassword, updatePassword checks the code: "0" goes to succeed
                    // and any other value shows the server message.
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void updateUsername(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().updateUsername(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(BaseFeed feed) {
                if (feed != null) {
                    // As with resetPassword, no code check is made, so a rejected username change
                    // still reaches succeed.
                    getMvpView().succeed(feed);
                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void updateUser(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().updateUser(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(BaseFeed feed) {
                if (feed != null) {
                    // The user update reply goes to succeed for every non-null feed, matching
                    // updateUsername.
                    getMvpView().succeed(feed);
                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void logout(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().logout(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(BaseFeed feed) {
                if (feed != null) {
                    // A "0" reply goes to the view's dedicated logout callback rather than
                    // succeed; any other code shows the message and leaves that callback uncalled.
                    if (feed.getCode().equals("0")) {
                        getMvpView().logout(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getAvatar(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().getAvatar(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {
                getMvpView().showLoading();
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed != null) {
                    // Avatar data is returned as Feed<CommonFeed> and routed like the balance
                    // replies, with loading shown at start.
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getVerifyRealnameInfo(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().getVerifyRealnameInfo(url, params), new ApiCallBack<Feed<VerifyRealnameBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(Feed<VerifyRealnameBean> feed) {
                if (feed != null) {
                    // Real-name verification info is typed as VerifyRealnameBean inside the Feed;
                    // "0" delivers it through responseSucceed.
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getVerifyRealname(String url, Map<String, String> params) {
        // Returns only a BaseFeed, so a "0" result reaches succeed with no payload beyond code and
        // message.
        addSubscription(modelManager.getE().getVerifyRealname(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(BaseFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }


    @Override
    public void post(String url, Map<String, String> params) {
        // Goes through getT with whatever url and params the caller supplies, so any endpoint
        // whose reply parses as a BaseFeed can be sent through it.
        addSubscription(modelManager.getT().post(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(BaseFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void commonPost(String url, Map<String, String> params) {
        // The getT counterpart of post for replies carrying a CommonFeed payload; "0" goes to
        // responseSucceed.
        addSubscription(modelManager.getT().commonPost(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getVerifyCarTyInfo(String url, Map<String, String> params) {
        // Car type verification info arrives as Feed<VerifyCarTypeBean> and takes the usual "0"
        // route to responseSucceed.
        addSubscription(modelManager.getE().getVerifyCarTyInfo(url, params), new ApiCallBack<Feed<VerifyCarTypeBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(Feed<VerifyCarTypeBean> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getVerifyTaxiInfo(String url, Map<String, String> params) {
        // Taxi verification info follows the same pattern with a VerifyTaxiBean payload.
        addSubscription(modelManager.getE().getVerifyTaxiInfo(url, params), new ApiCallBack<Feed<VerifyTaxiBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(Feed<VerifyTaxiBean> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getTaxiCompanyList(String url, Map<String, String> params) {
        // The taxi company list is a TaxiCompanyFeed and so, like the other list replies, goes to
        // succeed on "0".
        addSubscription(modelManager.getE().getTaxiCompanyList(url, params), new ApiCallBack<TaxiCompanyFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(TaxiCompanyFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getPersonalInfo(String url, Map<String, String> params) {
        // Personal info comes back as Feed<PersonalInfoBean>; the view receives it through
        // responseSucceed, the same callback as the balance and verification replies.
        addSubscription(modelManager.getE().getPersonalInfo(url, params), new ApiCallBack<Feed<PersonalInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(Feed<PersonalInfoBean> feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCityList(String url, Map<String, String> params) {
        // The city list goes through getT rather than getE, and its CityFeed reply goes to succeed
        // on "0".
        addSubscription(modelManager.getT().getCityList(url, params), new ApiCallBack<CityFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(CityFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getIntegralList(String url, Map<String, String> params) {
        // The points list arrives as an IntegralFeed; a "0" reply goes to succeed, anything else
        // shows the message.
        addSubscription(modelManager.getE().getIntegralList(url, params), new ApiCallBack<IntegralFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(IntegralFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCouponList(String url, Map<String, String> params) {
        // The coupon list follows the list pattern with a CouponBeanFeed reply.
        addSubscription(modelManager.getE().getCouponList(url, params), new ApiCallBack<CouponBeanFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(CouponBeanFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getTagList(String url, Map<String, String> params) {
        // The tag list goes through getT; its TagFeed reply is handled like the city list.
        addSubscription(modelManager.getT().getTagList(url, params), new ApiCallBack<TagFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(TagFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }


    @Override
    public void getCommentList(String url, Map<String, String> params) {
        // The comment list reply is a CommentFeed and goes to succeed when the code is "0".
        addSubscription(modelManager.getE().getCommentList(url, params), new ApiCallBack<CommentFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(CommentFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getCancelAccountCheck(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().getCommentList(url, params), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {
                // One of only two callbacks in this class whose onFailure shows the error to the
                // view; the other is the per-file upload in submitCertifications.
                getMvpView().showErrorMsg(errorMsg, errorMsg);
            }

            @Override
            public void onSuccess(BaseFeed feed) {
                // Any non-null reply goes to the view's getCancelAccountCheck without a code
                // check, so the view decides from the code whether the account may be closed.
                if (feed != null)
                    getMvpView().getCancelAccountCheck(feed);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getFeedbackList(String url, Map<String, String> params) {
        // The feedback list reply is a FeedbackFeed and follows the same "0" check as the other
        // lists.
        addSubscription(modelManager.getE().getFeedbackList(url, params), new ApiCallBack<FeedbackFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(FeedbackFeed feed) {
                if (feed != null) {
                    if (feed.getCode().equals("0")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void getRefund(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().getRefund(url, params), new ApiCallBack<RefundFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(RefundFeed feed) {
                if (feed != null) {
                    // Success here is code "1", "2" or "3", not "0": a reply with code "2" reaches
                    // succeed, while a reply with code "0" goes to showErrorMsg.
                    if (feed.getCode().equals("1") || feed.getCode().equals("2") || feed.getCode().equals("3")) {
                        getMvpView().succeed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    @Override
    public void judgeRefund(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().judgeRefund(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> feed) {
                if (feed != null) {
                    // The same three codes count as success as in getRefund, but this reply
                    // carries a CommonFeed payload and goes to responseSucceed.
                    if (feed.getCode().equals("1") || feed.getCode().equals("2") || feed.getCode().equals("3")) {

                        getMvpView().responseSucceed(feed);
                    } else {
                        getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                    }

                }
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }


}
