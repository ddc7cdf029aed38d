/*
 * Each public method takes a url and a params map and gets an Observable from a model in
 * modelManager. It hands that Observable to request, along with a target callback and any extra
 * pass codes. getTipsInfo goes through getT; every other method goes through getE. request
 * subscribes through addSubscription, checks the reply code and calls one view method, and
 * onFinished then calls hideLoading. No method here calls showLoading.
 */
package lanralix.app.com.order.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;
import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.Map;

import rx.Observable;

import lanralix.app.com.common.model.CommonAbstractModel;
import lanralix.app.com.common.model.CommonModel;
import lanralix.app.com.common.model.ModelManager;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.model.OrderAbstractModel;
import lanralix.app.com.order.model.OrderModel;
import lanralix.app.com.order.view.IOrderMvpView;

/**
 * Presenter for the charging and order screens. Each method starts one request; code "0" goes to
 * the success callback, and the codes a screen tests itself (unpaid / charging order "-1001",
 * "-1002", balance under 10 "-2001") go there too. Any other code shows the server message.
 */
public class OrderPresenter extends BaseMvpPresenter<IOrderMvpView> {

    /**
     * Each presenter builds its own manager from one CommonModel and two OrderModel instances.
     */
    private ModelManager<CommonAbstractModel, OrderAbstractModel, OrderAbstractModel> modelManager = new ModelManager<>(new CommonModel(), new OrderModel(), new OrderModel());

    /**
     * Targets for request: TO_RESPONSE calls responseSucceed, TO_ADD_DATA calls addData, and
     * TO_SUCCEED or any other value falls through to succeed.
     */
    private static final int TO_SUCCEED = 0;
    private static final int TO_RESPONSE = 1;
    private static final int TO_ADD_DATA = 2;

    @Override
    public void subscribe() {

    }

    public void getOrderCheck(String url, Map<String, String> params) {
        // Example: a reply with code "-1002" fails the "0" test and "-1001", then matches "-1002"
        // and reaches responseSucceed.
        request(modelManager.getE().getOrderCheck(url, params), TO_RESPONSE, "-1001", "-1002");
    }

    public void getChargeInfo(String url, Map<String, String> params) {
        // The only TO_ADD_DATA request.
        request(modelManager.getE().getChargeInfo(url, params), TO_ADD_DATA, "-2001");
    }

    public void getCheckChargeWait(String url, Map<String, String> params) {
        request(modelManager.getE().getCheckChargeWait(url, params), TO_RESPONSE, "-1002");
    }

    public void getChargeingInfo(String url, Map<String, String> params) {
        // No extra codes, so only "0" reaches responseSucceed.
        request(modelManager.getE().getChargeingInfo(url, params), TO_RESPONSE);
    }

    public void getChargeingStop(String url, Map<String, String> params) {
        request(modelManager.getE().getChargeingStop(url, params), TO_SUCCEED);
    }

    public void getOrderDetailInfo(String url, Map<String, String> params) {
        request(modelManager.getE().getOrderDetailInfo(url, params), TO_SUCCEED);
    }

    public void getPrintTicket(String url, Map<String, String> params) {
        request(modelManager.getE().getPrintTicket(url, params), TO_RESPONSE);
    }

    public void getChargeMerchantList(String url, Map<String, String> params) {
        request(modelManager.getE().getChargeMerchantList(url, params), TO_SUCCEED);
    }

    public void getOrderList(String url, Map<String, String> params) {
        request(modelManager.getE().getOrderList(url, params), TO_SUCCEED);
    }

    public void getCouponSites(String url, Map<String, String> params) {
        request(modelManager.getE().getCouponSites(url, params), TO_SUCCEED);
    }

    public void getTipsInfo(String url, Map<String, String> params) {
        request(modelManager.getT().getTipsInfo(url, params), TO_SUCCEED);
    }

    /**
     * Subscribes to the request; a reply with code "0" or one of passCodes goes to the callback
     * named by target, any other code to showErrorMsg(msg, msg).
     */
    @SuppressWarnings("unchecked")
    private <T extends BaseFeed> void request(Observable<T> observable, final int target, final String... passCodes) {
        addSubscription(observable, new ApiCallBack<T>() {
            @Override
            public void onSuccess(T feed) {
                // A null reply or a detached view ends here with no callback.
                if (feed == null || getMvpView() == null) {
                    return;
                }
                // "0".equals tolerates a null code, and code.equals(null) is false, so a reply
                // without a code fails the check.
                boolean pass = "0".equals(feed.getCode());
                for (String code : passCodes) {
                    // |= keeps an earlier match. With no passCodes the loop does nothing and only
                    // "0" passes.
                    pass |= code.equals(feed.getCode());
                }
                if (!pass) {
                    // The server message serves as both arguments of showErrorMsg.
                    getMvpView().showErrorMsg(feed.getMsg(), feed.getMsg());
                } else if (target == TO_RESPONSE) {
                    // The raw cast needs the reply to extend Feed, or it throws
                    // ClassCastException.
                    getMvpView().responseSucceed((Feed) feed);
                } else if (target == TO_ADD_DATA) {
                    // Erasure makes this cast unchecked at runtime, so a reply whose data is not
                    // ChargeInfoBean fails only where the view reads that data.
                    getMvpView().addData((Feed<ChargeInfoBean>) feed);
                } else {
                    getMvpView().succeed(feed);
                }
            }

            @Override
            public void onFailure(String msg) {
                // onFailure's message is passed as both arguments, the same way a rejected code is
                // shown.
                if (getMvpView() != null) {
                    getMvpView().showErrorMsg(msg, msg);
                }
            }

            @Override
            public void onFinished() {
                // Ends loading, but is skipped if the view has detached.
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                }
            }
        });
    }
}
