/*
 * Presenter that loads a list through the object getE() returns and sends common posts through
 * getT(), forwarding successful replies to the view's addData and responseSucceed. A reply counts
 * as success only when its code equals "0"; other codes show the reply's message, failures show
 * the error text, and completion of either request hides the loading indicator. Its getList and
 * commonPost bodies match those in NewHomePresenter.
 */
package lanralix.app.com.home.presenter;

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
import lanralix.app.com.huodong.presenter.HuodongAbstractPresenter;

public class PopularizationKnowledgePresenter extends HuodongAbstractPresenter{
    private ModelManager<CommonAbstractModel,HuodongAbstractModel,HuodongAbstractModel> modelManager;
    public PopularizationKnowledgePresenter(){
        modelManager = new ModelManager<>(new CommonModel(),new HuodongModel(),new HuodongModel());
    }

    /**
     * Empty: subscribing sends nothing, and requests start only from getList or commonPost.
     */
    @Override
    public void subscribe() {

    }


    /**
     * Overridden with an empty body, so post sends no request in this presenter.
     */
    @Override
    public void post(String url, Map<String, String> params) {

    }



    //    列表
    @Override
    public void getList(String url, Map<String, String> params) {
        addSubscription(modelManager.getE().getList(url, params), new ApiCallBack<HuodongFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(HuodongFeed bean) {
                if(bean!=null){
                    // Without braces, only the addData call belongs to this if; the else pairs
                    // with it across the blank line.
                    if(bean.getCode().equals("0"))

                        getMvpView().addData(bean);
                    else{
                        getMvpView().showErrorMsg(bean.getMsg(),bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The same error text is passed as both arguments, as in the non-zero code branch
                // above.
                getMvpView().showErrorMsg(errorMsg,errorMsg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

    //    公共
    @Override
    public void commonPost(String url, Map<String, String> params) {
        // Same common-post handling as in NewHomePresenter: on code "0" the whole Feed, not its
        // payload, goes to responseSucceed.
        addSubscription(modelManager.getT().commonPost(url, params), new ApiCallBack<Feed<CommonFeed>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<CommonFeed> bean) {
                if(bean!=null){
                    if(bean.getCode().equals("0")){
                        getMvpView().responseSucceed(bean);
                    } else{
                        getMvpView().showErrorMsg(bean.getMsg(),bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                getMvpView().showErrorMsg(errorMsg,errorMsg);
            }

            @Override
            public void onFinished() {
                getMvpView().hideLoading();
            }
        });
    }

}
