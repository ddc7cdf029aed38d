/*
 * Screen for changing the account's phone number with an SMS code. Typing 11 characters, or
 * leaving the phone field with a valid number, runs a registration check with checkMobileType 0,
 * which only updates the error text. The code button runs the same check with type 1. The
 * checkMobile callback then starts a 60 second countdown and requests the code, but only when the
 * number is not registered. Submit checks the inputs and sends the new number and code together
 * with the stored sessionId. The click handlers, the checkMobile callback and the countdown all
 * share checkMobileType and timeFlag.
 */
package lanralix.app.com.my.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import lanralix.app.com.R;
import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.account.presenter.RegisterPresenter;
import lanralix.app.com.account.view.IRegisterMvpView;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(RegisterPresenter.class)
public class UpdatePhoneActivity extends BaseActivity<IRegisterMvpView, RegisterPresenter> implements IRegisterMvpView {
    @Bind(R.id.title)
    TitleView title;//标题
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;//刘海需要
    @Bind(R.id.edt_phone)
    EditText edt_phone;
    @Bind(R.id.edt_code)
    EditText edt_code;
    @Bind(R.id.tv_code_btn)
    TextView tv_code_btn;
    @Bind(R.id.tv_phone_error)
    TextView tv_phone_error;
    @Bind(R.id.cb_login)
    CheckEditTextEmptyButton cbLogin;
    /**
     * Created only once a code request gets through, and null until then, which is why onDestroy
     * checks it.
     */
    private CountdownUtil countdownUtil;
    /**
     * True while no countdown runs: checkMobile sets it false when a countdown starts and onFinish
     * sets it back, so one code request is allowed per 60 seconds.
     */
    private boolean timeFlag = true;
    private boolean isCheckedAgreement = false;
    /**
     * Tells checkMobile(Feed) why the check was made: 0 for the check started by typing or focus
     * loss, 1 for the check started by the code button.
     */
    private int checkMobileType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_datephone);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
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
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so onTick no longer writes into tv_code_btn after the screen is gone.
        if (countdownUtil != null) {
            countdownUtil.stopThread();
        }
        super.onDestroy();
    }

    @Override
    protected void setData() {

    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    protected void initTitle() {
        setTitle("修改手机号");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        cbLogin.setEditText(edt_phone, edt_code);
        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when focus leaves the field holding a non-empty number that passes
                // ValidateUtil; otherwise tv_phone_error keeps its old text.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                        if (ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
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
                // Fires on every edit once the text has 11 or more characters, with no format
                // check, unlike the focus listener. Emptying the field clears the error; lengths 1
                // to 10 leave it unchanged.
                if (s.length() >= 11) {
                    checkMobileType = 0;
                    getcheckMobile();
                } else if (s.length() < 1) {
                    tv_phone_error.setText("");
                }
            }
        });
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int num) {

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

    @OnClick({R.id.cb_login, R.id.tv_code_btn})
    public void onClick(View view) {
        // Both bound views land here; any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_code_btn:
                // The SMS is not requested here: the registration check runs first with type 1,
                // and checkMobile calls getCode only if the number is not registered.
                if (isAllowCode()) {
                    checkMobileType = 1;
                    getcheckMobile();
                }
                break;
            case R.id.cb_login:
                if (isAllow()) {
                    updatePhone();
                }
                break;
        }
    }

    /**
     * 获取验证码，判断手机号是否合法
     */
    public boolean isAllowCode() {
        // If anything in the try throws, the exception is printed and the method falls through to
        // return true.
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 判断输入框信息是否合法
     */
    public boolean isAllow() {
        // Runs the same phone checks as isAllowCode, then requires a non-empty code; the code's
        // content is not checked.
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(edt_code.getText().toString().trim())) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 校验手机号号是否注册接口
     */
    private void getcheckMobile() {
        // Sends the untrimmed field text, while the checks that lead here use the trimmed text.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", edt_phone.getText().toString());
        // checkMobile(Feed) below reads checkMobileType to tell the typing check and the
        // code-button check apart.
        getMvpPresenter().checkMobile("rest/app/v3/common/checkMobile", SignUtils.getParams(map, ""));
    }

    /**
     * 获取短信验证码
     */
    private void getCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", edt_phone.getText().toString());
        map.put("validateCodeType", "3");
        getMvpPresenter().verificationCode("rest/app/v3/common/getValidateCode", SignUtils.getParams(map, ""));
    }

    /**
     * 修改手机号
     */
    private void updatePhone() {
        // The sessionId goes to SignUtils.getParams as its second argument, where getcheckMobile
        // and getCode pass an empty string.
        String sign = new DataManagementCenter(UpdatePhoneActivity.this).getDataString(DataType.sp, "sessionId");
        Map<String, String> map = new HashMap<>();
        map.put("newMobile", edt_phone.getText().toString());
        map.put("validateCode", edt_code.getText().toString());
        getMvpPresenter().register("rest/app/v3/user/setMobile", SignUtils.getParams(map, sign));
    }

    @Override
    public void Register(BaseFeed baseFeed) {
        // Shows the returned message and closes the screen.
        ToastUtil.showShort(this,baseFeed.getMsg());
        finish();
    }

    @Override
    public void login(Feed<LoginFeed> baseFeed) {

    }

    @Override
    public void succeed(BaseFeed baseFeed) {

    }

    @Override
    public void accountDestroy(BaseFeed baseFeed) {

    }

    @Override
    public void checkMobile(Feed<CommonFeed> feed) {
        // A null feed or null data does nothing, so the error text and any countdown stay as they
        // were.
        if (feed != null && feed.getData() != null) {
            if (checkMobileType == 0) {//校验手机号是否注册
                // Only "1" counts as registered; any other value clears the error. equals is
                // called on the value, so getIfExist must not return null.
                if (feed.getData().getIfExist().equals("1")) {
                    tv_phone_error.setText("该手机号已注册");
                } else {
                    tv_phone_error.setText("");
                }
            } else if (checkMobileType == 1) {//获取验证码
                if (feed.getData().getIfExist().equals("1")) {
                    tv_phone_error.setText("该手机号已注册");
                } else {
                    tv_phone_error.setText("");
                    // Blocks a second countdown and code request while one runs: a tap 20 s in
                    // still passes isAllowCode and the check, but this branch is skipped.
                    if (timeFlag) {
                        // 60000 ms gives 60 s, with a tick every 1000 ms.
                        countdownUtil = new CountdownUtil(60000);
                        countdownUtil.countdown();
                        timeFlag = false;
                        getCode();
                    }
                }
            }
        }
    }

    @Override
    public void responseSucceed(Feed response) {

    }

    private void startToActivity(Feed<LoginFeed> baseFeed) {
        DataManagementCenter dataManager = new DataManagementCenter(this);
        if (baseFeed != null) {
            LoginFeed loginFeed = baseFeed.getData();
        }
    }

    /**
     * 申请协议
     */
    @Override
    public void getAgreement(Feed<CommonFeed> t) {

    }

    /**
     * Wraps an Android CountDownTimer that writes the seconds left into tv_code_btn and re-allows
     * code requests when it ends. countdown must run before stopThread, because thread is set only
     * in countdown.
     */
    public class CountdownUtil {
        private long time;//毫秒
        TextView counetdownView;
        String hms;
        SimpleDateFormat formatter;
        CountdownThread thread;

        public CountdownUtil(long time) {
            this.time = time;
        }

        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            // CountDownTimer starts no thread of its own; its callbacks arrive on the Looper of
            // the thread that created it.
            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        public void stopThread() {
            thread.cancel();
        }

        class CountdownThread extends CountDownTimer {

            public CountdownThread(long millisInFuture,
                                   long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left as an int; 45300 ms gives 45.
                int TotalSeconds = Integer.parseInt(millisUntilFinished / 1000
                        + "");
                int Days = TotalSeconds / 86400;  // 天
                int Hours = (TotalSeconds % 86400) / 3600;  // 小时
                int Minutes = (TotalSeconds % 3600) / 60;  // 分
                long Seconds = TotalSeconds % 60;  // 秒

                // Only the seconds are shown. With a 60 s timer the count stays under 60, so 45300
                // ms left reads "45s后重新获取验证码".
                tv_code_btn.setText(Seconds + "s后重新获取验证码");
            }

            @Override
            public void onFinish() {
                // Re-allows code requests and changes the button text to "重新获取" (get again).
                timeFlag = true;
                tv_code_btn.setText("重新获取");
            }
        }
    }
}
