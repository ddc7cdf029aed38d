/*
 * Declares the view contract an order screen implements to receive a feed of charge records.
 */
package lanralix.app.com.order.view;

import business.com.lib_base.base.Feed;
import business.com.lib_mvp.view.IBaseMvpView;

import lanralix.app.com.order.bean.ChargeInfoBean;

public interface IOrderMvpView  extends IBaseMvpView{
    void addData(Feed<ChargeInfoBean> feed);
}
