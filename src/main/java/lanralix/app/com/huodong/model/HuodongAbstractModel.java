/*
 * Declares the model contract the presenter calls. Each method takes a request path and string
 * options and returns an RxJava Observable of a feed, for the activity list, home display and pile
 * query.
 */
package lanralix.app.com.huodong.model;

import business.com.lib_mvp.model.BaseMvpModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

import lanralix.app.com.home.bean.HomeShowFeed;
import lanralix.app.com.home.bean.PileQueryFeed;
import lanralix.app.com.huodong.bean.HuodongFeed;

public abstract class  HuodongAbstractModel  extends BaseMvpModel {
      //获取活动列表
      public abstract Observable<HuodongFeed> getList(String path, Map<String, String> options);
      //首页展示接口
      public abstract Observable<HomeShowFeed> getHome(String path, HashMap<String, String> options);
      //充电桩查询列表
      public abstract Observable<PileQueryFeed> pileQuery(String path, HashMap<String, String> options);

}
