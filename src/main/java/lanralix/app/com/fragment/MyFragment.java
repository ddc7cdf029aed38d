/*
 * Drives the user profile screen. Each time the fragment resumes or becomes unhidden, it asks
 * UserPresenter for user data. getUser writes balance, points, coupon count, nickname, grade,
 * avatar and three authentication status rows from the response, stores the bean, then runs
 * checkAuthState, which may show a reminder dialog. Clicks wired by the generated binder reach
 * onClick, which routes by view id to other activities; some routes depend on the stored bean and
 * its status strings. The contact row opens a dialog whose confirm button checks runtime
 * permissions and then places a call directly, or places it later from onRequestPermissionsResult.
 */
package lanralix.app.com.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import business.com.commonutils.GlideHelper;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseFragment;
import lanralix.app.com.my.activity.BalanceActivity;
import lanralix.app.com.my.activity.FeedbackListActivity;
import lanralix.app.com.my.activity.IntegralActivity;
import lanralix.app.com.my.activity.MyCommentListActivity;
import lanralix.app.com.my.activity.PersonalInformationActivity;
import lanralix.app.com.my.activity.SettingActivity;
import lanralix.app.com.my.activity.VerifyCarTypeActivity;
import lanralix.app.com.my.activity.VerifyRealnameActivity;
import lanralix.app.com.my.activity.VerifyTaxiActivity;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.order.activity.CouponsActivity;
import lanralix.app.com.order.activity.OrderListActivity;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.webview.NightRegisterInfoActivity;

/**
 * The annotation names the presenter type that the MVP base creates; getUserInfo casts
 * getMvpPresenter() back to UserPresenter.
 */
@CreatePresenter(UserPresenter.class)
public class MyFragment extends BaseFragment<IUserMvpView, UserPresenter> implements IUserMvpView {

    /**
     * Request code shared by checkPermissions and onRequestPermissionsResult; the two must match,
     * or the grant result is ignored.
     */
    private static final int PERMISSON_REQUESTCODE = 0x6e;
    /**
     * These view fields are written by MyFragment$$ViewBinder during ButterKnife.bind in
     * onCreateView. They are null before that call and after unbind.
     */
    RelativeLayout title_view;
    LinearLayout ll_titile_vive;
    TextView tv_balance;
    TextView tv_my_integral;
    TextView tv_my_coupon;
    TextView tv_nickname;
    TextView tv_userGrade;
    ImageView iv_portrait;
    TextView tv_version;
    TextView tv_my_account_shimingrenzheng;
    TextView tv_my_account_shimingrenzheng2;
    TextView unread_shimingrenzheng_number;
    TextView tv_chexingrenzheng;
    TextView tv_chexingrenzheng2;
    TextView unread_chexingrenzheng_number;
    TextView tv_carshimingrenzheng2;
    TextView unread_carshimingrenzheng_number;
    TextView tv_carshimingrenzheng;
    TextView tv_my_kefu;

    /**
     * Last non-null data delivered to getUser. It is null until the first response arrives, and
     * the onClick branches that need it break out while it is null.
     */
    private UserInfoBean bean;
    private String integral = "0";
    /**
     * Shared by several onClick branches and dialog callbacks. The braced cases and
     * startAppSettings declare local Intents that shadow it.
     */
    private Intent intent;
    /**
     * Copied from bean in getUser. checkAuthState declares a local with the same name, so it does
     * not read this field.
     */
    private String userAuthStatus;
    /**
     * Permissions requested by checkPermissions when the contact dialog is confirmed on API levels
     * above 22.
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE
    };
    private boolean isNeedCheck = true;
    /**
     * Set to false when the user acknowledges or cancels a reminder dialog. After that, later
     * refreshes in this fragment instance show no more reminders. Choosing "去认证" instead leaves it
     * true.
     */
    private boolean isCheckAuth = true; // 检测认证状态
    /**
     * Shown in the contact dialog and dialled by callPhone.
     */
    private String PHONE = "4001234567";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and apply to the whole host activity's
        // window. They lay content out under a transparent status bar with dark icons, which is
        // why initView pushes title_view down by the status bar height.
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching (false), because the fragment system adds the
        // returned view to container itself. ButterKnife.bind fills the view fields from rootView,
        // so those fields are usable only after this method has run.
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * With show/hide transactions, onResume does not fire when the fragment is shown again, so
     * user data is refetched here when it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserInfo();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initView() {
        tv_version.setText("V" + getVersion());
        SpannableString spanString = new SpannableString("联系客服\n(工作日 8:00-11:00 13:00-17:00)");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#999999"));
        spanString.setSpan(span, 4, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(14, true), 4, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_my_kefu.setText(spanString);

        // Needed because onCreate made the layout extend under the status bar; without this margin
        // the title would sit behind it.
        setStatusBarMargin(getStatusBarHeight(), title_view);
    }

    /**
     * Replaces the view's layout params entirely with MATCH_PARENT by WRAP_CONTENT plus this top
     * margin, so any rules or margins set in XML are discarded. The parent must be a
     * RelativeLayout for these params to apply.
     */
    public void setStatusBarMargin(int height, ViewGroup viewGroup) {
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relParams.setMargins(0, height, 0, 0);
        viewGroup.setLayoutParams(relParams);
    }

    /**
     * Looks up the platform dimension by name. An id of 0 means it was not found, and the result
     * stays 0, which gives no top margin.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Refetches every time the fragment resumes. Each response runs checkAuthState again, so
     * reminders can reappear until isCheckAuth becomes false.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void setData() {

    }

    /**
     * Single handler for all thirteen views the binder wires, switching on view id; an unlisted id
     * does nothing. The braced cases declare a local Intent that shadows the field.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_balance_card:
                startActivity(new Intent(getActivity(), BalanceActivity.class));
                break;
            case R.id.rl_my_order: {
                Intent intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("which","other");
                startActivity(intent);
                break;
            }
            case R.id.iv_portrait:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_personalinformation:
                intent = new Intent(getActivity(), PersonalInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_carshimingrenzheng:
                // Driver status: an empty status, "1", "2" or "3" opens VerifyTaxiActivity with
                // the status as an extra, while any other value does nothing. For example, "0",
                // shown as pending in getUser, gives no navigation.
                if (bean == null) break;
                if (TextUtils.isEmpty(bean.getDriverAuthStatus())) {
                    intent = new Intent(getActivity(), VerifyTaxiActivity.class);
                    intent.putExtra("authStatus", bean.getDriverAuthStatus() );
                    startActivity(intent);
                } else {
                    if(bean.getDriverAuthStatus().equals("2") || bean.getDriverAuthStatus().equals("1") || bean.getDriverAuthStatus().equals("3")) {
                        intent = new Intent(getActivity(), VerifyTaxiActivity.class);
                        intent.putExtra("authStatus", bean.getDriverAuthStatus() );
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_my_chexingrenzheng:
                // Car status: an empty status, "1" or "2" opens VerifyCarTypeActivity with the
                // status, while "0" and any other value do nothing.
                if (bean == null) break;
                if (TextUtils.isEmpty(bean.getCarAuthStatus())) {
                    intent = new Intent(getActivity(), VerifyCarTypeActivity.class);
                    intent.putExtra("authStatus", bean.getCarAuthStatus());
                    startActivity(intent);
                } else {
                    if(bean.getCarAuthStatus().equals("2") || bean.getCarAuthStatus().equals("1")) {
                        intent = new Intent(getActivity(), VerifyCarTypeActivity.class);
                        intent.putExtra("authStatus", bean.getCarAuthStatus());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_my_fankuai:   //投诉建议
                intent = new Intent(getActivity(), FeedbackListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_shimingrenzheng:
                // Real-name status: only an empty status or "2" opens VerifyRealnameActivity, with
                // no status extra. "0" and "1" do nothing.
                if (bean == null) break;
                if (TextUtils.isEmpty(bean.getUserAuthStatus())) {
                    intent = new Intent(getActivity(), VerifyRealnameActivity.class);
                    startActivity(intent);
                } else {
                    if(bean.getUserAuthStatus().equals("2")) {
                        intent = new Intent(getActivity(), VerifyRealnameActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_my_pingjia:
                intent = new Intent(getActivity(), MyCommentListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_coupon:
                intent = new Intent(getActivity(), CouponsActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.rl_my_integral: {
                // Needs bean for the points value passed as the integral extra.
                if (bean == null) break;
                Intent intent = new Intent(getActivity(), IntegralActivity.class);
                intent.putExtra("integral", bean.getIntegral());
                startActivity(intent);
                break;
            }
            case R.id.rl_my_kefu:
                // Confirm dismisses the dialog. On API levels above 22, where permissions are
                // granted at runtime, the call goes through checkPermissions; on 22 and below, the
                // number is dialled at once.
                new SweetAlertDialog(getActivity())
                        .setTitleText(null)
                        .setContentText(PHONE)
                        .setSecondTitleText(null)
                        .setConfirmText("呼叫")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                if (Build.VERSION.SDK_INT > 22) {
                                    checkPermissions(needPermissions);
                                } else {
                                    callPhone(PHONE);
                                }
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
                break;
            // Opens NightRegisterInfoActivity with a fixed page address in param_url and a title
            // extra.
            case R.id.rl_my_nightinfo: {
                Intent intent = new Intent(getActivity(), NightRegisterInfoActivity.class);
                intent.putExtra("param_url", "http://register.example/infoRegister.html");
                intent.putExtra("title", "夜间充电需求信息登记");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * The loading, message and result callbacks below are empty here; only showErrorMsg and
     * getUser act on presenter output.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showLoading(String title, int min) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showMsg(String str) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    /**
     * Errors appear as a short toast of msg; content is not shown.
     */
    @Override
    public void showErrorMsg(String msg, String content) {
        ToastUtil.showShort(getActivity(), msg);
    }

    @Override
    public void close() {

    }

    @Override
    public void succeed(BaseFeed baseFeed) {

    }

    @Override
    public void logout(BaseFeed baseFeed) {

    }

    /**
     * When the data is null, bean and the views keep their previous values, but checkAuthState
     * still runs with the old bean. Each status row has a first label, a second label and an
     * unread marker, and only the cases listed below touch them; any other status value leaves the
     * row as it was.
     */
    @Override
    public void getUser(Feed<UserInfoBean> base) {
        if (base.getData() != null) {
            bean = base.getData();
            tv_balance.setText(bean.getBalance());
            tv_my_integral.setText(bean.getIntegral());
            tv_my_coupon.setText(bean.getCouponNum());
            tv_nickname.setText(Tool.changeStar(bean.getMb()));
            // For example, a grade of 3 shows "L3会员".
            tv_userGrade.setText("L" + bean.getUserGrade() + "会员");

            // Real-name mapping: empty shows the second label "未认证" in gray; "0" shows the first
            // label "待审核"; "1" shows the first label "已认证"; "2" shows the second label "认证失败" in
            // orange-red with the unread marker.
            if (TextUtils.isEmpty(bean.getUserAuthStatus())) {
                tv_my_account_shimingrenzheng.setVisibility(View.GONE);
                tv_my_account_shimingrenzheng2.setVisibility(View.VISIBLE);
                unread_shimingrenzheng_number.setVisibility(View.GONE);
                tv_my_account_shimingrenzheng2.setText("未认证");
                tv_my_account_shimingrenzheng2.setTextColor(0xff999999);
            } else if (bean.getUserAuthStatus().equals("0")) {
                tv_my_account_shimingrenzheng.setText("待审核");
                tv_my_account_shimingrenzheng.setVisibility(View.VISIBLE);
                tv_my_account_shimingrenzheng2.setVisibility(View.GONE);
                unread_shimingrenzheng_number.setVisibility(View.GONE);
            } else if (bean.getUserAuthStatus().equals("1")) {
                tv_my_account_shimingrenzheng.setText("已认证");
                tv_my_account_shimingrenzheng.setVisibility(View.VISIBLE);
                tv_my_account_shimingrenzheng2.setVisibility(View.GONE);
                unread_shimingrenzheng_number.setVisibility(View.GONE);
            } else if (bean.getUserAuthStatus().equals("2")) {
                tv_my_account_shimingrenzheng2.setText("认证失败");
                tv_my_account_shimingrenzheng2.setTextColor(0xfff54511);
                tv_my_account_shimingrenzheng.setVisibility(View.GONE);
                tv_my_account_shimingrenzheng2.setVisibility(View.VISIBLE);
                unread_shimingrenzheng_number.setVisibility(View.VISIBLE);
            }
            // Car mapping matches the real-name one, except that "1" uses the gray second label
            // rather than the first.
            if (TextUtils.isEmpty(bean.getCarAuthStatus())) {
                tv_chexingrenzheng.setVisibility(View.GONE);
                tv_chexingrenzheng2.setVisibility(View.VISIBLE);
                unread_chexingrenzheng_number.setVisibility(View.GONE);
                tv_chexingrenzheng2.setText("未认证");
                tv_chexingrenzheng2.setTextColor(0xff999999);
            } else if (bean.getCarAuthStatus().equals("0")) {
                tv_chexingrenzheng.setText("待审核");
                tv_chexingrenzheng.setVisibility(View.VISIBLE);
                tv_chexingrenzheng2.setVisibility(View.GONE);
                unread_chexingrenzheng_number.setVisibility(View.GONE);
            } else if (bean.getCarAuthStatus().equals("1")) {
                tv_chexingrenzheng.setVisibility(View.GONE);
                tv_chexingrenzheng2.setVisibility(View.VISIBLE);
                unread_chexingrenzheng_number.setVisibility(View.GONE);
                tv_chexingrenzheng2.setText("已认证");
                tv_chexingrenzheng2.setTextColor(0xff999999);
            } else if (bean.getCarAuthStatus().equals("2")) {
                tv_chexingrenzheng2.setText("认证失败");
                tv_chexingrenzheng2.setTextColor(0xfff54511);
                tv_chexingrenzheng.setVisibility(View.GONE);
                tv_chexingrenzheng2.setVisibility(View.VISIBLE);
                unread_chexingrenzheng_number.setVisibility(View.VISIBLE);
            }
            // Driver mapping matches the car one and adds "3", shown in orange-red with the unread
            // marker like a failure.
            if (TextUtils.isEmpty(bean.getDriverAuthStatus())) {
                tv_carshimingrenzheng.setVisibility(View.GONE);
                tv_carshimingrenzheng2.setVisibility(View.VISIBLE);
                unread_carshimingrenzheng_number.setVisibility(View.GONE);
                tv_carshimingrenzheng2.setTextColor(0xff999999);
                tv_carshimingrenzheng2.setText("未认证");
            } else if (bean.getDriverAuthStatus().equals("0")) {
                tv_carshimingrenzheng.setText("待审核");
                tv_carshimingrenzheng.setVisibility(View.VISIBLE);
                tv_carshimingrenzheng2.setVisibility(View.GONE);
                unread_carshimingrenzheng_number.setVisibility(View.GONE);
            } else if (bean.getDriverAuthStatus().equals("1")) {
                tv_carshimingrenzheng.setVisibility(View.GONE);
                tv_carshimingrenzheng.setVisibility(View.GONE);
                tv_carshimingrenzheng2.setVisibility(View.VISIBLE);
                unread_carshimingrenzheng_number.setVisibility(View.GONE);
                tv_carshimingrenzheng2.setTextColor(0xff999999);
                tv_carshimingrenzheng2.setText("已认证");
            } else if (bean.getDriverAuthStatus().equals("2")) {
                tv_carshimingrenzheng2.setText("认证失败");
                tv_carshimingrenzheng2.setTextColor(0xfff54511);
                tv_carshimingrenzheng.setVisibility(View.GONE);
                tv_carshimingrenzheng2.setVisibility(View.VISIBLE);
                unread_carshimingrenzheng_number.setVisibility(View.VISIBLE);
            } else if(bean.getDriverAuthStatus().equals("3")) {  // 3 认证失效
                tv_carshimingrenzheng2.setText("失效认证");
                tv_carshimingrenzheng2.setTextColor(0xfff54511);
                tv_carshimingrenzheng.setVisibility(View.GONE);
                tv_carshimingrenzheng2.setVisibility(View.VISIBLE);
                unread_carshimingrenzheng_number.setVisibility(View.VISIBLE);
            }

            userAuthStatus = bean.getUserAuthStatus();

            GlideHelper.showCircleImageSkipMemoryCache(getActivity(), bean.getAvatarUrl(), R.mipmap.default_head_portrait, iv_portrait);
        }
        // 检测认证状态
        checkAuthState();
    }

    @Override
    public void getCancelAccountCheck(BaseFeed base) {

    }

    @Override
    public void getFilepath(String filepath) {

    }

    /**
     * Reads sessionId from shared-preference storage and builds the request parameters from it
     * with SignUtils.getParams. It then asks the presenter for the preview path; the reply arrives
     * later through getUser.
     */
    private void getUserInfo() {
        String sessionId = new DataManagementCenter(getActivity()).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramMap = SignUtils.getParams(null, sessionId);
        ((UserPresenter) getMvpPresenter()).getUserInfo("rest/app/v3/user/preview", paramMap);
    }

    /**
     * 检测认证状态
     */
    private void checkAuthState() {
        // Stops when reminders were turned off or no user data has arrived yet.
        if (!isCheckAuth || this.bean == null) return;
        String userAuthStatus = this.bean.getUserAuthStatus();  // 实名认证
        String driverAuthStatus = this.bean.getDriverAuthStatus(); // 司机认证
        String carAuthStatus = this.bean.getCarAuthStatus(); // 车辆认证

        // Decision order: when real-name status is "1" and both driver and car statuses are empty,
        // an information dialog appears. When car status is not "1", the car prompt appears unless
        // driver is "1" or car is "0"; when car is "1", nothing happens. Real-name status "0"
        // shows nothing. Anything else (null, empty, "2") shows the real-name prompt. For example,
        // real-name "1", driver "2" and car empty gives the car prompt.
        if (!TextUtils.isEmpty(userAuthStatus) && userAuthStatus.equals("1")) {
            // 实名认证了
            if (TextUtils.isEmpty(driverAuthStatus) && TextUtils.isEmpty(carAuthStatus)) {
                // 司机车辆未认证， 提示
                new SweetAlertDialog(getActivity())
                        .setConfirmText("知道了")
                        .setContentText("网约车司机进行车型认证")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                // Acknowledging the notice turns off all further reminders for
                                // this fragment instance.
                                isCheckAuth = false;
                            }
                        }).show();
            } else if (TextUtils.isEmpty(carAuthStatus) || !carAuthStatus.equals("1")) {
                // For example, driver "1" with car empty returns here without a dialog.
                if ("1".equals(driverAuthStatus) || "0".equals(carAuthStatus)) { // 已认证，或者认证中，不提示
                    return;
                }
                // 实名已认证，车辆未认证
                new SweetAlertDialog(getActivity())
                        .setContentText("您还没有进行车型认证")
                        .setSecondTitleText(null)
                        .setConfirmText("去认证")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                // Confirming navigates but keeps isCheckAuth true, so when the
                                // fragment resumes, the check runs again and may prompt once more
                                // if the status is unchanged.
                                intent = new Intent(getActivity(), VerifyCarTypeActivity.class);
                                intent.putExtra("authStatus", bean.getCarAuthStatus());
                                startActivity(intent);
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                                isCheckAuth = false;
                            }
                        })
                        .setCancelText("暂时不去")
                        .show();
            }
        } else if ("0".equals(userAuthStatus)) {   // 实名认证，认证中
            // Real-name review is pending, so no prompt is shown.
            return;
        } else {
            // 未实名认证
            new SweetAlertDialog(getActivity())
                    .setContentText("您还没有进行实名认证")
                    .setSecondTitleText(null)
                    .setConfirmText("去认证")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            // Reached for a null, empty, "2" or other unlisted real-name status;
                            // like the car prompt, confirming does not turn reminders off.
                            intent = new Intent(getActivity(), VerifyRealnameActivity.class);
                            startActivity(intent);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                            isCheckAuth = false;
                        }
                    })
                    .setCancelText("暂时不去")
                    .show();
        }
    }


    /**
     * 申请未授予的权限，全部已授予时直接拨打电话
     *
     * @param permissions
     */
    private void checkPermissions(String... permissions) {
        // Requests only the permissions findDeniedPermissions returns. When that list is empty, it
        // dials immediately; otherwise dialling waits for onRequestPermissionsResult with
        // PERMISSON_REQUESTCODE.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(getActivity(),
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        } else {
            callPhone(PHONE);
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
            // A permission is queued when it is not granted, or when the system reports that a
            // rationale should be shown for it.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    getActivity(), perm)) {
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
        // Returns false on the first result that is not granted. An empty grantResults array
        // yields true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored. If any permission is denied, nothing is
        // dialled and no message is shown.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (verifyPermissions(grantResults)) {
                //跳转呼叫系统电话
                callPhone(PHONE);
            }
        }
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // Builds a non-cancelable dialog; "设置" opens this app's settings page and "取消" only closes
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("权限提示");
        builder.setMessage("请到应用设置里为该应用设置拨打电话权限!");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // The package URI is built from the current process name, which equals the package name
        // only in the app's default process.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getAppProcessName(getActivity())));
        startActivity(intent);
    }

    /**
     * 获取当前进程名
     *
     * @param context
     * @return
     */
    public static String getAppProcessName(Context context) {
        // Scans running processes for this pid and returns that process's name, or an empty string
        // when none matches.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * 呼叫系统电话
     *
     * @param Phone
     */
    private void callPhone(String Phone) {
        // ACTION_CALL dials without asking the user and requires CALL_PHONE to be granted; without
        // it, startActivity throws a SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + Phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public String getVersionCode() {
        // Returns versionCode as text, or "0" if the package lookup throws.
        try {
            PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            return info.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    public String getVersion() {
        // Returns versionName for the version label, or "1.0.0" if the package lookup throws.
        try {
            PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }

}
