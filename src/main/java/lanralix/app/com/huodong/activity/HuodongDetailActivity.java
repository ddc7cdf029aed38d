/*
 * Shows one activity's detail page as HTML in a web view. initData reads the articleId extra, and
 * setData posts it with signed parameters to the activityContent endpoint through
 * HuodongPresenter. The presenter's responseSucceed callback passes the returned CommonFeed
 * content to onRefreshView, which configures the web view and loads that HTML. The status bar is
 * laid out against ll_titile_vive both at init and on every resume.
 */
package lanralix.app.com.huodong.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.home.bean.HomeShowFeed;
import lanralix.app.com.home.bean.PileQueryFeed;
import lanralix.app.com.huodong.bean.HuodongFeed;
import lanralix.app.com.huodong.presenter.HuodongPresenter;
import lanralix.app.com.huodong.view.HuodongMvpView;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(value = HuodongPresenter.class)
public class HuodongDetailActivity extends BaseActivity<HuodongMvpView, HuodongPresenter> implements HuodongMvpView {


    TitleView title;
    ProgressWebView webView;
    private String articleId;
    LinearLayout ll_titile_vive;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and view fields are in place before super.onCreate runs, so the base class
        // can use the bound views there.
        setContentView(R.layout.activity_webview_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset()
                //状态栏
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the init setup on each resume so the status bar layout around ll_titile_vive is
        // restored when the screen returns to the front; reset drops any earlier configuration
        // first.
        ImmersionBar.with(this).reset()
                //状态栏
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initView() {


    }


    /**
     * The loading, message and close callbacks do nothing here, so no progress or message UI
     * appears while the request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // Only a non-empty msg is toasted; content is ignored.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(HuodongDetailActivity.this, msg);
        }

    }

    @Override
    public void showLoading(String msg, int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void showMsg(String message) {

    }

    @Override
    public void close() {

    }

    @Override
    protected void initTitle() {
        setTitle("活动详情");
    }

    @Override
    protected void initData() {
        articleId = getIntent().getStringExtra("articleId");

    }

    @Override
    protected void setData() {
        getData();
    }

    private void getData() {

        // The value stored under key sessionId via DataType.sp goes to SignUtils.getParams
        // together with the articleId map, and the map it returns is what gets posted.
        String deviceId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        // If the intent had no articleId extra, the value put here is null.
        params.put("articleId", articleId);
        ((HuodongPresenter) getMvpPresenter()).commonPost("rest/app/v3/cms/activityContent", SignUtils.getParams(params, deviceId));
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void responseSucceed(Feed response) {
        // A null payload leaves the web view untouched; otherwise the data is cast to CommonFeed,
        // so a payload of another type throws ClassCastException.
        if (response.getData() != null) {
            CommonFeed bean = (CommonFeed) response.getData();
            String content = bean.getContent();
            onRefreshView(content);
        }

    }

    private void onRefreshView(String content) {
        // Each successful response replaces the client and reapplies the settings before loading
        // the new HTML.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-based overload forwards to the url overload, which returns null, so
                // every request is loaded by the WebView itself.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时拒绝加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);


            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //   js交互
        settings.setAllowContentAccess(true); //是否可访问Content Provider的资源，默认值 true
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);//支持缩放
        settings.setDisplayZoomControls(false);
        // Fixes text at 100 percent so the system font size setting does not scale the page text.
        settings.setTextZoom(100);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        //调整到适合webView大小
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, the page honours its own viewport width and is zoomed
        // out to fit the screen width on first load.
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);
        }

        // A null base URL makes relative links in the HTML resolve against about:blank, so only
        // absolute resource URLs load.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void succeed(BaseFeed response) {

    }

    @Override
    public void queryList(PileQueryFeed feed) {

    }

    @Override
    public void addData(HuodongFeed feed) {

    }

    @Override
    public void homeShow(HomeShowFeed homeShowFeed) {

    }
}
