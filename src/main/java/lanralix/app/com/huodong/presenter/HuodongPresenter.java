/*
 * Drives the activity list screen. getList and commonPost each subscribe to a model Observable
 * through addSubscription and report the result to the attached HuodongMvpView. A response with
 * code "0" is passed on as data. Any other code shows the response message as an error, and a
 * request failure shows the failure text. onFinished hides the loading indicator.
 */
package lanralix.app.com.huodong.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import java.util.Map;

import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.common.model.CommonAbstractModel;
import lanralix.app.com.common.model.CommonModel;
import lanralix.app.com.common.model.ModelManager;
import lanralix.app.com.huodong.bean.HuodongFeed;
import lanralix.app.com.huodong.model.HuodongAbstractModel;
import lanralix.app.com.huodong.model.HuodongModel;

public class HuodongPresenter extends HuodongAbstractPresenter {

    /**
     * Built once per presenter. commonPost reaches its model through getT and getList through
     * getE.
     */
    private ModelManager<CommonAbstractModel,HuodongAbstractModel,HuodongAbstractModel> modelManager=new  ModelManager<>(new CommonModel(),new HuodongModel(),new HuodongModel());



    @Override
    public void subscribe() {

    }

    @Override
    public void post(String path, Map<String, String> options) {

    }

    @Override
    public void getList(String path, Map<String, String> options) {


        addSubscription(modelManager.getE().getList(path, options), new ApiCallBack<HuodongFeed>() {
            @Override
            public void onSuccess(HuodongFeed res) {
                // A null response is skipped without notifying the view.
                if (null != res) {
                    if (res.getCode().equals("0")) {
                        // Only code "0" counts as success; every other code goes to the error
                        // branch, even when data is present.
                        getMvpView().addData(res);
                    } else {
                        // The server message fills both the message and the code argument of
                        // showErrorMsg.
                        getMvpView().showErrorMsg(res.getMsg(), res.getMsg());

                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // The failure text fills both arguments, as in the error branch above.
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                // Hiding the loading indicator here keeps it in one place for both the success and
                // the failure outcome.
                getMvpView().hideLoading();
            }

            @Override
            public void onStart() {

            }
        });

    }

    @Override
    public void commonPost(String path, Map<String, String> options) {
        // Same flow as getList, but the response arrives as Feed<CommonFeed> and a success goes to
        // responseSucceed instead of addData.
        addSubscription(modelManager.getT().commonPost(path, options), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onSuccess(Feed<CommonFeed> res) {
                if (null != res) {
                    if (res.getCode().equals("0")) {
                        getMvpView().responseSucceed(res);
                    } else {
                        getMvpView().showErrorMsg(res.getMsg(), res.getMsg());

                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                getMvpView().showErrorMsg(msg, msg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }

            @Override
            public void onStart() {

            }
        });

    }
}
