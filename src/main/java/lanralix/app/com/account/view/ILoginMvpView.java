/*
 * View callbacks for the login screen: a login result that carries the session data, the agreement
 * content, and pileapply_success, which carries no data.
 */
package lanralix.app.com.account.view;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.common.bean.CommonFeed;

/**
 * 登录页面回调
 */
public interface ILoginMvpView extends IBaseMvpView {
    void login(Feed<LoginFeed> feed);

    void getAgreement(Feed<CommonFeed> feed);

    void pileapply_success();
}
