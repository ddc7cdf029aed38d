/*
 * Lets the user submit or view a vehicle-type certification: pick a car type, enter a plate
 * number, upload a driving-licence photo, then save. setData loads any saved record, and
 * responseSucceed fills the form from it. The photo goes through PhotoPick and an upload whose
 * result arrives in getFilepath. The submit button posts the form, and succeed closes the screen.
 * carType and carImg are shared across these steps and must be non-empty before a save is sent.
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
import business.com.lib_mvp.factory.CreatePresenter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.bean.VerifyCarTypeBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.dialog.PhotoDialogFragment;

/**
 * 车型认证（extra authStatus：""未认证，"1"已认证，"2"认证失败）
 */
@CreatePresenter(UserPresenter.class)
public class VerifyCarTypeActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, PhotoDialogFragment.OnClicTakePhotookListener {

    /**
     * CAR_TYPES and CAR_TYPE_IDS are parallel lists: index i names a type and gives its server ID,
     * so index 2 is 网约车 with ID "5". Both lists must keep the same order and length.
     */
    private static final List<String> CAR_TYPES = Arrays.asList("出租车", "物流车", "网约车");
    private static final List<String> CAR_TYPE_IDS = Arrays.asList("1", "2", "5");//车辆类型 1，出租车，2，物流车 ，5，网约车
    private LinearLayout ll_remark;
    private TextView tv_remark;
    private TextView tv_car_type;
    private EditText edt_car_no;
    private ImageView im_car_img;
    private View cb_login;
    private OptionsPickerView<String> carTypeOptions;
    private final PhotoPick photoPick = new PhotoPick();
    /**
     * Read from the intent in initData; a value of "1" hides the submit button.
     */
    private String authStatus;
    /**
     * Server ID of the chosen type; it stays empty until the user picks a type or the saved record
     * supplies a known ID.
     */
    private String carType = "";
    /**
     * Path of the licence photo, taken from the saved record or from an upload; it is null until
     * one of them sets it.
     */
    private String carImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verifycartype);
        ll_remark = findViewById(R.id.ll_remark);
        tv_remark = findViewById(R.id.tv_remark);
        tv_car_type = findViewById(R.id.tv_car_type);
        edt_car_no = findViewById(R.id.edt_car_no);
        im_car_img = findViewById(R.id.im_car_img);
        cb_login = findViewById(R.id.cb_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        setTitle("车型认证");
    }

    @Override
    protected void initData() {
        authStatus = getIntent().getStringExtra("authStatus");
    }

    @Override
    protected void initView() {
        // Only the middle picker column holds data, so options2 is the selected index; picking 物流车
        // gives options2 = 1 and carType "2".
        carTypeOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            carType = CAR_TYPE_IDS.get(options2);
            tv_car_type.setText(CAR_TYPES.get(options2));
        }).build();
        // The empty first and third columns leave CAR_TYPES as the only visible choices.
        carTypeOptions.setNPicker(new ArrayList<>(), CAR_TYPES, new ArrayList<>());
        findViewById(R.id.rl_car_type).setOnClickListener(v -> carTypeOptions.show());
        im_car_img.setOnClickListener(v -> PhotoDialogFragment.newInStance().setClicTakePhotookListener(this).show(getSupportFragmentManager(), "PhotoDialogFragment"));
        cb_login.setOnClickListener(v -> {
            if (isAllow()) {
                saveCarAuthInfo();
            }
        });
        // 已认证只查看
        cb_login.setVisibility("1".equals(authStatus) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setData() {
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        // Fetches the saved record; the reply is handled in responseSucceed.
        getMvpPresenter().getVerifyCarTyInfo("rest/app/v3/auth/getCarAuthInfo", SignUtils.getParams(null, sessionId));
    }

    /**
     * Checks the fields in a fixed order and reports only the first one missing: type, then plate
     * number, then photo.
     */
    private boolean isAllow() {
        if (TextUtils.isEmpty(carType)) {
            ToastUtil.showShort(this, "请选择车辆类型!");
            return false;
        }
        if (TextUtils.isEmpty(edt_car_no.getText().toString().trim())) {
            ToastUtil.showShort(this, "车牌号不能为空!");
            return false;
        }
        if (TextUtils.isEmpty(carImg)) {
            ToastUtil.showShort(this, "行驶证照片不能为空!");
            return false;
        }
        return true;
    }

    private void saveCarAuthInfo() {
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("carType", carType);
        params.put("carNo", edt_car_no.getText().toString().trim());
        params.put("carImg", carImg);
        // On success the reply reaches succeed, which shows the server message and closes the
        // screen.
        getMvpPresenter().post("rest/app/v3/auth/saveCarAuthInfo", SignUtils.getParams(params, sessionId));
    }

    @Override
    public void responseSucceed(Feed feed) {
        VerifyCarTypeBean bean = (VerifyCarTypeBean) feed.getData();
        if (bean == null) {
            return;
        }
        // Audit status "2" shows the rejection remark; any other status leaves the remark row as
        // the layout sets it.
        if ("2".equals(bean.getAuditStatus())) {
            ll_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(bean.getRemark());
        }
        // Maps the ID back through the parallel lists, so ID "5" sits at index 2 and 网约车 is shown.
        // An unknown ID is skipped, and carType keeps its current value.
        if (!TextUtils.isEmpty(bean.getCarType()) && CAR_TYPE_IDS.contains(bean.getCarType())) {
            carType = bean.getCarType();
            tv_car_type.setText(CAR_TYPES.get(CAR_TYPE_IDS.indexOf(carType)));
        }
        edt_car_no.setText(bean.getCarNo());
        // An empty image in the record keeps any photo already chosen.
        if (!TextUtils.isEmpty(bean.getCarImg())) {
            carImg = bean.getCarImg();
            GlideHelper.showImageSkipMemoryCache(this, carImg, im_car_img);
        }
    }

    @Override
    public void succeed(BaseFeed feed) {
        ToastUtil.showShort(this, feed.getMsg());
        finish();
    }

    @Override
    public void getFilepath(String path) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The uploaded path replaces any earlier photo, and with it isAllow passes its image
        // check.
        carImg = path;
        GlideHelper.showImageSkipMemoryCache(this, path, im_car_img);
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
