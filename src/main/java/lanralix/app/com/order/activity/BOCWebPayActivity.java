/*
 * Shows one web page in a WebView. initView builds the address from two intent extras and loads
 * it, and setData requests nothing.
 */
package lanralix.app.com.order.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.IBaseMvpView;

import com.gyf.immersionbar.ImmersionBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;

/**
 * 银行支付页: opens the bank's pay page param_url with the order's signData (from order/pay).
 */
public class BOCWebPayActivity extends BaseActivity<IBaseMvpView, BaseMvpPresenter<IBaseMvpView>> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bocwebpay);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(findViewById(R.id.ll_titile_vive)).init();
    }

    @Override
    protected void initTitle() {
        setTitle("银行支付");
    }

    @Override
    protected void initView() {
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of passing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        try {
            // signData is percent-encoded as UTF-8 form data, so characters such as + / = arrive
            // as query text. param_url is used as given and gets "?" appended, so it should carry
            // no query of its own.
            webView.loadUrl(getIntent().getStringExtra("param_url") + "?signData=" + URLEncoder.encode(getIntent().getStringExtra("signData"), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this catch is not expected to run.
            e.printStackTrace();
        }
    }

    @Override
    protected void setData() {

    }
}
