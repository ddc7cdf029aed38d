/*
 * Lets a user fill in and send an application form with a name, phone, address, remark and a radio
 * choice. Text watchers on the four inputs keep the submit button's colour and a
 * remaining-character counter current. The submit click runs check(), which calls submit() only
 * once every field has text and the phone passes ValidateUtil, and submit() sends the values
 * through the LoginPresenter. On the pileapply_success callback the screen moves to the history
 * list. The view fields are filled by ButterKnife.bind in onCreate and are null until then.
 */
package lanralix.app.com.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.ValidateUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import lanralix.app.com.R;
import lanralix.app.com.account.bean.LoginFeed;
import lanralix.app.com.account.presenter.LoginPresenter;
import lanralix.app.com.account.view.ILoginMvpView;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(LoginPresenter.class)
public class PileApplyActivity extends BaseActivity<ILoginMvpView, LoginPresenter> implements ILoginMvpView {



    TitleView title;
    LinearLayout ll_titile_vive;
    RadioGroup mRadioGroup;
    RadioButton mRbperson;
    RadioButton mRbqy;
    EditText mEtName;
    EditText mEtphone;
    EditText mEtaddress;
    EditText mEtcontent;
    TextView mTvsubmit;
    TextView mTvNumber;

    /**
     * One instance is attached to each of the four inputs, yet each one re-reads all four fields,
     * so typing in any of them re-evaluates the whole form.
     */
    class EditTextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean e1 = mEtName.getText().toString().trim().length() > 0;
            boolean e2 = mEtphone.getText().toString().trim().length() > 0;
            boolean e3 = mEtaddress.getText().toString().trim().length() > 0;
            boolean e4 = mEtcontent.getText().toString().trim().length() > 0;

            // The button turns main_blue only when all four trimmed texts are non-empty; a field
            // holding only spaces still counts as empty and keeps it grey. The colour is visual
            // only: the click listener stays active and check() repeats these tests.
            if (e1 && e2 && e3 && e4) {
                mTvsubmit.setBackgroundColor(getResources().getColor(R.color.main_blue));
            } else {
                mTvsubmit.setBackgroundColor(Color.parseColor("#C9C8CD"));
            }

            // Counts against the trimmed remark text, e.g. "  hello " trims to 5 characters and
            // shows 195/200, so leading or trailing spaces never use up the count.
            int len = 200 - mEtcontent.getText().toString().trim().length();
            mTvNumber.setText(len + "/" + "200");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the view fields are already filled
        // for anything the base class does during its onCreate.
        setContentView(R.layout.activity_pile_apply);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        title.setTitle("买桩建桩");
        title.setTColor(Color.WHITE);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftImage().setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // reset() drops the bar settings made so far on this activity's ImmersionBar, including
        // any from the super call, before titleBar pads ll_titile_vive by the status bar height.
        ImmersionBar.with(this)
                .reset()
                .titleBar(ll_titile_vive)  //解决状态栏和布局重叠问题
                .init();
    }

    @Override
    protected void initView() {
        mEtName.addTextChangedListener(new EditTextListener());
        mEtphone.addTextChangedListener(new EditTextListener());
        mEtaddress.addTextChangedListener(new EditTextListener());
        mEtcontent.addTextChangedListener(new EditTextListener());

        mTvsubmit.setOnClickListener(view -> {
            check();
        });

    }

    /**
     * Fields are tested in the order name, phone, address, remark, then phone format; the first
     * failure shows its toast and returns, so the user hears of one problem per tap, and all four
     * empty cases share one message.
     */
    private void check() {
        if (mEtName.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(context, "不能为空");
            return;
        } else if (mEtphone.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(context, "不能为空");
            return;
        } else if (mEtaddress.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(context, "不能为空");
            return;
        } else if (mEtcontent.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(context, "不能为空");
            return;
        } else if (!ValidateUtil.checkPhoneNumber(mEtphone.getText().toString().trim())) {
            ToastUtil.showShort(context, "请输入正确的手机号码");
            return;
        }
        submit();
    }

    /**
     * Validation used trimmed text, and the values sent here are trimmed as well.
     */
    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        DataManagementCenter dataManagementCenter = new DataManagementCenter(context);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");

        // appliedType is "1" only when mRbperson is checked; mRbqy checked and neither button
        // checked both send "0".
        map.put("appliedType", mRbperson.isChecked() ? "1" : "0");
        map.put("address", mEtaddress.getText().toString().trim());
        map.put("applyName", mEtName.getText().toString().trim());
        map.put("mobile", mEtphone.getText().toString().trim());
        map.put("remark", mEtcontent.getText().toString().trim());

        // The sessionId read from the DataType.sp store goes to SignUtils.getParams together with
        // the map, and the presenter sends the result to this relative path.
        getMvpPresenter().pileApply("rest/app/v3/pile/apply/submit", SignUtils.getParams(map, sessionId));
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int total) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errorCode, String msg) {
        ToastUtil.showShort(context, errorCode);
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void responseSucceed(Feed succeed) {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void login(Feed<LoginFeed> userInfo) {

    }

    @Override
    public void getAgreement(Feed<CommonFeed> userInfo) {

    }

    /**
     * After a 500 ms delay, opens the history list and closes this form. FLAG_ACTIVITY_CLEAR_TOP is
     * set, so if this form came from the list's 新增 button, that list is replaced by a fresh one.
     */
    @Override
    public void pileapply_success() {
        ToastUtil.showShort(context, "提交成功");
        // new Handler() uses the calling thread's Looper, so this callback must arrive on a thread
        // that has one, normally the main thread; the delay keeps the form on screen while the
        // success toast shows.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, PileQueryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        };
        handler.postDelayed(runnable, 500);
    }
}
