/*
 * Declares the Retrofit calls for the signed-in user: password and profile changes, balance,
 * refund and pay results, identity and vehicle verification, paged lists and file uploads. Most
 * methods are form posts that send the map's entries as fields to the given url and return an
 * Observable that performs the request when subscribed. The last two are multipart posts that send
 * a moduleType text part, one prepared file part and any extra parts. Replies parse into a bare
 * BaseFeed status, a Feed wrapping one bean, or a list feed class.
 */
package lanralix.app.com.interfaces;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import rx.Observable;

import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.home.bean.CommentFeed;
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

/**
 * User, wallet, verification, list and upload requests (UserInfoModel, ForgetPasswordModel).
 */
public interface IUserInfoService {
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> forgetPassword(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Submitting and fetching the night registration info use different types:
     * NightSubmitRegisterInfoFeed inside Feed for the submit reply and NightRegisterInfoBean for
     * the fetch.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<NightSubmitRegisterInfoFeed>> submitNightRegesterInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<NightRegisterInfoBean>> getNightRegesterInfo(@Url String url, @FieldMap Map<String, String> map);

    /**
     * getUserInfo and getPersonalInfo return different beans, UserInfoBean and PersonalInfoBean,
     * each wrapped in Feed.
     */
    @FormUrlEncoded
    @POST
    Observable<Feed<UserInfoBean>> getUserInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getUserBalance(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getCardBalance(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getPayInfo(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Balance details and the later list calls (refund, integral, coupon, comment, feedback, taxi
     * company) come back as their own feed classes rather than as Feed.
     */
    @FormUrlEncoded
    @POST
    Observable<BalanceDetailFeed> getBalanceDetailList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * RefundFeed carries the refund records under getData().getListRefundListBean(), which
     * BalanceActivity shows in its refund list.
     */
    @FormUrlEncoded
    @POST
    Observable<RefundFeed> getRefund(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> judgeRefund(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The pay result yields only the BaseFeed status, and so do the password, username, profile
     * and logout calls after it.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseFeed> getPayResult(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> resetPassword(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> updatePassword(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> updateUsername(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> updateUser(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> logout(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<CommonFeed>> getAvatar(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<VerifyRealnameBean>> getVerifyRealnameInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<BaseFeed> getVerifyRealname(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<VerifyCarTypeBean>> getVerifyCarTyInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<VerifyTaxiBean>> getVerifyTaxiInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<TaxiCompanyFeed> getTaxiCompanyList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<Feed<PersonalInfoBean>> getPersonalInfo(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<IntegralFeed> getIntegralList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<CouponBeanFeed> getCouponList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<CommentFeed> getCommentList(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<FeedbackFeed> getFeedbackList(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Multipart upload: moduleType as a plain part, the file as the part "picture", plus any extra parts.
     */
    @Multipart
    @POST
    Observable<BaseFeed> submitCertification(@Url String url, @Part("moduleType") RequestBody moduleType,
                                             @Part MultipartBody.Part picture, @PartMap Map<String, Object> map);

    @Multipart
    @POST
    Observable<Feed<CommonFeed>> uploadFile(@Url String url, @Part("moduleType") RequestBody moduleType,
                                            @Part MultipartBody.Part picture, @PartMap Map<String, Object> map);
}
