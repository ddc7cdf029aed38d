/*
 * Fragment version of the base screen, with a different lifecycle split. The presenter is created,
 * attached and subscribed in onCreate, before the view exists. The init hooks run in
 * onViewCreated, and there is no initData step. The presenter is released only in onDestroy, not
 * onDestroyView, so it stays attached while the view is destroyed and rebuilt.
 */
package lanralix.app.com.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.IBaseMvpView;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base page. Subclasses inflate rootView, call super.onCreateView and bind their views; once the
 * view exists this creates the presenter named by @CreatePresenter, attaches the page and runs
 * initImmersionBar, initTitle, initView and setData.
 */
public abstract class BaseFragment<V extends IBaseMvpView, P extends BaseMvpPresenter<V>> extends Fragment {

    /**
     * Set by the subclass when it inflates its layout.
     */
    protected View rootView;
    protected Activity mActivity;
    protected ProgressDialog dialog;
    private P mvpPresenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreatePresenter createPresenter = getClass().getAnnotation(CreatePresenter.class);
        if (createPresenter != null) {
            try {
                // Same rule as the base screen: an accessible no-argument constructor is required,
                // or a RuntimeException is thrown.
                mvpPresenter = (P) createPresenter.value().newInstance();
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Cannot create presenter " + createPresenter.value(), e);
            }
            // The page is attached before its view exists, so the presenter must not touch views
            // during subscribe.
            mvpPresenter.attachView((V) this);
            mvpPresenter.subscribe();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These hooks run again each time the view is recreated, for example after returning from
        // the back stack.
        initImmersionBar();
        initTitle();
        initView();
        setData();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void setData();

    public P getMvpPresenter() {
        return mvpPresenter;
    }

    protected ProgressDialog initProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * Ends a pull-to-refresh or load-more in progress.
     */
    protected void onComplete(SwipeToLoadLayout swipeToLoadLayout) {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed in onDestroy, not when the view is torn down.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mvpPresenter != null) {
            mvpPresenter.unsubscribe();
            mvpPresenter.detachView();
        }
    }
}
