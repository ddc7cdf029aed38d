/*
 * Lets a signed-in user change their password by entering the old and the new one. ButterKnife
 * fills the view fields in onCreate, and initView attaches focus and text listeners that show or
 * clear a format-error label for each field. The submit button's click runs isAllow, then
 * isAllow2, and then updatePassword, which hands signed parameters to the UserPresenter. On
 * success the presenter's message is shown and the screen closes, and any EventParam posted on
 * EventBus also closes it. Both fields share one hint label, tv_pwd_geshi_xinxin, whose colour
 * reflects whichever field was checked last.
 */
package lanralix.app.com.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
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

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanralix.app.com.R;
import lanralix.app.com.account.activity.ForgetPasswordActivity;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.event.EventParam;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(UserPresenter.class)
public class UpdatePwdActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView {
    TitleView title;
    LinearLayout ll_titile_vive;
    EditText edt_pwd;
    EditText edt_oldpwd;
    TextView tv_oldpwderror;
    TextView tv_pwderror;
    TextView tv_pwd_geshi_xinxin;
    CheckEditTextEmptyButton cbLogin;
    private int checkMobileType = 0;
    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the fields are
        // already non-null when the base class's onCreate runs.
        setContentView(R.layout.activity_updatepwd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, this lets onEventMainThread receive EventParam
        // posts for as long as the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initImmersionBar () {
        super.initImmersionBar();
        // Applies the title-bar spacing to ll_titile_vive; onResume repeats it so the setting is
        // re-applied each time the screen returns to the front.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume () {
        super.onResume();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void setData() {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Only msg is toasted; content is ignored.
     */
    @Override
    public void showErrorMsg(String msg, String content) {
        ToastUtil.showShort(this, msg);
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
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {

    }

    @Override
    public void logout(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void succeed(BaseFeed feed) {
        // On a successful update the server's message is shown and the screen is closed.
        ToastUtil.showShort(this, feed.getMsg());
        finish();
    }

    @Override
    protected void initTitle() {
        title.setTitle("修改密码");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setRightTextButton("忘记密码");
        title.setRightTextCorlr(0xff2d6cf7);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        // The right-hand text button opens the forgot-password flow with fromType "1", and this
        // screen stays on the back stack underneath it.
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(UpdatePwdActivity.this, ForgetPasswordActivity.class);
                intent.putExtra("fromType","1");
                startActivity(intent);
            }
        });
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        cbLogin.setEditText(edt_oldpwd, edt_pwd);
        // Both branches of this listener run the same check, so the new password is re-validated
        // whenever the field gains or loses focus. Empty text clears the error. Text that fails
        // verifyPassword after trimming shows the error label and turns the shared hint to the
        // warning colour. Valid text clears both.
        edt_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View rv, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(edt_pwd.getText().toString())) {
                        //匹配正则
                        if (ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                            tv_pwderror.setText("");
                            tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                        } else {
                            tv_pwderror.setText("格式错误");
                            tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                        }

                    } else {
                        tv_pwderror.setText("");
                        tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                    }

                } else {
                    if (!TextUtils.isEmpty(edt_pwd.getText().toString())) {
                        //匹配正则
                        if (ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                            tv_pwderror.setText("");
                            tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                        } else {
                            tv_pwderror.setText("格式错误");
                            tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                        }

                    } else {
                        tv_pwderror.setText("");
                        tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                    }

                }
            }
        });
        // Emptying the field resets the error and the hint at once, without waiting for a focus
        // change. Other edits leave the last result showing until focus moves or submit is
        // pressed.
        edt_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() < 1) {
                    tv_pwderror.setText("");
                    tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                }
            }
        });

        // Runs the same focus-change check as for the new password, but writes to tv_oldpwderror.
        // Because both fields set tv_pwd_geshi_xinxin, a later check of a valid new password turns
        // the hint grey again while tv_oldpwderror still shows the error.
        edt_oldpwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View rv, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(edt_oldpwd.getText().toString())) {
                        //匹配正则
                        if (ZhengzeMatcherUtil.verifyPassword(edt_oldpwd.getText().toString().trim())) {
                            tv_oldpwderror.setText("");
                            tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                        } else {
                            tv_oldpwderror.setText("格式错误");
                            tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                        }

                    } else {
                        tv_oldpwderror.setText("");
                        tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                    }

                } else {
                    if (!TextUtils.isEmpty(edt_oldpwd.getText().toString())) {
                        //匹配正则
                        if (ZhengzeMatcherUtil.verifyPassword(edt_oldpwd.getText().toString().trim())) {
                            tv_oldpwderror.setText("");
                            tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                        } else {
                            tv_oldpwderror.setText("格式错误");
                            tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                        }

                    } else {
                        tv_oldpwderror.setText("");
                        tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                    }

                }
            }
        });
        // Emptying the old-password field resets its error and the shared hint.
        edt_oldpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() < 1) {
                    tv_oldpwderror.setText("");
                    tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                }
            }
        });
    }

    /**
     * isAllow2 runs only if isAllow passes, because && short-circuits. With an empty new password,
     * only its toast appears and the old password is not checked, so its error label keeps its
     * previous state.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_login:
               if (isAllow()&&isAllow2()) {
                    updatePassword();
                }
                break;
        }
    }

    /**
     * Returns false after a toast for empty input, or after setting the error label for a format
     * failure. It returns true once the trimmed new password passes verifyPassword. An exception
     * thrown inside is printed, and the method still returns true.
     */
    public boolean isAllow(){
        try {
            if(TextUtils.isEmpty(edt_pwd.getText().toString().trim())){
                Toast.makeText(this,"新密码不能为空!",0).show();
                return false;
            }
            //匹配正则
            if(!ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())){
                tv_pwderror.setText("格式错误");
                tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                return false;
            }else {
                tv_pwderror.setText("");
                tv_pwd_geshi_xinxin.setTextColor(0xff999999);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * Applies the same checks as isAllow to the old password, with its own error label and toast.
     */
    public boolean isAllow2(){
        try {
            if(TextUtils.isEmpty(edt_oldpwd.getText().toString().trim())){
                Toast.makeText(this,"旧密码不能为空!",0).show();
                return false;
            }
            //匹配正则
            if(!ZhengzeMatcherUtil.verifyPassword(edt_oldpwd.getText().toString().trim())){
                tv_oldpwderror.setText("格式错误");
                tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                return false;
            }else {
                tv_oldpwderror.setText("");
                tv_pwd_geshi_xinxin.setTextColor(0xff999999);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * 修改密码
     */
    private void updatePassword() {
        // The session id is read from the DataType.sp store of DataManagementCenter and passed
        // together with the fields to SignUtils.getParams.
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        // The values are sent as typed, while the validation above checked only their trimmed
        // form. A password with surrounding spaces therefore passes the check and is sent with the
        // spaces.
        map.put("oldPassword",edt_oldpwd.getText().toString());
        map.put("newPassword", edt_pwd.getText().toString());
        getMvpPresenter().updatePassword("rest/app/v3/user/setPassword", SignUtils.getParams(map, sessionId));
    }

    @Override
    public void getUser(Feed<UserInfoBean> userInfoBeanFeed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    public void getFilepath(String fliePath) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventParam event){
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the registration made in onCreate, so EventBus stops holding a
        // reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
