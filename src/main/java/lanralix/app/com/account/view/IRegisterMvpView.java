/*
 * View callbacks that RegisterPresenter delivers results to. It calls registration, login,
 * agreement, mobile-check and account-cancellation callbacks only when the response code is "0".
 */
package lanralix.app.com.account.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.common.bean.CommonFeed;

/**
 * 注册页面回调
 */
public interface IRegisterMvpView extends IBaseMvpView {
    void Register(BaseFeed feed);

    void login(Feed<LoginFeed> feed);

    void getAgreement(Feed<CommonFeed> feed);

    void checkMobile(Feed<CommonFeed> feed);

    void accountDestroy(BaseFeed feed);
}
