/*
 * Callbacks a user screen implements beyond the base MVP view: a user-info feed, a file path, and
 * logout and account-cancel-check results.
 */
package lanralix.app.com.my.view;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import lanralix.app.com.my.bean.UserInfoBean;

public interface IUserMvpView extends IBaseMvpView {
       void getUser(Feed<UserInfoBean> mFeed);
       void getFilepath(String data);
       void logout(BaseFeed data);
       void getCancelAccountCheck(BaseFeed data);




}
