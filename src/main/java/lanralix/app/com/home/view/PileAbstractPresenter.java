/*
 * Abstract presenter tied to PileQueryMvpView; subclasses load a pile list from a url and string
 * parameters.
 */
package lanralix.app.com.home.view;

import business.com.lib_mvp.presenter.BaseMvpPresenter;

import java.util.HashMap;

/**
 * <p>desc ： pile
 */
public abstract class PileAbstractPresenter extends BaseMvpPresenter<PileQueryMvpView> {

    public abstract void getPileList(String url, HashMap<String, String> params);
}
