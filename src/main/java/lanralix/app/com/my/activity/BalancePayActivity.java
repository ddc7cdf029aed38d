/*
 * Tops up an account balance with a typed or preset amount paid through Alipay or WeChat, or with
 * a recharge card number and password. onSelectType sets payType and switches between the two
 * input panels. The cb_login button sends a signed pay request through the presenter, and
 * responseSucceed either finishes the card flow or hands orderInfo to the Alipay or WeChat SDK on
 * a background thread. Alipay's result comes back through mHandler, and a broadcast on
 * MESSAGE_RECEIVED_ACTION delivers a result code; both report the outcome with getPayResult, using
 * the shared orderNo.
 */
package lanralix.app.com.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
import business.com.commonutils.ZhengzeMatcherUtil;
import business.com.commonutils.global.Constant;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonBean;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.my.adapter.MoneyAdapter;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.dialog.PayActionDialogFragment;

/**
 * 充值
 */
@CreatePresenter(UserPresenter.class)
public class BalancePayActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, PayActionDialogFragment.onClicMyListener {
    TitleView title;
    LinearLayout ll_titile_vive;
    CheckEditTextEmptyButton cbLogin;
    RecyclerView filter_recyclerview;
    LinearLayout ll_weixinandali_pay;
    LinearLayout ll_card_pay;
    EditText edt_weixinanli_money;
    //充值卡号
    EditText edt_card_no;
    //充值密码
    EditText edt_card_pay_pwd;
    //充值卡充值金额
    TextView tv_card_pay_money;
    TextView tv_pay_type;
    /**
     * Holds the six preset amounts from initMoneyData; MoneyAdapter shows them, and tapping one
     * copies its name into the amount field.
     */
    private List<CommonBean> mData = new ArrayList<>();
    private MoneyAdapter mAdapter;
    //支付方式
    private int payType = 0;
    /**
     * Set to 0 by getCardBalance and to 1 by getPayInfo, just before each request is sent.
     */
    private int netType = 0;
    /**
     * Filled from the pay reply and sent by getPayResult. Until a pay reply arrives, it keeps its
     * initial value.
     */
    private String orderNo = "";//订单号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflating and binding come before super.onCreate, so every view field is already set
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_balancepay);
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
        // Re-applies the bar with ll_titile_vive as the title bar each time the activity returns
        // to the foreground.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    public void close() {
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
    public boolean isActive() {
        return false;
    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // Only a non-empty msg is shown; content is never used.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void logout(BaseFeed feed) {
    }

    @Override
    public void succeed(BaseFeed feed) {
        // Any success reported through succeed closes the screen without showing a message.
        finish();
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {
    }

    /**
     * Replies to both requests land here, and netType says which one this is: 0 fills the card
     * amount, 1 handles the pay order. A reply without orderInfo is read as a balance lookup
     * reply. netType holds the value of the request sent last, so a balance
     * lookup fired after a pay request changes how the pay reply is read.
     */
    @Override
    public void responseSucceed(Feed feed) {
        // A reply with null data is ignored, and the casts assume the data is a CommonFeed.
        if (feed.getData() != null) {
            if (netType == 0 || ((CommonFeed) feed.getData()).getOrderInfo() == null) {//充值金额
                if (!TextUtils.isEmpty(((CommonFeed) feed.getData()).getAmount()))
                    tv_card_pay_money.setText(((CommonFeed) feed.getData()).getAmount());
            } else if (netType == 1) {//去支付
                // orderNo is saved before the branch, so a later getPayResult call reports this
                // order.
                orderNo = ((CommonFeed) feed.getData()).getOrderNo();
                if (payType == 7) {//充值卡支付
                    // For card payment, orderInfo holds the text "true" on success. Only then does
                    // the screen close; otherwise the message is shown and the user stays on the
                    // screen.
                    if (((CommonFeed) feed.getData()).getOrderInfo().equals("true")) {
                        ToastUtil.showShort(this, feed.getMsg());
                        finish();
                    } else {
                        ToastUtil.showShort(this, feed.getMsg());
                    }
                } else {
                    // For the other types, orderInfo is the payload that pay passes to the chosen
                    // SDK.
                    pay(((CommonFeed) feed.getData()).getOrderInfo());
                }
            }
        }
    }

    @Override
    public void getFilepath(String filepath) {
    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    public void onClose() {

    }

    @Override
    protected void initTitle() {
        setTitle("充值");
    }

    /**
     * Hands the visible panel's fields to cbLogin: both card fields for type 7, or else the amount
     * field. The two branches set the same fields and differ only in whether
     * AutoExecuteonTextChanged runs. It runs when card number and password are both non-empty, or
     * when the amount is non-empty.
     */
    private void refreshView() {
        if (payType == 7) {
            if (!TextUtils.isEmpty(edt_card_no.getText()) && !TextUtils.isEmpty(edt_card_pay_pwd.getText().toString())) {
                cbLogin.setEditText(edt_card_no, edt_card_pay_pwd);
                cbLogin.AutoExecuteonTextChanged();
            } else {
                cbLogin.setEditText(edt_card_no, edt_card_pay_pwd);
            }
        } else {
            if (TextUtils.isEmpty(edt_weixinanli_money.getText())) {
                cbLogin.setEditText(edt_weixinanli_money);
            } else {
                cbLogin.setEditText(edt_weixinanli_money);
                cbLogin.AutoExecuteonTextChanged();
            }
        }
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy.
        registerMessageReceiver();//注册广播
        refreshView();
        edt_card_no.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The lookup runs every time the card field loses focus and sends whatever text
                // the field holds.
                if (!b) {//失去
                    getCardBalance();//获取充值卡余额
                }
            }
        });
        filter_recyclerview = findViewById(R.id.filter_recyclerview);
        // 初始化适配器

        mAdapter = new MoneyAdapter(context, mData);
        // Three columns, so the six presets form two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        filter_recyclerview.setLayoutManager(gridLayoutManager);
        filter_recyclerview.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview.setAdapter(mAdapter);
        // 设置Item点击事件
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mData directly, and the bean's name is the amount text. For
                // example, tapping position 4 puts "100" into the amount field.
                CommonBean commonBean = mData.get(position);
                edt_weixinanli_money.setText(commonBean.getName());
            }
        });
        edt_weixinanli_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On gaining focus with text present, the cursor moves to the end.
                if (b && !TextUtils.isEmpty(edt_weixinanli_money.getText())) {
                    edt_weixinanli_money.setSelection(edt_weixinanli_money.getText().length());
                }
            }
        });
        edt_weixinanli_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every non-empty edit, including setText from a preset tap. Tapping
                // "50" leaves the cursor at index 2.
                if (s.length() > 0) {
                    edt_weixinanli_money.setSelection(edt_weixinanli_money.getText().length());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        // initMoneyData uses mAdapter, which initView creates, so this must run after initView.
        initMoneyData();
    }

    private void initMoneyData() {
        CommonBean commonBean = new CommonBean();
        commonBean.setId("0");
        commonBean.setName("10");
        mData.add(commonBean);
        commonBean = new CommonBean();
        commonBean.setId("1");
        commonBean.setName("20");
        mData.add(commonBean);
        commonBean = new CommonBean();
        commonBean.setId("2");
        commonBean.setName("30");
        mData.add(commonBean);
        commonBean = new CommonBean();
        commonBean.setId("3");
        commonBean.setName("50");
        mData.add(commonBean);
        commonBean = new CommonBean();
        commonBean.setId("4");
        commonBean.setName("100");
        mData.add(commonBean);
        commonBean = new CommonBean();
        commonBean.setId("5");
        commonBean.setName("200");
        mData.add(commonBean);
        // A single notify covers all six additions.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reached through the listeners set in the view binder for cb_login and rl_pay_type.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pay_type://选择支付方式
                PayActionDialogFragment alipay = PayActionDialogFragment.newInStance();
                // The dialog reports the choice back through onSelectType, because this activity
                // is its listener.
                alipay.setClicTakePhotookListener(this).show(getSupportFragmentManager(), "");
                break;
            case R.id.cb_login:
                // A second guard against repeated taps, so one tap sends at most one pay request.
                if (Tool.isFastDoubleClick()) {
                    return;
                }
                getPayInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelectType(int type) {
        // payType is stored whatever the value. The label and panels change only for 7, 0 and 3,
        // while refreshView runs in every case. payType starts at 0, so with no choice made, the
        // Alipay path is used.
        payType = type;
        if (type == 7) {//充值卡
            tv_pay_type.setText("充值卡");
            ll_weixinandali_pay.setVisibility(View.GONE);
            ll_card_pay.setVisibility(View.VISIBLE);
        } else if (type == 0) {//支付宝
            tv_pay_type.setText("支付宝");
            ll_weixinandali_pay.setVisibility(View.VISIBLE);
            ll_card_pay.setVisibility(View.GONE);
        } else if (type == 3) {//微信
            tv_pay_type.setText("微信");
            ll_weixinandali_pay.setVisibility(View.VISIBLE);
            ll_card_pay.setVisibility(View.GONE);
        }
        refreshView();
    }

    //获取充值卡余额
    private void getCardBalance() {
        // Marks the next reply as a balance lookup, so responseSucceed writes its amount into
        // tv_card_pay_money.
        netType = 0;
        DataManagementCenter mylibraryCenter = new DataManagementCenter(this);
        // The stored sessionId is the key SignUtils.getParams signs the request map with.
        String authKey = mylibraryCenter.getDataString(DataType.sp, "sessionId");
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("rechargeCardNo", edt_card_no.getText().toString());//卡号
        getMvpPresenter().getCardBalance("rest/app/v3/recharge/queryByCardNo", SignUtils.getParams(requestMap, authKey));
    }

    //跳转到去支付
    private void getPayInfo() {
        // Marks the next reply as a pay reply for responseSucceed.
        netType = 1;
        DataManagementCenter mylibraryCenter = new DataManagementCenter(this);
        String authKey = mylibraryCenter.getDataString(DataType.sp, "sessionId");
        Map<String, String> requestMap = new HashMap<>();
        if (payType == 7) {//充值卡支付
            // Card payment sends the amount the balance lookup put into tv_card_pay_money, with no
            // local checks on any of the three card values.
            requestMap.put("payAmount", tv_card_pay_money.getText().toString());//充值卡充值金额
            requestMap.put("rechargeCardNo", edt_card_no.getText().toString());//卡号
            requestMap.put("rechargeCardPwd", edt_card_pay_pwd.getText().toString());//密码
        } else {
            // The amount goes into the map before validation; any failed check returns before the
            // presenter call, so nothing is sent.
            requestMap.put("payAmount", edt_weixinanli_money.getText().toString());//充值
            if (TextUtils.isEmpty(edt_weixinanli_money.getText().toString().trim())) {
                ToastUtil.showShort(this, "充值金额不能为空!");
                return;
            }
            // Checks run on the trimmed text in order: empty, then the isMatcherMoney2 pattern,
            // then the literal zero forms. Text that passes the pattern but reads "0", "0.0" or
            // "0.00" is still refused.
            if (!ZhengzeMatcherUtil.isMatcherMoney2(edt_weixinanli_money.getText().toString().trim())) {
                ToastUtil.showShort(this, "请输入正确充值金额，充值金额需大于0，小数点后2位!");
                return;
            }
            if (edt_weixinanli_money.getText().toString().trim().equals("0")) {
                ToastUtil.showShort(this, "充值金额需大于0，请重新输入!");
                return;
            } else if (edt_weixinanli_money.getText().toString().trim().equals("0.0") || edt_weixinanli_money.getText().toString().trim().equals("0.00")) {
                ToastUtil.showShort(this, "充值金额需大于0，请重新输入!");
                return;
            }
        }
        // channel is payType as a decimal string, so card payment sends "7".
        requestMap.put("channel", String.valueOf(payType));//支付方式
        getMvpPresenter().getPayInfo("rest/app/v3/recharge/pay", SignUtils.getParams(requestMap, authKey));
    }

    //调用支付是否成功
    private void getPayResult(String orderNo, String opResult) {
        DataManagementCenter mylibraryCenter = new DataManagementCenter(this);
        String authKey = mylibraryCenter.getDataString(DataType.sp, "sessionId");
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("orderNo", orderNo);
        // opResult is passed through unchanged; the broadcast receiver forwards the code extra as
        // it arrives.
        requestMap.put("opResult", opResult);//操作结果 0 成功，1 失败
        requestMap.put("orderType", "3");//3:余额充值
        // channel is read from payType at call time, not from the value used when the order was
        // created.
        requestMap.put("channel", String.valueOf(payType));//3：微信 0:支付宝
        getMvpPresenter().getPayResult("rest/app/v3/order/pay/result", SignUtils.getParams(requestMap, authKey));
    }

    public void pay(String orderInfo) {
        // Types other than 0 and 3 do nothing here. Card payment never reaches this method,
        // because responseSucceed handles type 7 itself.
        if (payType == 0) {
            //支付宝支付
            alipay(orderInfo);
        } else if (payType == 3) {
            //微信支付
            Toast.makeText(this, "支付中...", Toast.LENGTH_SHORT).show();
            weiXinPay(orderInfo);
        }
    }

    private void weiXinPay(final String orderInfo) {
        final String appId = Constant.WXAPPID;
        final IWXAPI mWXAPI = WXAPIFactory.createWXAPI(BalancePayActivity.this, appId);
        mWXAPI.registerApp(appId);
        //判断微信是否安装
        boolean isAppInstalled = mWXAPI.isWXAppInstalled();
        //获取当前微信版本
        int wxSdkVersion = mWXAPI.getWXAppSupportAPI();
        // Payment goes ahead only when WeChat is installed and its reported support level is at
        // least this constant.
        boolean isIspay = isAppInstalled && wxSdkVersion >= 0x22000001;
        if (!isIspay) {
            Toast.makeText(this, "请确认已安装微信或者微信已升级至最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        // Parsing the payload and sendReq run on a new thread, off the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                JSONObject obj;
                PayReq request = new PayReq();

                // 从服务器返回的订单信息中取出微信支付参数
                try {
                    // orderInfo must be a JSON object with the keys partnerid, prepayid, package,
                    // noncestr, timestamp and sign; appId comes from Constant, not from the
                    // payload.
                    obj = new JSONObject(orderInfo);
                    request.appId = appId;
                    request.partnerId = obj.getString("partnerid");
                    request.prepayId = obj.getString("prepayid");
                    request.packageValue = obj.getString("package");
                    request.nonceStr = obj.getString("noncestr");
                    request.timeStamp = obj.getString("timestamp");
                    request.sign = obj.getString("sign");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mWXAPI.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void alipay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on a worker
                // thread. Its result map is handed to mHandler to be processed on the main thread.
                PayTask alipay = new PayTask(BalancePayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // what carries payType, which is 0 on this path because alipay is only called for
                // type 0; handleMessage acts only on what == 0.
                msg.what = payType;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private String mResult;//支付宝返回结果
    private String mResultStatus;//支付状态
    private String mTradeNo;
    private String mOutTradeNo;
    /**
     * Created while the activity is being constructed, so handleMessage runs on that thread's
     * looper, where the views and the presenter can be used.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (BalancePayActivity.this == null) {
                return;
            }
            if (msg.what == 0) {
                Map<String, String> resultMap = (Map<String, String>) msg.obj;
                mResult = resultMap.get("result");
                mResultStatus = resultMap.get("resultStatus");
                // Only resultStatus "9000" takes the success path; any other status shows a toast
                // and reports "1" through onFail.
                if (TextUtils.equals(mResultStatus, "9000")) {//回调成功
                    try {
                        // "0" is reported only when the result parses as JSON and holds
                        // alipay_trade_app_pay_response. A parse error is caught, and no result is
                        // reported.
                        JSONObject object = new JSONObject(mResult);
                        JSONObject result = object.optJSONObject("alipay_trade_app_pay_response");
                        if (null != result) {
                            mTradeNo = result.optString("trade_no");
                            mOutTradeNo = result.optString("out_trade_no");
                            getPayResult(orderNo, "0");
                        }
                    } catch (Exception e) {
                    }
                } else
                    onFail("支付失败，请重新支付");
            }
        }
    };

    /**
     * Shows msg and reports failure "1" for the current orderNo.
     */
    public void onFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        getPayResult(orderNo, "1");
    }

    //广播
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";
    private MessageReceiver mMessageReceiver;

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public class MessageReceiver extends BroadcastReceiver {
        public MessageReceiver() {
        }

        @Override
        public void onReceive(Context arg0, Intent intent) {
            // The code extra is forwarded as is and is null when absent. It is reported against
            // whatever orderNo currently holds.
            String opResult = intent.getStringExtra("code");
            getPayResult(orderNo, opResult);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView never registered the receiver.
        if (null != mMessageReceiver)
            unregisterReceiver(mMessageReceiver);
    }
}
