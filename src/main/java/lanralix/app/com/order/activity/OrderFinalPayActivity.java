/*
 * Lets the user pay for an order identified by chargeSeq with account balance, Alipay, WeChat or
 * UnionPay, and reports the outcome to the server. Tapping a channel row only records payType and
 * isCheckedBalance and swaps the check icons. The pay button calls getPayInfo, which posts the pay
 * request; its reply in responseSucceed either opens PaySucceedActivity for a balance payment or
 * hands the returned orderInfo to the channel's SDK. SDK outcomes return through the Alipay
 * Handler, MessageReceiver, onFail or onActivityResult, and all but the last call getPayResult.
 * Because one set of callbacks serves every request, netType records which request went out last
 * and decides how each reply is read.
 */
package lanralix.app.com.order.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import org.json.JSONException;
import org.json.JSONObject;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.bean.OrderDetailInfoBean;
import lanralix.app.com.order.presenter.OrderPresenter;
import lanralix.app.com.order.view.IOrderMvpView;
import lanralix.app.com.util.NoShakeBtnUtil;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.dialog.PayTypeDialogFragment;

/**
 * getMvpPresenter() is called only in getOrderDetail. The pay-info and pay-result requests go
 * through the UserPresenter held in mPresenter instead.
 */
@CreatePresenter(OrderPresenter.class)
public class OrderFinalPayActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView, IUserMvpView, PayTypeDialogFragment.onClicMyListener {
    private String chargeSeq;
    private String discount;
    /**
     * Amount sent as payAmount: 0 when the balance covers the order, otherwise shifuPayAmount.
     */
    private double sum=0;
    private double shifuPayAmount=0;
    /**
     * realPayAmount only travels on to PaySucceedActivity as totalMoney, while shifuPayAmount is
     * the amount getPayInfo checks and charges.
     */
    private double realPayAmount=0;
    private OrderDetailInfoBean bean;
    private CommonFeed commonFeed;
    private KProgressHUD hud;
    TitleView title;
    LinearLayout ll_titile_vive;
    ImageView iv_balancePay;
    ImageView iv_alipay;
    ImageView iv_weipay;
    ImageView iv_uppay;
    TextView tv_uppayText;
    TextView tv_balanceText;
    CheckEditTextEmptyButton cb_btn;
    /**
     * Balance starts out selected: these defaults match the rl_balancePay case of onClick. The
     * payType values onClick sets are 0, 3, 9 and 6, and each is sent to the server as the
     * channel.
     */
    private boolean isCheckedBalance=true;
    private int payType=6;
    /**
     * Marks the request in flight: 1 after getPayInfo, 2 after getPayResult and 3 after
     * getOrderDetail. responseSucceed and succeed branch on it to tell the replies apart.
     */
    private int netType=0;
    private Intent intent;
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";
    private MessageReceiver mMessageReceiver;
    /**
     * Filled from the pay-info reply and empty until then. Every getPayResult call sends whatever
     * value it holds at that moment.
     */
    private String orderNo="";
    /**
     * Set true on code "0" from a broadcast or a handled Alipay success, and false by onFail or
     * any other broadcast code. succeed() opens PaySucceedActivity for payType 0 or 3 only while
     * it is true.
     */
    private boolean isWxOrAlipayFail=true;
    private String balance = "0";
    private String couponId = "";
    private String userCouponId = "";
    private String consumeMoney = "";
    private String mResultStatus;
    private String mResult;
    private String mTradeNo;
    private String mOutTradeNo;
    /**
     * Listens for MESSAGE_RECEIVED_ACTION. It is registered in initView and unregistered in
     * onDestroy.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Code "0" counts as success and any other code as failure, and the raw code is then
            // forwarded unchanged as opResult.
            String code= intent.getStringExtra("code");
            if(code.equals("0")){
                isWxOrAlipayFail=true;
            }else{
                isWxOrAlipayFail=false;
            }
            getPayResult(orderNo,code);
        }
    }

    /**
     * Created in onCreate and attached with this activity as its view. getPayInfo and getPayResult
     * send through it, and onDestroy unsubscribes it.
     */
    private UserPresenter mPresenter;
    /**
     * 支付宝支付结果处理
     */
    private Handler mHandler = new Handler() {
        // A Handler built with no arguments binds to the looper of the thread that creates the
        // activity, so alipay() can post here from its worker thread and the result is handled on
        // the UI thread. msg.what carries payType, which is 0 whenever alipay runs, so the reply
        // lands in case 0.
        @Override
        public void handleMessage(Message msg) {
            if(OrderFinalPayActivity.this==null)
                return;
            switch (msg.what) {
                case 0:
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    mResult = result.get("result");
                    mResultStatus = result.get("resultStatus");
                    // resultStatus "9000" is the only value routed to the success path; any other
                    // status goes to onFail, which reports opResult "1". On the success path, the
                    // trade numbers are stored and opResult "0" is reported only when the result
                    // JSON holds an alipay_trade_app_pay_response object.
                    if(TextUtils.equals(mResultStatus, "9000")){
                        try{
                            JSONObject obj = new JSONObject(mResult);
                            JSONObject response = obj.optJSONObject("alipay_trade_app_pay_response");
                            if(response!=null){
                                mTradeNo = response.optString("trade_no");
                                mOutTradeNo = response.optString("out_trade_no");
                                isWxOrAlipayFail=true;
                                getPayResult(orderNo,"0");
                            }
                        }catch (Exception e){

                        }
                    }else{
                        isWxOrAlipayFail=false;
                        onFail("支付失败，请重新支付");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the fields are
        // already filled before any base-class code in super.onCreate can reach them.
        setContentView(R.layout.activity_finalpay);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mPresenter=new UserPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Passing ll_titile_vive to titleBar lets ImmersionBar keep the title container clear of
        // the status bar.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitle() {
        setTitle("支付方式");
    }

    @Override
    protected void initView() {
        registerMessageReceiver();
    }

    @Override
    protected void initData() {
        chargeSeq=getIntent().getStringExtra("chargeSeq");
        // Both amount extras must be numeric strings, because Double.parseDouble throws on a
        // missing or malformed value. For example, "30.00" becomes 30.0.
        realPayAmount=Double.parseDouble(getIntent().getStringExtra("realPayAmount"));
        shifuPayAmount=Double.parseDouble(getIntent().getStringExtra("shifuPayAmount"));
        couponId=getIntent().getStringExtra("couponId");
        userCouponId=getIntent().getStringExtra("userCouponId");
        balance =getIntent().getStringExtra("balance");
        // A missing balance extra, or the literal text "null", falls back to "0.00". getPayInfo
        // later parses that as 0.0, so the balance check then treats the account as empty.
        if(TextUtils.isEmpty(balance)||balance.equals("null"))
            balance ="0.00";
        tv_balanceText.setText("(账户余额:"+ balance +")");
        SpannableString spannableString2 = new SpannableString("云闪付\n62开头上海交行借记卡享随机立减1-58元\n支持上海新能源充电补贴(需绑定指定交行卡)");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F54511"));
        // Both spans start at index 3, after the first three characters. The channel name keeps
        // the default style, and every following line is drawn in #F54511 at 10dp.
        spannableString2.setSpan(colorSpan, 3, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(10, true), 3, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_uppayText.setText(spannableString2);
    }

    @Override
    protected void setData() {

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
    public void close() {
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String code, String msg) {
        // hud is assigned only in getPayInfo, so this dismisses the spinner shown for the pay
        // request.
        hud.dismiss();
        if(!TextUtils.isEmpty(msg))
            ToastUtil.showShort(this,msg);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed data) {
        // netType 2 means this is the reply to getPayResult. Any other value makes the code read
        // data as the order-detail feed requested by getOrderDetail.
        if(netType==2){
            // For Alipay (0) and WeChat (3), the success page opens only when isWxOrAlipayFail is
            // true, so a failed outcome leaves the user on this screen. Other channels open it on
            // any pay-result reply.
            if(payType==3||payType==0)
            {
                if(isWxOrAlipayFail)
                {
                    Intent intent = new Intent(this, PaySucceedActivity.class);
                    // totalMoney is realPayAmount as text; for example, 12.5 becomes "12.5".
                    intent.putExtra("totalMoney",String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq",chargeSeq);
                    intent.putExtra("discount",discount);
                    startActivity(intent);
                    finish();
                }
            }else{
                Intent intent = new Intent(this, PaySucceedActivity.class);
                intent.putExtra("totalMoney",String.valueOf(realPayAmount));
                intent.putExtra("chargeSeq",chargeSeq);
                intent.putExtra("discount",discount);
                startActivity(intent);
                finish();
            }
        }else {
            Feed<OrderDetailInfoBean> mData = (Feed<OrderDetailInfoBean>) data;
            bean = mData.getData();
            onRefreshView();
        }

    }

    @Override
    public void responseSucceed(Feed mData) {
        // discount is read before netType is checked, from whichever reply arrives, and is later
        // passed on to PaySucceedActivity.
        discount=((Feed<CommonFeed>)mData).getData().getDiscount();
        // netType 0 is the starting value. That reply may refresh balance and then triggers
        // getOrderDetail.
        if(netType==0){
            if(mData.getData()!=null&&!TextUtils.isEmpty(((Feed<CommonFeed>)mData).getData().getBalance()))
                balance =((Feed<CommonFeed>)mData).getData().getBalance();
            getOrderDetail();
        }
        else if(netType==1){
            hud.dismiss();
            // orderNo is kept for every later getPayResult call.
            orderNo=((Feed<CommonFeed>)mData).getData().getOrderNo();
            // Both branches of isCheckedBalance behave the same way. payType 6 goes straight to
            // the success page, and any other payType hands the reply's orderInfo to pay().
            if(isCheckedBalance){
                if(payType==6){
                    Intent intent = new Intent(this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney",String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq",chargeSeq);
                    intent.putExtra("discount",discount);
                    startActivity(intent);
                    finish();
                }else{
                    pay(((Feed<CommonFeed>)mData).getData().getOrderInfo());
                }
            }else{
                if(payType==6){
                    Intent intent = new Intent(this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney",String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq",chargeSeq);
                    intent.putExtra("discount",discount);
                    startActivity(intent);
                    finish();
                }else{
                    pay(((Feed<CommonFeed>)mData).getData().getOrderInfo());
                }
            }
        }
    }

    @Override
    public void getCancelAccountCheck(BaseFeed data) {
    }

    @Override
    public void getUser(Feed<UserInfoBean> mData) {

    }

    @Override
    public void logout(BaseFeed mData) {
    }

    private void getOrderDetail() {
        // Setting netType 3 sends the reply to the else branch of succeed().
        netType=3;
        // The sessionId from shared storage is passed with the request parameters to
        // SignUtils.getParams, as in the other requests.
        String cookie = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> data = new HashMap<>();
        data.put("chargeSeq", chargeSeq);
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", SignUtils.getParams(data, cookie));
    }

    private void onRefreshView(){
    }

    /**
     * Single click handler wired by the ViewBinder for the four channel rows and the pay button.
     * Row taps only change the selection and icons and never send a request.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_alipay://支付宝支付
                payType=0;
                isCheckedBalance=false;
                iv_balancePay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_alipay.setImageResource(R.mipmap.checked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);

                break;
            case R.id.rl_weixin://微信支付
                payType=3;
                isCheckedBalance=false;
                iv_balancePay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.checked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);

                break;
            case R.id.rl_uppay://云闪付
                payType=9;
                isCheckedBalance=false;
                iv_balancePay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.checked_icon_big);

                break;
            case R.id.rl_balancePay://账户余额
                payType=6;
                isCheckedBalance=true;
                iv_balancePay.setImageResource(R.mipmap.checked_icon_big);
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);

                break;
            case R.id.cb_btn://点击支付
                // On top of the binder's debouncing, NoShakeBtnUtil gets a 3000 ms window for
                // cb_btn, and a repeat tap it flags returns without sending a second pay request.
                if(NoShakeBtnUtil.isFastDoubleClick(R.id.cb_btn,3000L))
                    return;
                getPayInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelectType(int mPayType) {
    }

    @Override
    public void onClose() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter!=null)
        {
            mPresenter.unsubscribe();
        }
        if(mMessageReceiver!=null)
            unregisterReceiver(mMessageReceiver);
    }
    private void getPayInfo() {
        // The spinner is dismissed in responseSucceed, in showErrorMsg, or right here when the
        // balance falls short. setCancellable(true) also lets the user close it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.0f)
                .show();
        if(isCheckedBalance){
            // With balance selected, a positive result from BigDecimalUtil.sub(shifuPayAmount,
            // balance) shows the insufficient-balance toast and stops; otherwise payAmount is
            // forced to 0. Without balance, the full shifuPayAmount is sent, so 30 goes out as
            // "30.0".
            sum=BigDecimalUtil.sub(shifuPayAmount,Double.parseDouble(balance));

            if(sum>0){
                hud.dismiss();
                Toast.makeText(this, "账户余额不足,请选择其他支付方式!", Toast.LENGTH_SHORT).show();
                return;
            }else {
                sum=0;
            }
        }else{
            sum=shifuPayAmount;
        }
        netType=1;
        String cookie = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> data = new HashMap<>();
        // The channel is the payType number as text, for example "6" for balance or "9" for the
        // UnionPay row.
        data.put("channel",String.valueOf(payType));
        if(isCheckedBalance)
            data.put("usingAccountBalance","1");
        else
            data.put("usingAccountBalance","0");
        // Coupon fields are sent only when couponId is non-empty, and userCouponId goes along
        // exactly as received.
        if (!TextUtils.isEmpty(couponId)){
            data.put("couponId",couponId);
            data.put("userCouponId",userCouponId);
        }

        data.put("payAmount", String.valueOf(sum));
        data.put("chargeSeq", chargeSeq);

        mPresenter.getPayInfo("rest/app/v3/order/pay", SignUtils.getParams(data, cookie));
    }
    /**
     * Routes the server's orderInfo to the SDK that matches payType. For balance (6) this method
     * does nothing.
     */
    public void pay(final String orderInfo) {
        if(payType==0){
            alipay(orderInfo);
        }else if(payType==3){
            Toast.makeText(this, "支付中...", Toast.LENGTH_SHORT).show();
            weiXinPay(orderInfo);
        }else if(payType==8){
            Intent intent =new Intent(this,BOCWebPayActivity.class);
            intent.putExtra("signData",orderInfo);
            intent.putExtra("param_url","http://register.payhost.example/bocPay.html");
            startActivity(intent);
            finish();
        }else if(payType==9){
            upPay(orderInfo);
        }
    }
    private void upPay(String orderInfo) {
        // orderInfo is handed to UPPayAssistEx.startPay with this activity as the context, and the
        // result's "pay_result" extra is read in onActivityResult.
        String serverMode = "00";
        UPPayAssistEx.startPay(this, null, null, orderInfo, serverMode);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result Intent changes nothing. On "success" this opens OrderListActivity with
        // which=other and closes the screen, while "fail" and "cancel" only show a toast; none of
        // these cases calls getPayResult.
        if(data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            Toast.makeText(this, "支付成功!", Toast.LENGTH_SHORT).show();
            Intent in = new Intent(this, OrderListActivity.class);
            in.putExtra("which","other");
            startActivity(in);
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            Toast.makeText(this, "订单支付失败!", Toast.LENGTH_SHORT).show();
        } else if (str.equalsIgnoreCase("cancel")) {
            Toast.makeText(this, "你已取消了本次订单的支付!", Toast.LENGTH_SHORT).show();
        }
    }

    private void weiXinPay( final String orderInfo) {
        final String appId = Constant.WXAPPID;
        final IWXAPI mWXAPI = WXAPIFactory.createWXAPI(this, appId);
        mWXAPI.registerApp(appId);
        // Payment needs WeChat installed and its reported API level at or above the fixed
        // constant. Otherwise the failure goes through onFail with an empty message, which reports
        // opResult "1".
        boolean isPaySupported = mWXAPI.isWXAppInstalled()
                && mWXAPI.getWXAppSupportAPI() >= 570425345;
        if(!isPaySupported){
            Toast.makeText(this, "请确认已安装微信或者微信已升级至最新版本", Toast.LENGTH_SHORT).show();
            onFail("");
            return;
        }
        // The PayReq is built and sent on a new thread. Its fields come from the orderInfo JSON
        // keys partnerid, prepayid, package, noncestr, timestamp and sign, and appId is the same
        // constant used to register the API.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayReq request = new PayReq();
                try {
                    JSONObject jObject = new JSONObject(orderInfo);
                    request.appId = appId;
                    request.partnerId = jObject.getString("partnerid");
                    request.prepayId = jObject.getString("prepayid");
                    request.packageValue  = jObject.getString("package");
                    request.nonceStr = jObject.getString("noncestr");
                    request.timeStamp = jObject.getString("timestamp");
                    request.sign  = jObject.getString("sign");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mWXAPI.sendReq(request);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * alipay
     */
    private void alipay( final String orderInfo) {

        // payV2 blocks until the payment flow finishes, so it runs on its own thread. The result
        // map is posted to mHandler with what set to payType.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderFinalPayActivity.this);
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
    /**
     * Marks the outcome as failed, shows info as a toast and reports opResult "1" with the current
     * orderNo and payType.
     */
    public void onFail(String info)
    {
        isWxOrAlipayFail=false;
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
        getPayResult(orderNo,"1");
    }
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 places this receiver early among receivers of an ordered broadcast with
        // the same action.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }
    private void getPayResult(String orderNo,String opResult) {
        // netType 2 makes succeed() read the reply as the pay-result answer. opResult is "0" or
        // "1" from the callers in this class or the broadcast's code, and orderType is always "0".
        netType=2;
        String cookie = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> data = new HashMap<>();
        data.put("orderNo", orderNo);
        data.put("opResult", opResult);
        data.put("orderType","0");
        data.put("channel",String.valueOf(payType));

        mPresenter.getPayResult("rest/app/v3/order/pay/result", SignUtils.getParams(data, cookie));
    }

    @Override
    public void addData(Feed<ChargeInfoBean> mData) {

    }

    @Override
    public void getFilepath(String data) {

    }
}
