/*
 * Presenter that runs nine site-related requests and feeds their responses to an ISiteListMvpView.
 * getCityList goes through getT(); the other eight go through getE() and each calls the
 * SiteAbstractModel method of the same name. Every success callback uses the same rule, code "0"
 * to the view and any other code to showErrorMsg with the reply's message. The view methods
 * differ: getList calls addData, getCityList calls addCityData, and the remaining seven all call
 * the shared succeed method. Only getList and getCityList report transport failures, and only
 * getList hides the loading indicator when done.
 */
package lanralix.app.com.home.presenter;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.network.ApiCallBack;

import java.util.Map;

import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.common.model.CommonAbstractModel;
import lanralix.app.com.common.model.CommonModel;
import lanralix.app.com.common.model.ModelManager;
import lanralix.app.com.home.bean.DianjiaFeed;
import lanralix.app.com.home.bean.DianliuFeed;
import lanralix.app.com.home.bean.FeiyongInfoBean;
import lanralix.app.com.home.bean.ServiceInfoBean;
import lanralix.app.com.home.bean.SiteDetailBean;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.home.bean.SiteUseinfoFeed;
import lanralix.app.com.home.model.SiteAbstractModel;
import lanralix.app.com.home.model.SiteModel;

public class SiteListPresenter extends SiteListAbstractPresenter {
    /**
     * Typed with CommonAbstractModel first and SiteAbstractModel in both other slots; the
     * constructor fills them with a CommonModel and two separate SiteModel instances.
     */
    private ModelManager<CommonAbstractModel,SiteAbstractModel,SiteAbstractModel> modelManager;

    public SiteListPresenter(){
        modelManager = new ModelManager<>(new CommonModel(),new SiteModel(),new SiteModel());
    }

    /**
     * Empty, so no request is made until the view calls one of the methods below.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void getList(String url,Map<String, String> map) {
        // The site list goes through getE(); getList and getCityList check getMvpView() for null
        // on failure, and getList also checks it on finish.
        addSubscription(modelManager.getE().getList(url,map), new ApiCallBack<SiteListFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SiteListFeed bean) {
                if(bean!=null){
                    // Success needs the code to be exactly "0"; a null reply reaches neither
                    // addData nor showErrorMsg.
                    if(bean.getCode().equals("0")){
                        getMvpView().addData(bean);
                    } else{
                        getMvpView().showErrorMsg(bean.getMsg(),bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // If getMvpView() returns null the error text is dropped instead of shown.
                if(getMvpView()!=null){
                    getMvpView().showErrorMsg(errorMsg,errorMsg);
                }
            }

            @Override
            public void onFinished() {
                // No other callback in this class calls hideLoading, so this is the only request
                // here that clears the indicator.
                if(getMvpView()!=null){
                    getMvpView().hideLoading();
                }
            }

        });
    }

    @Override
    public void getCityList(String url,Map<String, String> map) {
        // City data is fetched through getT() rather than getE(), and on code "0" it goes to
        // addCityData.
        addSubscription(modelManager.getT().getCityList(url,map), new ApiCallBack<CityFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CityFeed bean) {
                if(bean!=null){
                    if(bean.getCode().equals("0")){
                        getMvpView().addCityData(bean);
                    } else{
                        getMvpView().showErrorMsg(bean.getMsg(),bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if(getMvpView()!=null){
                    getMvpView().showErrorMsg(errorMsg,errorMsg);
                }
            }

            // Empty, so the city request does not hide the loading indicator when it completes.
            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getSiteDetailInfo(String url,Map<String, String> map) {
        // Site detail arrives wrapped in a Feed, and the whole Feed, not its payload, is passed to
        // succeed.
        addSubscription(modelManager.getE().getSiteDetailInfo(url,map), new ApiCallBack<Feed<SiteDetailBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<SiteDetailBean> bean) {
                if(bean!=null){
                    if(bean.getCode().equals("0")){
                        getMvpView().succeed(bean);
                    } else{
                        getMvpView().showErrorMsg(bean.getMsg(),bean.getMsg());
                    }
                }
            }

            // Empty: a transport failure on this request shows nothing to the user.
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getEquipmentsList(String url,Map<String, String> map) {
        // Same pattern as getSiteDetailInfo, but here the DianliuFeed itself is passed to succeed,
        // so the view receives a different response type through the same method.
        addSubscription(modelManager.getE().getEquipmentsList(url,map), new ApiCallBack<DianliuFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(DianliuFeed bean) {
                if(bean!=null){
                    if(bean.getCode().equals("0")){
                        getMvpView().succeed(bean);
                    } else{
                        getMvpView().showErrorMsg(bean.getMsg(),bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getFeiyongInfo(String url,Map<String, String> map) {
        // Fee data arrives as a Feed of FeiyongInfoBean and, like the detail reply, is handed to
        // succeed whole.
        addSubscription(modelManager.getE().getFeiyongInfo(url,map), new ApiCallBack<Feed<FeiyongInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<FeiyongInfoBean> bean) {
                if(bean!=null){
                    if(bean.getCode().equals("0")){
                        getMvpView().succeed(bean);
                    } else{
                        getMvpView().showErrorMsg(bean.getMsg(),bean.getMsg());
                    }
                }
            }
            // As with the detail request, failure and completion have empty bodies here.
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getServiceInfo(String url,Map<String, String> map) {
        // Service info follows the same path, so from this class succeed receives Feed objects
        // with three different payload types.
        addSubscription(modelManager.getE().getServiceInfo(url,map), new ApiCallBack<Feed<ServiceInfoBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Feed<ServiceInfoBean> bean) {
                if(bean!=null){
                    if(bean.getCode().equals("0")){
                        getMvpView().succeed(bean);
                    } else{
                        getMvpView().showErrorMsg(bean.getMsg(),bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getDianjiaList(String url,Map<String, String> map) {
        // Calls the model's getDianjiaList, which SiteModel forwards to the service's
        // getDianJiaList.
        addSubscription(modelManager.getE().getDianjiaList(url,map), new ApiCallBack<DianjiaFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(DianjiaFeed bean) {
                if(bean!=null){
                    if(bean.getCode().equals("0")){
                        getMvpView().succeed(bean);
                    } else{
                        getMvpView().showErrorMsg(bean.getMsg(),bean.getMsg());
                    }
                }
            }
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getSiteUseinfoList(String url,Map<String, String> map) {
        // Usage records arrive as SiteUseinfoFeed and go to succeed on code "0".
        addSubscription(modelManager.getE().getSiteUseinfoList(url,map), new ApiCallBack<SiteUseinfoFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(SiteUseinfoFeed bean) {
                if(bean!=null){
                    if(bean.getCode().equals("0")){
                        getMvpView().succeed(bean);
                    } else{
                        getMvpView().showErrorMsg(bean.getMsg(),bean.getMsg());
                    }
                }
            }
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void sitCollect(String url,Map<String, String> map) {
        // sitCollect replies with a plain BaseFeed, which carries the getCode and getMsg values
        // used below.
        addSubscription(modelManager.getE().sitCollect(url,map), new ApiCallBack<BaseFeed>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseFeed bean) {
                if(bean!=null){
                    if(bean.getCode().equals("0")){
                        getMvpView().succeed(bean);
                    } else{
                        getMvpView().showErrorMsg(bean.getMsg(),bean.getMsg());
                    }
                }
            }
            // Empty, like the other requests after getCityList, so a failed sitCollect leaves no
            // message.
            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
