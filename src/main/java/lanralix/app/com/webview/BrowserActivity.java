/*
 * Shows a web page whose address and title come from the intent extras, following links inside the
 * same WebView. The nested helper watches the visible window area and shrinks the content root to
 * it when the soft keyboard covers more than a quarter of the screen, then restores full height.
 */
package lanralix.app.com.webview;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.IBaseMvpView;

import com.gyf.immersionbar.ImmersionBar;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;

/**
 * 网页浏览 (extras param_url, title)
 */
public class BrowserActivity extends BaseActivity<IBaseMvpView, BaseMvpPresenter<IBaseMvpView>> {

    LinearLayout ll_titile_vive;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview_layout);
        ll_titile_vive = (LinearLayout) findViewById(R.id.ll_titile_vive);
        webView = (WebView) findViewById(R.id.webview);
        // The views are found before super.onCreate, so they are already set if the base class
        // calls the hooks below from there.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // reset() drops any earlier bar settings before titleBar pads the title layout below the
        // status bar.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initView() {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for pages that rely on scripts and
        // localStorage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode scales a desktop-width page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 链接在本页内打开
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void setData() {
        webView.loadUrl(getIntent().getStringExtra("param_url"));
    }

    //软键盘弹出时根据可见区域调整内容高度
    public static class AndroidBug5497Workaround {
        private View mChildOfContent;
        private int usableHeightPrevious;
        private FrameLayout.LayoutParams frameLayoutParams;

        public AndroidBug5497Workaround(Activity activity) {
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            // Takes the first child of the content FrameLayout as the activity's root layout to
            // resize.
            mChildOfContent = content.getChildAt(0);
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    possiblyResizeChildOfContent();
                }
            });
            // This cast holds because the parent is the content FrameLayout.
            frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        }

        private void possiblyResizeChildOfContent() {
            Rect r = new Rect();
            mChildOfContent.getWindowVisibleDisplayFrame(r);
            // For example, a 2000 px root with 1200 px visible gives a difference of 800, which is
            // more than 500, so the height becomes 1200; a 100 px status-bar difference restores
            // MATCH_PARENT.
            int usableHeight = r.bottom - r.top;
            // Acting only on a change stops a loop, since requestLayout fires onGlobalLayout
            // again.
            if (usableHeight != usableHeightPrevious) {
                int rootHeight = mChildOfContent.getRootView().getHeight();
                int heightDifference = rootHeight - usableHeight;
                //高度差超过四分之一屏时认为软键盘已弹出
                if (heightDifference > rootHeight / 4) {
                    frameLayoutParams.height = rootHeight - heightDifference;
                } else {
                    frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }
                mChildOfContent.requestLayout();
                usableHeightPrevious = usableHeight;
            }
        }
    }
}
