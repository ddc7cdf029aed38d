/*
 * Callbacks for home display, pile query and activity list results, added to those of
 * IBaseMvpView; the presenter shown calls addData.
 */
package lanralix.app.com.huodong.view;

import business.com.lib_mvp.view.IBaseMvpView;

import lanralix.app.com.home.bean.HomeShowFeed;
import lanralix.app.com.home.bean.PileQueryFeed;
import lanralix.app.com.huodong.bean.HuodongFeed;

public interface HuodongMvpView extends IBaseMvpView {
    //获取首页展示接口回调
    void homeShow(HomeShowFeed feed);
    //充电桩查询列表
    void queryList(PileQueryFeed feed);
    //获取活动列表回调
    void addData(HuodongFeed feed);
}
