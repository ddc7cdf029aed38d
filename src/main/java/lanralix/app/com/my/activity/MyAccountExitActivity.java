/*
 * Screen where a signed-in user starts account cancellation: it shows the cancellation agreement
 * in a WebView, the user's masked phone number, and an agreement checkbox that gates the cancel
 * button. Each resume requests user info through UserPresenter, and getUser stores the number in
 * pNu, which onClick requires before it opens the reason dialog. The dialog's five checkboxes are
 * kept mutually exclusive through strParam_1 to strParam_5. Confirming sends a cancellation check
 * whose result arrives in getCancelAccountCheck, which either opens AccountDestroyActivity with
 * the chosen reason or shows a refusal message. A nested helper resizes the content when the soft
 * keyboard appears.
 */
package lanralix.app.com.my.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.dialog.CommonDialog;
import lanralix.app.com.webview.BrowserActivity;

/**
 * The annotation names UserPresenter; getMvpPresenter() is used below to send requests whose
 * results come back through the IUserMvpView methods of this class.
 */
@CreatePresenter(UserPresenter.class)
public class MyAccountExitActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView {


    /**
     * Loading dialog for the agreement page, shown on each page start and dismissed on page finish
     * and in onDestroy.
     */
    protected ProgressDialog dialog;
    /**
     * These view fields are filled by the generated ViewBinder during ButterKnife.bind and cleared
     * again by its unbind.
     */
    ProgressWebView webview;
    CheckEditTextEmptyButton cb_account;
    LinearLayout ll_titile_vive;
    TextView tv_phone;
    CheckBox ck_set;
    EditText edt_pwd;
    TitleView title;
    private boolean isCheckedAgreement = false;//已阅读是否选中标志
    /**
     * Unmasked phone number from getUser; null until the user-info request returns a number, and
     * onClick refuses to go on while it is null or empty.
     */
    private String pNu;
    /**
     * Reason text for each dialog checkbox, or empty when that box is unchecked. The exclusivity
     * listener keeps at most one of the five non-empty, so joining all five gives the single
     * chosen reason.
     */
    private String strParam_1 = "";
    private String strParam_2 = "";
    private String strParam_3 = "";
    private String strParam_4 = "";
    private String strParam_5 = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myaccount_exit);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        //弹出软键盘顶起内容
        AndroidBug5497Workaround.assistActivity(this);
        // One dialog instance is created here and reused by the WebView client for every page
        // load.
        dialog = initProgressDialog(this, "正在载入数据...");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Starts from a reset ImmersionBar configuration and pads the custom title container for
        // the status bar after the base setup.
        ImmersionBar.with(this)
                .reset()
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume so the title bar padding is applied again when returning from
        // another screen; getUserInfo then refreshes pNu and the phone text each time.
        ImmersionBar.with(this)
                .reset()
                .titleBar(ll_titile_vive)
                .init();
        getUserInfo();
    }

    @Override
    protected void initView() {
        //<editor-fold desc="当文本输入框中有值时，按钮变色，以及判断已阅读选中不选中状态 ">
        cb_account.setEditText(edt_pwd);
        // cb_account is given edt_pwd. Checking the agreement box writes a non-empty placeholder
        // into edt_pwd and unchecking empties it, so the field's empty state follows the box,
        // while isCheckedAgreement records the same state for onClick.
        ck_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isCheckedAgreement = true;
                    edt_pwd.setText("111");
                } else {
                    isCheckedAgreement = false;
                    edt_pwd.setText("");
                }
            }
        });
        //</editor-fold>
    }

    /**
     * Bound to cb_account by the ViewBinder. The user-info check comes first, so until getUser has
     * stored a number every click only shows the error toast, whatever the agreement state. With a
     * number and the box checked, it opens the reason dialog.
     */
    public void onClick(View v) {
        //<editor-fold desc="点击事件">
        if (pNu != null && !pNu.isEmpty()) {
            switch (v.getId()) {
                case R.id.cb_account:
                    if (isCheckedAgreement == false) {
                        ToastUtil.showShort(MyAccountExitActivity.this, "没有点击我已阅读勾选框，则弹出弹框提示用户且不能进入下一步!");
                    } else {
                        showItemDialog();
                    }
                    break;

            }
        } else {
            ToastUtil.showShort(MyAccountExitActivity.this, "获取用户信息异常!");
        }
        //</editor-fold>
    }

    private AlertDialog mDialog;
    private CheckBox ck_set_1;
    private CheckBox ck_set_2;
    private CheckBox ck_set_3;
    private CheckBox ck_set_4;
    private CheckBox ck_set_5;
    private EditText et_mark;
    private Button negtive;
    private Button positive;

    /**
     * Builds a new dialog on every call and re-finds its views into the fields above, so the
     * listeners always act on the views of the dialog currently shown.
     */
    private void showItemDialog() {
        //<editor-fold desc="弹框">
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_dialog, null, false);
        mDialog = new AlertDialog.Builder(this).setView(view).create();    //把自己的视图添加到AlertDialog 视图中
        ck_set_1 = view.findViewById(R.id.ck_set_1);
        ck_set_2 = view.findViewById(R.id.ck_set_2);
        ck_set_3 = view.findViewById(R.id.ck_set_3);
        ck_set_4 = view.findViewById(R.id.ck_set_4);
        ck_set_5 = view.findViewById(R.id.ck_set_5);
        et_mark = view.findViewById(R.id.et_mark);
        negtive = view.findViewById(R.id.negtive);
        negtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearParam();
                mDialog.cancel();
            }
        });
        positive = view.findViewById(R.id.positive);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when isCheckFlag returns 0 is the cancellation check sent. The dialog stays
                // open until getCancelAccountCheck closes it.
                if (isCheckFlag() == 1) {
                    ToastUtil.showShort(activity, "请选择注销原因");
                } else if (isCheckFlag() == 2) {
                    ToastUtil.showShort(activity, "请填写注销原因");
                } else {
                    getAccountExit();
                }
            }
        });
        // Restores the previous selection before the listeners are attached, so these setChecked
        // calls don't run the exclusivity logic or overwrite the saved strings. Values survive
        // closing the dialog unless the negative button cleared them through clearParam.
        if (strParam_1.length() != 0) {
            ck_set_1.setChecked(true);
        }
        if (strParam_2.length() != 0) {
            ck_set_2.setChecked(true);
        }
        if (strParam_3.length() != 0) {
            ck_set_3.setChecked(true);
        }
        if (strParam_4.length() != 0) {
            ck_set_4.setChecked(true);
        }
        // For the free-text reason the edit box is refilled with strParam_5 itself. That field
        // holds the typed text only after a successful check, see getCancelAccountCheck, and holds
        // the reason label otherwise.
        if (strParam_5.length() != 0) {
            ck_set_5.setChecked(true);
            et_mark.setText(strParam_5);
            et_mark.setVisibility(View.VISIBLE);
            et_mark.setFocusable(true);
            et_mark.setFocusableInTouchMode(true);
            et_mark.requestFocus();
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        ck_set_1.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_2.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_3.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_4.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_5.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        mDialog.show();

        // Sizes the shown dialog window to the screen width minus 40 pixels, for example 1080
        // becomes 1040, with the height wrapping the content.
        mDialog.getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels - 40,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //</editor-fold>
    }

    /**
     * Returns 1 when no reason is selected, 2 when the free-text reason is selected but et_mark is
     * empty, and 0 otherwise. The two tests exclude each other: a non-empty strParam_5 fails the
     * first condition, so a 2 never replaces a 1.
     */
    private int isCheckFlag() {
        int flag = 0;
        //1 弹出选择单选框提示框；2 弹出填写注销原因提示框；0 无提示框，请求接口
        if (strParam_1.isEmpty() && strParam_2.isEmpty() && strParam_3.isEmpty() && strParam_4.isEmpty() && strParam_5.isEmpty()) {
            flag = 1;
        }
        if (!strParam_5.isEmpty()) {
            if (et_mark.getText().toString().length() == 0)
                flag = 2;
        }
        return flag;
    }


    //注销原因选择
    private CompoundButton.OnCheckedChangeListener mOnCheckdeChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.ck_set_1:
                    if (isChecked) {
                        strParam_1 = "软件不好用";
                        ck_set_1.setChecked(true);
                        ck_set_2.setChecked(false);
                        ck_set_3.setChecked(false);
                        ck_set_4.setChecked(false);
                        ck_set_5.setChecked(false);
                        // Choosing a fixed reason discards any typed text and hides the text box.
                        et_mark.setText("");
                        et_mark.setVisibility(View.GONE);
                    } else {
                        strParam_1 = "";
                    }
                    break;
                case R.id.ck_set_2:
                    if (isChecked) {
                        strParam_2 = "服务不好";
                        ck_set_2.setChecked(true);
                        ck_set_1.setChecked(false);
                        ck_set_3.setChecked(false);
                        ck_set_4.setChecked(false);
                        ck_set_5.setChecked(false);
                        et_mark.setText("");
                        et_mark.setVisibility(View.GONE);
                    } else {
                        strParam_2 = "";
                    }
                    break;
                case R.id.ck_set_3:
                    if (isChecked) {
                        strParam_3 = "不需要充电";
                        ck_set_3.setChecked(true);
                        ck_set_1.setChecked(false);
                        ck_set_2.setChecked(false);
                        ck_set_4.setChecked(false);
                        ck_set_5.setChecked(false);
                        et_mark.setText("");
                        et_mark.setVisibility(View.GONE);
                    } else {
                        strParam_3 = "";
                    }
                    break;

                case R.id.ck_set_4:
                    if (isChecked) {
                        strParam_4 = "换个账户使用";
                        ck_set_4.setChecked(true);
                        ck_set_1.setChecked(false);
                        ck_set_2.setChecked(false);
                        ck_set_3.setChecked(false);
                        ck_set_5.setChecked(false);
                        et_mark.setText("");
                        et_mark.setVisibility(View.GONE);
                    } else {
                        strParam_4 = "";
                    }
                    break;

                case R.id.ck_set_5:
                    if (isChecked) {
                        strParam_5 = "其他";
                        ck_set_5.setChecked(true);
                        ck_set_1.setChecked(false);
                        ck_set_2.setChecked(false);
                        ck_set_3.setChecked(false);
                        ck_set_4.setChecked(false);
                        // Shows the text box and keeps the keyboard visible for typing. strParam_5
                        // holds the label until the check succeeds.
                        et_mark.setVisibility(View.VISIBLE);
                        et_mark.setFocusable(true);
                        et_mark.setFocusableInTouchMode(true);
                        et_mark.requestFocus();
                        activity.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    } else {
                        strParam_5 = "";
                    }
                    break;
            }

        }

    };

    /**
     * Resets every reason so the next dialog opens with nothing checked. et_mark here is the box
     * of the dialog being cancelled.
     */
    private void clearParam() {
        strParam_1 = "";
        strParam_2 = "";
        strParam_3 = "";
        strParam_4 = "";
        strParam_5 = "";
        et_mark.setText("");
    }

    @Override
    public void getCancelAccountCheck(BaseFeed zhifu) {
        mDialog.cancel();
        switch (zhifu.getCode()) {
            case "0":
                // For the free-text reason the label is replaced with the typed text before the
                // reason is built. Example: with only strParam_2 set, markParam equals strParam_2,
                // because the other four are empty strings.
                if (!strParam_5.isEmpty()) {
                    strParam_5 = et_mark.getText().toString();
                }
                Intent mIntent = new Intent(this, AccountDestroyActivity.class);
                mIntent.putExtra("pNum", pNu);
                mIntent.putExtra("markParam", strParam_1 + strParam_2 + strParam_3 + strParam_4 + strParam_5);
                startActivity(mIntent);
                break;
            // Each refusal code opens a message dialog explaining why cancellation is blocked.
            case "5001":
                showDialog("您的账户目前为大客户所属子账户,请首先在您的所属企业处删除大客户绑定信息后再进行用户的注销。如有疑问请拨打客服电话4000000000进行咨询。");
                break;
            case "5002":
                showDialog("您的账户目前余额不为0，无法进行用户注销。请先进行余额提现或者充电服务，余额为0后可注销。如有疑问请拨打客服电话4000000000进行咨询。");
                break;
            case "5003":
                showDialog("【抱歉，您的账户异常，无法系统处理注销申请，请拨打电话4000000000进行人工注销申请。】");
                break;
            case "5004":
                showDialog("您的账户中目前还有未完成的订单（包括已创建、充电中、停止充电、停止充电确认中、待支付、收款确认中、订单故障），请在订单完成后进行账户注销。如有疑问请拨打客服电话4000000000进行咨询。");
                break;
            case "5005":
                showDialog("您的账户目前绑定了信用支付服务，无法进行账户注销，请先解绑信用支付服务再进行账号注销。如有疑问请拨打客服电话4000000000进行咨询。");
                break;
            default:
                break;
        }
    }

    //不能注销请求结果弹框提示
    private void showDialog(String string) {
        // A fresh CommonDialog is created per call, and both of its button callbacks only dismiss
        // it.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("用户注销验证失败");
        dialog.setMessage(string)
                .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }


    //获取用户预览的返回值
    @Override
    public void getUser(Feed<UserInfoBean> model) {
        // Keeps the raw number in pNu and shows a masked copy. Each run of three, four and four
        // digits has its middle four replaced, for example "12345678901" becomes "123****8901",
        // and a string with no eleven digits in a row is shown unchanged. A missing number leaves
        // pNu and the text as they were.
        if (model.getData() != null && model.getData().getMb() != null) {
            pNu = model.getData().getMb();
            tv_phone.setText(model.getData().getMb().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
    }

    @Override
    protected void initTitle() {
        setTitle("");
    }

    @Override
    protected void initData() {

    }

    /**
     * Configures the agreement WebView and loads the page. The progress dialog is shown on each
     * page start and dismissed on each finish, so redirects show and hide it more than once.
     */
    @Override
    protected void setData() {

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                dialog.show();
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Delegates to the String overload below, which returns null, so no request is
                // intercepted and the WebView fetches everything itself.
                return shouldInterceptRequest(view, request.getUrl().toString());

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时中止加载
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }
        });
        // JavaScript and DOM and database storage are on for the page, saving passwords and form
        // data is off, and zoom is disabled while the wide viewport with overview mode fits the
        // page to the screen width.
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provide的资源
        webSetting.setDatabaseEnabled(true); // 开启 database storage API 功能
        webSetting.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSetting.setSavePassword(false); // 不保存密码
        webSetting.setSaveFormData(false); // 不保存表单数据
        webSetting.setBuiltInZoomControls(false); // 是否启用内置缩放机制
        webSetting.setSupportZoom(false); //启用或禁用WebView页面的缩放功能
        webSetting.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        //自适应
        webSetting.setTextZoom(100);
        webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        // Mixed-content mode only exists from API 21; older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.setHorizontalScrollBarEnabled(false);
        webview.loadUrl("https://service.example/image/mnt/storage/attachment/common/cancelProtocol.html");
        webview.setWebChromeClient(new WebChromeClient());
    }


    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed before the activity's own teardown runs.
        if (null != dialog) {
            dialog.dismiss();
        }
        super.onDestroy();
        // Child views are removed before destroy() releases the WebView.
        if (null != webview) {
            webview.removeAllViews();
            webview.destroy();
        }
    }
    /**
     * Builds the request parameters from the sessionId kept in the shared-preferences store and
     * asks the presenter for the cancellation check; the answer arrives in getCancelAccountCheck.
     */
    private void getAccountExit() {  //注销账户
        HashMap<String, String> reten = SignUtils.getParams(null, new DataManagementCenter(this).getDataString(DataType.sp, "sessionId"));

        getMvpPresenter().getCancelAccountCheck("rest/app/v3/user/cancelAccountCheck", reten);

    }

    /**
     * Same parameter building for the user preview request, whose result arrives in getUser.
     */
    private void getUserInfo() {
        HashMap<String, String> reten = SignUtils.getParams(null, new DataManagementCenter(this).getDataString(DataType.sp, "sessionId"));

        getMvpPresenter().getUserInfo("rest/app/v3/user/preview", reten);  //用户预览地址

    }

    /**
     * The remaining IUserMvpView callbacks have empty bodies, except isActive, which returns
     * false.
     */
    @Override
    public void close() {

    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void logout(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {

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
    public void showMsg(String msg) {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    //软键盘弹出时根据可见区域调整内容高度
    public static class AndroidBug5497Workaround {
        /**
         * Height of the content view at its first layout, used again whenever the keyboard is
         * judged hidden.
         */
        private int contentHeight;
        /**
         * Last visible height that was handled. It starts at 0, so the first layout always
         * resizes, and later layouts with an unchanged height are skipped, which also keeps the
         * requestLayout below from repeating the resize.
         */
        private int usableHeightPrevious;
        private boolean isfirst = true;
        /**
         * Status bar height in pixels, read from the platform's status_bar_height dimension.
         */
        private int statusBarHeight;
        private View mChildOfContent;
        private FrameLayout.LayoutParams frameLayoutParams;

        /**
         * Constructs BrowserActivity.AndroidBug5497Workaround for the activity; this method does
         * not keep the instance.
         */
        public static void assistActivity(Activity activity) {
            new BrowserActivity.AndroidBug5497Workaround(activity);
        }

        /**
         * Hooks the first child of the activity's content frame; the cast requires that child to
         * sit in a FrameLayout so its layout params can be edited.
         */
        private AndroidBug5497Workaround(Activity activity) {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            mChildOfContent = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //首次布局时记录内容原始高度
                    if (isfirst) {
                        contentHeight = mChildOfContent.getHeight();
                        isfirst = false;
                    }
                    possiblyResizeChildOfContent();
                }
            });
            frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        }

        /**
         * Compares the root height with the visible height. Example: root 2000 and visible 1200
         * give a difference of 800, above 2000 / 4 = 500, so the keyboard counts as shown and the
         * height becomes 1200, plus the status bar height on KitKat and later. Visible 1940 gives
         * 60, below 500, so the first-layout contentHeight is restored.
         */
        private void possiblyResizeChildOfContent() {
            int usableHeight = computeUsableHeight();
            if (usableHeight != usableHeightPrevious) {
                int rootHeight = mChildOfContent.getRootView().getHeight();
                int heightDifference = rootHeight - usableHeight;
                //高度差超过四分之一屏时认为软键盘已弹出
                if (heightDifference > rootHeight / 4) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        frameLayoutParams.height = rootHeight - heightDifference + statusBarHeight;
                    } else {
                        frameLayoutParams.height = rootHeight - heightDifference;
                    }
                } else {
                    frameLayoutParams.height = contentHeight;
                }
                mChildOfContent.requestLayout();
                usableHeightPrevious = usableHeight;
            }
        }

        /**
         * Height of the window's visible frame, which shrinks when the soft keyboard covers part
         * of the window.
         */
        private int computeUsableHeight() {
            Rect rect = new Rect();
            mChildOfContent.getWindowVisibleDisplayFrame(rect);
            return rect.bottom - rect.top;
        }
    }
}
