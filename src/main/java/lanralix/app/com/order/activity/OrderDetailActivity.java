/*
 * Shows one charging order's details and, depending on its state code and discount flag, lets the
 * user pay it, rate it or request a printed receipt. The order id arrives as the chargeSeq intent
 * extra in onCreate; each onResume sends a signed detail request through OrderPresenter, and
 * succeed stores the returned bean and calls onRefreshView to fill the bound views. Button clicks
 * reach onClick through the generated binder. When responseSucceed gets a feed with code "0", a
 * 10-second CountdownUtil turns print_btn into a disabled counter, and onDestroy cancels it. Back,
 * from the title arrow or the key, returns to OrderListActivity with which=orderdetail.
 */
package lanralix.app.com.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.DateStyle;
import business.com.commonutils.DateUtil;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tools;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.home.activity.PublishCommentActivity;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.bean.OrderDetailInfoBean;
import lanralix.app.com.order.presenter.OrderPresenter;
import lanralix.app.com.order.view.IOrderMvpView;
import lanralix.app.com.util.SignUtils;

/**
 * 订单详情
 */
@CreatePresenter(OrderPresenter.class)
public class OrderDetailActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {


    /**
     * Filled by the generated $$ViewBinder, which writes these package-private fields directly;
     * they are null again after unbind.
     */
    TitleView title;
    LinearLayout ll_titile_vive;
    TextView tv_stationName;
    TextView tv_order_no;
    TextView tv_shebei_type_value;
    TextView tv_shebei_no_value;
    TextView tv_status_value;
    TextView tv_chongdianshijian;
    TextView tv_shichang;
    TextView tv_dianliang;
    TextView tv_dianfei;
    TextView tv_fuwufei;
    TextView tv_orderprice;
    TextView tv_shifuprice;
    LinearLayout ll_bottom_btn;
    LinearLayout ll_printTips;
    TextView tv_coupon_value;
    RelativeLayout rl_butie;
    TextView tv_butie;
    TextView tv_butie_text;
    TextView tv_balance_value;
    RelativeLayout rl_thirdPay;
    TextView tv_thirdPay;
    TextView tv_thirdPay_value;
    LinearLayout ll_payinfo;
    CheckEditTextEmptyButton cb_btn;
    CheckEditTextEmptyButton print_btn;



    /**
     * Order id taken from the launching intent and sent with both the detail request and the print
     * request.
     */
    private String chargeSeq;
    /**
     * Last loaded order detail; null until the first succeed call, and onClick reads it directly.
     */
    private OrderDetailInfoBean bean;
    Intent intent;
    private int screenWidth;
    /**
     * Created only when responseSucceed sees code "0"; onDestroy cancels it when present.
     */
    private CountdownUtil countdownUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_orderdetail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        chargeSeq = getIntent().getStringExtra("chargeSeq");

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

    }

    @Override
    protected void initImmersionBar() {
        // reset discards whatever the base call configured; titleBar pads ll_titile_vive by the
        // status-bar height so the title is not drawn beneath it.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .reset()
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    public void showErrorMsg(String msg, String state) {
        // Only the message is shown; the state argument is ignored.
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void showLoading(String content, int time) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        // Expects the feed to be a Feed whose data is an OrderDetailInfoBean; any other payload
        // fails the cast.
        bean = (OrderDetailInfoBean) ((Feed) baseFeed).getData();
        onRefreshView();
    }

    /**
     * Maps the bean onto the views and decides which status text, rows and buttons appear.
     * ll_bottom_btn, ll_payinfo and ll_printTips are only ever set VISIBLE here, never hidden, so
     * their hidden state comes from the layout until some load shows them.
     */
    private void onRefreshView() {

        if (bean != null) {
            // The subsidy row prefers the taxi amount over the operator amount, and each is shown
            // only when it parses above zero. Example: taxi "0" and operator "5.00" fails the
            // second test and passes the third, showing 5.00 with the "充电奖励" label.
            if (TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                rl_butie.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                rl_butie.setVisibility(View.VISIBLE);
                tv_butie.setText(bean.getTaxiDiscountMoney());
                tv_butie_text.setText("补贴优惠");
            } else if (!TextUtils.isEmpty(bean.getOperatorDiscountMoney()) && Double.parseDouble(bean.getOperatorDiscountMoney()) > 0) {
                rl_butie.setVisibility(View.VISIBLE);
                tv_butie.setText(bean.getOperatorDiscountMoney());
                tv_butie_text.setText("充电奖励");
            } else {
                rl_butie.setVisibility(View.GONE);
            }

            tv_coupon_value.setText(bean.getDiscountMoney());

            tv_stationName.setText(bean.getStationName());
            tv_order_no.setText(bean.getChargeSeq());
            tv_shebei_type_value.setText(bean.getEquipmentType());
            tv_shebei_no_value.setText(bean.getEquipmentId());
            tv_dianliang.setText(bean.getElect());
            // chargingTime must be an integer string of seconds, or parseInt throws; "3725" is
            // shown as 01:02:05 via getTime.
            String time = getTime(Integer.parseInt(bean.getChargingTime()));
            tv_shichang.setText(time);
            if (TextUtils.isEmpty(bean.getStartTime())) {
                tv_chongdianshijian.setText("");
            } else {
                // A non-empty start time is reformatted by DateUtil into the
                // YYYY_MM_DD_HH_MM_SS_EN style, while an empty one clears the text.
                tv_chongdianshijian.setText(DateUtil.StringToString(bean.getStartTime(), DateStyle.YYYY_MM_DD_HH_MM_SS_EN));
            }
            tv_dianfei.setText(bean.getChargingFee());
            tv_fuwufei.setText(bean.getServiceMoney());
            tv_orderprice.setText(bean.getTotalMoney());
            tv_shifuprice.setText(bean.getPayMoney());
            tv_balance_value.setText(bean.getAccountPayMoney());
            // The third-party payment row appears only when a payment-way name is present; its
            // amount comes from the preformatted OtherPayMoneyStr.
            if (!TextUtils.isEmpty(bean.getOtherPayWay())) {
                rl_thirdPay.setVisibility(View.VISIBLE);
                tv_thirdPay.setText(bean.getOtherPayWay());
                tv_thirdPay_value.setText(bean.getOtherPayMoneyStr());
            } else {
                rl_thirdPay.setVisibility(View.GONE);
            }

            // State codes are compared as strings, and getOrderState must be non-null because
            // equals is called on it; a code not listed leaves tv_status_value as it was.
            if (bean.getOrderState().equals("10")) {
                tv_status_value.setText("已创建");
            } else if (bean.getOrderState().equals("20")) {
                tv_status_value.setText("充电中");
            } else if (bean.getOrderState().equals("40")) {
                tv_status_value.setText("待支付");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                cb_btn.setText("订单支付");
                // These casts require both buttons to sit in a RelativeLayout. For payment only,
                // cb_btn spans the Tools.getWindowWith value minus 30 and print_btn collapses to
                // width 0; at 1080 px, cb_btn becomes 1050 px.
                RelativeLayout.LayoutParams cb_btn_params = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams print_btn_params = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                cb_btn_params.width = Tools.getWindowWith(this) - 30;
                cb_btn_params.rightMargin = 0;
                print_btn_params.width = 0;
                print_btn_params.leftMargin = 0;

                cb_btn.setLayoutParams(cb_btn_params);
                print_btn.setLayoutParams(print_btn_params);

            } else if (bean.getOrderState().equals("41")) {
                tv_status_value.setText("收款确认中");
            } else if (bean.getOrderState().equals("50") || bean.getOrderState().equals("60")) {
                ll_payinfo.setVisibility(View.VISIBLE);
                if (bean.getOrderState().equals("50")) {
                    tv_status_value.setText("已支付");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    cb_btn.setText("评价订单");
                    RelativeLayout.LayoutParams cb_btn_params = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                    RelativeLayout.LayoutParams print_btn_params = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();

                    // Discount "1" gives two equal buttons: at 1080 px, each is (1080 − 90) / 2 =
                    // 495 px, with 15 px margins between them.
                    if (bean.getDiscount().equals("1")) {
                        cb_btn_params.width = (Tools.getWindowWith(this) - 90) / 2;
                        print_btn_params.width = (Tools.getWindowWith(this) - 90) / 2;
                        cb_btn_params.rightMargin = 15;
                        print_btn_params.leftMargin = 15;
                        print_btn.setText("打印小票");
                    }else if (bean.getDiscount().equals("3")) {
                        cb_btn_params.width = Tools.getWindowWith(this) / 2 - 60;
                        print_btn_params.width = Tools.getWindowWith(this) / 2 - 15;
                        print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        print_btn.setClickable(false);
                        print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        print_btn.setText("小票已打印");
                    }else{
                        // Any other discount value leaves only the rate button at full width and
                        // collapses the print button.
                        cb_btn_params.width = Tools.getWindowWith(this) - 30;
                        cb_btn_params.rightMargin = 0;
                        print_btn_params.width = 0;
                        print_btn_params.leftMargin = 0;
                    }


                    // Setting the params again makes the new widths take effect when the layout is
                    // next measured.
                    cb_btn.setLayoutParams(cb_btn_params);
                    print_btn.setLayoutParams(print_btn_params);

                } else {
                    // State "60" has no rate button; the bar appears only for discount "1" (print)
                    // or "3" (already printed), with cb_btn collapsed so print_btn fills the row.
                    tv_status_value.setText("已完成");
                    RelativeLayout.LayoutParams cb_btn_params = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                    RelativeLayout.LayoutParams print_btn_params = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();


                    if (bean.getDiscount().equals("1")) {
                        ll_bottom_btn.setVisibility(View.VISIBLE);
                        cb_btn_params.width = 0;
                        cb_btn_params.rightMargin = 0;
                        print_btn_params.width = Tools.getWindowWith(this) - 30;
                        print_btn_params.leftMargin = 0;
                        print_btn.setText("打印小票");
                        cb_btn.setLayoutParams(cb_btn_params);
                        print_btn.setLayoutParams(print_btn_params);
                    }else if (bean.getDiscount().equals("3")) {
                        ll_bottom_btn.setVisibility(View.VISIBLE);
                        cb_btn_params.width = 0;
                        print_btn_params.width = Tools.getWindowWith(this) - 30;
                        print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        print_btn.setClickable(false);
                        print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        print_btn.setText("小票已打印");
                        cb_btn.setLayoutParams(cb_btn_params);
                        print_btn.setLayoutParams(print_btn_params);
                    }

                }

                // Discount "2" shows the print tips row for both states "50" and "60".
                if (bean.getDiscount().equals("2")) {
                    ll_printTips.setVisibility(View.VISIBLE);
                }

            } else if (bean.getOrderState().equals("30")) {
                // States "30" and "31" offer printing only, and only with discount "1"; any other
                // value leaves the bar as it was.
                tv_status_value.setText("停止充电");

                RelativeLayout.LayoutParams cb_btn_params = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams print_btn_params = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();



                if (bean.getDiscount().equals("1")) {
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    cb_btn_params.width = 0;
                    cb_btn_params.rightMargin = 0;
                    print_btn_params.width = Tools.getWindowWith(this) - 30;
                    print_btn_params.leftMargin = 0;
                    print_btn.setText("打印小票");
                    cb_btn.setLayoutParams(cb_btn_params);
                    print_btn.setLayoutParams(print_btn_params);
                }
            } else if (bean.getOrderState().equals("31")) {
                tv_status_value.setText("停止充电确认中");

                RelativeLayout.LayoutParams cb_btn_params = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams print_btn_params = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();



                if (bean.getDiscount().equals("1")) {
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    cb_btn_params.width = 0;
                    cb_btn_params.rightMargin = 0;
                    print_btn_params.width = Tools.getWindowWith(this) - 30;
                    print_btn_params.leftMargin = 0;
                    print_btn.setText("打印小票");
                    cb_btn.setLayoutParams(cb_btn_params);
                    print_btn.setLayoutParams(print_btn_params);
                }
            } else if (bean.getOrderState().equals("-1")) {
                tv_status_value.setText("取消");
            } else if (bean.getOrderState().equals("-2")) {
                tv_status_value.setText("故障");
            }
        }
    }

    @Override
    public void responseSucceed(Feed feed) {
        // Only a code of "0" starts the 10000 ms cooldown on print_btn.
        if (feed.getCode().equals("0")) {
            countdownUtil = new CountdownUtil(10000);
            countdownUtil.countdown();
        }
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void initTitle() {
        // The back arrow does the same as the back key: open the order list with which=orderdetail
        // and finish this screen.
        title.setTitle("订单详情");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderDetailActivity.this, OrderListActivity.class);
                intent.putExtra("which", "orderdetail");
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        // Fetching here rather than in onCreate reloads the order after returning from payment or
        // any other screen, so the state and buttons match the latest server data.
        super.onResume();
        getOrderDetail();
    }

    @Override
    protected void onDestroy() {
        if (countdownUtil != null) {
            countdownUtil.stopThread();
        }
        super.onDestroy();
    }

    private void getOrderDetail() {
        // The session id is read from stored data under "sessionId", and SignUtils.getParams turns
        // the parameters into the signed map that the presenter sends.
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsMap = new HashMap<>();
        //传入参数
        paramsMap.put("chargeSeq", chargeSeq);
        //获取签名后的Map
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", SignUtils.getParams(paramsMap, sessionId));
    }

    /**
     * Called by the binder for both buttons. cb_btn opens payment while the state is "40" and
     * keeps this screen, so onResume reloads it on return. In every other state it opens the
     * comment screen with operator, station and order ids, then finishes. print_btn posts the
     * print request with discount fixed to "1".
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_btn:
                if (bean.getOrderState().equals("40")) {
                    //去支付
                    intent = new Intent(this, OrderPayActivity.class);
                    intent.putExtra("chargeSeq",bean.getChargeSeq());
                    startActivity(intent);
                } else {
                    //评价订单
                    intent = new Intent(this, PublishCommentActivity.class);
                    intent.putExtra("operatorId",bean.getOperatorId());
                    intent.putExtra("stationId", bean.getStationId());
                    intent.putExtra("orderId", bean.getChargeSeq());
                    intent.putExtra("which", "orderdetail");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.print_btn:
                //打印小票接口
                String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
                HashMap<String, String> paramsMap = new HashMap<>();
                //传入参数
                paramsMap.put("chargeSeq", chargeSeq);
                paramsMap.put("discount", "1");
                //获取签名后的Map
                getMvpPresenter().getPrintTicket("rest/app/v3/charging/printTicket", SignUtils.getParams(paramsMap, sessionId));
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After starting the order list and finishing, the key is still passed to super, so the
        // default back handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("which", "orderdetail");
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Divides by the screen density and rounds half up: 300 px at density 2.0 gives 300 / 2 + 0.5
     * = 150.5, cast to 150.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Formats a second count as HH:MM:SS: 45 gives 00:00:45, 125 gives 00:02:05 and 3725 gives
     * 01:02:05. Hours are not capped, so 360000 gives 100:00:00.
     */
    public static String getTime(int inputSecond) {
        String formatTime = "";
        if (inputSecond < 60) {
            formatTime = String.format("00:00:%02d", inputSecond % 60);
        } else if (inputSecond < 60 * 60) {
            formatTime = String.format("00:%02d:%02d", inputSecond / 60, inputSecond % 60);
        } else {
            formatTime = String.format("%02d:%02d:%02d", inputSecond / (60 * 60), inputSecond % (60 * 60) / 60, inputSecond % 60);
        }
        return formatTime;
    }

    /**
     * Wraps a CountDownTimer that turns print_btn into a greyed, disabled seconds counter and
     * restores it as the blue print button when time runs out. countdown must run before
     * stopThread, since thread is only created there.
     */
    public class CountdownUtil {

        TextView counetdownView;
        String hms;
        SimpleDateFormat formatter;
        CountdownThread thread;

        private long time;

        /**
         * time is the total duration in milliseconds.
         */
        public CountdownUtil(long time) {
            this.time = time;
        }

        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss");// 初始化Formatter的转换格式
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            // Ticks every 1000 ms until time milliseconds have passed.
            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        //停止计时器
        public void stopThread() {
            thread.cancel();
        }


        class CountdownThread extends CountDownTimer {


            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is truncated to whole seconds; just after a 10000 ms start
                // about 9999 ms remain, so the first label typically reads 9s. Only the seconds
                // after whole minutes reach the label.
                int secondsLeft = Integer.parseInt(millisUntilFinished / 1000 + "");
                int days = secondsLeft / 86400;
                int hours = (secondsLeft - days * 86400) / 3600;
                int minutes = (secondsLeft - (days * 86400) - hours * 3600) / 60;
                long seconds = secondsLeft % 60;

                // Disabling, rather than only making it unclickable, blocks clicks until onFinish
                // enables the button again.
                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                print_btn.setEnabled(false);
                print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                print_btn.setText(seconds + "s");

            }

            @Override
            public void onFinish() {
                // Enables the button again with the blue background and the original print label.
                print_btn.setEnabled(true);
                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                print_btn.setBackgroundColor(Color.parseColor("#2D6CF7"));
                print_btn.setText("打印小票");
            }
        }

    }
}
