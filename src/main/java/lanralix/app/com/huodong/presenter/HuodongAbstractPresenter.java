/*
 * Declares the presenter operations bound to HuodongMvpView: a POST submission, a list fetch and a
 * common submission, each taking a path and string options.
 */
package lanralix.app.com.huodong.presenter;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.Map;

import lanralix.app.com.huodong.view.HuodongMvpView;

public abstract class HuodongAbstractPresenter  extends BaseMvpPresenter<HuodongMvpView> {
    //post方式提交
    public abstract void post(String path, Map<String, String> options);
    //获取列表
    public abstract void getList(String path, Map<String, String> options);
    //通用提交
    public abstract void commonPost(String path,Map<String, String> options);

}
