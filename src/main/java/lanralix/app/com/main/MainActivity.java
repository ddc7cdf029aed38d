/*
 * Hosts the bottom tab bar and the five screens behind it. onCreate binds the views and attaches
 * three presenters with this activity as their view, then requests update and tips data. Results
 * come back through succeed, responseSucceed and getAgreement, which turn them into dialogs or an
 * update prompt. Tab clicks go through onClick to switchTab, which keeps one lazily created
 * fragment per tab in a single container and shows only the selected one; three of the tabs first
 * require a stored session id. Scanning is gated on runtime permissions, and a broadcast receiver
 * lets other code switch to the last tab or force a return to login.
 */
package lanralix.app.com.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import business.com.commonutils.ExitHelper;
import business.com.commonutils.Tools;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import lanralix.app.com.R;
import lanralix.app.com.account.activity.LoginActivity;
import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.account.presenter.LoginPresenter;
import lanralix.app.com.account.view.ILoginMvpView;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.base.BaseFragment;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.fragment.HuodongFragment;
import lanralix.app.com.fragment.MapNewFragment;
import lanralix.app.com.fragment.MyFragment;
import lanralix.app.com.fragment.NewHomeFragment;
import lanralix.app.com.fragment.ScanFragment;
import lanralix.app.com.home.bean.HomeShowFeed;
import lanralix.app.com.home.bean.PileQueryFeed;
import lanralix.app.com.huodong.bean.HuodongBean;
import lanralix.app.com.huodong.bean.HuodongFeed;
import lanralix.app.com.huodong.presenter.HuodongPresenter;
import lanralix.app.com.huodong.view.HuodongMvpView;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.order.activity.ChargeingActivity;
import lanralix.app.com.order.activity.OrderPayActivity;
import lanralix.app.com.order.activity.ScanActivity;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.presenter.OrderPresenter;
import lanralix.app.com.order.view.IOrderMvpView;
import lanralix.app.com.upgrade.UpdateManager;
import lanralix.app.com.util.LLUtil;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.dialog.PrivacyDialog;
import lanralix.app.com.webview.BrowserActivity;

import yicheng.android.ui.materialdesignlibrary.views.LayoutRipple;

/**
 * The annotation names LoginPresenter for the base activity's presenter handling. onCreate still
 * builds its own LoginPresenter, OrderPresenter and HuodongPresenter, and this class serves as the
 * view for all three, which is why it implements several callback interfaces whose unused methods
 * are left empty.
 */
@CreatePresenter(LoginPresenter.class)
public class MainActivity extends BaseActivity<ILoginMvpView, LoginPresenter> implements ILoginMvpView,
        IOrderMvpView, HuodongMvpView, EasyPermissions.PermissionCallbacks {
    //首页
    LayoutRipple tab_home;
    ImageView tabHomeIcon;
    TextView tabHomeText;

    //分类
    LayoutRipple tab_calendar;
    ImageView tabCalendarIcon;
    TextView tabCalendarText;

    //扫码
    LayoutRipple tab_shoppingcart;
    ImageView tab_shoppingcart_icon;
    TextView tab_shoppingcart_text;

    //活动
    LayoutRipple tab_bbs;
    ImageView tab_bbs_icon;
    TextView tab_bbs_text;
    //我的
    LayoutRipple tab_my;
    ImageView tabMyIcon;
    TextView tabMyText;

    /**
     * One fragment slot per tab. Each slot stays null until its tab is first selected, then keeps
     * the same instance, so hideFragment and switchTab can test for null to know whether it was
     * already added.
     */
    private BaseFragment homeFragment;
    private BaseFragment journeOrderFragment;
    private BaseFragment shoppingCartFragment;
    private BaseFragment bbsFragment;
    private BaseFragment myFragment;

    View badgeview_target;


    View badgeview_target_journeyorder;


    private FragmentManager fragmentManager;
    /**
     * Created in initView and consulted by onKeyDown for every key press.
     */
    private ExitHelper.TwicePressHolder mExitHelper;
    protected Context context;
    private FragmentTransaction transaction;
    private OrderPresenter mPresenter;
    private String apicode = "0";
    private String token;
    private UserInfoBean user;
    private String chargeSeq = "";
    private String tips = "";

    private Uri mApUri;
    /**
     * Preference keys shared by privacyCheck and showPrivacy: one stores whether the privacy text
     * was accepted, the other the app version code at which that answer was given.
     */
    private String LL_PRIVACY = "lian_privacy";
    private String LL_VERSION_CODE = "lian_version_code";
    private long currentVersionCode;
    private long versionCode;
    private boolean isCheckPrivacy = false;

    private List advList = new ArrayList();
    private HuodongPresenter huodongPresenter;
    private List<HuodongBean> mData = new ArrayList<>();
    private DataManagementCenter dataManagementCenter;
    private LoginPresenter loginPresenter;
    /**
     * Request code for the camera and storage request made before scanning.
     * onRequestPermissionsResult checks for it.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    public static final int REQUEST_CODE_APP_INSTALL = 7;
    /**
     * Camera and external-storage read permissions, checked together before ScanActivity is
     * opened.
     */
    protected String[] needPermissions = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Resetting before init clears any status-bar settings left by an earlier configuration,
        // so each call starts from the same defaults.
        ImmersionBar.with(this).reset().init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The immersion bar is reapplied on every resume, so the status bar returns to defaults
        // after another screen has changed it.
        ImmersionBar.with(this).reset().init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the tab views
        // already exist if the base class's setup touches them.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        this.context = this;
        new DataManagementCenter(this);
        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        mPresenter = new OrderPresenter();
        // Each presenter is attached and subscribed before any request goes out, because
        // checkVersion and getTipsMessageInfos deliver their results back to this activity through
        // those presenters.
        mPresenter.attachView(this);
        mPresenter.subscribe();

        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        loginPresenter.subscribe();

        huodongPresenter = new HuodongPresenter();
        huodongPresenter.attachView(this);
        huodongPresenter.subscribe();

        checkVersion();
        getTipsMessageInfos();

    }


    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {


        registerMessageReceiver();// 注册消息广播
        // The holder receives two callbacks and the value 3000: one shows a press-again toast, and
        // the other finishes this activity and then stops the app through App.app.
        mExitHelper = new ExitHelper.TwicePressHolder(new ExitHelper.IExitInterface() {
            @Override
            public void showExitTip() {
                Toast.makeText(getApplicationContext(), "再按一次退出应用", Toast.LENGTH_LONG).show();
            }

            @Override
            public void exit() {
                MainActivity.this.finish();
                App.app.stop();
            }
        }, 3000);
    }

    @Override
    protected void setData() {
        // The home tab (index 0) is the screen shown first.
        switchTab(0);
    }

    @Override
    protected void initData() {

    }

    /**
     * 将所有标签的图片置为正常模式，文字置为默认颜色
     */
    private void initTab() {
        tabHomeIcon.setImageResource(R.mipmap.home_normal_icon);
        tabCalendarIcon.setImageResource(R.mipmap.category_normal_icon);
        // The scan tab uses the same image in both states, so only its text colour marks it as
        // unselected.
        tab_shoppingcart_icon.setImageResource(R.mipmap.scan_selected);
        tabMyIcon.setImageResource(R.mipmap.my_normal_icon);
        tab_bbs_icon.setImageResource(R.mipmap.bbs_normal_icon);

        tabHomeText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tabCalendarText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tab_bbs_text.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tab_shoppingcart_text.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tabMyText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));


    }

    /**
     * 隐藏所有已添加的fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (journeOrderFragment != null) {
            transaction.hide(journeOrderFragment);
        }
        if (shoppingCartFragment != null) {
            transaction.hide(shoppingCartFragment);
        }

        if (bbsFragment != null) {
            transaction.hide(bbsFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }

    }

    /**
     * 切换fragment
     */
    public void switchTab(int index) {
        initTab();
        // A new transaction is begun on every call and committed at the end; a transaction cannot
        // be committed twice, so it is never reused.
        transaction = fragmentManager.beginTransaction();
        // Everything is hidden first so that, after the switch below, only the chosen fragment is
        // visible. An index outside 0–4 leaves every tab unhighlighted and every fragment hidden.
        hideFragment(transaction);
        switch (index) {
            case 0:
                // First selection adds the fragment to R.id.container; later selections only show
                // the instance already added, so its state is kept. For example, switchTab(1) the
                // first time creates MapNewFragment and adds it, and the second time just unhides
                // it.
                if (homeFragment == null) {
                    homeFragment = new NewHomeFragment();
                    transaction.add(R.id.container, (Fragment) homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                tabHomeIcon.setImageResource(R.mipmap.home_selected_icon);
                tabHomeText.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
                break;
            case 1:
                if (journeOrderFragment == null) {
                    journeOrderFragment = new MapNewFragment();
                    transaction.add(R.id.container, (Fragment) journeOrderFragment);
                } else {
                    transaction.show(journeOrderFragment);
                }
                tabCalendarIcon.setImageResource(R.mipmap.category_selected_icon);
                tabCalendarText.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
                break;
            case 2:
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ScanFragment();
                    transaction.add(R.id.container, (Fragment) shoppingCartFragment);
                } else {
                    transaction.show(shoppingCartFragment);
                }
                tab_shoppingcart_icon.setImageResource(R.mipmap.scan_selected);
                tab_shoppingcart_text.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
                break;
            case 3:
                if (bbsFragment == null) {
                    bbsFragment = new HuodongFragment();
                    transaction.add(R.id.container, (Fragment) bbsFragment);
                } else {
                    transaction.show(bbsFragment);
                }
                tab_bbs_icon.setImageResource(R.mipmap.bbs_selected_icon);
                tab_bbs_text.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
                break;

            case 4:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.container, (Fragment) myFragment);
                } else {
                    transaction.show(myFragment);
                }
                tabMyIcon.setImageResource(R.mipmap.my_selected_icon);
                tabMyText.setTextColor(ContextCompat.getColor(context, R.color.main_blue));
                break;
        }
        // commitAllowingStateLoss lets the switch run even after the activity has saved its
        // instance state, for example when the receiver triggers it while in the background; the
        // change may then be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 底部标签点击
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tab_bbs:
                // This tab, the my tab and the scan tab need a session id. Without one,
                // jumpToLoginActivity replaces this whole task with the login screen.
                if (isLogin()) {
                    switchTab(3);
                } else {
                    jumpToLoginActivity();
                }
                break;
            case R.id.tab_calendar:
                // The tab_calendar and tab_home tabs open without a login check.
                switchTab(1);
                break;

            case R.id.tab_my:
                if (isLogin()) {
                    switchTab(4);
                } else {
                    jumpToLoginActivity();
                }

                break;

            case R.id.tab_home:
                switchTab(0);
                break;

            case R.id.tab_shoppingcart:
                if (isLogin()) {
                    // Scanning is not a fragment switch: it requests permissions, and ScanActivity
                    // opens either immediately or from onRequestPermissionsResult.
                    requestCodeQRCodePermissions();
                } else {
                    jumpToLoginActivity();
                }

                break;
        }
    }


    @Override
    public void succeed(BaseFeed feed) {
        // Assumes the feed carries a CommonFeed. The dialog appears only when tips is non-empty;
        // the title may be empty.
        Feed d = (Feed<CommonFeed>) feed;
        tips = ((CommonFeed) d.getData()).getTips();
        String title = ((CommonFeed) d.getData()).getTitle();
        if (!TextUtils.isEmpty(tips)) {
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
                    .setTitle(title)
                    .setMessage(tips)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create();
            // The dialog cannot be dismissed by tapping outside it, so the positive button or back
            // is the way to close it.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            // getButton returns a button only after show(), which is why the colour is set last.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.main_blue));
        }

    }

    @Override
    public void responseSucceed(Feed feed) {
        // The raw result code is stored. Only -1001 (an unpaid order, which leads to
        // OrderPayActivity) and -1002 (an order still charging, which leads to ChargeingActivity)
        // produce a dialog; any other code does nothing further.
        apicode = feed.getCode();

        if (feed.getCode().equals("-1001")) {
            chargeSeq = ((CommonFeed) feed.getData()).getChargeSeq();
            new SweetAlertDialog(MainActivity.this)
                    .setTitleText(null)
                    .setContentText("您有一笔订单尚未支付\n请先完成支付")
                    .setSecondTitleText(null)
                    .setConfirmText("前往")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            Intent intent = new Intent(MainActivity.this, OrderPayActivity.class);
                            // The order's chargeSeq is passed to the next screen as the
                            // "chargeSeq" extra.
                            intent.putExtra("chargeSeq", ((CommonFeed) feed.getData()).getChargeSeq());
                            startActivity(intent);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .setCancelText("取消")
                    .show();
        } else if (feed.getCode().equals("-1002")) {
            chargeSeq = ((CommonFeed) feed.getData()).getChargeSeq();
            new SweetAlertDialog(MainActivity.this)
                    .setTitleText(null)
                    .setContentText("你有一笔充电中的订单，是否前往")
                    .setSecondTitleText(null)
                    .setConfirmText("前往")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            Intent intent = new Intent(MainActivity.this, ChargeingActivity.class);
                            intent.putExtra("chargeSeq", ((CommonFeed) feed.getData()).getChargeSeq());
                            startActivity(intent);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .setCancelText("取消")
                    .show();
        }
    }


    @Override
    public void login(Feed<LoginFeed> feed) {

    }


    @Override
    public void getAgreement(Feed<CommonFeed> feed) {
        // A non-empty update URL opens the update prompt as optional (isForce false), with no
        // version strings.
        if (feed.getData() != null) {
            String updateUrl = feed.getData().getUpdateUrl();
            if (!TextUtils.isEmpty(updateUrl)) {
                upgradeApp(false, "有新内容", updateUrl, "", "");
            }
        }
    }

    @Override
    public void queryList(PileQueryFeed feed) {

    }

    @Override
    public void homeShow(HomeShowFeed feed) {

    }


    @Override
    public void pileapply_success() {

    }


    @Override
    public void addData(Feed<ChargeInfoBean> d) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters are unsubscribed and the receiver unregistered only if they were created, so
        // a teardown before onCreate or initView finished does not fail on null.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        if (loginPresenter != null) {
            loginPresenter.unsubscribe();
        }
        if (huodongPresenter != null) {
            huodongPresenter.unsubscribe();
        }
    }

    public void upgradeApp(boolean isForce, String updateInfor, final String updateUrl, String newVersion, String appVersion) {
        // With a null or empty URL nothing is shown.
        if (updateUrl == null || "".equals(updateUrl)) {
            return;
        }
        // UpdateManager is configured through static calls: the loader is created first, then the
        // URL, content and force flag are set, and show runs last.
        UpdateManager.createLoader(this);
        UpdateManager.url(updateUrl);
        UpdateManager.content(updateInfor, newVersion, appVersion);
        UpdateManager.isForceUpdate(isForce);
        UpdateManager.show();
    }

    @Override
    public void addData(HuodongFeed feed) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event is handed to the exit helper, and its return value decides whether the
        // event counts as consumed.
        return mExitHelper.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String tips) {

    }

    @Override
    public void showLoading(String tips, int type) {

    }


    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg, String content) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }


    public boolean isLogin() {
        // Logged in means a non-empty "sessionId" in the shared-preference store; an empty string
        // counts as logged out.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        if (!TextUtils.isEmpty(dataManagementCenter.getDataString(DataType.sp, "sessionId"))) {
            return true;
        }
        return false;
    }

    public void jumpToLoginActivity() {
        // The stored session id is blanked before leaving, so isLogin reports false afterwards.
        new DataManagementCenter(getApplicationContext()).addData(DataType.sp, "sessionId", "");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back from the
        // login screen does not return here; finish() also ends this instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Request code 0 comes from checkPermissions; scanning starts only when every requested
        // permission was granted.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (verifyPermissions(grantResults)) {
                startActivity(new Intent(MainActivity.this, ScanActivity.class));
            }
        }
        // Code 110 is forwarded only to the fragment that is myFragment. Every other code,
        // including 0, goes to EasyPermissions.
        if (requestCode == 110) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments == null) {
                return;
            }
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    if (fragment == myFragment) {
                        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                }
            }
        } else {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, MainActivity.this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // EasyPermissions callback. Scanning is opened by onRequestPermissionsResult alone, once
        // every permission is granted.
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {

    }

    private void requestCodeQRCodePermissions() {
        // Before Android M, permissions are granted at install, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(needPermissions);
        } else {
            startActivity(new Intent(MainActivity.this, ScanActivity.class));
        }
    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        // The request sends only the installed version name and is signed without a session.
        String session_id = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("version", getVersion());
        loginPresenter.getVersionInfo("rest/app/v3/update", SignUtils.getParams(params, null));
    }


    /**
     * 获取活动广告
     */
    private void getAdInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        // Asks for page 1 with three items of article type 5, which the inline note marks as the
        // activity type.
        params.put("pageSize", "3");
        params.put("articleType", "5");// 文章分类，5为活动
        huodongPresenter.getList("rest/app/v3/cms/activity", SignUtils.getParams(params, null));
    }


    /**
     * 获取提示信息
     */
    private void getTipsMessageInfos() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        HashMap<String, String> params = new HashMap<>();
        // An empty parameter map is signed with no session; the reply arrives in succeed through
        // OrderPresenter.
        mPresenter.getTipsInfo("rest/app/v3/getTips", SignUtils.getParams(params,null ));
    }

    public String getVersionCode() {
        // Returns "0" if the package lookup fails, otherwise the integer versionCode as a string.
        String versionCode = "0";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionCode = pi.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public String getVersion() {
        // Falls back to "1.0.0" when the package lookup fails; this value is what checkVersion
        // sends.
        String version = "1.0.0";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * 获取当前用户订单状态
     */
    private void getOrderCheck() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String session_id = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        // Only the session id is signed, with no extra parameters.
        mPresenter.getOrderCheck("rest/app/v3/order/unpaidCheck", SignUtils.getParams(null, session_id));
    }

    private MessageReceiver mMessageReceiver;
    /**
     * Other code must send a broadcast with exactly this action string, and a "code" string extra,
     * to reach MessageReceiver.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_"
            + "toUpdateMainActivity" + ".intent.MESSAGE_RECEIVED";

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // A priority of 1000 places this receiver early when the broadcast is delivered in order.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // This is registered in initView and unregistered in onDestroy, so it receives broadcasts
        // only while the activity exists.
        registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String code = intent.getStringExtra("code");
            // Code "1000" switches to the my tab without a login check. Code "4002" clears the
            // session and restarts at login in a fresh task, the same steps as
            // jumpToLoginActivity.
            if (code.equals("1000")) {
                switchTab(4);
            }
            if (code.equals("4002")) {
                new DataManagementCenter(getApplicationContext()).addData(DataType.sp, "sessionId", "");
                Intent intent1 = new Intent(MainActivity.this, LoginActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                finish();
            }

        }
    }


    private void privacyCheck() {
        currentVersionCode = Tools.getAppVersionCode(this);
        // Both stored values default when absent: version code 0 and accepted false.
        versionCode = (long) LLUtil.get(this, LL_VERSION_CODE, 0L);
        //判断是否已同意当前版本的隐私协议
        isCheckPrivacy = (boolean) LLUtil.get(this, LL_PRIVACY, false);
        // Consent counts only when it was given and the stored version code matches the installed
        // one. For example, stored 12 with installed 13 shows the dialog again even though
        // accepted is true.
        if (isCheckPrivacy == true && versionCode == currentVersionCode) {
            checkVersion();
            getTipsMessageInfos();
            switchTab(0);
        } else {
            showPrivacy();
        }
    }

    private void showPrivacy() {
        PrivacyDialog dialog = new PrivacyDialog(MainActivity.this);
        TextView tvContent = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btnExit = dialog.findViewById(R.id.btn_exit);
        TextView btnEnter = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        String content = getResources().getString(R.string.privacy_tips);
        String keyTemp = getResources().getString(R.string.privacy_tips_key1);
        // Only the first occurrence of the key phrase is styled and made clickable, so
        // privacy_tips must contain privacy_tips_key1; otherwise start is -1 and setSpan fails.
        int start = content.indexOf(keyTemp);
        SpannableString spannableString = new SpannableString(content);
        //设置文字颜色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_blue)), start, start + keyTemp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置字号大小
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), start, start + keyTemp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the highlighted phrase opens the agreement page in BrowserActivity
                // through the "param_url" extra.
                Intent intent = new Intent(MainActivity.this, BrowserActivity.class);
                intent.putExtra("param_url", "https://admin.company.example/agreement/user_agreement.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline a link span normally draws is turned off, so the phrase is marked
                // only by colour and size.
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, start, start + keyTemp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        // LinkMovementMethod is required for the ClickableSpan to receive taps at all.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);
        //设置宽度为屏幕的 0.75
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // For example, a display 1080 px wide gives a dialog 810 px wide.
        params.width = (int) (display.getWidth() * 0.75);
        dialog.getWindow().setAttributes(params);
        //不同意并退出
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining still records the current version code, but with accepted false, so
                // privacyCheck shows the dialog again at its next call.
                LLUtil.put(MainActivity.this, LL_VERSION_CODE, currentVersionCode);
                LLUtil.put(MainActivity.this, LL_PRIVACY, false);
                finish();
            }
        });
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Accepting stores both values before continuing, so the next privacyCheck on this
                // version skips the dialog and runs the same three steps directly.
                LLUtil.put(MainActivity.this, LL_VERSION_CODE, currentVersionCode);
                LLUtil.put(MainActivity.this, LL_PRIVACY, true);
                //检测版本
                checkVersion();
                getTipsMessageInfos();
                switchTab(0);
            }
        });
    }

    /**
     * 申请权限
     *
     * @param permissions
     */
    private void checkPermissions(String... permissions) {
        // Only permissions still needed are requested, under PERMISSON_REQUESTCODE; if none are
        // needed, ScanActivity opens at once.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {

            requestPermissions(needRequestPermissonList.toArray(
                    new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        } else {
            startActivity(new Intent(MainActivity.this, ScanActivity.class));
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is added when it is not granted, or when the system reports that a
            // rationale should be shown for it.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }


    /**
     * 检测是否所有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty results array returns false.
        if (grantResults.length == 0) {
            return false;
        }
        // A single entry that is not PERMISSION_GRANTED makes the whole check fail.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
