/*
 * Screen that binds a phone number to a third-party login, using the openId and openType extras it
 * was started with. Both buttons first reject a phone number that fails ValidateUtil. The code
 * button starts a 60-second countdown and asks the presenter to send a verification code. The bind
 * button sends phone, code and both extras to the bind endpoint. When the presenter later calls
 * login with data, the session id is stored and MainActivity replaces this screen; error messages
 * from the presenter are shown as toasts, and the other view callbacks do nothing.
 */
package lanralix.app.com.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.ValidateUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_mvp.factory.CreatePresenter;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import lanralix.app.com.R;
import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.account.presenter.LoginPresenter;
import lanralix.app.com.account.view.ILoginMvpView;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.main.MainActivity;
import lanralix.app.com.util.SignUtils;

/**
 * 第三方登录绑定手机号 (extras openId, openType)
 */
@CreatePresenter(LoginPresenter.class)
public class BindingPhoneActivity extends BaseActivity<ILoginMvpView, LoginPresenter> implements ILoginMvpView, View.OnClickListener {

    LinearLayout ll_titile_vive;
    EditText edt_phone;
    EditText edt_code;
    TextView tv_code_btn;
    CheckEditTextEmptyButton cbLogin;

    private String openId;
    private String openType;
    /**
     * False while the countdown runs and set back to true only in onFinish, so taps during those
     * 60 seconds send no new code request.
     */
    private boolean timeFlag = true;    //是否允许获取验证码
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate because the base onCreate immediately runs
        // initImmersionBar and initView, which use ll_titile_vive, cbLogin, edt_phone, edt_code
        // and tv_code_btn.
        setContentView(R.layout.activity_bindingphone);
        ll_titile_vive = (LinearLayout) findViewById(R.id.ll_titile_vive);
        edt_phone = (EditText) findViewById(R.id.edt_phone);
        edt_code = (EditText) findViewById(R.id.edt_code);
        tv_code_btn = (TextView) findViewById(R.id.tv_code_btn);
        cbLogin = (CheckEditTextEmptyButton) findViewById(R.id.cb_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Replaces the base setup done by super with one that uses ll_titile_vive as the title
        // bar.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("绑定手机号");
    }

    @Override
    protected void initData() {
        // A missing extra leaves the field null, and that null is then put into the bind request.
        openId = getIntent().getStringExtra("openId");
        openType = getIntent().getStringExtra("openType");
    }

    @Override
    protected void initView() {
        cbLogin.setEditText(edt_phone, edt_code);
        tv_code_btn.setOnClickListener(this);
        cbLogin.setOnClickListener(this);
    }

    @Override
    protected void setData() {
    }

    @Override
    public void onClick(View view) {
        // The phone is checked before looking at which view was tapped, so an invalid number
        // blocks both sending a code and binding.
        String phone = edt_phone.getText().toString().trim();
        if (!ValidateUtil.checkPhoneNumber(phone)) {
            ToastUtil.showShort(this, "请输入正确的手机号码");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_code_btn://获取验证码
                if (timeFlag) {
                    timeFlag = false;
                    // The countdown lasts 60000 ms and ticks every 1000 ms; onTick shows whole
                    // seconds left, for example 59500 ms left is shown as 59s.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_code_btn.setText(millisUntilFinished / 1000 + "s后重新获取验证码");
                        }

                        @Override
                        public void onFinish() {
                            timeFlag = true;
                            tv_code_btn.setText("重新获取");
                        }
                    }.start();
                    // The countdown is started before this request is sent, so it runs even if the
                    // request later fails.
                    HashMap<String, String> data = new HashMap<>();
                    data.put("mobile", phone);
                    data.put("validateCodeType", "4");
                    getMvpPresenter().verificationCode("rest/app/v3/common/getValidateCode", SignUtils.getParams(data, ""));
                }
                break;
            case R.id.cb_login://绑定
                // The code only has to be non-blank here; its length and format are not checked.
                if (TextUtils.isEmpty(edt_code.getText().toString().trim())) {
                    ToastUtil.showShort(this, "验证码不能为空!");
                    return;
                }
                HashMap<String, String> data = new HashMap<>();
                data.put("mobile", phone);
                data.put("validateCode", edt_code.getText().toString().trim());
                data.put("openId", openId);
                data.put("openType", openType);
                getMvpPresenter().bindThirdparty("rest/app/v3/bindThirdparty", SignUtils.getParams(data, ""));
                break;
        }
    }

    @Override
    public void login(Feed<LoginFeed> feed) {
        // A feed without data does nothing, so the user stays on this screen.
        if (feed.getData() != null) {
            // The session id is saved under the key sessionId before the main screen is started.
            new DataManagementCenter(this).addData(DataType.sp, "sessionId", feed.getData().getSessionId());
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void showErrorMsg(String msg, String content) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void getAgreement(Feed<CommonFeed> feed) {
    }

    @Override
    public void pileapply_success() {
    }

    @Override
    public void succeed(BaseFeed feed) {
    }

    @Override
    public void responseSucceed(Feed feed) {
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
    public void showMsg(String msg) {
    }

    @Override
    public void close() {
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
