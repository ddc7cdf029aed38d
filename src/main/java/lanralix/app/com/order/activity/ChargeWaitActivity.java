/*
 * Shows the waiting screen while a charging session starts. initData reads operatorId, connectorId
 * and qrCode from the launching intent and shows the wait tip. setData then starts the countdown
 * view and sends the start request through OrderPresenter. responseSucceed either offers to open
 * an order that is already running (code "-1002") or opens ChargeingActivity with the returned
 * chargeSeq. showErrorMsg toasts, detaches the presenter and closes. Back, by the row or the key,
 * detaches the presenter and restarts MainActivity in a cleared task.
 */
package lanralix.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.HashMap;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.main.MainActivity;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.presenter.OrderPresenter;
import lanralix.app.com.order.view.IOrderMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.Tasktimer;

//等待启动中
@CreatePresenter(OrderPresenter.class)
public class ChargeWaitActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {

    /**
     * Title bar container that ImmersionBar fits under the status bar, both in initImmersionBar
     * and again on every resume.
     */
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.tv_tishi)
    TextView tv_tishi;
    /**
     * Countdown view, started in setData and stopped in onDestroy and showErrorMsg.
     */
    @Bind(R.id.task_timer_textview)
    Tasktimer mTasktimer;

    /**
     * Start-request parameters, overwritten in initData. getStringExtra returns null for a missing
     * extra, so any of these can end up as a null map value in the request.
     */
    private String operatorId = "";
    private String connectorId = "";
    private String qrCode = "";

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so any base-class
        // setup that runs from there already sees the view fields filled.
        setContentView(R.layout.activity_chargewait);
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
        // Applied again on each resume, after the base call; reset() first discards earlier bar
        // settings.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    public void succeed(BaseFeed baseFeed) {

    }

    @Override
    public void responseSucceed(Feed feed) {
        // A null feed is ignored; otherwise the code string chooses between the two branches.
        if(feed!=null){
            // Confirm reads chargeSeq from the CommonFeed data and opens ChargeingActivity for
            // that order; cancel only finishes this screen.
            if(feed.getCode().equals("-1002")){
                //启动失败，有一笔充电中订单，前往查看
                new SweetAlertDialog(this)
                        .setTitleText(null)
                        .setContentText("你有一笔充电中的订单，是否前往")
                        .setSecondTitleText(null)
                        .setConfirmText("前往")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                Intent orderIntent = new Intent(ChargeWaitActivity.this, ChargeingActivity.class);
                                orderIntent.putExtra("chargeSeq", ((CommonFeed)feed.getData()).getChargeSeq());
                                startActivity(orderIntent);
                                // Finishing after startActivity keeps the wait screen out of the
                                // back stack.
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
            }else{
                //启动成功
                //返回后流水号 chargeSeq
                if(feed.getData()!=null){
                    // Any other code counts as started only when data carries a non-empty
                    // chargeSeq. With null data or an empty chargeSeq nothing happens, and the
                    // screen keeps waiting with its countdown running.
                    if(!TextUtils.isEmpty(((CommonFeed)feed.getData()).getChargeSeq())){
                        Intent intent = new Intent(ChargeWaitActivity.this, ChargeingActivity.class);
                        intent.putExtra("chargeSeq", ((CommonFeed)feed.getData()).getChargeSeq());
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

    }

    @Override
    protected void setData() {
        // The countdown starts before the request is sent, so it runs while the start response is
        // pending.
        mTasktimer.initTime(600);
        mTasktimer.start();

        // Reads the fields initData fills, so initData must already have run.
        getCheckChargeWait();
    }

    @Override
    protected void initData() {
        // Html.fromHtml renders the 60-180 range in the highlight colour and the rest as plain
        // text.
        tv_tishi.setText(Html.fromHtml("启动过程可能需要等待<font color='#2D6CF7'>60-180</font>秒，请耐心等待哦"));
        Intent intent = getIntent();
        operatorId  = intent.getStringExtra("operatorId");
        connectorId  = intent.getStringExtra("connectorId");
        qrCode  = intent.getStringExtra("qrCode");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTasktimer != null) {
            mTasktimer.stop();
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
        // With a non-empty message the screen toasts it, detaches the presenter and closes. An
        // empty or null message leaves the screen open.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showShort(this, errorMsg);
            if(getMvpPresenter() != null){
                getMvpPresenter().detachView();
            }
            finish();
        }

        // The countdown stops in both cases, so an empty message leaves an open screen with a
        // stopped timer.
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
     * Reads sessionId from the DataType.sp store and builds a map of the three start parameters.
     * It passes the map and sessionId to SignUtils.getParams, and the presenter receives that
     * result, not the raw map.
     */
    private void getCheckChargeWait() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");

        String path = "rest/app/v3/charging/start";
        HashMap<String, String> map = new HashMap<>();
        map.put("operatorId",operatorId);
        map.put("connectorId",connectorId);
        map.put("qrCode",qrCode);
        HashMap<String, String> params = SignUtils.getParams(map, sessionId);
        getMvpPresenter().getCheckChargeWait(path,params);
    }


    /**
     * The back row does not return to the previous screen. The presenter is detached, this
     * activity finishes, and MainActivity starts with NEW_TASK|CLEAR_TASK, which empties the task
     * so that MainActivity becomes its root.
     */
    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                getMvpPresenter().detachView();
                finish();

                // 启动应用程序
                Intent intent = new Intent(ChargeWaitActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Same exit as the back row; the event still falls through to super.onKeyDown, for the
            // back key too.
            case KeyEvent.KEYCODE_BACK://返回键。

                getMvpPresenter().detachView();
                finish();

                // 启动应用程序
                Intent intent = new Intent(ChargeWaitActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
