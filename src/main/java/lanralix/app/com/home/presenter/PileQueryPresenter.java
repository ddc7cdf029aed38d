/*
 * Presenter that runs a single pile query through the object getE() returns. A response with code
 * "0" is handed to the view's queryList; any other code, or a failed request, shows the message
 * through showErrorMsg, and completion hides the loading indicator.
 */
package lanralix.app.com.home.presenter;

import business.com.lib_base.network.ApiCallBack;

import java.util.HashMap;

import lanralix.app.com.account.model.LoginAbstractModel;
import lanralix.app.com.account.model.LoginModel;
import lanralix.app.com.common.model.CommonAbstractModel;
import lanralix.app.com.common.model.CommonModel;
import lanralix.app.com.common.model.ModelManager;
import lanralix.app.com.home.bean.PileQueryFeed;
import lanralix.app.com.home.view.PileAbstractPresenter;

public class PileQueryPresenter extends PileAbstractPresenter{
    private ModelManager<CommonAbstractModel, LoginAbstractModel, LoginAbstractModel> modelManager;
    public PileQueryPresenter(){
        modelManager = new ModelManager<>(new CommonModel(), new LoginModel());
    }

    /**
     * Empty, so subscribe starts no request; the view has to call getPileList itself.
     */
    @Override
    public void subscribe() {

    }

    //    查询充电桩列表
    @Override
    public void getPileList(String url, HashMap<String, String> params) {
        addSubscription(modelManager.getE().pileQuery(url, params), new ApiCallBack<PileQueryFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(PileQueryFeed bean) {
                if(bean!=null){
                    // Success needs the code to be exactly the string "0"; a null response
                    // triggers neither queryList nor showErrorMsg.
                    if(bean.getCode().equals("0")){
                        getMvpView().queryList(bean);
                    } else{
                        getMvpView().showErrorMsg(bean.getMsg(),bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The transport error text is passed as both arguments of showErrorMsg.
                getMvpView().showErrorMsg(errorMsg,errorMsg);
            }

            @Override
            public void onFinished() {
                // Runs on completion whether the reply was accepted or rejected, so the loading
                // indicator is cleared in both cases.
                getMvpView().hideLoading();
            }
        });
    }
}
