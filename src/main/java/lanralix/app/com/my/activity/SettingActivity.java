/*
 * Shows and edits account settings. On every resume it loads the user's phone number and avatar,
 * and it links to the password, phone-number and account-closure screens and handles logout. An
 * avatar change takes two requests. PhotoPick yields a local path; onActivityResult uploads it
 * behind a progress dialog; getFilepath receives the uploaded path and saves it as the avatar;
 * responseSucceed then redraws the image from the returned URL. Every request is signed with the
 * sessionId kept in local storage.
 */
package lanralix.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import business.com.commonutils.GlideHelper;
import business.com.commonutils.Tool;
import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import java.util.HashMap;

import lanralix.app.com.R;
import lanralix.app.com.account.activity.LoginActivity;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.dialog.PhotoDialogFragment;

/**
 * 设置：头像、修改密码、修改手机号、注销账户、退出登录
 */
@CreatePresenter(UserPresenter.class)
public class SettingActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, PhotoDialogFragment.OnClicTakePhotookListener {

    private ImageView iv_avatar;
    private TextView tv_phone;
    /**
     * Holds the camera file from takePhoto until onActivityResult, so it must live as long as the
     * activity.
     */
    private final PhotoPick photoPick = new PhotoPick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_phone = findViewById(R.id.tv_phone);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        setTitle("设置");
    }

    @Override
    protected void initView() {
        // The dialog calls back takePhoto, checkPhoto or takeClose on this activity, which hand
        // the work to photoPick.
        findViewById(R.id.rl_avatar).setOnClickListener(v -> PhotoDialogFragment.newInStance().setClicTakePhotookListener(this).show(getSupportFragmentManager(), "PhotoDialogFragment"));
        findViewById(R.id.rl_update_pwd).setOnClickListener(v -> startActivity(new Intent(this, UpdatePwdActivity.class)));
        findViewById(R.id.rl_update_phone).setOnClickListener(v -> startActivity(new Intent(this, UpdatePhoneActivity.class)));
        findViewById(R.id.rl_account_exit).setOnClickListener(v -> startActivity(new Intent(this, MyAccountExitActivity.class)));
        // Only the request is sent here; the session is cleared later, in logout(BaseFeed).
        findViewById(R.id.cb_logout).setOnClickListener(v ->
                getMvpPresenter().logout("rest/app/v3/logout", SignUtils.getParams(null, sessionId())));
    }

    @Override
    protected void setData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the phone number and avatar show changes
        // made in the screens opened from here.
        getMvpPresenter().getUserInfo("rest/app/v3/user/preview", SignUtils.getParams(null, sessionId()));
    }

    /**
     * Read from local storage on each call; logout writes an empty string under this same key.
     */
    private String sessionId() {
        return new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {
        if (feed.getData() != null) {
            tv_phone.setText(Tool.changeStar(feed.getData().getMb()));
            GlideHelper.showCircleImageSkipMemoryCache(this, feed.getData().getAvatarUrl(), R.mipmap.default_head_portrait, iv_avatar);
        }
    }

    /**
     * 头像上传完成，保存为用户头像
     */
    @Override
    public void getFilepath(String path) {
        // Closes the upload progress dialog opened in onActivityResult, then sends the uploaded
        // path as the new avatar.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("avatarUrl", path);
        getMvpPresenter().getAvatar("rest/app/v3/user/setAvatar", SignUtils.getParams(params, sessionId()));
    }

    @Override
    public void responseSucceed(Feed feed) {
        ToastUtil.showShort(this, feed.getMsg());
        if (feed.getData() != null) {
            // The reply's data is cast to CommonFeed, and its image URL replaces the avatar on
            // screen.
            GlideHelper.showCircleImageSkipMemoryCache(this, ((CommonFeed) feed.getData()).getImgUrl(), R.mipmap.default_head_portrait, iv_avatar);
        }
    }

    /**
     * 退出登录：清除会话，回到登录页
     */
    @Override
    public void logout(BaseFeed feed) {
        // Storing an empty sessionId ends the session locally; any later sessionId() call returns
        // that empty value.
        new DataManagementCenter(getApplicationContext()).addData(DataType.sp, "sessionId", "");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so Back
        // from the login page cannot return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoPick returns null for cancelled or unrelated results, so only a real image starts
        // an upload.
        String path = photoPick.onActivityResult(this, requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            dialog = initProgressDialog(activity, "正在上传...");
            dialog.show();
            HashMap<String, String> files = new HashMap<>();
            // The single file goes under key "0"; the uploaded path comes back through
            // getFilepath.
            files.put("0", path);
            getMvpPresenter().submitCertifications("6666", "1", files);
        }
    }

    @Override
    public void takeClose() {
    }

    @Override
    public void takePhoto() {
        photoPick.takePhoto(this);
    }

    @Override
    public void checkPhoto() {
        photoPick.checkPhoto(this);
    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // Also dismisses the upload dialog, so a failed upload does not leave it showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void succeed(BaseFeed feed) {
    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {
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
