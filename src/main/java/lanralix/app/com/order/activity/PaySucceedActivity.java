/*
 * Shows the amount paid for a charge and offers three actions: open the order detail, print a
 * ticket, or go home. discount is read in onCreate and shapes the buttons in initView. initData
 * reads totalMoney and chargeSeq, and setData requests the order detail; succeed then shows
 * totalMoney once a non-null detail arrives. A print tap sends chargeSeq and discount, and a code
 * "0" reply greys the button out and makes it unclickable. Back reopens the order list tagged
 * "other".
 */
package lanralix.app.com.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tools;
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
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.main.MainActivity;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.bean.OrderDetailInfoBean;
import lanralix.app.com.order.presenter.OrderPresenter;
import lanralix.app.com.order.view.IOrderMvpView;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(OrderPresenter.class)
public class PaySucceedActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {
    TitleView title;
    LinearLayout ll_titile_vive;
    TextView tv_totalMoney;
    TextView tv_lookorder;
    TextView tv_ticketPrint;
    TextView tv_ticketFree;

    private String totalMoney = "";
    private String chargeSeq = "";
    /**
     * From the discount extra: "1" shows the print button at half width; "2" shows the free-ticket
     * label, and print then does nothing.
     */
    private String discount = "";

    private OrderDetailInfoBean bean;

    Intent intent;
    static final String TAG = "PaySucceedActivity";

    /*****接受父类Activity传的数据*****/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        //1是充值小票,2免费
        discount = intent.getStringExtra("discount");
        setContentView(R.layout.activity_paysucceed);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showErrorMsg(String msg, String content) {
        ToastUtil.showShort(this, content);
    }


    @Override
    public void succeed(BaseFeed feed) {
        bean = (OrderDetailInfoBean) ((Feed) feed).getData();
        onRefreshView();
    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {
        // Only code "0" greys out and disables print, so the button stops taking taps; any other
        // code leaves it clickable.
        if (feed.getCode().equals("0")) {
            tv_ticketPrint.setTextColor(Color.parseColor("#FFFFFF"));
            tv_ticketPrint.setClickable(false);
            tv_ticketPrint.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }
    }

    @Override
    public void close() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initTitle() {
        title.setTitle("支付成功");
    }

    @Override
    protected void initView() {
        tv_lookorder = (TextView) findViewById(R.id.ll_lookorder);
        tv_ticketPrint = (TextView) findViewById(R.id.ll_ticketPrint);
        tv_ticketFree = (TextView) findViewById(R.id.ll_ticketFree);

        // The casts expect both buttons to sit in a RelativeLayout.
        RelativeLayout.LayoutParams lookOrderParams = (RelativeLayout.LayoutParams) tv_lookorder.getLayoutParams();
        RelativeLayout.LayoutParams ticketPrintParams = (RelativeLayout.LayoutParams) tv_ticketPrint.getLayoutParams();

        if (discount.equals("2")) {
            tv_ticketFree.setVisibility(View.VISIBLE);
        } else {
            tv_ticketFree.setVisibility(View.GONE);
        }

        if (discount.equals("1")) {
            // With discount "1" the two buttons split the width: a window width of 1080 gives
            // (1080 - 90) / 2 = 495 each, with 15 margins on the facing sides.
            lookOrderParams.width = (Tools.getWindowWith(this) - 90) / 2;
            ticketPrintParams.width = (Tools.getWindowWith(this) - 90) / 2;
            lookOrderParams.rightMargin = 15;
            ticketPrintParams.leftMargin = 15;
            tv_ticketPrint.setText("打印小票");
        } else {
            // For any discount other than "1", look-order spans the window width less 30, and
            // print gets width 0, so it takes no space.
            lookOrderParams.width = Tools.getWindowWith(this) - 30;
            lookOrderParams.rightMargin = 45;
            ticketPrintParams.leftMargin = 0;
            ticketPrintParams.width = 0;
        }

        tv_lookorder.setLayoutParams(lookOrderParams);
        tv_ticketPrint.setLayoutParams(ticketPrintParams);
    }


    @Override
    protected void initData() {
        totalMoney = getIntent().getStringExtra("totalMoney");
        chargeSeq = getIntent().getStringExtra("chargeSeq");
    }

    @Override
    protected void setData() {
        getOrderDetail();
    }

    /**
     * 刷新数据
     */
    private void onRefreshView() {
        // Displays totalMoney from the intent, not from bean; bean only decides whether the amount
        // is shown at all.
        if (bean != null) {
            tv_totalMoney.setText(totalMoney);
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_backhome:        //返回首页
                finish();

                intent = new Intent(this, MainActivity.class);
                /**以新任务启动首页并清空原有任务栈*/
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;

            case R.id.ll_lookorder:        //查看订单,订单详情
                finish();
                intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("chargeSeq", chargeSeq);
                startActivity(intent);
                break;
            case R.id.ll_ticketPrint:        //打印小票
                // The free case sends no request; the print button also has width 0 then, because
                // "2" takes the else branch in initView.
                if (discount.equals("2")) {
                    return;
                }
                DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
                String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
                HashMap<String, String> mMap = new HashMap<String, String>();
                mMap.put("chargeSeq", chargeSeq);
                mMap.put("discount", discount); //1是充值小票,2免费
                // Same signed-parameter shape as the detail request, carrying chargeSeq and
                // discount.
                getMvpPresenter().getPrintTicket("rest/app/v3/charging/printTicket", SignUtils.getParams(mMap, sessionId));
                break;
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Requests the detail of chargeSeq, signed with the stored sessionId; succeed casts the
     * reply's data to OrderDetailInfoBean.
     */
    private void getOrderDetail() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> mMap = new HashMap<String, String>();
        mMap.put("chargeSeq", chargeSeq);
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", SignUtils.getParams(mMap, sessionId));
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Tagging the order list "other" means its own back action will later broadcast code
            // 1000, since "other" is not "home".
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("which", "other");
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
