/*
 * Callback of the night-charging registration screen, through which the presenter hands over the
 * already registered info.
 */
package lanralix.app.com.webview;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import lanralix.app.com.my.bean.NightRegisterInfoBean;

/**
 * 夜间充电需求信息登记页面回调
 */
public interface NightInfosMvpView extends IBaseMvpView {
    void getInfo(Feed<NightRegisterInfoBean> feed);
}
