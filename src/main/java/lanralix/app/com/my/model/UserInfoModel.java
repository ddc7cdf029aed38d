/*
 * Implements the user account model by forwarding requests to an IUserInfoService that the
 * constructor creates through createService. Most methods pass the caller's url and params map
 * straight to the service method of the same name and return its Observable unchanged, so endpoint
 * choice and response typing live in the caller and the service interface. The two upload methods
 * instead build a multipart request themselves: the module type as a text part and the image file
 * under the field "picture", sent to a fixed upload path. No state is shared besides the service
 * reference.
 */
package lanralix.app.com.my.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.home.bean.CommentFeed;
import lanralix.app.com.interfaces.IUserInfoService;
import lanralix.app.com.my.bean.BalanceDetailFeed;
import lanralix.app.com.my.bean.CouponBeanFeed;
import lanralix.app.com.my.bean.FeedbackFeed;
import lanralix.app.com.my.bean.IntegralFeed;
import lanralix.app.com.my.bean.NightRegisterInfoBean;
import lanralix.app.com.my.bean.NightSubmitRegisterInfoFeed;
import lanralix.app.com.my.bean.PersonalInfoBean;
import lanralix.app.com.my.bean.RefundFeed;
import lanralix.app.com.my.bean.TaxiCompanyFeed;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.bean.VerifyCarTypeBean;
import lanralix.app.com.my.bean.VerifyRealnameBean;
import lanralix.app.com.my.bean.VerifyTaxiBean;

public class UserInfoModel extends UserInfoAbstractModel {

    /**
     * Holds the service that the delegating methods below call; it is the only state this model
     * keeps.
     */
    private IUserInfoService service;

    public UserInfoModel(){
        // Built in the constructor, so it is ready before any method below runs.
        service=createService(IUserInfoService.class);
    }

    @Override
    public Observable<Feed<NightSubmitRegisterInfoFeed>> submitNightRegesterInfo(String url, Map<String, String> params) {
        // Pass-through: url and params reach the service untouched and its Observable is returned
        // as is.
        return service.submitNightRegesterInfo(url,params);
    }

    @Override
    public Observable<Feed<NightRegisterInfoBean>> getNightRegesterInfo(String url, Map<String, String> params) {
        return service.getNightRegesterInfo(url,params);
    }

    @Override
    public Observable<Feed<UserInfoBean>> getUserInfo(String url, Map<String, String> params) {
        return service.getUserInfo(url,params);
    }

    @Override
    public Observable<Feed<CommonFeed>> getUserBalance(String url, Map<String, String> params) {
        return service.getUserBalance(url,params);
    }

    @Override
    public Observable<Feed<CommonFeed>> getCardBalance(String url, Map<String, String> params) {
        return service.getCardBalance(url,params);
    }

    @Override
    public Observable<Feed<CommonFeed>> getPayInfo(String url, Map<String, String> params) {
        return service.getPayInfo(url,params);
    }

    @Override
    public Observable<BalanceDetailFeed> getBalanceDetailList(String url, Map<String, String> params) {
        return service.getBalanceDetailList(url,params);
    }

    @Override
    public Observable<RefundFeed> getRefund(String url, Map<String, String> params) {
        return service.getRefund(url,params);
    }

    @Override
    public Observable<Feed<CommonFeed>> judgeRefund(String url, Map<String, String> params) {
        return service.judgeRefund(url,params);
    }

    @Override
    public Observable<BaseFeed> getPayResult(String url, Map<String, String> params) {
        return service.getPayResult(url,params);
    }

    @Override
    public Observable<BaseFeed> submitCertification(String token, String moduleType, String id, String filePath) {
        // The moduleType string travels as a plain form part; phoneNo holds that value, not a
        // phone number.
        RequestBody phoneNo = RequestBody.create(MediaType.parse("multipart/form-data"), moduleType);
        // OkHttp reads the file only when the request body is written, so a missing or unreadable
        // path shows up when the request runs rather than in this method.
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

        // The form field name is fixed as "picture" and the filename sent is the last path
        // segment; for example "/sdcard/img/id.jpg" is sent as "id.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);

        // Extra parameters go to the service as this map, which stays empty here.
        Map<String, Object> map = new HashMap<>();
        // The upload path is fixed, so unlike the url-based calls the caller cannot choose the
        // endpoint.
        return service.submitCertification("rest/app/v3/common/uploadImg",phoneNo,body,map);
    }

    @Override
    public Observable<BaseFeed> submitCertifications(String token, String id, List<Map<String, String>> files) {
        return null;
    }

    @Override
    public Observable<Feed<CommonFeed>> uploadFile(String token, String id, String moduleType,String filePath) {
        // Builds the request the same way as submitCertification, with moduleType as a text part
        // and the image under "picture"; only the service method and the result type differ.
        RequestBody phoneNo = RequestBody.create(MediaType.parse("multipart/form-data"), moduleType);
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);

        Map<String, Object> map = new HashMap<>();
        // Posts to the same fixed upload path as submitCertification, but the result is typed
        // Feed<CommonFeed>, so the caller receives a payload bean along with the status.
        return service.uploadFile("rest/app/v3/common/uploadImg",phoneNo,body,map);
    }

    @Override
    public Observable<BaseFeed> resetPassword(String url, Map<String, String> params) {
        // Password, username, profile and logout calls are plain pass-throughs as well; this class
        // adds no checks on params.
        return service.resetPassword(url,params);
    }

    @Override
    public Observable<BaseFeed> updatePassword(String url, Map<String, String> params) {
        return service.updatePassword(url,params);
    }

    @Override
    public Observable<BaseFeed> updateUsername(String url, Map<String, String> params) {
        return service.updateUsername(url,params);
    }

    @Override
    public Observable<BaseFeed> updateUser(String url, Map<String, String> params) {
        return service.updateUser(url,params);
    }

    @Override
    public Observable<BaseFeed> logout(String url, Map<String, String> params) {
        return service.logout(url,params);
    }

    @Override
    public Observable<Feed<CommonFeed>> getAvatar(String url, Map<String, String> params) {
        return service.getAvatar(url,params);
    }

    @Override
    public Observable<Feed<VerifyRealnameBean>> getVerifyRealnameInfo(String url, Map<String, String> params) {
        // Verification lookups forward unchanged, and their result types come straight from the
        // service interface signatures.
        return service.getVerifyRealnameInfo(url,params);
    }

    @Override
    public Observable<BaseFeed> getVerifyRealname(String url, Map<String, String> params) {
        return service.getVerifyRealname(url,params);
    }

    @Override
    public Observable<Feed<VerifyCarTypeBean>> getVerifyCarTyInfo(String url, Map<String, String> params) {
        return service.getVerifyCarTyInfo(url,params);
    }

    @Override
    public Observable<Feed<VerifyTaxiBean>> getVerifyTaxiInfo(String url, Map<String, String> params) {
        return service.getVerifyTaxiInfo(url,params);
    }

    @Override
    public Observable<TaxiCompanyFeed> getTaxiCompanyList(String url, Map<String, String> params) {
        return service.getTaxiCompanyList(url,params);
    }

    @Override
    public Observable<Feed<PersonalInfoBean>> getPersonalInfo(String url, Map<String, String> params) {
        return service.getPersonalInfo(url,params);
    }

    @Override
    public Observable<IntegralFeed> getIntegralList(String url, Map<String, String> params) {
        return service.getIntegralList(url,params);
    }

    @Override
    public Observable<CouponBeanFeed> getCouponList(String url, Map<String, String> params) {
        return service.getCouponList(url,params);
    }

    @Override
    public Observable<CommentFeed> getCommentList(String url, Map<String, String> params) {
        return service.getCommentList(url,params);
    }

    @Override
    public Observable<FeedbackFeed> getFeedbackList(String url, Map<String, String> params) {
        return service.getFeedbackList(url,params);
    }
}
