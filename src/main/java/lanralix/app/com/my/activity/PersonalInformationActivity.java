/*
 * Screen for viewing and editing the user's profile: name, gender, birth date, area and address,
 * plus two identity-card images. onCreate requests the city list and builds the pickers; onResume
 * loads the profile, and responseSucceed copies it into the widgets. The pickers write sex,
 * buyTime and curAreaId, which getPersonal posts on save after isAllow passes. succeed handles
 * both the city list and the save result, and the shared netType field tells them apart, so each
 * request must set it before it is sent. The image flow runs from onClick through the photo dialog
 * callbacks to a permission check, the camera or gallery, onActivityResult and Luban compression,
 * then an upload, and getFilepath shows the returned path.
 */
package lanralix.app.com.my.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import business.com.commonutils.GlideHelper;
import business.com.commonutils.PhotoUtils;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.ToastUtils;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CityBean;
import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.my.bean.PersonalInfoBean;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.dialog.PhotoDialogFragment;
import lanralix.app.com.webview.BrowserActivity;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@CreatePresenter(UserPresenter.class)
public class PersonalInformationActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, PhotoDialogFragment.OnClicTakePhotookListener {

    /**
     * Used only as the fragment tag when the photo dialog is shown.
     */
    private static final String TAG = "PhotoDialogFragment";
    TitleView title;
    LinearLayout ll_titile_vive;
    LinearLayout ll_remark;
    TextView tv_remark;
    EditText edt_name;
    EditText edt_address;
    ImageView im_idcard01_bg;
    ImageView im_idcard02_bg;
    TextView tv_buycar_date;
    TextView tv_sex_value;
    TextView tv_address_value;
    CheckEditTextEmptyButton cbLogin;
    /**
     * onActivityResult matches these two codes to tell gallery results from camera results.
     */
    private static final int CODE_GALLERY_REQUEST = 160;//相册的请求码
    private static final int CODE_CAMERA_REQUEST = 161;//拍照的请求码
    /**
     * Passed with the permission requests made by autoObtainCameraPermission and
     * autoObtainStoragePermission.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x00000003;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x00000004;

    private TimePickerView pvTime;
    private OptionsPickerView sexOptions;
    private OptionsPickerView addressOptions;
    private int checkMobileType = 0;
    /**
     * Set to 0 by takePhoto and to 2 by checkPhoto.
     */
    private int TAKE_PHOTO_TYPE = 0;

    private Uri imageUri;
    /**
     * Target file for the camera. autoObtainCameraPermission sets it before launching the camera,
     * and the CODE_CAMERA_REQUEST branch compresses it, so it must be set before that result
     * arrives.
     */
    private File fileUri = null;
    /**
     * 0 means the front card image and 1 the back. It chooses the upload map key in
     * onActivityResult and the ImageView in getFilepath.
     */
    private int operate = 0;
    private String cardImgFront;
    private String cardImgBack ;
    /**
     * 2 while the city list is pending and 1 after a save is sent. succeed casts and handles the
     * feed according to this value. It starts at 2 to match the request getCityData sends from
     * onCreate.
     */
    private int netType = 2;
    /**
     * Upload map, replaced for each image result and filled by the compression callback.
     */
    HashMap<String, String> params = null;
    String filePath = "";
    private UserPresenter mPresenter;
    /**
     * food and computer stay empty and fill the first and third picker columns, so only the middle
     * column shows entries and selections are read from options2.
     */
    private ArrayList<String> food = new ArrayList<>();
    private ArrayList<String> sexs = new ArrayList<>();
    private ArrayList<String> addressList = new ArrayList<>();
    private ArrayList<String> computer = new ArrayList<>();
    /**
     * City beans in server order. addressList holds their names in the same order, and the address
     * picker matches a chosen name back to its area id.
     */
    private List<CityBean> addressData = new ArrayList<>();
    PersonalInfoBean bean;
    private String buyTime;
    /**
     * Gender code sent to the server: "1" for 男, "2" for 女, and empty until chosen or loaded.
     * isAllow rejects empty.
     */
    private String sex = "";
    private String curAreaId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the ButterKnife bindings come before super.onCreate; initView and
        // initImmersionBar dereference bound fields, so the binding has to be complete before
        // anything calls them.
        setContentView(R.layout.activity_personalinformation);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The presenter must be attached before getCityData, which sends its request through
        // mPresenter.
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();
        // onRefreshView can turn curAreaId into an area name only after addressData holds the city
        // list.
        getCityData();
        getNoLinkData();
        // Built after getNoLinkData so that sexs already holds its two entries when it is handed
        // to the picker.
        initNoLinkOptionsPicker();
        initTimePicker();
        initAddressOptionsPicker();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().
                titleBar(ll_titile_vive).
                init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched on every resume, so the widgets are reloaded from the server each
        // time the screen returns to the front, wherever the server has a value.
        ImmersionBar.with(this).reset().
                titleBar(ll_titile_vive).
                init();
        getPersonalInfo();

    }

    @Override
    public void showErrorMsg(String Msg, String retType) {
        // The progress dialog is dismissed only while the activity is alive and the dialog is
        // showing.
        if (activity != null && !activity.isFinishing()
                && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A non-empty error message is shown and the screen is closed; an empty one leaves the
        // screen open with no message.
        if (!TextUtils.isEmpty(Msg)) {
            ToastUtil.showShort(this, Msg);
            finish();
        }
    }

    @Override
    public void succeed(BaseFeed feed) {
        // netType 2 means this feed answers getCityData. An empty or missing list leaves
        // addressData and addressList unchanged.
        if(netType == 2){
            CityFeed cityFeed = (CityFeed)feed;
            if (cityFeed.getData() != null&&cityFeed.getData().size()>0) {
                addressData.clear();
                addressData.addAll(cityFeed.getData());
                for(CityBean bean : addressData){
                    // Names are appended, so an index in addressList points at the same city as in
                    // addressData.
                    addressList.add(bean.getAreaName());
                }
            }
        }else if(netType == 1){
                // Save result: the server message is shown and the screen closes.
                ToastUtil.showShort(this, feed.getMsg());
                finish();
        }
    }

    @Override
    public void responseSucceed(Feed feed) {
        // Profile data from getPersonalInfo arrives here rather than in succeed, so netType plays
        // no part.
        bean = (PersonalInfoBean)feed.getData();
        onRefreshView();
    }

    @Override
    public void getUser(Feed<UserInfoBean> info) {

    }

    @Override
    public void logout(BaseFeed feed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }

    }

    /**
     * Copies each non-empty profile value into its widget and the matching state field. Empty
     * values leave the widget as it was. Gender "1" shows 男, and any other non-empty value shows
     * 女. The area name comes from a linear search of addressData, and a later match overwrites an
     * earlier one.
     */
    private void onRefreshView() {
        if (bean != null) {
            if(!TextUtils.isEmpty(bean.getUserName())){
                edt_name.setText(bean.getUserName());
                // Puts the cursor after the loaded name.
                edt_name.setSelection(edt_name.getText().length());
            }
            if(!TextUtils.isEmpty(bean.getBornDate())){
                buyTime = bean.getBornDate();
                tv_buycar_date.setText(bean.getBornDate());
            }
            if(!TextUtils.isEmpty(bean.getGender())){
                sex = bean.getGender();
                if(bean.getGender().equals("1")){
                    tv_sex_value.setText("男");
                }else {
                    tv_sex_value.setText("女");
                }
            }
            if(!TextUtils.isEmpty(bean.getCurAddress())){
                edt_address.setText(bean.getCurAddress());
            }
            if(!TextUtils.isEmpty(bean.getCurAreaId())){
                for(int i = 0;i<addressData.size();i++){
                    if(addressData.get(i).getAreaId().equals(bean.getCurAreaId())){
                        tv_address_value.setText(addressData.get(i).getAreaName());
                    }
                }
            }
            // Assigned even when the server value is empty, unlike the fields above, so a save
            // posts whatever the server last returned unless the picker changes it.
            curAreaId = bean.getCurAreaId();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg, int waitType) {

    }

    @Override
    public void showLoading(String msg) {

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
    protected void setData() {

    }

    @Override
    protected void initTitle() {
        setTitle("个人信息");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // onCreate also calls initTimePicker, and each call replaces pvTime with a new picker.
        initTimePicker();
        edt_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the cursor goes to the end of existing text so that typing appends.
                if (hasFocus && !TextUtils.isEmpty(edt_name.getText())) {
                    edt_name.setSelection(edt_name.getText().length());
                }
            }
        });

    }

    private void getNoLinkData() {
        sexs.add("男");
        sexs.add("女");

    }

    /**
     * 城市
     */
    private void initAddressOptionsPicker() {
        // Reads the chosen name from the middle column by options2, then looks up its area id by
        // comparing the trimmed name with each area name. With no match, curAreaId keeps its
        // previous value, but the label still changes.
        addressOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String bloodType = addressList.get(options2);
                for(CityBean bean:addressData){
                    if(bloodType.trim().equals(bean.getAreaName())){
                        curAreaId = bean.getAreaId();
                    }
                }
                tv_address_value.setText(bloodType);

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).build();
        addressOptions.setNPicker(food, addressList, computer);
        // Preselects index 1 of the middle column. For the sex picker below, that makes 女 the
        // starting entry.
        addressOptions.setSelectOptions(0, 1, 1);
    }

    private void initNoLinkOptionsPicker() {
        // Maps the chosen label to the server code: 男 gives "1", and anything else gives "2".
        sexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String bloodType = sexs.get(options2);
                if(bloodType.equals("男")){
                    sex = "1";
                }else {
                    sex = "2";
                }
                tv_sex_value.setText(bloodType);

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).build();
        sexOptions.setNPicker(food, sexs, computer);
        sexOptions.setSelectOptions(0, 1, 1);
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats the date as a four-digit year and two-digit month and day joined by hyphens, the
        // same string later posted as bornDate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                buyTime = getTime(date);
                tv_buycar_date.setText(buyTime);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Makes the picker container full width and anchors it to the bottom with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Single click handler for every view the binder wires up; it dispatches on the view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_login:
                // The save request is sent only after the name and gender checks pass.
                if(isAllow()){
                    getPersonal();
                }
                break;
            case R.id.im_idnumber_first:
                // Records which card image is being replaced before the photo dialog opens; the
                // dialog answers through takePhoto, checkPhoto or takeClose.
                operate = 0;
                PhotoDialogFragment.newInStance().setClicTakePhotookListener(this).show(getSupportFragmentManager(), TAG);
                break;
            case R.id.im_idnumber_second:
                operate = 1;
                PhotoDialogFragment.newInStance().setClicTakePhotookListener(PersonalInformationActivity.this).show(PersonalInformationActivity.this.getSupportFragmentManager(), TAG);
                break;
            case R.id.rl_buycar_date:
                pvTime.show(v);
                break;
            case R.id.rl_sex:
                sexOptions.show();
                break;
            case R.id.rl_address:
                addressOptions.show();
                break;
            case R.id.rl_privacy:
                Intent intent5 = new Intent(this, BrowserActivity.class);
                intent5.putExtra("param_url", "https://portal.example/image/mnt/storage/attachment/common/privacy_policy.html");
                intent5.putExtra("title", "隐私政策");
                startActivity(intent5);
                break;
            case R.id.rl_agreement:
                Intent intent6 = new Intent(this, BrowserActivity.class);
                intent6.putExtra("param_url", "https://portal.example/image/mnt/storage/attachment/common/user_agreement.html");
                intent6.putExtra("title", "用户协议");
                startActivity(intent6);
                break;
            case R.id.rl_individualization:
                Intent intent7 = new Intent(this, SomeSettingActivity.class);
                intent7.putExtra("which", "individualization");
                startActivity(intent7);
                break;
            case R.id.rl_notify:
                Intent intent8 = new Intent(this, SomeSettingActivity.class);
                intent8.putExtra("which", "notify");
                startActivity(intent8);
                break;
        }
    }

    /**
     * Returns false and shows one message for the first failing check: a blank name after
     * trimming, then an empty gender code. An exception in the checks is logged and the method
     * then returns true.
     */
    public boolean isAllow() {
        try {
            if (TextUtils.isEmpty(edt_name.getText().toString().trim())) {
                ToastUtil.showShort(this, "名字不能为空!");
                return false;
            }else if (TextUtils.isEmpty(sex)) {
                ToastUtil.showShort(this, "性别不能为空!");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    private void getCityData() {
        // Set before the request so that succeed treats the reply as the city list.
        netType = 2;
        HashMap<String, String> params = new HashMap<>();
        // An empty parameter map is signed with an empty session id.
        mPresenter.getCityList("rest/app/v3/common/getShaAreas", SignUtils.getParams(params, ""));
    }
    private void getPersonalInfo() {
        // The session id is read from the DataType.sp store and passed to SignUtils with null
        // parameters.
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        getMvpPresenter().getPersonalInfo("rest/app/v3/user/getBaseInfo", SignUtils.getParams(null, sessionId));
    }
    private void getPersonal() {
        // Set before posting so that succeed shows the reply message and closes the screen.
        netType = 1;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("userName", edt_name.getText().toString());
        params.put("gender",sex);
        // buyTime is null when neither the server nor the date picker has supplied a date.
        params.put("bornDate",buyTime);
        params.put("curAreaId",curAreaId);
        params.put("curAddress",edt_address.getText().toString());
        getMvpPresenter().post("rest/app/v3/user/saveBaseInfo", SignUtils.getParams(params, sessionId));
    }
    @Override
    public void getFilepath(String path) {
        if (activity != null && !activity.isFinishing()
                && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ToastUtil.showShort(this,"上传成功");
        if(operate == 0){
            cardImgFront = path;
            GlideHelper.showImageSkipMemoryCache(this,path,im_idcard01_bg);
        }else{
            cardImgBack = path;
            GlideHelper.showImageSkipMemoryCache(this,path,im_idcard02_bg);
        }
    }

    @Override
    public void takeClose() {

    }

    @Override
    public void takePhoto() {
        // The camera opens only if the permission check finds access already granted.
        TAKE_PHOTO_TYPE = 0;
        autoObtainCameraPermission();
    }

    @Override
    public void checkPhoto() {
        TAKE_PHOTO_TYPE = 2;
        autoObtainStoragePermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or gallery, are ignored.
        if(resultCode == RESULT_OK) {
            switch (requestCode){
                case CODE_GALLERY_REQUEST:
                    if(hasSdcard()){
                        // The progress dialog stays up during compression and upload; onError,
                        // getFilepath or showErrorMsg dismiss it.
                        dialog = initProgressDialog(activity, "正在上传...");
                        dialog.show();
                        Uri newUri = Uri.parse(PhotoUtils.getPath(PersonalInformationActivity.this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(PersonalInformationActivity.this, "lanralix.app.com.fileprovider", new File(newUri.getPath()));
                        }
                        // Luban compresses the file at this real filesystem path, resolved from
                        // the gallery URI.
                        filePath = PhotoUtils.getRealFilePath(PersonalInformationActivity.this,data.getData());
                        params = new HashMap<String, String>();
                        File file = new File(filePath);
                        Luban.with(this)
                                .load(file)
                                .ignoreBy(100)
                                .setTargetDir(getPath())
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        // 压缩开始前调用，可以在方法内启动 loading UI

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // 压缩成功后调用，返回压缩后的图片文件
                                        filePath = file.getAbsolutePath();
                                        // Key "0" carries the front image and "1" the back. Any
                                        // other operate value sends an empty map.
                                        if(operate == 0){
                                            params.put("0",filePath);
                                        }else if(operate == 1){
                                            params.put("1",filePath);
                                        }
                                        // Posts the compressed file map through the presenter with
                                        // fixed string arguments.
                                        getMvpPresenter().submitCertifications("6666","1",params);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // 当压缩过程出现问题时调用
                                        if (activity != null && !activity.isFinishing()
                                                && dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        ToastUtil.showShort(PersonalInformationActivity.this, "图片压缩失败");
                                    }
                                }).launch();
                    }else{
                        ToastUtils.getInstance(this).show("设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    // The camera saved its picture to fileUri, so the returned intent is not read
                    // here.
                    params = new HashMap<String, String>();
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    Luban.with(this)
                            .load(fileUri)
                            .ignoreBy(100)
                            .setTargetDir(getPath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用，可以在方法内启动 loading UI
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    filePath = file.getAbsolutePath();
                                    if(operate == 0){
                                        params.put("0",filePath);
                                    }else if(operate == 1){
                                        params.put("1",filePath);
                                    }
                                    getMvpPresenter().submitCertifications("6666","1",params);
                                }
                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                    if (activity != null && !activity.isFinishing()
                                            && dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    ToastUtil.showShort(PersonalInformationActivity.this, "图片压缩失败");
                                }
                            }).launch();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 打开相机
     */
    private void autoObtainCameraPermission() {
        // The file name is made of digits for month, day, hour, minute, second and milliseconds,
        // with no year, so two shots in the same millisecond share a name.
        fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getNowTime() + ".jpg");
        // Both camera and read-storage access are required. If either is missing, the three
        // permissions are requested and the camera is not launched on this call.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                ||ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ) {
            // Rationale is true after an earlier denial, so the user is told before the request
            // appears again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                ToastUtils.getInstance(this).show("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    CAMERA_PERMISSIONS_REQUEST_CODE);//申请授权
        } else {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri，进行封装
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(this, "lanralix.app.com.fileprovider", fileUri); //通过FileProvider创建一个content类型的Uri
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtils.getInstance(this).show("设备没有SD卡！");
            }
        }
    }

    private void autoObtainStoragePermission() {
        // The gallery needs only read-storage access, but the request asks for all three
        // permissions.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);//申请授权
        } else {//有权限直接调用系统相册
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    /**
     * Produces the timestamp digits used as the camera file name.
     */
    private String getNowTime() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmssSS");
        return format.format(date);
    }

    /**
     * 检查设备是否存在SDCard的工具方法
     */
    public static boolean hasSdcard() {
        // Only the mounted state counts; a read-only or missing volume returns false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 有存储的SDCard
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the Luban output folder under external storage. mkdirs returns false when the folder
     * already exists, and that result is ignored, so the same path is returned either way.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }
}
