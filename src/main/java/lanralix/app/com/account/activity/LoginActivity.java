/*
 * Login screen with two modes: phone plus password (loginType 0) and phone plus SMS code
 * (loginType 1). Each login path validates input and requires the agreement box before sending
 * signed parameters to the presenter. Third-party logins arrive in two ways: a WeChat profile
 * stored in shared preferences and read in onResume, and a UMAuthListener callback. The presenter
 * calls login back. netType, set by whichever request was sent last, decides whether an empty
 * session id sends the user to phone binding. A successful login stores the session id and opens
 * the main screen.
 */
package lanralix.app.com.account.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.ValidateUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import lanralix.app.com.R;
import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.account.presenter.LoginPresenter;
import lanralix.app.com.account.view.ILoginMvpView;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.main.App;
import lanralix.app.com.main.MainActivity;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.webview.BrowserActivity;

/**
 * 登录页
 */

@CreatePresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<ILoginMvpView, LoginPresenter> implements ILoginMvpView {

    /**
     * Set by the ViewBinder during ButterKnife.bind in onCreate; none of these fields is usable
     * before that call.
     */
    TitleView title;
    LinearLayout ll_titile_vive;
    TextView tv_kuaiji;
    View line_kuaiji;
    TextView tv_pwd;
    View line_pwd;
    LinearLayout ll_pwd_value;
    LinearLayout ll_code;
    TextView tv_forgetpwd;

    LinearLayout ll_agreement;

    //    用户输入密码
    EditText edt_phone;
    EditText edt_pwd;

    //    验证码
    EditText edt_code;
    TextView tv_code_btn;
    CheckBox ck_set;

    CheckEditTextEmptyButton cbLogin;
    TextView mTvPhoneHint;

    Intent intent;

    /**
     * 0 is password mode and 1 is code mode; it starts at 1, and onClick's branches and
     * refreshView compare against these two values.
     */
    private int loginType = 1;    //登录类型
    private boolean isCheckedAgreement = false; //是否勾选用户协议
    private CountdownUtil countdownUtil;    //倒计时工具类
    /**
     * Set false when a code request starts and true again only in the countdown's onFinish, so at
     * most one request is sent per 60-second countdown.
     */
    private boolean timeFlag = true;    //是否允许获取验证码
    //微信相关
    private String openId;
    /**
     * Only the onResume path sets this, to "1"; the same value goes to the binding screen when the
     * server returns no session id.
     */
    private String openType;//第三方类型 1 微信

    //    友盟联合登录
    private UMShareAPI mShareAPI;
    /**
     * 回退状态提示
     */
    private String mBack;

    /**
     * Set by each login request just before it is sent, and read in login() to choose how the
     * response is handled.
     */
    private int netType = 0;//0：正常登录 1：第三方登录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the fields are already filled if
        // the base class's creation path uses them.
        setContentView(R.layout.activity_login_pwd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        //        友盟联合登录
        mShareAPI = UMShareAPI.get(this);

        // "back" is read as a string; enterHome compares it to "noMain".
        if (getIntent().hasExtra("back")) {

            mBack = getIntent().getExtras().getString("back");
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
        //判断微信登录
        SharedPreferences sharedPreferences = getSharedPreferences("WXuserInfo",
                MODE_PRIVATE);
        // An empty string stands for no stored response, so the block below runs only when a
        // profile was saved.
        String info = sharedPreferences.getString("WXresponseInfo", "");
        if (!info.isEmpty()) {
            try {
                // getString throws if "nickname" or "headimgurl" is missing. The catch below then
                // logs it, and no login is sent.
                JSONObject userInfo = new JSONObject(info);
                String nickname = userInfo.getString("nickname");
                String headimgurl = userInfo.getString("headimgurl");
                openId = sharedPreferences.getString("WXopenid", "");
                openType = "1";
                // The call goes through loginThirdparty, so netType becomes 1 before the response
                // comes back.
                loginThirdparty(openId, openType, nickname, headimgurl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //清除信息


            SharedPreferences.Editor ed = getSharedPreferences("WXuserInfo", MODE_PRIVATE)
                    .edit();
            // The store is cleared whether or not parsing succeeded, so one saved profile starts
            // at most one login on later resumes.
            ed.clear();
            ed.commit();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is only created after the first code request, so it may still be null
        // here.
        if (countdownUtil != null) {
            countdownUtil.stopThread();
        }
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(String flag, String msg) {
        ToastUtil.showShort(LoginActivity.this, msg);
    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    private void enterHome() {
        // With back equal to "noMain" the screen just closes to whatever is below it; any other
        // value, or none, opens the main screen first.
        if (!TextUtils.isEmpty(mBack) && mBack.equals("noMain")) {
            finish();
        } else {
            //跳转首页
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    protected void initTitle() {
        title.setTitle("登录");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setRightTextButton("注册");
        title.setRightTextCorlr(getResources().getColor(R.color.main_blue));
        title.getRightTitleView().setVisibility(View.VISIBLE);

        // The right title button opens registration without closing this screen.
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegistersActivity.class);
                startActivity(intent);
            }
        });

        // The left title button follows enterHome rather than a plain finish.
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterHome();
            }
        });
    }

    /**
     * 刷新界面状态
     */
    private void refreshView() {
        // The login button is pointed at the phone field and at the active mode's second field.
        // AutoExecuteonTextChanged is called only when both already hold text, for example after
        // switching tabs with filled fields.
        if (loginType == 0) {
            if (!TextUtils.isEmpty(edt_phone.getText()) && !TextUtils.isEmpty(edt_pwd.getText().toString())) {
                cbLogin.setEditText(edt_phone, edt_pwd);
                cbLogin.AutoExecuteonTextChanged();
            } else {
                cbLogin.setEditText(edt_phone, edt_pwd);
            }
        } else if (loginType == 1) {
            if (!TextUtils.isEmpty(edt_phone.getText()) && !TextUtils.isEmpty(edt_code.getText().toString())) {
                cbLogin.setEditText(edt_phone, edt_code);
                cbLogin.AutoExecuteonTextChanged();
            } else {
                cbLogin.setEditText(edt_phone, edt_code);
            }
        }
    }

    @Override
    protected void initView() {
        refreshView();
        // isCheckedAgreement mirrors the checkbox state; the login and WeChat paths read it
        // instead of the checkbox.
        ck_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckedAgreement = true;
                } else {
                    isCheckedAgreement = false;
                }
            }
        });

    }

    @Override
    protected void initData() {
        new DataManagementCenter(this);
    }

    @Override
    protected void setData() {
        // All three inputs start empty.
        edt_code.setText("");
        edt_pwd.setText("");
        edt_phone.setText("");
    }

    /**
     * Handles results from the social-login API. Only onError and onComplete act; cancel and start
     * are ignored.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showShort(LoginActivity.this, platform + t.getMessage() + "登录失败");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SHARE_MEDIA media = SHARE_MEDIA.WEIXIN;
            // An empty or missing uid ends with a failure toast; otherwise the name and icon URL
            // are passed on with the current openType field.
            openId = data.get("uid");
            if (TextUtils.isEmpty(openId)) {
                ToastUtil.showShort(LoginActivity.this, platform + "登录失败");
            } else {
                String nickname = data.get("name");
                String headimgurl = data.get("iconurl");
                loginThirdparty(openId, openType, nickname, headimgurl);
            }
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the social-login API so its pending authorization can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.cb_login:

                // The validator runs first and shows its own toast. The agreement check only runs
                // after input passes, so a missing phone number is reported before the agreement.
                if (loginType == 0) {
                    if (isAllow()) {
                        if (isCheckedAgreement) {
                            loginWithPwd();
                        } else {
                            ToastUtil.showShort(LoginActivity.this, "请先阅读并同意协议!");
                        }
                    }
                } else if (loginType == 1) {
                    if (isAllowCodeLogin()) {
                        if (isCheckedAgreement) {
                            loginByCode();
                        } else {
                            ToastUtil.showShort(LoginActivity.this, "请先阅读并同意协议!");
                        }
                    }
                }

                break;

            case R.id.iv_weixin:

                // The agreement check applies to WeChat login only in code mode; in password mode
                // wxLogin runs without it.
                if (loginType == 1) {
                    //登录
                    if (isCheckedAgreement) {
                        //快捷登录
                        wxLogin();

                    } else {
                        ToastUtil.showShort(LoginActivity.this, "请先阅读并同意协议!");
                    }

                } else {
                    wxLogin();
                }
                break;

            case R.id.ll_pwd:
                // Switching to password mode re-points the login button before the tab colors,
                // underline and panel visibility change.
                loginType = 0;
                refreshView();
                tv_pwd.setTextColor(0xFF333333);
                tv_kuaiji.setTextColor(0xFF999999);

                line_kuaiji.setVisibility(View.GONE);
                line_pwd.setVisibility(View.VISIBLE);

                ll_agreement.setVisibility(View.VISIBLE);
                mTvPhoneHint.setVisibility(View.GONE);

                ll_code.setVisibility(View.GONE);
                ll_pwd_value.setVisibility(View.VISIBLE);

                break;
            case R.id.rl_kuaijie_login:

                loginType = 1;
                refreshView();

                ll_code.setVisibility(View.VISIBLE);
                ll_pwd_value.setVisibility(View.GONE);
                tv_pwd.setTextColor(0xFF999999);
                tv_kuaiji.setTextColor(0xFF333333);

                line_kuaiji.setVisibility(View.VISIBLE);
                line_pwd.setVisibility(View.GONE);

                ll_agreement.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_code_btn://获取验证码

                if (timeFlag) {
                    if (isAllowCode()) {
                        // The countdown is started and timeFlag cleared before the request is
                        // sent, so the button is locked even if the request fails.
                        countdownUtil = new CountdownUtil(60000);//创建60秒倒计时
                        countdownUtil.countdown();
                        timeFlag = false;
                        getCode();
                    }
                }
                break;

            case R.id.tv_forgetpwd://忘记密码

                intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                // fromType "0" is passed to the password-recovery screen as a string.
                intent.putExtra("fromType", "0");
                startActivity(intent);
                break;
            case R.id.tv_userxieyi:
                //获取协议链接
                getAgreement();
                break;
        }

    }

    private void getAgreement() {
        String url = "rest/app/v3/agreementUrl";
        // The agreement URL request sends no business data; SignUtils builds the signed params
        // from null.
        Map<String, String> params = SignUtils.getParams(null, "");
        getMvpPresenter().getAgreement(url, params);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String url = "rest/app/v3/common/getValidateCode";
        Map<String, String> data = new HashMap<String, String>();
        data.put("mobile", edt_phone.getText().toString());
        // validateCodeType is sent as the string "4" with the untrimmed phone text.
        data.put("validateCodeType", "4");
        Map<String, String> params = SignUtils.getParams(data, "");
        getMvpPresenter().verificationCode(url, params);
    }

    /**
     * 密码登录
     */
    private void loginWithPwd() {
        // Both phone logins reset netType to 0, so a previous third-party attempt does not affect
        // how this response is handled.
        netType = 0;
        String url = "rest/app/v3/loginWithoutCaptcha";
        Map<String, String> data = new HashMap<String, String>();
        data.put("loginName", edt_phone.getText().toString());
        data.put("password", edt_pwd.getText().toString());
        Map<String, String> params = SignUtils.getParams(data, "");
        getMvpPresenter().Login(url, params);
    }

    /**
     * 验证码登录
     */
    private void loginByCode() {
        netType = 0;
        String url = "rest/app/v3/login";
        Map<String, String> data = new HashMap<String, String>();
        data.put("loginName", edt_phone.getText().toString());
        data.put("validateCode", edt_code.getText().toString());
        Map<String, String> params = SignUtils.getParams(data, "");
        getMvpPresenter().Login(url, params);
    }

    /**
     * 第三方登录
     */
    private void loginThirdparty(String openId, String openType, String nickname, String headimgurl) {
        netType = 1;
        // The nickname is percent-encoded before sending. A null or empty nickname becomes null in
        // the map.
        String nickNameStr = toUtf8String(nickname);
        String url = "rest/app/v3/loginThirdparty";
        Map<String, String> data = new HashMap<String, String>();
        data.put("openId", openId);
        data.put("openType", openType);
        data.put("nickname", nickNameStr);
        data.put("avatarUrl", headimgurl);
        Map<String, String> params = SignUtils.getParams(data, "");
        getMvpPresenter().Login(url, params);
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
    public boolean isActive() {
        // Always reports false to callers of the view interface.
        return false;
    }

    /**
     * 是否允许获取验证码
     */
    public boolean isAllowCode() {
        // Returns false only after showing a toast: first for an empty trimmed phone, then for one
        // ValidateUtil rejects. An exception during the checks is logged and the method returns
        // true.
        try {
            // 手机号码
            String phone = edt_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!ValidateUtil.checkPhoneNumber(phone)) {//手机号格式校验
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 是否允许验证码登录
     */
    public boolean isAllowCodeLogin() {
        // Same order as isAllowCode, plus a final check that the trimmed code is not empty; an
        // exception also falls through to true.
        try {
            String phone = edt_phone.getText().toString().trim();
            String chestNumber = edt_code.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!ValidateUtil.checkPhoneNumber(phone)) {//手机号格式校验
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(chestNumber)) {
                Toast.makeText(this, "验证码不能为空!", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 是否允许登录
     */
    public boolean isAllow() {
        // Same order as isAllowCodeLogin, with the password in place of the code.
        try {
            String phone = edt_phone.getText().toString().trim();
            String pwdStr = edt_pwd.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!ValidateUtil.checkPhoneNumber(phone)) {//手机号格式校验
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(pwdStr)) {
                Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show();
                return false;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void close() {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void pileapply_success() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void login(Feed<LoginFeed> feed) {
        // For the phone logins the response goes straight to startToActivity, which does nothing
        // when feed or its data is null.
        if (netType == 0) {
            startToActivity(feed);
        } else {

            if (null != feed) {
                if (null != feed.getData()) {
                    // A third-party login whose data has an empty session id opens phone binding
                    // with the openId and openType fields. This screen stays open. Any other case
                    // goes on to startToActivity.
                    if (TextUtils.isEmpty(feed.getData().getSessionId())) {
                        //未绑定手机，跳转绑定手机界面
                        intent = new Intent(LoginActivity.this, BindingPhoneActivity.class);
                        intent.putExtra("openId", openId);
                        intent.putExtra("openType", openType);
                        startActivity(intent);
                    } else {
                        startToActivity(feed);
                    }
                } else {
                    startToActivity(feed);
                }
            } else {
                startToActivity(feed);
            }

        }
    }


    @Override
    public void getAgreement(Feed<CommonFeed> feed) {
        // The browser is opened only when data is present; feed itself is used without a null
        // check.
        if (null != feed.getData()) {
            Intent intent = new Intent(LoginActivity.this, BrowserActivity.class);
            intent.putExtra("param_url", feed.getData().getAgreementUrl());
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        }
    }

    /**
     * Stores the session id under "sessionId" in shared-preference storage and replaces this
     * screen with the main screen. Nothing happens if feed or its data is null.
     */
    private void startToActivity(Feed<LoginFeed> feed) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(LoginActivity.this);
        if (null != feed) {
            if (null != feed.getData()) {
                dataManagementCenter.addData(DataType.sp, "sessionId", feed.getData().getSessionId());
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    /**
     * 微信登陆
     */
    public void wxLogin() {
        // App.api must already be set up; without the client installed, the user gets a toast and
        // no request is sent.
        if (!App.api.isWXAppInstalled()) {
            Toast.makeText(LoginActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The scope asks for user profile access; the state string is sent as written with the
        // request.
        req.state = "lianlian_wx_login";
        App.api.sendReq(req);

    }

    public String toUtf8String(String s) {
        // Percent-encodes non-Latin-1 text as UTF-8 bytes. Characters 0–255 are copied unchanged.
        // For example "a中" gives "a%E4%B8%AD": '中' encodes to the bytes E4 B8 AD.
        if (s == null || s.equals("")) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        try {
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c >= 0 && c <= 255) {
                    sb.append(c);
                } else {
                    byte[] b;
                    // For a surrogate pair n is 2: both chars are encoded together and i skips the
                    // low surrogate.
                    int n = Character.charCount(s.codePointAt(i));
                    b = s.substring(i, i + n).getBytes("utf-8");
                    i += n - 1;
                    for (int j = 0; j < b.length; j++) {
                        // Java bytes are signed, so 0xE4 reads as -28; adding 256 gives 228, which
                        // prints as "E4".
                        int k = b[j];
                        if (k < 0) {
                            k += 256;
                        }
                        sb.append("%" + Integer.toHexString(k).toUpperCase());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 获取验证码倒计时
     */
    public class CountdownUtil {
        /**
         * The countdown length in milliseconds; the activity passes 60000.
         */
        private long time;

        public CountdownUtil(long time) {
            this.time = time;
        }

        TextView counetdownView;
        String hms;
        SimpleDateFormat formatter;
        CountdownThread thread;

        /**
         * 开始倒计时
         */
        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss"); //用来转换为  时：分：秒格式
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            // Ticks every 1000 ms. A new timer is created on each call, and stopThread cancels
            // only the latest one.
            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        /**
         * 关闭倒计时
         */
        public void stopThread() {
            // thread is set only by countdown(), so this must be called after it.
            thread.cancel();
        }

        class CountdownThread extends CountDownTimer {
            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Whole seconds left, rounded down: 59400 ms gives 59.
                int dureTime = Integer.parseInt("" + millisUntilFinished / ((long) 1000));
                int d = dureTime / (24 * 3600);
                int h = dureTime % (24 * 3600) / 3600;
                int m = dureTime % 3600 / 60;
                long s = dureTime % 60;
                // Only the seconds part is shown, which covers the full range of a countdown up to
                // 60 seconds: 59 shows "59s后重新获取验证码".
                tv_code_btn.setText(s + "s后重新获取验证码");
            }

            @Override
            public void onFinish() {
                // Reopens code requests and sets the button to its retry text.
                timeFlag = true;
                tv_code_btn.setText("重新获取");
            }
        }
    }

}
