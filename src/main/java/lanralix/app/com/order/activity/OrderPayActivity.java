/*
 * Drives payment of a charging order. It loads the order detail for the chargeSeq it was launched
 * with, shows the fees and any subsidy, and lets the user pick a coupon. It then either opens a
 * final payment screen or, for a zero amount, asks the server to settle from balance. All network
 * replies arrive through succeed or responseSucceed, so netType records which request is in
 * flight. Outcomes from the Alipay handler or a local broadcast are reported with getPayResult
 * before the success screen opens.
 */
package lanralix.app.com.order.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.BigDecimalUtil;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.global.Constant;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.event.EventParam;
import lanralix.app.com.event.MessageEvent;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.bean.OrderDetailInfoBean;
import lanralix.app.com.order.presenter.OrderPresenter;
import lanralix.app.com.order.view.IOrderMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.dialog.PayTypeDialogFragment;

/**
 * The class presenter serves only the order-detail request. Pay info and pay result go through the
 * separate UserPresenter in mPresenter, and replies from both arrive on this view.
 */
@CreatePresenter(OrderPresenter.class)
public class OrderPayActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView,
        IUserMvpView, PayTypeDialogFragment.onClicMyListener {
    /**
     * Filled by the generated binder from the layout. They are left package-private because the
     * binder assigns them directly.
     */
    TitleView title;
    LinearLayout ll_titile_vive;
    TextView tv_stationName;
    TextView tv_bianhao_value;
    TextView tv_order_no;
    TextView tv_dianfei;
    TextView tv_fuwufei;
    TextView tv_totalPrice;
    TextView tv_reality_pay_value;
    TextView tv_dianliang;
    TextView tv_coupons;
    RelativeLayout rl_butie;
    TextView tv_butie;
    TextView tv_butie_text;
    CheckEditTextEmptyButton cb_btn;
    /**
     * Account balance as text, starting at "0". It is replaced by the order detail's balance, and
     * on the netType 0 reply by a non-empty balance, then handed unchanged to the final pay
     * screen.
     */
    private String balance = "0";
    /**
     * The amount due after subsidy and coupon. onRefreshView and the coupon handler copy it into
     * shifuPayAmount and realPayAmount each time, so all three hold the same value once set.
     */
    private double sum = 0;
    private double shifuPayAmount = 0;
    private double realPayAmount = 0;//真实支付金额
    /**
     * Set true by getPayInfo before the pay request, and read in responseSucceed.
     */
    private boolean isCheckedBalance = true;
    /**
     * Payment channel, used by pay and succeed to pick a path: 0 alipay, 3 weiXinPay, 8 web pay
     * screen, 6 balance. It is also sent as "channel" in the pay-result request. The type dialog
     * sets it, but getPayInfo forces it to 6.
     */
    private int payType = 0;
    /**
     * Spinner shown by getPayInfo and dismissed by the netType 1 reply or by showErrorMsg.
     */
    private KProgressHUD hud;
    private String chargeSeq;
    /**
     * Tells which request is awaited, since replies share callbacks: 1 pay info, 2 pay result, 3
     * order detail. 0 is the start value, and its reply triggers getOrderDetail. Each request
     * method sets it just before sending.
     */
    private int netType = 0;
    /**
     * Server order number from the pay-info reply. Every pay-result report is keyed by it, so it
     * stays empty until that reply arrives.
     */
    private String orderNo = "";
    private OrderDetailInfoBean bean;
    /**
     * Holds the intent used to launch the coupon list.
     */
    private Intent intent;
    /**
     * True after a reported success (code "0" or status "9000"), false after a failure. succeed
     * reads it only for channels 0 and 3, to decide whether the pay-result reply opens the success
     * screen.
     */
    private boolean isWxOrAlipayFail = true;
    /**
     * Set by the coupon selection event. Added to the pay-info request only when non-empty, and
     * always passed to the final pay screen.
     */
    private String couponId = "";
    private String userCouponId = "";
    private String consumeMoney = "";
    private String couponType = "";
    /**
     * Discount text from the latest responseSucceed reply, forwarded to the success screen.
     */
    private String discount;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_btn:
                // A zero amount due skips the final pay screen and settles from balance right
                // away. Any other amount, e.g. 25.5, goes to OrderFinalPayActivity with every
                // amount passed as a string.
                if (shifuPayAmount == 0) {
                    getPayInfo();
                    return;
                }
                Intent intent = new Intent(this, OrderFinalPayActivity.class);
                intent.putExtra("shifuPayAmount", String.valueOf(shifuPayAmount));
                intent.putExtra("realPayAmount", String.valueOf(realPayAmount));
                intent.putExtra("couponId", couponId);
                intent.putExtra("userCouponId", userCouponId);
                intent.putExtra("chargeSeq", chargeSeq);
                intent.putExtra("balance", balance);
                startActivity(intent);
                break;
            case R.id.rl_coupons:
                // Picking a coupon needs the loaded order detail to know what amount the coupon
                // applies to.
                if (bean == null) {
                    break;
                }
                // consumeMoney is the total minus one subsidy: the taxi subsidy if it is positive,
                // otherwise the operator one. Example: total "20", taxi empty, operator "3" gives
                // "17.0".
                if (TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                    consumeMoney = bean.getTotalMoney();
                } else {
                    if (!TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                        consumeMoney = String.valueOf(Double.valueOf(BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getTaxiDiscountMoney()))));
                    } else {
                        consumeMoney = String.valueOf(Double.valueOf(BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getOperatorDiscountMoney()))));
                    }

                }
                // The list screen reports the chosen coupon back as an EventParam, handled by
                // onEventMainThread.
                this.intent = new Intent(this, CouponsListActivity.class);
                this.intent.putExtra("consumeMoney", consumeMoney);
                this.intent.putExtra("chargeSeq", bean.getChargeSeq());
                startActivity(this.intent);
                break;
        }
    }

    @Override
    public void onSelectType(int type) {
        // Stores the channel picked in the type dialog for pay and getPayResult.
        this.payType = type;
    }

    @Override
    public void addData(Feed<ChargeInfoBean> t) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sizes the title container for the status bar, so the title sits below the bar.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg, String errorCode) {
        // Without this, a failed pay-info request would leave the spinner showing.
        if (hud != null) {
            hud.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int code) {

    }

    @Override
    public void succeed(BaseFeed feed) {
        // Pay-result reply. For channel 0 or 3, the success screen opens only if the reported
        // outcome was success, so a reported failure keeps the user here. Other channels open it
        // in every case.
        if (netType == 2) {
            if (payType == 3 || payType == 0) {
                if (isWxOrAlipayFail) {
                    Intent intent = new Intent(this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq", chargeSeq);
                    intent.putExtra("discount",discount);
                    startActivity(intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(this, PaySucceedActivity.class);
                intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                intent.putExtra("chargeSeq", chargeSeq);
                intent.putExtra("discount",discount);
                startActivity(intent);
                finish();
            }
        } else {
            // Any other netType is read as the order-detail reply, and the cast assumes that
            // payload.
            Feed<OrderDetailInfoBean> data = (Feed<OrderDetailInfoBean>) feed;
            bean = data.getData();
            balance = bean.getBalanceMoney();
            // onRefreshView recomputes the amount due from the detail alone, so any earlier coupon
            // deduction is replaced.
            onRefreshView();
        }
    }

    @Override
    public void responseSucceed(Feed feed) {
        // Read before the netType check, so every reply, including the balance one, overwrites
        // discount.
        discount = ((CommonFeed) ((Feed) feed).getData()).getDiscount();
        // Start state: take the balance if the reply carries one, then load the order detail.
        if (netType == 0) {
            if (((Feed) feed).getData() != null && !TextUtils.isEmpty(((CommonFeed) ((Feed) feed).getData()).getBalance())) {
                balance = ((CommonFeed) ((Feed) feed).getData()).getBalance();
            }
            getOrderDetail();
        } else if (netType == 1) {
            hud.dismiss();
            orderNo = ((CommonFeed) ((Feed) feed).getData()).getOrderNo();
            if (isCheckedBalance) {
                if (payType == 6) {
                    Intent intent = new Intent(this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq", chargeSeq);
                    intent.putExtra("discount",discount);
                    startActivity(intent);
                    finish();
                } else {
                    pay(((CommonFeed) ((Feed) feed).getData()).getOrderInfo());
                }
            }
            if (!isCheckedBalance) {
                if (payType == 6) {

                    Intent intent = new Intent(this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq", chargeSeq);
                    intent.putExtra("discount",discount);
                    startActivity(intent);
                    finish();
                } else {
                    pay(((CommonFeed) ((Feed) feed).getData()).getOrderInfo());
                }
            }
        }
    }


    /**
     * The detail is keyed by chargeSeq, which initData reads from the launching intent. Parameters
     * are signed with the stored session id.
     */
    private void getOrderDetail() {
        netType = 3;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        Map<String, String> parameter = new HashMap();
        parameter.put("chargeSeq", chargeSeq);
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", SignUtils.getParams(parameter, sessionId));
    }


    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread. The result map is
     * posted to mHandler, tagged with the current payType.
     */
    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = payType;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    private String mResultStatus;
    private String mResult;
    /**
     * Created on the main thread during construction, so its messages run there and may touch
     * views and start requests.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (OrderPayActivity.this == null) {
                return;
            }
            switch (msg.what) {
                // Only what == 0 is handled, matching alipay's posts made while payType is 0.
                case 0:
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    mResult = payResult.get("result");
                    mResultStatus = payResult.get("resultStatus");
                    // Only resultStatus "9000" counts as success. The nested response object must
                    // be present, or the handler returns without reporting any outcome.
                    if (TextUtils.equals(mResultStatus, "9000")) {
                        try {
                            JSONObject object = new JSONObject(mResult);
                            JSONObject object1 = object.optJSONObject("alipay_trade_app_pay_response");
                            if (object1 == null) {
                                return;
                            }
                            // 支付宝交易号
                            mTradeNo = object1.optString("trade_no");
                            // 外部订单号
                            mOutTradeNo = object1.optString("out_trade_no");

                            // Reports success ("0") for the stored orderNo, and succeed handles
                            // the reply under netType 2.
                            isWxOrAlipayFail = true;
                            getPayResult(orderNo, "0");
                        } catch (Exception e) {
                            //流水号解析失败
                        }

                    } else {
                        // Any other status is reported as failure ("1") through onFail.
                        isWxOrAlipayFail = false;
                        onFail("支付失败，请重新支付");

                    }
                    break;

            }
        }
    };
    private MessageReceiver mMessageReceiver;
    /**
     * Action of the local broadcast that carries a payment outcome, read by MessageReceiver.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity" + ".intent.MESSAGE_RECEIVED";
    private String mOutTradeNo;
    private String mTradeNo;


    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

    }


    @Override
    public void getUser(Feed<UserInfoBean> t) {


    }

    /**
     * Created in onCreate and released in onDestroy. It sends the pay-info and pay-result
     * requests.
     */
    private UserPresenter mPresenter;

    @Override
    public void getFilepath(String s) {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void logout(BaseFeed baseFeed) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the views exist when the base
        // class runs. The EventBus registration here pairs with the unregister in onDestroy.
        setContentView(R.layout.activity_orderpay);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();
        // Loads the order detail once at creation; onResume does not reload it.
        getOrderDetail();


    }


    private void upPay(String tn) {
        // Starts UnionPay with the transaction number; its result returns through
        // onActivityResult.
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the "pay_result" extra is read. Success opens the order list and closes this
        // screen, while fail and cancel just show a toast and stay.
        if (data == null) {
            return;
        }

        String msg = data.getExtras().getString("pay_result");
        if (msg.equalsIgnoreCase("success")) {
            Toast.makeText(this, "支付成功!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("which", "other");
            startActivity(intent);
            finish();
        } else if (msg.equalsIgnoreCase("fail")) {
            Toast.makeText(this, "订单支付失败!", Toast.LENGTH_SHORT).show();
        } else if (msg.equalsIgnoreCase("cancel")) {
            //  结果result_data为cancel时，表示用户取消了操作
            Toast.makeText(this, "你已取消了本次订单的支付!", Toast.LENGTH_SHORT).show();
        }

    }

    private void weiXinPay(final String orderInfo) {
        // The app id comes from Constant and is registered before any request is sent.
        final String appId = Constant.WXAPPID;
        final IWXAPI mWXAPI = WXAPIFactory.createWXAPI(this, appId);
        mWXAPI.registerApp(appId);

        //判断是否有微信
        boolean isPaySupported = mWXAPI.isWXAppInstalled() && mWXAPI.getWXAppSupportAPI() >= 570425345;

        if (!isPaySupported) {

            Toast.makeText(OrderPayActivity.this, "请确认已安装微信或者微信已升级至最新版本", Toast.LENGTH_SHORT).show();
            onFail("");
            return;
        }
        // Fills PayReq from the keys partnerid, prepayid, package, noncestr, timestamp and sign of
        // the server's orderInfo, then sends it off the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayReq req = new PayReq();
                try {
                    JSONObject json = new JSONObject(orderInfo);
                    req.appId = appId;
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.packageValue = json.getString("package");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.sign = json.getString("sign");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mWXAPI.sendReq(req);

            }

        };

        new Thread(payRunnable).start();
    }

    /**
     * Shows msg and reports failure ("1") for the current orderNo.
     */
    public void onFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        getPayResult(orderNo, "1");
    }

    /**
     * Called from initView; the receiver lives until onDestroy unregisters it.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // The overload with the export flag exists from API 33. Not exported means broadcasts from
        // other apps are not delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter);
        }
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "0" means success and anything else failure. The code is forwarded unchanged as
            // opResult.
            String code = intent.getStringExtra("code");
            if (code.equals("0")) {
                isWxOrAlipayFail = true;
            } else {
                isWxOrAlipayFail = false;
            }
            getPayResult(orderNo, code);

        }
    }

    /**
     * netType is set before sending so the reply goes to the pay-result branch of succeed.
     * orderType is fixed at "0", and channel is the current payType.
     */
    private void getPayResult(String orderNo, String opResult) {
        netType = 2;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        Map<String, String> parameter = new HashMap();
        parameter.put("orderNo", orderNo);
        parameter.put("opResult", opResult);
        parameter.put("orderType", "0");
        parameter.put("channel", String.valueOf(payType));
        mPresenter.getPayResult("rest/app/v3/order/pay/result", SignUtils.getParams(parameter, sessionId));
    }

    @Override
    protected void initTitle() {

        // The back arrow behaves like the hardware back key: open the order list and close this
        // screen.
        title.setTitle("订单支付");
        title.setTColor(0xffffffff);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderPayActivity.this, OrderListActivity.class);
                intent.putExtra("which", "other");
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        registerMessageReceiver();

    }

    @Override
    protected void initData() {
        chargeSeq = getIntent().getStringExtra("chargeSeq");

    }

    @Override
    public void onClose() {

    }


    /**
     * Fills the views from bean and derives the amount due. With no subsidy fields it is the full
     * total. A positive taxi subsidy is subtracted and labeled as subsidy; failing that, a
     * positive operator discount is subtracted and labeled as charging reward; otherwise the full
     * total again. Example: total "50", taxi empty, operator "5" shows 45.0 with the row visible.
     */
    private void onRefreshView() {


        if (bean != null) {
            tv_stationName.setText(bean.getStationName());
            tv_bianhao_value.setText(bean.getEquipmentId());
            tv_order_no.setText(bean.getChargeSeq());
            tv_totalPrice.setText(bean.getTotalMoney());
            tv_dianfei.setText("¥ " + bean.getChargingFee());
            // Without an electricity amount, the label drops the quantity suffix.
            if (TextUtils.isEmpty(bean.getElect())) {
                tv_dianliang.setText("电费");
            } else {
                tv_dianliang.setText("电费(" + bean.getElect() + "度)");
            }

            tv_fuwufei.setText("¥ " + bean.getServiceMoney());
            if (TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                sum = Double.parseDouble(bean.getTotalMoney());
                shifuPayAmount = sum;
                realPayAmount = sum;
                tv_reality_pay_value.setText(bean.getTotalMoney());
                rl_butie.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                    sum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getTaxiDiscountMoney()));
                    shifuPayAmount = sum;
                    realPayAmount = sum;
                    tv_reality_pay_value.setText(String.valueOf(sum));
                    rl_butie.setVisibility(View.VISIBLE);
                    tv_butie.setText(bean.getTaxiDiscountMoney());
                    tv_butie_text.setText("补贴优惠");
                } else {
                    if (Double.parseDouble(bean.getOperatorDiscountMoney()) > 0) {
                        sum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getOperatorDiscountMoney()));
                        shifuPayAmount = sum;
                        realPayAmount = sum;
                        tv_reality_pay_value.setText(String.valueOf(sum));
                        rl_butie.setVisibility(View.VISIBLE);
                        tv_butie.setText(bean.getOperatorDiscountMoney());
                        tv_butie_text.setText("充电奖励");
                    } else {
                        sum = Double.parseDouble(bean.getTotalMoney());
                        shifuPayAmount = sum;
                        realPayAmount = sum;
                        rl_butie.setVisibility(View.GONE);
                        tv_reality_pay_value.setText(bean.getTotalMoney());
                    }

                }
            }


        }


    }

    /**
     * Settles an order from balance with usingAccountBalance "1", channel and payType 6, and
     * payAmount "0". The spinner stays until the reply or an error.
     */
    private void getPayInfo() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0f)
                .show();
        netType = 1;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        Map<String, String> parameter = new HashMap();
        payType = 6;
        isCheckedBalance = true;
        parameter.put("usingAccountBalance", "1");//是否使用账户余额
        // Coupon ids are sent only when a coupon was chosen.
        if (!TextUtils.isEmpty(couponId)) {
            parameter.put("couponId", couponId);
            parameter.put("userCouponId", userCouponId);
        }
        parameter.put("channel", "6");//支付渠道
        parameter.put("payAmount", "0");
        parameter.put("chargeSeq", chargeSeq);
        mPresenter.getPayInfo("rest/app/v3/order/pay", SignUtils.getParams(parameter, sessionId));

    }

    /**
     * Dispatches the server's orderInfo by payType. Channel 8 opens the web pay screen with the
     * signed data and closes this one; any other value does nothing.
     */
    public void pay(String orderInfo) {
        if (payType == 0) {
            alipay(orderInfo);
        } else if (payType == 3) {
            Toast.makeText(this, "支付中...", Toast.LENGTH_SHORT).show();
            weiXinPay(orderInfo);
        } else if (payType == 8) {
            Intent intent = new Intent(this, BOCWebPayActivity.class);
            intent.putExtra("signData", orderInfo);
            intent.putExtra("param_url", "http://register.paysite.example/bocPay.html");
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate and initView set up: the UserPresenter subscription, the
        // broadcast receiver and the EventBus registration.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void close() {

    }


    /**
     * 收到 finish 消息时关闭页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveFinish(MessageEvent event) {
        // Any "finish" message on the bus closes this screen.
        if (event.getMessage().equals("finish")) {
            finish();
        }

    }

    /**
     * 传递优惠券
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventParam event) {
        // Relies on bean being loaded. The coupon amount arrives as the event name and is parsed
        // as a number. The row shows at most the order total, or "not selected" for 0.
        couponId = event.getId();
        userCouponId = event.getUserCouponId();
        couponType = event.getCouponType();
        if (Double.parseDouble(event.getName()) >= Double.parseDouble(bean.getTotalMoney())) {
            tv_coupons.setText("-¥ " + bean.getTotalMoney());
        } else {
            if (Double.parseDouble(event.getName()) == 0) {
                tv_coupons.setText("未选择");
            } else {
                tv_coupons.setText("-¥ " + event.getName());
            }

        }

        // Subtracts the coupon from the total after any subsidy. Coupon type "5" instead ignores
        // the subsidy and hides its row. Example: total 40, taxi subsidy 4 and a coupon of 10
        // gives 26.0, or 30.0 if the coupon's type is "5".
        if (TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
            sum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(event.getName()));
            rl_butie.setVisibility(View.GONE);
        } else {
            if ("5".equals(couponType)) {
                sum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(event.getName()));
                rl_butie.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                    sum = BigDecimalUtil.sub(BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getTaxiDiscountMoney())),
                            Double.parseDouble(event.getName()));
                    rl_butie.setVisibility(View.VISIBLE);
                } else {
                    sum = BigDecimalUtil.sub(BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getOperatorDiscountMoney())),
                            Double.parseDouble(event.getName()));
                    rl_butie.setVisibility(View.VISIBLE);
                }
            }
        }

        // Both pay amounts take the new value, so a result of 0 makes the pay button settle
        // directly through getPayInfo.
        shifuPayAmount = sum;
        realPayAmount = sum;
        tv_reality_pay_value.setText(String.valueOf(sum));

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the order list like the title's back arrow, and super still receives the
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("which", "other");
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
