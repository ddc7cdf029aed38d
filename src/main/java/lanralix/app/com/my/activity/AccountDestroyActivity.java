/*
 * Second step of cancelling an account: it shows the masked phone number, asks the server to send
 * a code to it, and submits the code with the reason to cancel the account. Both requests go
 * through RegisterPresenter, and server errors surface as a toast from showErrorMsg. The send-code
 * reply arrives in succeed and the cancel reply in accountDestroy. After a successful cancel the
 * stored sessionId is blanked and the app restarts at the login screen with the back stack
 * cleared. The other IRegisterMvpView callbacks are empty because this screen makes none of those
 * requests.
 */
package lanralix.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_mvp.factory.CreatePresenter;

import java.util.HashMap;

import lanralix.app.com.R;
import lanralix.app.com.account.activity.LoginActivity;
import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.account.presenter.RegisterPresenter;
import lanralix.app.com.account.view.IRegisterMvpView;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.util.SignUtils;

/**
 * 注销账户第二步：短信验证码确认（extras pNum 手机号，markParam 注销原因）
 */
@CreatePresenter(RegisterPresenter.class)
public class AccountDestroyActivity extends BaseActivity<IRegisterMvpView, RegisterPresenter> implements IRegisterMvpView {

    private TextView tv_phone;
    private EditText edt_code;
    private TextView tv_code_btn;
    private CheckEditTextEmptyButton cb_login;
    private String pNum;
    private String markParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate, so they are already set for any init hook the
        // base class may run from it.
        setContentView(R.layout.activity_account_destroy);
        tv_phone = findViewById(R.id.tv_phone);
        edt_code = findViewById(R.id.edt_code);
        tv_code_btn = findViewById(R.id.tv_code_btn);
        cb_login = findViewById(R.id.cb_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        setTitle("注销账户");
    }

    @Override
    protected void initData() {
        pNum = getIntent().getStringExtra("pNum");
        markParam = getIntent().getStringExtra("markParam");
    }

    @Override
    protected void initView() {
        // Masks the middle four of the first eleven-digit run: 12345678901 becomes 123****8901. A
        // value with no such run shows unchanged, and null shows blank.
        tv_phone.setText(pNum == null ? "" : pNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        cb_login.setEditText(edt_code);
        tv_code_btn.setOnClickListener(v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", pNum);
            map.put("validateCodeType", "4");
            // The code request is signed with an empty string in place of a session id, while the
            // cancel request below uses the stored one.
            getMvpPresenter().verificationCode("rest/app/v3/common/getValidateCode", SignUtils.getParams(map, ""));
        });
        cb_login.setOnClickListener(v -> {
            // A blank or spaces-only code is refused locally with a toast, and no request is sent.
            if (TextUtils.isEmpty(edt_code.getText().toString().trim())) {
                ToastUtil.showShort(this, "请输入验证码");
                return;
            }
            // The session is read on each tap, so the current stored value is used.
            String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
            HashMap<String, String> map = new HashMap<>();
            map.put("validateCode", edt_code.getText().toString().trim());
            map.put("remark", markParam);
            getMvpPresenter().accountDestroy("rest/app/v3/user/cancelAccount", SignUtils.getParams(map, sessionId));
        });
    }

    @Override
    protected void setData() {
    }

    /**
     * 验证码已发送
     */
    @Override
    public void succeed(BaseFeed feed) {
        ToastUtil.showShort(this, "验证码已发送");
        // The button only changes its text and stays clickable, so tapping it again requests
        // another code.
        tv_code_btn.setText("重新获取");
    }

    /**
     * 注销成功：清除会话，回到登录页
     */
    @Override
    public void accountDestroy(BaseFeed feed) {
        ToastUtil.showShort(this, feed.getMsg());
        // Blanks sessionId before leaving, so later screens reading it find no old session.
        new DataManagementCenter(getApplicationContext()).addData(DataType.sp, "sessionId", "");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity in the task, so pressing back on the
        // login screen cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorMsg(String msg, String content) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void Register(BaseFeed feed) {
    }

    @Override
    public void login(Feed<LoginFeed> feed) {
    }

    @Override
    public void getAgreement(Feed<CommonFeed> feed) {
    }

    @Override
    public void checkMobile(Feed<CommonFeed> feed) {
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
        return !isFinishing();
    }
}
