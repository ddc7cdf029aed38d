/*
 * Runs the identity verification screen. onResume loads the user's current audit state with the
 * stored session id, and responseSucceed shows the server's remark when the status is "2". The
 * user types a name and ID number and adds a front (operate 0) and a back (operate 1) card image
 * through PhotoDialogFragment, which calls back takePhoto or checkPhoto. Those methods check
 * permissions, doNext resumes after a permission prompt, and onActivityResult compresses the
 * chosen image with Luban and uploads it through the presenter. getFilepath receives the uploaded
 * path and stores it by operate, and submit runs isAllow, then getVerifyRealname, and finishes on
 * succeed.
 */
package lanralix.app.com.my.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import business.com.commonutils.GlideHelper;
import business.com.commonutils.IdCardUtil;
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

import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.bean.VerifyRealnameBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.dialog.PhotoDialogFragment;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 实名认证
 *
 */
@CreatePresenter(UserPresenter.class)
public class VerifyRealnameActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, PhotoDialogFragment.OnClicTakePhotookListener{

    /**
     * These fields are package-private, not private, because the generated ViewBinder assigns them
     * directly.
     */
    TitleView title;
    LinearLayout ll_titile_vive;
    LinearLayout ll_remark;//备注
    TextView tv_remark;//备注
    EditText edt_name;//姓名
    EditText edt_idnumber;//身份证号

    RelativeLayout rl_idcard01;
    ImageView im_idcard01_bg;
    RelativeLayout rl_idcard02;
    ImageView im_idcard02_bg;

    CheckEditTextEmptyButton cbLogin;

    private int checkMobileType=0;
    private int TAKE_PHOTO_TYPE=0;

    private static final String TAG ="PhotoDialogFragment";
    /**
     * Request codes passed to PhotoUtils so that onActivityResult can tell a gallery result from a
     * camera result.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    /**
     * Target file for the camera, created anew in autoObtainCameraPermission; doNext turns it into
     * imageUri, and the camera branch of onActivityResult compresses it.
     */
    private File fileUri = null;//拍照

    /**
     * 0=正面;1=反面
     */
    private int operate = 0;
    /**
     * A file Uri below API 24 and a FileProvider content Uri from API 24 on, handed to
     * PhotoUtils.takePicture.
     */
    private Uri imageUri;//拍照的Uri

    /**
     * Replaced with a new map before every upload; the compress callback writes into whichever map
     * is current when it fires.
     */
    HashMap<String, String> params=null;
    private boolean isAndroid10=Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind needs the content view to be set already, since the binder finds every
        // required view by id.
        setContentView(R.layout.activity_verifyrealname);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // reset clears the bar settings; titleBar(ll_titile_vive) makes room for the status bar
        // above the title row.
        ImmersionBar.with(this).reset()
                .titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset()
                .titleBar(ll_titile_vive).init();
        // Runs on every resume, including the return from the camera or gallery activity, so the
        // audit state is fetched again each time.
        getVerifyRealnameInfo();
    }


    @Override
    public void showErrorMsg(String msg, String content) {
        // The progress dialog is dismissed only while the activity is alive and the dialog is
        // showing; a finished activity is left alone.
        if (activity != null && !activity.isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A non-empty message is toasted and the screen closes; an empty message leaves the screen
        // open.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
            finish();
        }
    }

    @Override
    protected void initTitle() {
        setTitle("实名认证");
    }

    @Override
    protected void initView() {
        // When a field gains focus, the caret moves to the end of its existing text; an empty
        // field is skipped, since there is nothing to move past.
        edt_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(edt_name.getText()))
                    edt_name.setSelection(edt_name.getText().length());
            }
        });
        edt_idnumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(edt_idnumber.getText()))
                    edt_idnumber.setSelection(edt_idnumber.getText().length());
            }
        });
    }

    @Override
    protected void initData() {

    }

    public void onClick(View view) {
        // Single handler for the three views bound in the ViewBinder.
        switch (view.getId()){
            case R.id.cb_login:
                if(isAllow()){
                    //输入正确的用户
                    getVerifyRealname();
                }
                break;
            case R.id.im_idnumber_first:
                //正面
                operate = 0;
                PhotoDialogFragment.newInStance().setClicTakePhotookListener(this).show(getSupportFragmentManager(), TAG);
                break;
            case R.id.im_idnumber_second:
                //反面
                operate = 1;
                PhotoDialogFragment.newInStance().setClicTakePhotookListener(this).show(getSupportFragmentManager(), TAG);
                break;
        }
    }

    /**
     * 是否通过校验
     * @return
     */
    public boolean isAllow(){
        // Checks run in order and stop at the first failure with a toast: name, ID number, ID
        // format via IdCardUtil, front image, back image. Trimming makes input of only spaces
        // count as empty.
        try {
            if(TextUtils.isEmpty(edt_name.getText().toString().trim())){
                //如果名字为空
                ToastUtil.showShort(this,"名字不能为空!");
                return false;
            }
            if(TextUtils.isEmpty(edt_idnumber.getText().toString().trim())){
                //如果身份证为空
                ToastUtil.showShort(this,"身份证不能为空!");
                return false;
            }
            if(!IdCardUtil.IDCardValidate(edt_idnumber.getText().toString().trim())){
                ToastUtil.showShort(this,"请输入正确的身份证号!");
                return false;
            }
            // The two image paths are set only by getFilepath after a successful upload, so they
            // stay null until then and fail this check.
            if(TextUtils.isEmpty(cardImgFront)){
                //如果身份照正面为空
                ToastUtil.showShort(this,"身份证人像面不能为空!");
                return false;
            }
            if(TextUtils.isEmpty(cardImgBack)){
                //如果身份照反面为空
                ToastUtil.showShort(this,"身份证国徽面不能为空!");
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 获取实名信息
     */
    private void getVerifyRealnameInfo(){
        // The session id is read from the data store with key "sessionId"; SignUtils.getParams
        // gets null as the extra field map.
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        getMvpPresenter().getVerifyRealnameInfo("rest/app/v3/auth/getUserAuthInfo", SignUtils.getParams(null,sessionId));
    }

    /**
     * Server paths of the uploaded front and back images, written in getFilepath and sent with the
     * submit.
     */
    private String cardImgFront,cardImgBack;
    VerifyRealnameBean bean;
    @Override
    public void responseSucceed(Feed feed) {
        // The cast assumes that this callback carries the reply to getVerifyRealnameInfo.
        bean= (VerifyRealnameBean) feed.getData();
        onRefreshView();
    }

    private void onRefreshView(){
        // A null bean changes nothing. An empty status hides the remark row, and status "2" shows
        // it with the remark text when there is one. Any other status keeps the row's current
        // visibility.
        if(bean!=null){
            if(TextUtils.isEmpty(bean.getAuditStatus())){
                //未认证
                ll_remark.setVisibility(View.GONE);
            }else if(bean.getAuditStatus().equals("2")) {
                //不通过
                ll_remark.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getRemark())) {
                    tv_remark.setText(bean.getRemark());
                }
            }
        }
    }

    /**
     * 提交
     */
    private void getVerifyRealname(){
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        // The name and number are sent as typed, without the trim that isAllow applies for its
        // checks. Both image paths come from earlier uploads.
        HashMap<String, String> params=new HashMap<>();
        params.put("name",edt_name.getText().toString());
        params.put("cardNum",edt_idnumber.getText().toString());
        params.put("cardImgFront",cardImgFront);
        params.put("cardImgBack",cardImgBack);
        getMvpPresenter().getVerifyRealname("rest/app/v3/auth/saveUserAuthInfo", SignUtils.getParams(params,sessionId));
    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        // The server's message is shown and the screen closes once the submit succeeds.
        ToastUtil.showShort(this,baseFeed.getMsg());
        finish();
    }

    @Override
    public void logout(BaseFeed baseFeed) {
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
    public boolean isActive() {
        return false;
    }

    @Override
    protected void setData() {

    }

    @Override
    public void getFilepath(String filepath) {
        if (activity != null && !activity.isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ToastUtil.showShort(this, "上传成功");
        if (operate == 0) {
            cardImgFront = filepath;
            // Glide loads the uploaded path into the image view, with the side's mipmap icon as
            // placeholder; clearing the container background then removes the placeholder frame.
            GlideHelper.showImage(this, filepath, im_idcard01_bg, R.mipmap.idcard01_icon);
            rl_idcard01.setBackground(null);
        }else {
            cardImgBack = filepath;
            GlideHelper.showImage(this, filepath, im_idcard02_bg, R.mipmap.idcard02_icon);
            rl_idcard02.setBackground(null);
        }
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {
    }

    @Override
    public void close() {

    }

    @Override
    public void takeClose() {

    }

    @Override
    public void takePhoto() {
        //拍照
        TAKE_PHOTO_TYPE=0;
        autoObtainCameraPermission();
    }

    @Override
    public void checkPhoto() {
        //相册选取图片
        TAKE_PHOTO_TYPE=2;
        autoObtainStoragePermission();
    }

    /**
     * First holds the real path of the gallery image, then the path of the compressed file written
     * by Luban.
     */
    private String filePath="";//压缩文件路径

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission replies continue the photo flow in doNext, keyed by the request code.
        doNext(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //缺少存储权限时先申请权限
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            // Both storage permissions are checked. If either is missing, both are requested under
            // code 100 and this result is still processed.
            for (int i = 0; i < 2; i++) {
                if (this.checkSelfPermission(mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                    this.requestPermissions(mPermissionList, 100);
                    break;
                }
            }
        }
        // Only RESULT_OK is handled, so a cancelled camera or gallery shows no dialog and uploads
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        // The progress dialog stays up through compression and upload; it is
                        // closed in getFilepath, showErrorMsg, or the compress onError.
                        dialog = initProgressDialog(activity, "正在上传...");
                        dialog.show();
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this, "lanralix.app.com.fileprovider", new File(newUri.getPath()));
                        }
                        // The gallery result is a content Uri; PhotoUtils resolves it to a file
                        // path for Luban.
                        filePath = PhotoUtils.getRealFilePath(this, data.getData());
                        params = new HashMap<>();
                        File sendFile = new File(filePath);
                        // Luban skips compressing images smaller than 100 KB and writes its output
                        // into the directory from getPath; onSuccess receives the compressed file,
                        // or the original when it was skipped.
                        Luban.with(this)
                                .load(sendFile)
                                .ignoreBy(100)
                                .setTargetDir(getPath())
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        filePath = file.getAbsolutePath();
                                        // The key "0" or "1" follows operate; any other operate
                                        // value would leave the map empty.
                                        if (operate == 0) {
                                            params.put("0", filePath);
                                        } else if (operate == 1) {
                                            params.put("1", filePath);
                                        }
                                        // The upload reply arrives in getFilepath, or in
                                        // showErrorMsg when it fails.
                                        getMvpPresenter().submitCertifications("6666", "1", params);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (activity != null && !activity.isFinishing() && dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        ToastUtil.showShort(VerifyRealnameActivity.this, "图片压缩失败");
                                    }
                                }).launch();
                    } else {
                        ToastUtils.getInstance(this).show("设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    params=new HashMap<>();
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // Compresses fileUri, the file named in autoObtainCameraPermission before the
                    // camera was opened.
                    Luban.with(this)
                            .load(fileUri)
                            .ignoreBy(100)
                            .setTargetDir(getPath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    filePath = file.getAbsolutePath();
                                    if (operate == 0) {
                                        params.put("0", filePath);
                                    } else if (operate == 1) {
                                        params.put("1", filePath);
                                    }
                                    getMvpPresenter().submitCertifications("6666", "1", params);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (activity != null && !activity.isFinishing() && dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    ToastUtil.showShort(VerifyRealnameActivity.this, "图片压缩失败");
                                }
                            }).launch();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 处理回调
     */
    private void doNext(int requestCode, int[] grantResults) {
        // The camera case checks only grantResults[0], which is CAMERA in both request arrays of
        // autoObtainCameraPermission.
        switch (requestCode) {

            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(this, "lanralix.app.com.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtils.getInstance(this).show("设备没有SD卡！");
                    }
                } else {
                    ToastUtils.getInstance(this).show("请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                // The storage case checks grantResults[1], because autoObtainStoragePermission
                // requests CAMERA first and READ_EXTERNAL_STORAGE second.
                if (grantResults.length > 1 &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastUtils.getInstance(this).show("请允许打操作SDCard！！");
                }
                break;

        }
    }

    /**
     * These codes are used only for permission requests and are matched in doNext; they are
     * separate from the activity result codes above.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;

    /**
     * 申请Camera权限
     */
    private void autoObtainCameraPermission() {
        // The file lies in the external storage root and is named by getNowTime; it is created
        // again on each tap, so every photo gets a new name.
        fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getNowTime() + ".jpg");

        // From API 30, MANAGE_EXTERNAL_STORAGE is checked and requested along with camera, read
        // and write. All checked permissions must be granted to open the camera at once; otherwise
        // the full list is requested and doNext continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                if (hasSdcard()) {
                    imageUri = Uri.fromFile(fileUri);
                    //通过FileProvider创建一个content类型的Uri
                    if (Build.VERSION.SDK_INT >= 24) {
                        imageUri = FileProvider.getUriForFile(this, "lanralix.app.com.fileprovider", fileUri);
                    }
                    PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                } else {
                    ToastUtils.getInstance(this).show("设备没有SD卡！");
                }
            } else {
                // The rationale check is true only after an earlier denial; the toast is shown,
                // and the request is made anyway.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {
                    ToastUtils.getInstance(this).show("您已经拒绝过一次");
                }
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                }, CAMERA_PERMISSIONS_REQUEST_CODE);//自定义的code
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                if (hasSdcard()) {
                    imageUri = Uri.fromFile(fileUri);
                    //通过FileProvider创建一个content类型的Uri
                    if (Build.VERSION.SDK_INT >= 24) {
                        imageUri = FileProvider.getUriForFile(this, "lanralix.app.com.fileprovider", fileUri);
                    }
                    PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                } else {
                    ToastUtils.getInstance(this).show("设备没有SD卡！");
                }
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {
                    ToastUtils.getInstance(this).show("您已经拒绝过一次");
                }
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, CAMERA_PERMISSIONS_REQUEST_CODE);//自定义的code
            }
        }
    }

    /**
     * 申请SDCard权限
     */
    private void autoObtainStoragePermission() {
        // Only READ_EXTERNAL_STORAGE decides whether the gallery opens at once. When it is
        // missing, three permissions are requested with the storage code.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    /**
     * 通过时间生成文件名
     *
     * @return
     */
    private String getNowTime() {
        // The pattern yields month, day, hour, minute and second as two digits each, then
        // milliseconds with at least two digits: 7 ms gives "07" and 123 ms gives "123", so a name
        // has 12 or 13 digits.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");
        return dateFormat.format(date);
    }

    public static boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts; a read-only or removed storage returns false.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // mkdirs returns false when the directory already exists or cannot be made; the path,
        // ending in a slash, is returned either way.
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }
}
