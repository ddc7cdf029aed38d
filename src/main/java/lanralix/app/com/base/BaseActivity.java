/*
 * Shared base for screens that use a presenter. It reads the subclass's @CreatePresenter
 * annotation, builds that presenter through its no-argument constructor, attaches the screen as
 * the view, and in onDestroy unsubscribes and detaches it. It also offers helpers for the title
 * bar, a progress dialog that outside taps don't close, hiding the keyboard and ending
 * swipe-to-load states.
 */
package lanralix.app.com.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.IBaseMvpView;

import com.gyf.immersionbar.ImmersionBar;

import lanralix.app.com.R;

/**
 * Base screen. Subclasses set their layout and bind their views before calling super.onCreate;
 * this then creates the presenter named by @CreatePresenter, attaches the screen to it and runs
 * initImmersionBar, initTitle, initData, initView and setData in that order.
 */
public abstract class BaseActivity<V extends IBaseMvpView, P extends BaseMvpPresenter<V>> extends AppCompatActivity {

    /**
     * Both context and activity are set to this screen in onCreate.
     */
    protected Context context;
    protected Activity activity;
    /**
     * Subclasses assign this; onDestroy dismisses it if it is still showing.
     */
    protected ProgressDialog dialog;
    private P mvpPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        CreatePresenter createPresenter = getClass().getAnnotation(CreatePresenter.class);
        if (createPresenter != null) {
            try {
                // newInstance needs an accessible no-argument constructor; otherwise the error is
                // rethrown as a RuntimeException and the screen fails to start. The cast is
                // unchecked, so a presenter of the wrong type is not caught here.
                mvpPresenter = (P) createPresenter.value().newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Cannot create presenter " + createPresenter.value(), e);
            }
            // The screen itself is passed as the view, so a subclass must implement V. subscribe
            // runs only after the view is attached.
            mvpPresenter.attachView((V) this);
            mvpPresenter.subscribe();
        }
        // These hooks run after the presenter is created, so they can use getMvpPresenter(); a
        // screen without the annotation gets null there.
        initImmersionBar();
        initTitle();
        initData();
        initView();
        setData();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    protected abstract void initTitle();

    protected void initData() {
    }

    protected abstract void initView();

    protected abstract void setData();

    public P getMvpPresenter() {
        return mvpPresenter;
    }

    /**
     * Shows the title in the screen's TitleView (id title), with a back button that closes it.
     */
    protected void setTitle(String title) {
        super.setTitle(title);
        // Only a TitleView with id title gets the text and back button; otherwise only the
        // activity's own title changes.
        View view = findViewById(R.id.title);
        if (view instanceof TitleView) {
            TitleView titleView = (TitleView) view;
            titleView.setTitle(title);
            titleView.setLeftImageButton(R.mipmap.back);
            titleView.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected ProgressDialog initProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Only outside taps are blocked; setCancelable is left unchanged, so the back key can
        // still cancel the dialog.
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the call is guarded.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Ends a pull-to-refresh or load-more in progress.
     */
    protected void onComplete(SwipeToLoadLayout swipeToLoadLayout) {
        // Each state is checked separately, so one call clears both a refresh and a load-more.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing stops its window from outliving the screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mvpPresenter != null) {
            // Unsubscribe runs before detach, and both are skipped when no presenter was created.
            mvpPresenter.unsubscribe();
            mvpPresenter.detachView();
        }
    }
}
