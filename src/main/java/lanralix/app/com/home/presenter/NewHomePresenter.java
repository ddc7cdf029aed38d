/*
 * Presenter that fires four requests and routes each response to its own view method: pileQuery
 * results to queryList, the list to addData, getHome results to homeShow and commonPost results to
 * responseSucceed. Every callback follows the same rule: a response whose code is the string "0"
 * counts as success, any other code sends the response's message to showErrorMsg, a transport
 * failure sends its error text there, and finishing hides the loading indicator. The pile, list
 * and home requests all go to the object getE() returns, and the common post goes to getT().
 */
package lanralix.app.com.home.presenter;

import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import java.util.HashMap;
import java.util.Map;

import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.common.model.CommonAbstractModel;
import lanralix.app.com.common.model.CommonModel;
import lanralix.app.com.common.model.ModelManager;
import lanralix.app.com.home.bean.HomeShowFeed;
import lanralix.app.com.home.bean.PileQueryFeed;
import lanralix.app.com.huodong.bean.HuodongFeed;
import lanralix.app.com.huodong.model.HuodongAbstractModel;
import lanralix.app.com.huodong.model.HuodongModel;
import lanralix.app.com.huodong.presenter.HuodongAbstractPresenter;

public class NewHomePresenter extends HuodongAbstractPresenter{
    /**
     * Typed with CommonAbstractModel first and HuodongAbstractModel in both other slots; the
     * constructor fills all three with fresh instances.
     */
    private ModelManager<CommonAbstractModel,HuodongAbstractModel,HuodongAbstractModel> modelManager;
    public NewHomePresenter(){
        modelManager = new ModelManager<>(new CommonModel(),new HuodongModel(),new HuodongModel());
    }

    /**
     * Empty, so subscribe starts nothing; each request starts only when the view calls one of the
     * methods below.
     */
    @Override
    public void subscribe() {

    }

    /**
     * Overrides post with an empty body, so a call here sends no request; commonPost is the method
     * that sends one.
     */
    @Override
    public void post(String url, Map<String, String> params) {

    }

    //    查询充电桩列表
    public void getPileList(String url, HashMap<String, String> params){
        // The pile query goes through the object getE() returns, the same one that getList and
        // getHome use.
        addSubscription(modelManager.getE().pileQuery(url, params), new ApiCallBack<PileQueryFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(PileQueryFeed bean) {
                if(bean!=null){
                    // A null bean is dropped without a message; a non-null one with code "0" goes
                    // to queryList, while a code such as "1001" shows its msg instead.
                    if(bean.getCode().equals("0")){
                        getMvpView().queryList(bean);
                    } else{
                        // The server message is passed as both arguments of showErrorMsg, here and
                        // in every other error branch of this class.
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
                    if(bean.getCode().equals("0")){
                        getMvpView().addData(bean);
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

    //    首页展示信息
    public void getHome(String url, HashMap<String, String> params) {
        // Unlike the other three requests, this callback does not override onStart.
        addSubscription(modelManager.getE().getHome(url, params), new ApiCallBack<HomeShowFeed>() {
            @Override
            public void onSuccess(HomeShowFeed bean) {
                if(bean!=null){
                    if(bean.getCode().equals("0")){
                        getMvpView().homeShow(bean);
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

    //    公共
    @Override
    public void commonPost(String url, Map<String, String> params) {
        // The common post uses getT() rather than getE(), and its replies arrive as a Feed of
        // CommonFeed.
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
