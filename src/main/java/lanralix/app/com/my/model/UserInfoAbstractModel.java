/*
 * Defines the network contract for the user account area as abstract methods returning rx
 * Observables, which UserInfoModel fills in and presenters subscribe to. Nearly every call takes
 * an endpoint url and a string parameter map, so the caller picks the endpoint and builds the form
 * fields. The upload calls take a token, an id, a module type and a local file path instead.
 * Results come as a Feed wrapping a single bean, as a bare BaseFeed with no payload bean, or as a
 * list feed type returned directly.
 */
package lanralix.app.com.my.model;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.model.BaseMvpModel;

import java.util.List;
import java.util.Map;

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

public abstract class UserInfoAbstractModel extends BaseMvpModel {
    /**
     * Upload calls take a local file path rather than a url and params map, so the implementation
     * decides the endpoint and how the file is packed into the request.
     */
    public abstract Observable<BaseFeed> submitCertification(String token, String moduleType, String id, String filePath);
    public abstract Observable<BaseFeed> submitCertifications(String token, String id, List<Map<String, String>> files);
    /**
     * Feed<T> results wrap one bean, such as UserInfoBean here, that the caller reads from the
     * feed after checking its code.
     */
    public abstract Observable<Feed<UserInfoBean>> getUserInfo(String url, Map<String, String> params);
    public abstract Observable<Feed<CommonFeed>> getUserBalance(String url, Map<String, String> params);//获取个人余额
    public abstract Observable<Feed<CommonFeed>> getCardBalance(String url, Map<String, String> params);//获取银行卡余额
    public abstract Observable<Feed<CommonFeed>> getPayInfo(String url, Map<String, String> params);//获取支付信息
    /**
     * Returned directly rather than wrapped in Feed, like the other list calls below (refund, taxi
     * companies, integral, coupons, comments, feedback).
     */
    public abstract Observable<BalanceDetailFeed> getBalanceDetailList(String url, Map<String, String> params);
    public abstract Observable<Feed<NightRegisterInfoBean>> getNightRegesterInfo(String url, Map<String, String> params);//获取夜师注册信息
    public abstract Observable<Feed<NightSubmitRegisterInfoFeed>> submitNightRegesterInfo(String url, Map<String, String> params);//提交夜师注册信息
    public abstract Observable<RefundFeed> getRefund(String url, Map<String, String> params);
    public abstract Observable<Feed<CommonFeed>> judgeRefund(String url, Map<String, String> params);//判断退款
    /**
     * Calls typed as BaseFeed carry no payload bean, so callers can read only the status fields
     * the base feed holds.
     */
    public abstract Observable<BaseFeed> getPayResult(String url, Map<String, String> params);//支付返回结果
    /**
     * Same arguments as submitCertification but in a different order (id before moduleType), and
     * typed to return Feed<CommonFeed> instead of a bare BaseFeed.
     */
    public abstract Observable<Feed<CommonFeed>> uploadFile(String token, String id, String moduleType, String filePath);
    public abstract Observable<BaseFeed> resetPassword(String url, Map<String, String> params);
    public abstract Observable<BaseFeed> updatePassword(String url, Map<String, String> params);
    public abstract Observable<BaseFeed> updateUsername(String url, Map<String, String> params);
    public abstract Observable<BaseFeed> updateUser(String url, Map<String, String> params);
    public abstract Observable<BaseFeed> logout(String url, Map<String, String> params);
    public abstract Observable<Feed<CommonFeed>> getAvatar(String url, Map<String, String> params);
    public abstract Observable<Feed<VerifyRealnameBean>> getVerifyRealnameInfo(String url, Map<String, String> params);//获取实名信息
    public abstract Observable<BaseFeed> getVerifyRealname(String url, Map<String, String> params);//实名认证
    public abstract Observable<Feed<VerifyCarTypeBean>> getVerifyCarTyInfo(String url, Map<String, String> params);//获取车型
    public abstract Observable<Feed<VerifyTaxiBean>> getVerifyTaxiInfo(String url, Map<String, String> params);//获取的士类型
    public abstract Observable<TaxiCompanyFeed> getTaxiCompanyList(String url, Map<String, String> params);
    public abstract Observable<Feed<PersonalInfoBean>> getPersonalInfo(String url, Map<String, String> params);//获取个人数据中心
    public abstract Observable<IntegralFeed> getIntegralList(String url, Map<String, String> params);//获取我的积分
    public abstract Observable<CouponBeanFeed> getCouponList(String url, Map<String, String> params);//获取优惠券列表
    public abstract Observable<CommentFeed> getCommentList(String url, Map<String, String> params);//获取评价列表
    public abstract Observable<FeedbackFeed> getFeedbackList(String url, Map<String, String> params);//意见反馈
}
