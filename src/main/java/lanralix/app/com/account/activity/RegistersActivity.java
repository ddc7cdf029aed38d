/*
 * Runs the register screen: the user enters a phone number, an SMS code and a password, then
 * registers and is signed in. Each network call goes through the RegisterPresenter, and the
 * presenter calls back checkMobile, getAgreement, Register or login on this activity. A phone
 * check runs when the phone field loses focus, on each edit once it holds 11 or more characters,
 * and before a code is requested. The shared checkMobileType field decides whether that check only
 * updates the error label or also starts the 60-second countdown and the code request. A
 * successful Register triggers a password login, and the login reply stores the session id and
 * opens MainActivity.
 */
package lanralix.app.com.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.ValidateUtil;
import business.com.commonutils.ZhengzeMatcherUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

import lanralix.app.com.R;
import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.account.presenter.RegisterPresenter;
import lanralix.app.com.account.view.IRegisterMvpView;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.main.MainActivity;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.webview.BrowserActivity;

/**
 * Description:
 * 注册
 */
@CreatePresenter(RegisterPresenter.class)
public class RegistersActivity extends BaseActivity<IRegisterMvpView, RegisterPresenter> implements IRegisterMvpView {
    TitleView title;
    LinearLayout ll_titile_vive;
    EditText edt_phone;
    EditText edt_pwd;
    EditText edt_code;
    TextView tv_code_btn;
    TextView tv_phone_error;
    TextView tv_pwderror;
    CheckBox ck_set;
    CheckEditTextEmptyButton cbLogin;
    /**
     * Created only when a code request starts, so it stays null until then; onDestroy checks for
     * that.
     */
    private CountdownUtil countdownUtil;
    /**
     * True while no countdown is running; it blocks a second code request until
     * CountdownThread.onFinish sets it back.
     */
    private boolean timeFlag = true;
    private boolean isCheckedAgreement = false;//是否勾选协议  默认false
    /**
     * 0 means the phone check only updates tv_phone_error; 1 means a passing check also starts the
     * countdown and requests a code. The reply reads whatever value was set last.
     */
    private int checkMobileType = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout is set and views bound before super.onCreate, so the bound fields are non-null
        // from here on.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Re-applied in onResume as well, with ll_titile_vive as the title bar area.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from writing to tv_code_btn after the
        // screen is gone.
        if (countdownUtil != null) {
            countdownUtil.stopThread();
        }
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(String msg, String content) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    protected void initTitle() {
        setTitle("注册");
    }

    @Override
    protected void setData() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        cbLogin.setEditText(edt_phone,edt_code,edt_pwd);
        // The checkbox state is copied into isCheckedAgreement, which the register click reads.
        ck_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isCheckedAgreement = true;
                }else {
                    isCheckedAgreement = false;
                }
            }
        });
        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only a non-empty, valid-looking number is sent for the check, in check-only mode
                // (type 0).
                if (!hasFocus){//手机号输入框失去焦点且为有效手机号时，校验是否已注册
                    if (!TextUtils.isEmpty(edt_phone.getText().toString().trim())){
                        if (ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())){
                            checkMobileType = 0;
                            getcheckMobile();
                        }
                    }
                }
            }
        });
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit once 11 or more characters are present, with no format
                // check. The response is read as a check-only lookup (type 0).
                if (s.length()>=11){
                    checkMobileType = 0;
                    getcheckMobile();
                }
            }
        });
    }

    @Override
    public void succeed(BaseFeed baseFeed) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void responseSucceed(Feed responseFeed) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int delayMillis) {

    }

    @Override
    public void accountDestroy(BaseFeed feed) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Field validation runs first and shows its own toast; the agreement toast appears
            // only once every field passes.
            case R.id.cb_login:
                if (isAllow()){
                    if (isCheckedAgreement){
                        register();
                    }else {
                        ToastUtil.showShort(this,"请勾选津e充服务协议!");
                    }
                }
                break;
            case R.id.tv_code_btn:
                // The password error label is cleared on each code request, since isAllow sets it
                // only when the register button is pressed.
                tv_pwderror.setText("");
                if (isAllowCode()){
                    //验证手机是否被注册
                    checkMobileType = 1;
                    getcheckMobile();
                }
                break;
            case R.id.tv_userxieyi:
                getAgreement();
                break;
        }
    }
    /**
     * Checks just the phone number: empty first, then format, with a toast for the first failure.
     * If reading a field throws, the trace is printed and true is returned.
     */
    public boolean isAllowCode(){
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(RegistersActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(RegistersActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * Checks in order phone empty, phone format, code empty, password empty, password format, and
     * stops at the first failure with a toast. Example: a valid phone and code with password "abc"
     * fail only the format step, which sets tv_pwderror. As in isAllowCode, an exception falls
     * through to true.
     */
    public boolean isAllow() {
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(RegistersActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(RegistersActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(edt_code.getText().toString().trim())) {
                Toast.makeText(RegistersActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(edt_pwd.getText().toString().trim())) {
                Toast.makeText(RegistersActivity.this, "密码不能为空!", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                tv_pwderror.setText("格式错误");
                Toast.makeText(RegistersActivity.this, "密码必须包含字母和数字，并且长度在6-16之间!", Toast.LENGTH_SHORT).show();
                return false;
            }else {
                tv_pwderror.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * 拿到用户协议链接
     */
    private void getAgreement() {
        getMvpPresenter().getAgreement("rest/app/v3/agreementUrl", SignUtils.getParams(null,""));
    }
    /**
     * 拿到用户协议回调 结果
     */
    @Override
    public void getAgreement(Feed<CommonFeed> responseFeed) {
        // Opens BrowserActivity with the returned URL and a title only when the reply carries
        // data; otherwise nothing happens.
        if (responseFeed.getData() != null) {
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("param_url", responseFeed.getData().getAgreementUrl());
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        }
    }
    /**
     * desc   : 校验手机号是否已注册
     */
    private void getcheckMobile(){
        // Sends the raw field text, untrimmed, while the validators above test the trimmed text.
        HashMap<String,String > map = new HashMap<>();
        map.put("mobile",edt_phone.getText().toString());
        getMvpPresenter().checkMobile("rest/app/v3/common/checkMobile",SignUtils.getParams(map,""));
    }
    @Override
    public void checkMobile(Feed<CommonFeed> responseFeed){
        // A null feed or null data leaves the screen unchanged. An ifExist of "1" marks the number
        // as registered in both modes.
        if (responseFeed!=null){
            if (responseFeed.getData()!=null){
                if (checkMobileType == 0){//验证手机号是否存在
                    if (responseFeed.getData().getIfExist().equals("1")){//已存在
                        tv_phone_error.setText("该手机号已注册");
                    }else {
                        tv_phone_error.setText("");
                    }
                }else if (checkMobileType == 1){//获取验证码前验证手机号是否存在
                    if (responseFeed.getData().getIfExist().equals("1")){//已存在
                        tv_phone_error.setText("该手机号已注册");
                    }else {
                        tv_phone_error.setText("");
                        // Example: the first valid tap sets timeFlag to false, so taps during the
                        // next 60 seconds pass the check but request no further code.
                        if (timeFlag){
                            // 60*1000 = 60000 ms; the countdown starts before getCode is sent.
                            countdownUtil = new CountdownUtil(60*1000);
                            countdownUtil.countdown();
                            timeFlag = false;
                            getCode();
                        }
                    }
                }
            }
        }
    }
    /**
     * desc   : 验证码
     */
    private void getCode(){
        HashMap<String,String > map = new HashMap<>();
        map.put("mobile",edt_phone.getText().toString());
        map.put("validateCodeType", "1");
        getMvpPresenter().verificationCode("rest/app/v3/common/getValidateCode",SignUtils.getParams(map,""));
    }

    /**
     * 注册接口
     */
    private void register() {
        // Sends the untrimmed phone, password and code; the Register callback then logs in with
        // the same phone and password.
        HashMap<String,String > map = new HashMap<>();
        map.put("mobile", edt_phone.getText().toString());
        map.put("password", edt_pwd.getText().toString());
        map.put("validateCode", edt_code.getText().toString());
        getMvpPresenter().register("rest/app/v3/register", SignUtils.getParams(map,""));
    }
    /**
     * 密码登录
     */
    private void loginWithPwd() {
        HashMap<String,String > map = new HashMap<>();
        map.put("loginName",edt_phone.getText().toString());
        map.put("password",edt_pwd.getText().toString());
        getMvpPresenter().Login("rest/app/v3/loginWithoutCaptcha", SignUtils.getParams(map,""));

    }
    @Override
    public void Register(BaseFeed responseFeed) {
        // Registration is followed at once by a password login. The feed is not inspected here, so
        // whether this runs on failure depends on the presenter.
        loginWithPwd();
    }

    @Override
    public void login(Feed<LoginFeed> responseFeed) {
        startToActivity(responseFeed);//登录
    }
    /**
     * 跳转
     */
    private void startToActivity(Feed<LoginFeed> responseFeed) {
//        存储基本信息到数据仓库
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // Without data, nothing is stored and the screen stays open.
        if (responseFeed != null) {
            if (responseFeed.getData() != null) {
                dataManagementCenter.addData(DataType.sp, "sessionId", responseFeed.getData().getSessionId());
                startActivity(new Intent(this, MainActivity.class));
            }
        }
    }

    /**
     * 倒计时类
     */
    public class CountdownUtil {
        SimpleDateFormat formatter;
        TextView counetdownView;
        String hms;
        CountdownThread thread;
        private long time;

        public CountdownUtil(long time) {
            this.time = time;
        }

        /**
         * Ticks once per second (1000 ms) for the time given to the constructor, 60000 ms when
         * called from checkMobile.
         */
        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            thread = new CountdownThread(time, 1000L);
            thread.start();
        }

        /**
         * Only called from onDestroy, and only when countdownUtil exists; countdown() always runs
         * right after construction, so thread is set by then.
         */
        public void stopThread() {
            thread.cancel();
        }

        /**
         * 倒计时实现
         */
        class CountdownThread extends CountDownTimer {

            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 59400 ms left gives 59400/1000 = 59, and 59 % 60 = 59, so the button
                // reads "59s后重新获取验证码". With a 60-second total the value never reaches 60, so the
                // modulo keeps it unchanged.
                String str = "" + millisUntilFinished / 1000;
                int timedistance = Integer.parseInt(str);
                int day = timedistance / (24 * 60 * 60); //单位天
                int hour = (timedistance % (24 * 60 * 60)) / 3600;
                int minute = (timedistance % 3600) / 60;
                long second = timedistance % 60;
                tv_code_btn.setText(second + "s后重新获取验证码");
            }

            @Override
            public void onFinish() {
                // Re-enables code requests and shows the retry label on tv_code_btn.
                timeFlag = true;
                tv_code_btn.setText("重新获取");

            }
        }

    }

}
