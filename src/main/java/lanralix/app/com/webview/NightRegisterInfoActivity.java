/*
 * Shows the web form named by the param_url extra and links it to the presenter in both
 * directions. Each finished page load asks the presenter for the stored registration, and getInfo
 * pushes that bean into the page as JSON through setInfo. When the page calls submitInfo, its JSON
 * becomes a string map that is signed with the session id and saved. responseSucceed then closes
 * the screen. Messages appear as toasts, and the loading and close hooks do nothing.
 */
package lanralix.app.com.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.uicomponent.webview.ProgressWebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.my.bean.NightRegisterInfoBean;
import lanralix.app.com.my.presenter.NightInfosPresenter;
import lanralix.app.com.util.SignUtils;

/**
 * 夜间充电需求信息登记（extras param_url 表单页，title 标题）。
 * 页面加载完成后取回已登记的信息交给页面的 setInfo(json)；页面提交时调用 android.submitInfo(json)。
 */
@CreatePresenter(NightInfosPresenter.class)
public class NightRegisterInfoActivity extends BaseActivity<NightInfosMvpView, NightInfosPresenter> implements NightInfosMvpView {

    private ProgressWebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_night_register);
        webview = findViewById(R.id.webview);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        String title = getIntent().getStringExtra("title");
        // A missing title extra gives an empty title, not null.
        setTitle(title == null ? "" : title);
    }

    @Override
    protected void initView() {
        WebSettings webSetting = webview.getSettings();
        // JavaScript must be on, both for the injected setInfo call and for the page to reach the
        // bridge object.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // The page can call the @JavascriptInterface methods of NightInfoJs as android.<method>.
        webview.addJavascriptInterface(new NightInfoJs(), "android");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The fetch waits until the page has loaded, so the form is there when getInfo
                // calls its setInfo. No extra parameters are passed, so only the session id goes
                // into the signed request.
                getMvpPresenter().getNightRegesterInfo("rest/app/v3/getPersonalStationRegister", SignUtils.getParams(null, sessionId()));
            }
        });
    }

    @Override
    protected void setData() {
        // Loading this URL is what later fires onPageFinished and with it the fetch.
        webview.loadUrl(getIntent().getStringExtra("param_url"));
    }

    private String sessionId() {
        // The session id is read again from the sp store on each call, so a fetch and a submit
        // both use whatever is stored at that moment.
        return new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
    }

    /**
     * 已登记的信息填入表单
     */
    @Override
    public void getInfo(Feed<NightRegisterInfoBean> feed) {
        // Without data, for example when nothing has been registered yet, the form stays as the
        // page loaded it.
        if (feed.getData() != null) {
            // The bean's JSON object goes into the script as a literal argument, so the page
            // receives an object rather than a string.
            webview.loadUrl("javascript:setInfo(" + new Gson().toJson(feed.getData()) + ")");
        }
    }

    /**
     * 提交成功（提示已由 showMsg 显示）
     */
    @Override
    public void responseSucceed(Feed feed) {
        // Only called when the save succeeds, so a failed submit leaves the form open for another
        // try.
        finish();
    }

    /** 表单页调用的方法 */
    public class NightInfoJs {
        @JavascriptInterface
        public void submitInfo(String json) {
            // The form must send a flat JSON object whose values are all strings. The anonymous
            // TypeToken subclass keeps the generic map type for Gson. Bridge calls arrive on a
            // WebView thread, not on the main thread.
            HashMap<String, String> params = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
            }.getType());
            // The user's fields travel as the extra parameters and are signed together with the
            // session id.
            getMvpPresenter().submitNightRegesterInfo("rest/app/v3/savePersonalStationRegister", SignUtils.getParams(params, sessionId()));
        }
    }

    @Override
    public void showMsg(String msg) {
        // Empty or null messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // Only msg is shown, and content is ignored.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void succeed(BaseFeed feed) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showLoading(String msg, int progress) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void close() {
    }

    @Override
    public boolean isActive() {
        // The view counts as active until finish has been called.
        return !isFinishing();
    }
}
