/*
 * View contract that receives pile query results as a PileQueryFeed from its presenter.
 */
package lanralix.app.com.home.view;

import business.com.lib_mvp.view.IBaseMvpView;

import lanralix.app.com.home.bean.PileQueryFeed;

/**
 * <p>desc : Home
 */
public interface PileQueryMvpView extends IBaseMvpView {

    void queryList(PileQueryFeed pileQueryFeed);
}
