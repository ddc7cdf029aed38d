/*
 * Lets a taxi driver submit, view or cancel a driver certification. The form takes a company
 * chosen from a server list, a qualification-certificate number and an uploaded certificate photo.
 * setData requests the company list and the saved record together. The list fills the picker
 * through succeed, and the record fills the form through responseSucceed. The photo goes through
 * PhotoPick and an upload whose result lands in getFilepath. Save and cancel each post a request
 * whose reply reaches succeed and closes the screen. companyId and certImg must be non-empty
 * before a save is sent.
 */
package lanralix.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.GlideHelper;
import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.my.bean.TaxiCompanyBean;
import lanralix.app.com.my.bean.TaxiCompanyFeed;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.bean.VerifyTaxiBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.dialog.PhotoDialogFragment;

/**
 * 出租车司机认证（extra authStatus：""未认证，"1"已认证（可取消），"2"认证失败，"3"认证失效）
 */
@CreatePresenter(UserPresenter.class)
public class VerifyTaxiActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, PhotoDialogFragment.OnClicTakePhotookListener {

    private LinearLayout ll_remark;
    private TextView tv_remark;
    private TextView tv_company;
    private EditText edt_cert_no;
    private ImageView im_cert_img;
    private View cb_login;
    private View tv_cancel;
    private OptionsPickerView<String> companyOptions;
    /**
     * companys and companyNames are parallel lists: entry i of companyNames is the name of entry i
     * of companys, so a picker index maps straight to a company ID.
     */
    private final List<TaxiCompanyBean> companys = new ArrayList<>();
    private final List<String> companyNames = new ArrayList<>();
    private final PhotoPick photoPick = new PhotoPick();
    private String authStatus;
    /**
     * Empty until a company is picked or the saved record supplies one; isAllow rejects an empty
     * value.
     */
    private String companyId = "";
    /**
     * Path of the certificate photo, from the saved record or from an upload; it is null until one
     * of them sets it.
     */
    private String certImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verifytaxi);
        ll_remark = findViewById(R.id.ll_remark);
        tv_remark = findViewById(R.id.tv_remark);
        tv_company = findViewById(R.id.tv_company);
        edt_cert_no = findViewById(R.id.edt_cert_no);
        im_cert_img = findViewById(R.id.im_cert_img);
        cb_login = findViewById(R.id.cb_login);
        tv_cancel = findViewById(R.id.tv_cancel);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        setTitle("出租车司机认证");
    }

    @Override
    protected void initData() {
        authStatus = getIntent().getStringExtra("authStatus");
    }

    @Override
    protected void initView() {
        companyOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // The company list arrives by its own request and may still be empty when the picker
            // is used, so an index outside companys is ignored.
            if (options2 < 0 || options2 >= companys.size()) {
                return;
            }
            // Only the middle column holds data, so options2 indexes both lists; choosing the
            // second name gives companys.get(1).getCompanyId().
            companyId = companys.get(options2).getCompanyId();
            tv_company.setText(companyNames.get(options2));
        }).build();
        // The picker is given the companyNames object itself; succeed clears and refills that same
        // object rather than replacing it.
        companyOptions.setNPicker(new ArrayList<>(), companyNames, new ArrayList<>());
        findViewById(R.id.rl_company).setOnClickListener(v -> companyOptions.show());
        im_cert_img.setOnClickListener(v -> PhotoDialogFragment.newInStance().setClicTakePhotookListener(this).show(getSupportFragmentManager(), "PhotoDialogFragment"));
        cb_login.setOnClickListener(v -> {
            if (isAllow()) {
                saveDriverAuthInfo();
            }
        });
        // Cancelling needs confirmation: only Confirm calls cancelDriverAuth, and the Cancel
        // button just closes the dialog.
        tv_cancel.setOnClickListener(v -> new SweetAlertDialog(this)
                .setContentText("确定取消出租车司机认证？")
                .setConfirmText("确定")
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                    cancelDriverAuth();
                })
                .setCancelText("取消")
                .setCancelClickListener(SweetAlertDialog::cancel)
                .show());
        // 已认证：只能取消认证；其它状态可以（重新）提交
        cb_login.setVisibility("1".equals(authStatus) ? View.GONE : View.VISIBLE);
        tv_cancel.setVisibility("1".equals(authStatus) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setData() {
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        // The company list is requested with an empty session and its reply goes to succeed; the
        // saved record uses the stored session and its reply goes to responseSucceed.
        getMvpPresenter().getTaxiCompanyList("rest/app/v3/common/getTaxiCompanys", SignUtils.getParams(null, ""));
        getMvpPresenter().getVerifyTaxiInfo("rest/app/v3/auth/getDriverAuthInfo", SignUtils.getParams(null, sessionId));
    }

    /**
     * Checks the fields in a fixed order and reports only the first one missing: company, then
     * certificate number, then photo.
     */
    private boolean isAllow() {
        if (TextUtils.isEmpty(companyId)) {
            ToastUtil.showShort(this, "请选择所属公司!");
            return false;
        }
        if (TextUtils.isEmpty(edt_cert_no.getText().toString().trim())) {
            ToastUtil.showShort(this, "从业资格证号不能为空!");
            return false;
        }
        if (TextUtils.isEmpty(certImg)) {
            ToastUtil.showShort(this, "从业资格证照片不能为空!");
            return false;
        }
        return true;
    }

    private void saveDriverAuthInfo() {
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("certNo", edt_cert_no.getText().toString().trim());
        params.put("certImg", certImg);
        // The reply reaches succeed, which shows the server message and closes the screen.
        getMvpPresenter().post("rest/app/v3/auth/saveDriverAuthInfo", SignUtils.getParams(params, sessionId));
    }

    private void cancelDriverAuth() {
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        // Sends only the session; the reply reaches succeed and closes the screen the same way a
        // save does.
        getMvpPresenter().post("rest/app/v3/auth/cancelTaxiDriverInfo", SignUtils.getParams(null, sessionId));
    }

    @Override
    public void succeed(BaseFeed feed) {
        // succeed serves three requests. A TaxiCompanyFeed carries the company list and leaves the
        // screen open; any other feed is the reply to a save or a cancel and closes it.
        if (feed instanceof TaxiCompanyFeed) {
            if (((TaxiCompanyFeed) feed).getData() != null) {
                // Both lists are cleared and refilled together so they stay index-aligned; a feed
                // with null data leaves the previous list in place.
                companys.clear();
                companyNames.clear();
                companys.addAll(((TaxiCompanyFeed) feed).getData());
                for (TaxiCompanyBean bean : companys) {
                    companyNames.add(bean.getCompanyName());
                }
            }
            return;
        }
        ToastUtil.showShort(this, feed.getMsg());
        finish();
    }

    @Override
    public void responseSucceed(Feed feed) {
        VerifyTaxiBean bean = (VerifyTaxiBean) feed.getData();
        if (bean == null) {
            return;
        }
        if ("2".equals(bean.getAuditStatus())) {
            ll_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(bean.getRemark());
        }
        // The saved company is shown by the name in the record, not looked up in companys, so it
        // appears even if the list has not loaded yet.
        if (!TextUtils.isEmpty(bean.getCompanyId())) {
            companyId = bean.getCompanyId();
            tv_company.setText(bean.getCompanyName());
        }
        edt_cert_no.setText(bean.getCertNo());
        // An empty image in the record keeps any photo already chosen.
        if (!TextUtils.isEmpty(bean.getCertImg())) {
            certImg = bean.getCertImg();
            GlideHelper.showImageSkipMemoryCache(this, certImg, im_cert_img);
        }
    }

    @Override
    public void getFilepath(String path) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The uploaded path replaces any earlier photo, and with it isAllow passes its image
        // check.
        certImg = path;
        GlideHelper.showImageSkipMemoryCache(this, path, im_cert_img);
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
            files.put("0", path);
            // The file is uploaded under key "0"; the path returned by the upload arrives in
            // getFilepath.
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
    public void getUser(Feed<UserInfoBean> feed) {
    }

    @Override
    public void logout(BaseFeed feed) {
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
