/*
 * Single view callback that receives the user agreement content as a CommonFeed.
 */
package lanralix.app.com.account.view;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import lanralix.app.com.common.bean.CommonFeed;

/**
 * 用户协议回调
 */
public interface IPrivacyPolicyMvpView extends IBaseMvpView {
    void getAgreement(Feed<CommonFeed> feed);
}
