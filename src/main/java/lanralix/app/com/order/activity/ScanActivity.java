/*
 * Hosts a QR-code scanner: a ScanKit RemoteView fills the rim frame, and each decoded value, from
 * the live camera or from a gallery image, is stored in qrCode and passed to getChargeInfo, which
 * may send it through the presenter. initData starts an order check, and responseSucceed stores
 * its reply code in apicode. That code decides whether scans are sent at all and whether the
 * keyboard entry shows a dialog leading to payment or an ongoing charge. addData takes a
 * charge-info reply and leads to a recharge dialog, a message dialog or ChargeAffirmActivity. The
 * RemoteView follows the activity lifecycle through the overrides, and a broadcast receiver closes
 * the screen.
 */
package lanralix.app.com.order.activity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.home.activity.FeedbackActivity;
import lanralix.app.com.my.activity.BalancePayActivity;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.presenter.OrderPresenter;
import lanralix.app.com.order.view.IOrderMvpView;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(OrderPresenter.class)
public class ScanActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {

    /**
     * Public so other components can broadcast it; MessageReceiver finishes this activity when it
     * arrives.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toCloseScanActivity.intent.MESSAGE_RECEIVED";
    private static final String TAG = "ScanActivity";
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.light_btn)
    TextView light_btn;
    @Bind(R.id.light_iv)
    ImageView light_iv;
    @Bind(R.id.capture_scan_line)
    ImageView scanLine;
    @Bind(R.id.capture_container)
    RelativeLayout scanContainer;
    @Bind(R.id.capture_crop_view)
    RelativeLayout scanCropView;
    int mScreenHeight;
    int mScreenWidth;
    /**
     * Frame with id rim that receives the RemoteView in initCamera.
     */
    private FrameLayout frameLayout;
    /**
     * Created in initCamera during onCreate; the lifecycle overrides, the result callback and the
     * dialogs all call it, so it must exist before onStart runs.
     */
    private RemoteView remoteView;
    /**
     * Only chooses which bulb icon is shown; it starts false, matching a torch that is off, and
     * each tap flips it together with switchLight.
     */
    private boolean isFlashlight = false;

    //扫描二维码
    private String qrCode = "";
    /**
     * Cleared by addData and not set back in this class; while false, getChargeInfo builds the
     * signed header but sends nothing.
     */
    private boolean flag = true;
    /**
     * Holds the order-check reply code stored by responseSucceed. The starting value -1 makes
     * getChargeInfo drop scans and makes the addData paths show a please-wait toast; -1001 and
     * -1002 also drop scans and make the keyboard entry reopen the matching dialog.
     */
    private String apicode = "-1";
    /**
     * Taken from the reply data on codes -1001 and -1002 so the keyboard entry can pass it to the
     * payment or charging screen.
     */
    private String chargeSeq = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so the bound fields are filled by the
        // time it returns and scanLine is animated below.
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // Moves the scan line from one parent height above its place to one parent height below,
        // so it sweeps across the whole parent.
        TranslateAnimation mAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT,
                0f, TranslateAnimation.RELATIVE_TO_PARENT, -1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f);

        // Each sweep takes 2000 ms; a repeat count of -1 is Animation.INFINITE, and RESTART jumps
        // back to the start instead of reversing.
        mAnimation.setDuration(2000);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(mAnimation);
        // Must run here: onStart and onResume call remoteView right after onCreate.
        initCamera(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Resets the bar state set up by the base class and marks ll_titile_vive as the title bar,
        // so it is placed below the status bar.
        ImmersionBar.with(this)
                .reset()
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {
        // The right button opens FeedbackActivity with empty operatorId and stationId extras; the
        // left button closes the screen.
        title.setTitle("扫描二维码");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setRightImageButton(R.mipmap.fankuai_icon);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScanActivity.this,FeedbackActivity.class);
                intent.putExtra("operatorId","");
                intent.putExtra("stationId","");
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
    protected void setData() {


    }

    @Override
    protected void initView() {
        // The close receiver is registered here and removed in onDestroy.
        registerMessageReceiver();
    }

    /**
     * Side of the square recognition area in dp; initCamera turns it into pixels with the screen
     * density.
     */
    final int SCAN_FRAME_SIZE = 300; // 相机扫描框大小

    /**
     * Builds the RemoteView with a recognition box centred on the screen. Example: density 3 gives
     * 900 px; on a 1080 x 2340 screen the box runs from left 540 - 450 = 90 to right 990 and from
     * top 1170 - 450 = 720 to bottom 1620. With density 2.75 the size is 825, and halving after
     * the int cast gives 412 on each side.
     */
    private void initCamera(Bundle savedInstanceState) {
        // 获取屏幕密度以便于dp和px的转换
        float density = getResources().getDisplayMetrics().density;
        // 获取屏幕的宽
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // 获取屏幕的高
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // 计算识别区域,用于定制识别区域
        Rect rect = new Rect();
        rect.left = screenWidth / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.right = screenWidth / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.top = screenHeight / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.bottom = screenHeight / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;

        RemoteView.Builder builder = new RemoteView.Builder();
        // The bounding box restricts recognition to rect instead of the whole preview.
        remoteView = builder.setContext(this).setBoundingBox(rect).setFormat(0).build();
        // 监听闪光灯开关状态回调
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {

            }
        });
        // 监听扫码识别结果回调
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Scanning pauses on every result so one code is handled at a time. It resumes when
                // nothing is recognized, when a scan is dropped, or on the showErrorMsg confirm.
                remoteView.pauseContinuouslyScan();

                // Only the first result is used, and only when it has a non-empty raw value;
                // qrCode keeps it for the ChargeAffirmActivity extra sent from addData.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String origin = result[0].originalValue;
                    qrCode = origin;
                    // operatorId is sent empty; only qrCode carries the scanned value.
                    getChargeInfo("", origin);
                } else {
                    // 扫描失败时提示
                    ToastUtil.showShort(ScanActivity.this, "未识别到二维码");
                    remoteView.resumeContinuouslyScan();
                }

            }
        });
        // 导入布局中
        remoteView.onCreate(savedInstanceState);
        // The view is added full size inside the rim frame, so the camera preview fills that
        // frame.
        frameLayout = findViewById(R.id.rim);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, layoutParams);
    }

    @Override
    protected void initData() {
        // Starts the order check; scans are dropped until responseSucceed replaces the initial
        // apicode.
        getOrderCheck();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override forwards to remoteView so the camera starts, pauses and stops
        // with the activity.
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
        // 当Activity销毁时，反注册接收器
        if (mMessageReceiver != null){
            unregisterReceiver(mMessageReceiver);
        }

        if (getMvpPresenter() != null){
            // Detaches this view from the presenter as the activity goes away.
            getMvpPresenter().detachView();
        }

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.light_btn_container, R.id.ll_keyboard, R.id.ll_album})
    public void onClick(View view) {
        // Handles the three containers wired by the view binder, told apart by id.
        switch (view.getId()) {
            case R.id.ll_keyboard:
                // apicode and chargeSeq come from responseSucceed, so this reopens the same dialog
                // the order check showed; both buttons finish the screen.
                if (apicode.equals("-1001")) {
                    new SweetAlertDialog(ScanActivity.this)
                            .setTitleText(null)
                            .setContentText("您有一笔订单尚未支付\n请先完成支付")
                            .setSecondTitleText(null)
                            .setConfirmText("前往")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    Intent intent = new Intent(ScanActivity.this, OrderPayActivity.class);
                                    intent.putExtra("chargeSeq", chargeSeq);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                    finish();
                                }
                            })
                            .setCancelText("取消")
                            .show();
                } else if (apicode.equals("-1002")) {
                    new SweetAlertDialog(ScanActivity.this)
                            .setTitleText(null)
                            .setContentText("你有一笔充电中的订单，\n是否前往")
                            .setSecondTitleText(null)
                            .setConfirmText("前往")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    Intent intent = new Intent(ScanActivity.this, ChargeingActivity.class);
                                    intent.putExtra("chargeSeq", chargeSeq);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                    finish();
                                }
                            })
                            .setCancelText("取消")
                            .show();
                } else {
                    // With any other code, including the initial -1, the keyboard entry opens
                    // ChargeMerchantActivity and this screen stays open.
                    startActivity(new Intent(this, ChargeMerchantActivity.class));
                }

                break;
            case R.id.ll_album:
                jumpToAlbum();
                break;
            case R.id.light_btn_container:
                //闪光灯
                if (isFlashlight) {
                    isFlashlight = false;
                    light_iv.setImageResource(R.mipmap.bulb_hnomal_icon);
                    remoteView.switchLight();
                } else {
                    isFlashlight = true;
                    light_iv.setImageResource(R.mipmap.bulb_highlight_icon);
                    remoteView.switchLight();
                }

                break;
        }
    }


    //HMS Core ScanKit 集成相册图片识码
    public static final int REQUEST_CODE_PHOTO = 0X1113;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without an Intent is ignored, and live scanning is left as it
        // was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_PHOTO) {
            try {
                // Loads the picked image at full size; a failure to load or decode is only logged,
                // and String.valueOf turns a null message into text.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                decodeBitmap(bitmap, HmsScan.QRCODE_SCAN_TYPE);

            } catch (Exception e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int timeout) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg, String apicode) {
        // An empty message shows no dialog, so nothing resumes the scanning that onResult paused;
        // with a message, confirming resumes it.
        if (!TextUtils.isEmpty(msg)){
            new SweetAlertDialog(this)
                    .setConfirmText("确定")
                    .setContentText(msg)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                            remoteView.resumeContinuouslyScan();
                        }
                    })
                    .show();
        }
        // Vibrates whether or not a dialog was shown. The apicode parameter shadows the field and
        // leaves it unchanged.
        vibrate();
    }
    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {
        // Every reply code is stored, so any value other than -1, -1001 and -1002 lets
        // getChargeInfo go ahead. For -1001 the dialog leads to OrderPayActivity and for -1002 to
        // ChargeingActivity; both buttons finish the screen, and other codes show nothing.
        apicode = feed.getCode();
        if (feed.getCode().equals("-1001")) {
            // Saved so a later tap on the keyboard entry can reopen this dialog for the same
            // order.
            chargeSeq = ((CommonFeed) feed.getData()).getChargeSeq();
            new SweetAlertDialog(ScanActivity.this)
                    .setTitleText(null)
                    .setContentText("您有一笔订单尚未支付\n请先完成支付")
                    .setSecondTitleText(null)
                    .setConfirmText("前往")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            Intent intent = new Intent(ScanActivity.this, OrderPayActivity.class);
                            intent.putExtra("chargeSeq", ((CommonFeed) feed.getData()).getChargeSeq());
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                            finish();
                        }
                    })
                    .setCancelText("取消")
                    .show();
        } else if (feed.getCode().equals("-1002")) {
            chargeSeq = ((CommonFeed) feed.getData()).getChargeSeq();
            new SweetAlertDialog(ScanActivity.this)
                    .setTitleText(null)
                    .setContentText("你有一笔充电中的订单，是否前往")
                    .setSecondTitleText(null)
                    .setConfirmText("前往")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            Intent intent = new Intent(ScanActivity.this, ChargeingActivity.class);
                            intent.putExtra("chargeSeq", ((CommonFeed) feed.getData()).getChargeSeq());
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                            finish();
                        }
                    })
                    .setCancelText("取消")
                    .show();
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {

    }

    private void getOrderCheck() {
        // Reads sessionId from the DataType.sp store and signs a header with a null body, then
        // sends the unpaid-order check through the presenter.
        DataManagementCenter mDataManagementCenter = new DataManagementCenter(this);
        String sessionId = mDataManagementCenter.getDataString(DataType.sp, "sessionId");
        //请求头
        Map<String, String> header = SignUtils.getParams(null, sessionId);
        getMvpPresenter().getOrderCheck("rest/app/v3/order/unpaidCheck", header);
    }

    private void getChargeInfo(String operatorId, String qrCode) {

        // Example: before the order check answers, apicode is still -1, so the scan is dropped and
        // live scanning resumes; replies -1001 and -1002 do the same. Gallery decodes take this
        // path too.
        if (apicode.equals("-1") || apicode.equals("-1001") || apicode.equals("-1002")) {
            remoteView.resumeContinuouslyScan();
            return;
        } else {
            DataManagementCenter mDataManagementCenter = new DataManagementCenter(this);
            String sessionId = mDataManagementCenter.getDataString(DataType.sp, "sessionId");
            //请求体
            Map<String, String> body = new HashMap<>();
            body.put("operatorId", operatorId);
            body.put("qrCode", qrCode);

            //请求头
            Map<String, String> header = SignUtils.getParams(body, sessionId);

            // With flag false nothing is sent and live scanning stays paused.
            if (flag)
                getMvpPresenter().getChargeInfo("rest/app/v3/charging/scan", header);
        }

    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {
        // Cleared first, so getChargeInfo sends no further requests after any charge-info reply
        // has been handled.
        flag = false;
        //判断订单类型
        if (feed.getCode().equals("-2001")) {
            new SweetAlertDialog(ScanActivity.this)
                    .setTitleText(null)
                    .setContentText("您的账户余额不足10元\n无法启动充电")
                    .setSecondTitleText(null)
                    .setConfirmText("去充值")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            Intent intent = new Intent(ScanActivity.this, BalancePayActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                            finish();
                        }
                    })
                    .setCancelText("取消")
                    .show();

        } else {
            // A reply without data does nothing: no dialog and no navigation.
            if (feed.getData() == null) {
            } else {
                String taxiDriverCheckMsg = feed.getData().gettaxiDriverCheckMsg();
                // A non-null check message is shown first, and the apicode checks run on confirm;
                // after the -1 or -1002 toast the dialog stays open.
                if (taxiDriverCheckMsg != null) {
                    new SweetAlertDialog(ScanActivity.this, SweetAlertDialog.NORMAL_TYPE).setTitleText(null)
                            .setConfirmText("确定")
                            .setSecondTitleText(null)
                            .setContentText(taxiDriverCheckMsg)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    if (apicode.equals("-1")) {
                                        ToastUtil.showShort(context, "数据正在加载,请稍后");
                                    } else if (apicode.equals("-1002")) {
                                        ToastUtil.showShort(context, "您还有充电中订单");
                                    } else {
                                        sweetAlertDialog.cancel();
                                        Intent intent = new Intent(ScanActivity.this, ChargeAffirmActivity.class);
                                        intent.putExtra("bean", (Serializable) feed.getData());
                                        intent.putExtra("qrCode", qrCode);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            })
                            .show();
                } else {
                    // Without a message the checks run at once: -1 and -1002 only show a toast,
                    // and any other code opens ChargeAffirmActivity with the reply data and
                    // qrCode, then finishes this screen.
                    if (apicode.equals("-1")) {
                        ToastUtil.showShort(context, "数据正在加载,请稍后");
                    } else if (apicode.equals("-1002")) {
                        ToastUtil.showShort(context, "您还有充电中订单");
                    } else {
                        Intent intent = new Intent(ScanActivity.this, ChargeAffirmActivity.class);
                        intent.putExtra("bean", feed.getData());
                        intent.putExtra("qrCode", qrCode);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }
    }




    // 收到广播时关闭扫码页面
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast that passes the filter finishes the activity; the intent contents are
            // not read.
            finish();
        }
    }

    private MessageReceiver mMessageReceiver;

    public void registerMessageReceiver() {

        // The receiver is kept in mMessageReceiver so onDestroy can unregister the same instance.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 places this receiver early when the action is sent as an ordered
        // broadcast.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    private void vibrate(){
        //获取系统震动服务
        Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 ms; showErrorMsg calls this on every error.
        vib.vibrate(200);
    }

    /**
     * Scales the crop view's window position and size from container coordinates to screen pixels.
     * Example: crop left 100 in a 540-wide container on a 1080-wide screen gives x = 100 * 1080 /
     * 540 = 200. Width and height scale the same way by screen width and height, and multiplying
     * before dividing keeps integer precision.
     */
    private void initCrop(){
        // 获取屏幕密度以便于dp和px的转换
        float density = getResources().getDisplayMetrics().density;
        // 获取屏幕的宽
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // 获取屏幕的高
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);

        int cropLeft = location[0];

        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();

        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();

        int x = cropLeft * screenWidth / containerWidth;

        int width = cropWidth * screenWidth / containerWidth;
        int height = cropHeight * screenHeight / containerHeight;
    }

    private void jumpToAlbum() {

        // Opens the system picker for images; the chosen picture comes back to onActivityResult
        // under REQUEST_CODE_PHOTO.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        startActivityForResult(pickIntent, REQUEST_CODE_PHOTO);

    }

    private void decodeBitmap(Bitmap bitmap, int scanType) {
        int mScanType = scanType;
        // Decodes the still image in photo mode, limited to the given scan type, which
        // onActivityResult sets to QR codes.
        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(mScanType).setPhotoMode(true).create());
        // Uses the same first-result check as live scanning; a hit is stored in qrCode and sent
        // through getChargeInfo, and a miss only shows a toast.
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            String result = hmsScans[0].originalValue;
            qrCode = result;
            getChargeInfo("", result);
        } else {
            ToastUtil.showShort(this, "未识别到二维码");
        }

    }


}
