/*
 * Shows a running charge session, identified by the chargeSeq extra, and keeps it current by
 * polling. From onStart a Handler loop sends the query at once and then every 5000 ms.
 * responseSucceed either leaves for another screen based on orderState or redraws the readings
 * through onRefreshView. The stop button, after confirmation, ends the loop and sends a stop
 * request under a spinner. succeed dismisses that spinner and routes by the same orderState
 * values. The callbacks share bean, handler, jumpRunnable, hud and iSRefreshViewTime.
 */
package lanralix.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.Serializable;
import java.util.HashMap;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.main.MainActivity;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.bean.ChargeingInfoBean;
import lanralix.app.com.order.bean.OrderPayInfoBean;
import lanralix.app.com.order.presenter.OrderPresenter;
import lanralix.app.com.order.view.IOrderMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.TasktimerOld;

//充电中
@CreatePresenter(OrderPresenter.class)
public class ChargeingActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {

    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.tv_sum)
    TextView tv_sum;
    @Bind(R.id.tv_dianfei)
    TextView tv_dianfei;
    /**
     * Shows the charging time; it is reloaded from the server's chargingTime only while
     * iSRefreshViewTime is true.
     */
    @Bind(R.id.task_timer_textview)
    TasktimerOld mTasktimer;
    @Bind(R.id.tv_dianchi)
    TextView tv_dianchi;
    @Bind(R.id.tv_dianya)
    TextView tv_dianya;
    @Bind(R.id.tv_dianliu)
    TextView tv_dianliu;
    @Bind(R.id.tv_gongl)
    TextView tv_gongl;
    @Bind(R.id.tv_connect)
    TextView tv_connect;

    /**
     * Order key from the launching intent, sent in both the query and the stop requests.
     */
    private String chargeSeq  = "";

    /**
     * Spinner, created only in getChargeingStop. succeed dismisses it; showErrorMsg dismisses it
     * only if it exists.
     */
    private KProgressHUD hud;
    /**
     * handler and jumpRunnable form the polling loop. The runnable reposts itself on handler, and
     * removeCallbacks(jumpRunnable) is the way each path stops it.
     */
    private Handler handler;
    private Runnable jumpRunnable;
    /**
     * Latest query payload, drawn by onRefreshView.
     */
    private ChargeingInfoBean bean;

    //控制刷新时间的布尔变量
    private boolean iSRefreshViewTime = true;

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so base-class setup
        // started from there sees the views.
        setContentView(R.layout.activity_chargeing);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();

        // Resuming re-arms the timer sync, so the next poll that reaches onRefreshView reloads the
        // timer from chargingTime.
        iSRefreshViewTime = true;
    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        // Dismisses the spinner from getChargeingStop, so hud must already exist when this runs.
        hud.dismiss();

        Feed orderFeed = (Feed) baseFeed;
        if (orderFeed != null) {
            if(orderFeed.getData() != null){
                // Routes by orderState. "40" opens OrderPayActivity with the whole Serializable
                // payload and chargeSeq, and "50" opens OrderDetailActivity. "30", "31" or "41"
                // open OrderListActivity with which set to "other". Each of these finishes the
                // screen; any other state leaves it as it is.
                if(((OrderPayInfoBean)orderFeed.getData()).getOrderState().equals("40")){
                    //进入结算界面
                    Intent intent = new Intent(ChargeingActivity.this, OrderPayActivity.class);
                    intent.putExtra("bean",(Serializable)orderFeed.getData());
                    intent.putExtra("chargeSeq", ((OrderPayInfoBean)orderFeed.getData()).getChargeSeq());
                    startActivity(intent);

                    finish();
                }else if(((OrderPayInfoBean)orderFeed.getData()).getOrderState().equals("50")){
                    //进入订单详细界面
                    Intent intent = new Intent(ChargeingActivity.this, OrderDetailActivity.class);
                    intent.putExtra("chargeSeq", ((OrderPayInfoBean)orderFeed.getData()).getChargeSeq());
                    startActivity(intent);

                    finish();
                }else if(((OrderPayInfoBean)orderFeed.getData()).getOrderState().equals("30")){
                    Intent intent = new Intent(ChargeingActivity.this, OrderListActivity.class);
                    intent.putExtra("chargeSeq", ((OrderPayInfoBean)orderFeed.getData()).getChargeSeq());
                    intent.putExtra("which","other");
                    startActivity(intent);

                    finish();
                }else if(((OrderPayInfoBean)orderFeed.getData()).getOrderState().equals("31")||
                        ((OrderPayInfoBean)orderFeed.getData()).getOrderState().equals("41")){
                    //进入订单列表
                    Intent intent = new Intent(ChargeingActivity.this, OrderListActivity.class);
                    intent.putExtra("chargeSeq", ((OrderPayInfoBean)orderFeed.getData()).getChargeSeq());
                    intent.putExtra("which","other");
                    startActivity(intent);

                    finish();
                }
            }
        }
    }

    @Override
    public void responseSucceed(Feed feed) {
        // Stored first so that onRefreshView, reached from the final else, draws this same
        // payload.
        bean = (ChargeingInfoBean) feed.getData();

        if(feed != null){
            if(feed.getData() != null){
                // Same routing as succeed, but the payload is read as ChargeingInfoBean. Only a
                // state outside 40, 50, 30, 31 and 41 keeps the screen; for example, "10" falls
                // through to onRefreshView.
                if(((ChargeingInfoBean)feed.getData()).getOrderState().equals("40")){
                    //进入结算界面
                    Intent intent = new Intent(ChargeingActivity.this, OrderPayActivity.class);
                    intent.putExtra("bean",(Serializable)feed.getData());
                    intent.putExtra("chargeSeq", ((ChargeingInfoBean)feed.getData()).getChargeSeq());
                    startActivity(intent);

                    finish();
                }else if(((ChargeingInfoBean)feed.getData()).getOrderState().equals("50")){
                    //进入订单详细界面
                    Intent intent = new Intent(ChargeingActivity.this, OrderDetailActivity.class);
                    intent.putExtra("chargeSeq", ((ChargeingInfoBean)feed.getData()).getChargeSeq());
                    startActivity(intent);

                    finish();
                }else if(((ChargeingInfoBean)feed.getData()).getOrderState().equals("30")){
                    //订单列表
                    Intent intent = new Intent(ChargeingActivity.this, OrderListActivity.class);
                    intent.putExtra("chargeSeq", ((ChargeingInfoBean)feed.getData()).getChargeSeq());
                    intent.putExtra("which","other");
                    startActivity(intent);

                    finish();
                }else if(((ChargeingInfoBean)feed.getData()).getOrderState().equals("31")||
                        ((ChargeingInfoBean)feed.getData()).getOrderState().equals("41")){
                    //进入订单列表
                    Intent intent = new Intent(ChargeingActivity.this, OrderListActivity.class);
                    intent.putExtra("chargeSeq", ((ChargeingInfoBean)feed.getData()).getChargeSeq());
                    intent.putExtra("which","other");
                    startActivity(intent);

                    finish();
                }else{
                    onRefreshView();
                }
            }
        }
    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Null when the extra is missing; it is then sent as a null map value on every poll and on
        // stop.
        chargeSeq = intent.getStringExtra("chargeSeq");
    }

    @Override
    protected void onStart() {
        // Polling starts here, so it restarts each time the screen becomes visible again.
        // timedTask drops the previous loop first, so repeated onStart calls leave only one loop
        // running.
        super.onStart();

        // 5秒时间轮询
        timedTask(5000);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing also re-arms the timer sync. The loop keeps posting while paused, so the first
        // poll after a pause reloads the timer once.
        iSRefreshViewTime = true;
    }

    /**
     * Starts the polling loop. The first query runs as soon as the posted runnable is dispatched,
     * and each run posts itself again delayMillis later. With 5000, queries go out at about 0, 5
     * and 10 seconds and so on, whether or not earlier responses have arrived.
     */
    private void timedTask(final long delayMillis) {
        // 停止之前的轮询，避免重复
        if (handler != null) {
            // The old jumpRunnable must be removed before the field is replaced; otherwise that
            // loop could no longer be cancelled, and two would run side by side.
            handler.removeCallbacks(jumpRunnable);
        }
        //定时器！
        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                getChargeingInfo();// 刷新

                // The repost comes after the query is issued, so the interval counts from this
                // call, not from the response.
                handler.postDelayed(jumpRunnable, delayMillis);
                //handler自带方法实现定时器
            }
        };
        // A new Handler on each call, bound to the looper of the thread running onStart.
        handler = new Handler();
        handler.post(jumpRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends polling before the presenter is detached, so no further query is posted after
        // destruction.
        handler.removeCallbacks(jumpRunnable);

        if (mTasktimer != null) {
            mTasktimer.stop();
        }
        if(getMvpPresenter() != null){
            getMvpPresenter().detachView();
        }
    }

    private void onRefreshView() {
        // Nothing is drawn until a query payload has arrived.
        if(bean != null){
            tv_sum.setText(bean.getElect());

            try {
                // sumFee passes through a double first. "12.50" parses to 12.5 and reaches
                // BigDecimalUtil.strToBigDecimal as "12.5". A non-numeric or null value throws,
                // and the raw string is shown instead.
                double doubleMoney = Double.parseDouble(bean.getSumFee());
                tv_dianfei.setText(""+ BigDecimalUtil.strToBigDecimal(String.valueOf(doubleMoney)));
            }catch (Exception e){
                tv_dianfei.setText(bean.getSumFee());
            }

            //刷新充电时间的frame
            if(iSRefreshViewTime){
                // The timer is reloaded only on the first qualifying poll after start, resume or
                // pause. The flag then drops to false, so later polls leave the running timer
                // alone. An empty chargingTime keeps the flag set for the next poll.
                if(!TextUtils.isEmpty(bean.getChargingTime())){
                    long chargingTime = Long.parseLong(bean.getChargingTime());
                    mTasktimer.initTime(chargingTime);
                    mTasktimer.start();

                    iSRefreshViewTime = false;
                }
            }

            // Each reading falls back to "--" when its value is empty or null.
            if(TextUtils.isEmpty(bean.getSoc())){
                tv_dianchi.setText("--");
            }else{
                tv_dianchi.setText(bean.getSoc());
            }

            if(TextUtils.isEmpty(bean.getVoltage())){
                tv_dianya.setText("--");
            }else{
                tv_dianya.setText(bean.getVoltage());
            }

            if(TextUtils.isEmpty(bean.getCurrent())){
                tv_dianliu.setText("--");
            }else{
                tv_dianliu.setText(bean.getCurrent());
            }

            if(TextUtils.isEmpty(bean.getPower())){
                tv_gongl.setText("--");
            }else{
                tv_gongl.setText(bean.getPower());
            }

            // The connector line keeps its label and shows "--" when equipmentId is empty.
            if(TextUtils.isEmpty(bean.getEquipmentId())){
                tv_connect.setText("接口编号: --");
            }else{
                tv_connect.setText("接口编号:" + bean.getEquipmentId());
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showLoading(String title, int progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errorMsg, String errorCode) {
        // hud exists only after a stop request, hence the null check.
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.showShort(this, errorMsg);

        // Any error ends polling and stops the timer, but the screen stays open. Polling starts
        // again only through timedTask on the next onStart.
        handler.removeCallbacks(jumpRunnable);
        if (mTasktimer != null) {
            mTasktimer.stop();
        }
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Run on every poll. It pairs chargeSeq with the stored sessionId, passes them through
     * SignUtils.getParams, and hands the result to the presenter.
     */
    private void getChargeingInfo() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");

        String path = "rest/app/v3/charging/query";
        HashMap<String, String> map = new HashMap<>();
        map.put("chargeSeq", chargeSeq);
        HashMap<String, String> params = SignUtils.getParams(map, sessionId);
        getMvpPresenter().getChargeingInfo(path,params);
    }

    /**
     * Shows a cancellable, undimmed spinner before the stop request is sent.
     */
    private void getChargeingStop() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0f)
                .show();

        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");

        String path = "rest/app/v3/charging/stop";
        HashMap<String, String> map = new HashMap<>();
        map.put("chargeSeq", chargeSeq);
        HashMap<String, String> params = SignUtils.getParams(map, sessionId);
        getMvpPresenter().getChargeingStop(path,params);
    }

    @OnClick({R.id.ll_back,R.id.cb_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back row only finishes; the hardware back key restarts MainActivity instead.
            case R.id.ll_back:
                finish();
                break;
            case R.id.cb_btn:

                new SweetAlertDialog(this)
                        .setTitleText(null)
                        .setContentText("确定要停止充电吗?")
                        .setSecondTitleText(null)
                        .setConfirmText("停止")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();

                                // Polling is stopped first, so no new query is sent while the stop
                                // request is pending.
                                handler.removeCallbacks(jumpRunnable);
                                getChargeingStop();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Cancel only closes the dialog, and polling continues.
                                sDialog.cancel();
                            }
                        })
                        .setCancelText("取消")
                        .show();

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Starts MainActivity in a cleared task, which also removes this screen, and still
            // passes the event on to super.onKeyDown.
            case KeyEvent.KEYCODE_BACK:

                // 启动应用程序
                Intent intent = new Intent(ChargeingActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
