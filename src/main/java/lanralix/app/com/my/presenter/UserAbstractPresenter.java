/*
 * Declares the operations a presenter behind an IUserMvpView must provide for the user account
 * area: profile, balances, payments and refunds, password and account changes, verification,
 * uploads and list queries. Most take an endpoint url and a string parameter map, in the same
 * shape as the model layer. The upload methods take a phone and a file path, plus either a code
 * and a picture name or a picture map.
 */
package lanralix.app.com.my.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.Map;

import lanralix.app.com.my.view.IUserMvpView;

public abstract class UserAbstractPresenter extends BaseMvpPresenter<IUserMvpView> {
    public abstract void getUserInfo(String url, Map<String, String> params);
    public abstract void getUserBalance(String url, Map<String, String> params);
    public abstract void getCardBalance(String url, Map<String, String> params);
    public abstract void getPayInfo(String url, Map<String, String> params);//获取支付信息
    public abstract void getBalanceDetailList(String url, Map<String, String> params);
    public abstract void getRefund(String url, Map<String, String> params);
    public abstract void judgeRefund(String url, Map<String, String> params);//判断退款
    public abstract void getPayResult(String url, Map<String, String> params);//支付结果
    /**
     * getCancelAccountCheck, post, commonPost, getCityList and getTagList have no same-named
     * method in UserInfoAbstractModel.
     */
    public abstract void getCancelAccountCheck(String url, Map<String, String> params);
    public abstract void post(String url,  Map<String, String> params);
    public abstract void resetPassword(String url,  Map<String, String> params);
    public abstract void updatePassword(String url,  Map<String, String> params);
    public abstract void updateUsername(String url,  Map<String, String> params);
    public abstract void updateUser(String url,  Map<String, String> params);
    public abstract void logout(String url,  Map<String, String> params);
    public abstract void commonPost(String url,  Map<String, String> params);
    public abstract void getCityList(String url,  Map<String, String> params);
    public abstract void getAvatar(String url,  Map<String, String> params);
    public abstract void getVerifyRealnameInfo(String url, Map<String, String> params);
    public abstract void getTagList(String url, Map<String, String> params);
    public abstract void getTaxiCompanyList(String url, Map<String, String> params);
    public abstract void getVerifyRealname(String url, Map<String, String> params);
    public abstract void getVerifyCarTyInfo(String url, Map<String, String> params);//获取车型
    public abstract void getVerifyTaxiInfo(String url, Map<String, String> params);//获取的士类型
    /**
     * These parameters differ from the model's submitCertification(token, moduleType, id,
     * filePath) in both names and order, so they cannot be forwarded positionally.
     */
    public abstract void submitCertification(String phone, String filePath, String sysCode, String picure);
    /**
     * Takes a single string map of pictures, while the model's submitCertifications takes a list
     * of string maps, so the data must be reshaped before calling that method.
     */
    public abstract void submitCertifications(String phone, String filePath,   Map<String, String> picMap);
    public abstract void getPersonalInfo(String url,  Map<String, String> params);
    public abstract void getIntegralList(String url,  Map<String, String> params);
    public abstract void getCouponList(String url,  Map<String, String> params);
    public abstract void getCommentList(String url,  Map<String, String> params);
    public abstract void getFeedbackList(String url,  Map<String, String> params);
}
