/*
 * Runs the forgot-password screen: the user enters a phone number, requests a verification code
 * and sets a new password, and each request goes to the presenter as a map passed through
 * SignUtils.getParams with a REST path. Leaving the phone field, or typing at least 11 characters,
 * triggers a mobile-existence check; checkMobile then shows or clears an error and sets timeFlag.
 * timeFlag and the 60-second CountdownUtil together gate repeat code requests. The submit button
 * runs isAllow before forgetPassword, and succeed shows the server message, posts a login-state
 * event when fromType is "1", and closes the screen.
 */
package lanralix.app.com.account.activity;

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

import org.greenrobot.eventbus.EventBus;

import lanralix.app.com.R;
import lanralix.app.com.account.presenter.ForgetPasswordPresenter;
import lanralix.app.com.account.view.IForgetPasswordMvpView;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.event.EventParam;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(ForgetPasswordPresenter.class)
public class ForgetPasswordActivity extends BaseActivity<IForgetPasswordMvpView, ForgetPasswordPresenter> implements IForgetPasswordMvpView {


    /**
     * These fields are assigned by the generated view binder, which is why they are
     * package-private, and they are null after unbind.
     */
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
    private CountdownUtil countdownUtil;
    /**
     * Starts true so the first code request is allowed. It is cleared when a code is sent or the
     * number is unregistered, and set again when the countdown ends or a check returns "1".
     */
    private boolean timeFlag = true;//验证码发送时间限制标记
    private boolean isCheckedAgreement = false;
    /**
     * Replaced in initData by the intent extra, which is null when the caller passes none.
     */
    private String fromType = "0";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // This runs here and again in onResume, each time after reset, so the title bar adjustment
        // is reapplied whenever the screen returns to the foreground.
        ImmersionBar.with(this)
                .reset()
                .titleBar(ll_titile_vive)//解决状态栏和布局重叠问题
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .reset()
                .titleBar(ll_titile_vive)//解决状态栏和布局重叠问题
                .init();
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void showErrorMsg(String msg, String e) {
        ToastUtil.showShort(this, msg);
    }

    /**
     * The literal-first equals lets a null fromType skip the event post instead of throwing.
     */
    @Override
    public void succeed(BaseFeed basefeed) {
        ToastUtil.showShort(this, basefeed.getMsg());
        if("1".equals(fromType)){
            //更改登录状态
            EventBus.getDefault().post(new EventParam("110","666","",""));
        }
        finish();

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {

    }



    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String str) {
    }

    @Override
    public void showLoading(String str, int max) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Wraps a CountDownTimer that ticks once per second for the given milliseconds and drives the
     * code button's label and clickability. stopThread assumes countdown has already created the
     * thread.
     */
    public class CountdownUtil {
        String hms;
        CountdownThread thread;
        TextView counetdownView;
        private long time;
        SimpleDateFormat formatter;

        /**
         * @param time 以毫秒为单位
         */
        public CountdownUtil(long time) {
            this.time = time;
        }

        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss");

            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));

            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        public void stopThread() {
            thread.cancel();
        }

        class CountdownThread extends CountDownTimer {

            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            /**
             * When the countdown ends, the flag and the button are restored so a new code can be
             * requested.
             */
            @Override
            public void onFinish() {
                timeFlag = true;
                tv_code_btn.setClickable(true);
                tv_code_btn.setText("重新获取");

            }

            @Override
            public void onTick(long millisUntilFinished) {
                //转换为秒
                String time = millisUntilFinished / 1000 + "";
                int timeI = Integer.parseInt(time);

                //天
                int day = 0;
                //时
                int hour = 0;
                //分
                int minute = 0;
                //秒
                long second = 0;

                day = timeI / (24 * 60 * 60);//以天数为单位取整
                hour = (timeI % (24 * 60 * 60)) / (60 * 60);//以小时为单位取整
                minute = (timeI % (60 * 60)) / 60;//以分钟为单位取整
                second = timeI % 60;//以秒为单位取整

                tv_code_btn.setText(second + "s后重新获取验证码");
                // Setting this on every tick keeps the button disabled until onFinish enables it
                // again.
                tv_code_btn.setClickable(false);
            }

        }
    }

    @Override
    protected void initTitle() {
        setTitle("忘记密码");
    }

    @Override
    protected void initView() {
        cbLogin.setEditText(edt_phone, edt_code, edt_pwd);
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
        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The blur check runs only for a non-empty number that passes ValidateUtil, so
                // partial input sends no request.
                if (!hasFocus) {//失去焦点
                    if (!TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                        if (ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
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
                // Any length of 11 or more triggers a check, so every later edit that leaves 11 or
                // more characters sends another request. Emptying the field clears the old phone
                // error.
                if (s.length() >= 11) {
                    getcheckMobile();
                } else {
                    if(s.length()<1){
                        tv_phone_error.setText("");
                    }
                }

            }
        });
        edt_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the password also clears its format error.
                if(s.length()<1){
                    tv_pwderror.setText("");
                }
            }
        });
        edt_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both branches do the same thing: a non-empty password is checked with
                // verifyPassword and the error label is set or cleared to match, and an empty one
                // clears the label.
                if (hasFocus) {
                    if (!TextUtils.isEmpty(edt_pwd.getText().toString())) {
                        if (ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                            tv_pwderror.setText("");
                        } else {
                            tv_pwderror.setText("格式错误");
                        }
                    } else {
                        tv_pwderror.setText("");
                    }
                } else {
                    if (!TextUtils.isEmpty(edt_pwd.getText().toString())) {
                        if (ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                            tv_pwderror.setText("");
                        } else {
                            tv_pwderror.setText("格式错误");
                        }
                    } else {
                        tv_pwderror.setText("");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        fromType = getIntent().getStringExtra("fromType");
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields bound before super.onCreate, so the bound fields are
        // already non-null while the base class's onCreate runs.
        setContentView(R.layout.activity_forgetpassword);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // gone.
        if (countdownUtil != null) {
            countdownUtil.stopThread();
        }
        super.onDestroy();
    }

    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.tv_code_btn:
                // The password error is cleared first. A code is sent only when timeFlag allows
                // and the phone passes isAllowCode. The countdown starts and timeFlag drops before
                // the request goes out, so pressing again during the 60 seconds does nothing.
                tv_pwderror.setText("");
                if (timeFlag) {
                    if (isAllowCode()) {
                        //验证码发送时间流程控制
                        countdownUtil = new CountdownUtil(60 * 1000l);
                        countdownUtil.countdown();
                        timeFlag = false;

                        //验证码
                        getCode();

                    }
                }
                break;
            case R.id.cb_login:
                if(isAllow()){
                    forgetPassword();
                }
                break;

        }
    }

    /**
     * Returns false, after a toast, for an empty or malformed trimmed phone number. If reading the
     * field throws, the exception is printed and the method still returns true.
     */
    public boolean isAllowCode() {
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(ForgetPasswordActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(ForgetPasswordActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return true;
    }

    /**
     * Checks the fields in this order and stops at the first failure with a toast: phone present,
     * phone format, code present, password present, password format. A bad password format also
     * sets the inline error label. As in isAllowCode, a caught exception falls through to true.
     */
    public boolean isAllow() {

        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(ForgetPasswordActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(ForgetPasswordActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(edt_code.getText().toString().trim())) {
                Toast.makeText(ForgetPasswordActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(edt_pwd.getText().toString().trim())) {
                Toast.makeText(ForgetPasswordActivity.this, "密码不能为空!", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                tv_pwderror.setText("格式错误");
                Toast.makeText(ForgetPasswordActivity.this, "密码必须包含字母和数字，并且长度在6-16之间!", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                tv_pwderror.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return true;

    }

    /**
     * 验证手机号是否存在
     */
    private void getcheckMobile() {


        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", edt_phone.getText().toString());


        // The mobile value is the raw field text, not the trimmed value used by the validation
        // that led here.
        getMvpPresenter().checkMobile("rest/app/v3/common/checkMobile", SignUtils.getParams(map, ""));


    }

    /**
     * 获取验证码
     */
    private void getCode() {


        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", edt_phone.getText().toString());
        map.put("validateCodeType", "2");


        getMvpPresenter().verificationCode("rest/app/v3/common/getValidateCode", SignUtils.getParams(map, ""));


    }

    /**
     * 忘记密码
     */
    private void forgetPassword() {


        // The phone, new password and code are sent exactly as typed, without the trimming applied
        // during validation.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", edt_phone.getText().toString());
        map.put("newPassword", edt_pwd.getText().toString());
        map.put("validateCode", edt_code.getText().toString());

        getMvpPresenter().forgetPassword("rest/app/v3/forgetPassword", SignUtils.getParams(map, ""));


    }

    @Override
    public void checkMobile(Feed<CommonFeed> commonFeedFeed) {
        // A null feed or null data leaves the label and timeFlag unchanged. An ifExist of "1"
        // clears the error and allows a code request. Any other value shows the unregistered
        // message and blocks requests until timeFlag is set true again.
        if (commonFeedFeed != null && commonFeedFeed.getData() != null) {
            if (commonFeedFeed.getData().getIfExist().equals("1")) {
                tv_phone_error.setText("");
                timeFlag = true;
            } else {
                tv_phone_error.setText("该手机号未注册");
                timeFlag = false;
            }
        }
    }

    @Override
    public void getVerificationCode(BaseFeed basefeed) {
        // Only the server message is shown here; the countdown was already started in onClick
        // before the request was sent.
        ToastUtil.showShort(this, basefeed.getMsg());
    }


}
