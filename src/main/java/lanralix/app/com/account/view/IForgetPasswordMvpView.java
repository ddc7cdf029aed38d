/*
 * View callbacks for the forgot-password screen: the result of the mobile check and the result of
 * requesting a verification code.
 */
package lanralix.app.com.account.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import lanralix.app.com.common.bean.CommonFeed;

/**
 * 忘记密码页面回调
 */
public interface IForgetPasswordMvpView extends IBaseMvpView {
    void checkMobile(Feed<CommonFeed> feed);

    void getVerificationCode(BaseFeed feed);
}
