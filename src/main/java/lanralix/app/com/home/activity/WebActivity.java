/*
 * Shows a web page whose address arrives as the intent extra "url", inside a full-screen WebView
 * under an immersive title bar. initData reads the address, and setData then configures the
 * WebView and loads it. The many view callbacks are empty, so nothing here responds to the
 * presenter.
 */
package lanralix.app.com.home.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;

/**
 * 网页
 */
public class WebActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView {
    TitleView title;
    LinearLayout ll_titile_vive;
    WebView mWeb;
    private String url;

    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("");
    }

    @Override
    protected void initData() {
        // The address is only stored here; it is loaded later in doWebView, so this must run
        // first.
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setData() {
        doWebView();
    }

    private void doWebView() {
        // JavaScript, DOM storage and zoom controls are enabled for the page. A wide viewport with
        // overview mode scales the page to fit the screen width.
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true); // 设置JS可用
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true); // 设置缩放控件
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWeb.loadUrl(url);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        mWeb.setWebViewClient(new WebViewClient());
    }

    @Override
    public void close() {
    }

    @Override
    public void showErrorMsg(String errorCode, String msgInfo) {
    }

    @Override
    public void showMsg(String info) {
    }

    @Override
    public void showLoading(String loadingInfo) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String loadingInfo, int progress) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void getUser(Feed<UserInfoBean> userFeed) {

    }

    @Override
    public void succeed(BaseFeed feed) {
    }

    @Override
    public void logout(BaseFeed feed) {

    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void responseSucceed(Feed feed) {
    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }
}
