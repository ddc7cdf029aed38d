/*
 * Lets the user pick a charging operator and enter a charge point code, then requests that point's
 * charge details. setData loads the operators through the presenter and succeed fills the list.
 * Tapping a row toggles a single selection held in operatorId, and the button validates the input
 * before calling getChargeInfo. addData either offers a top-up on the low-balance code or opens
 * ChargeAffirmActivity, which later broadcasts the action that this screen's receiver answers by
 * finishing. The receiver lives from initView until onDestroy.
 */
package lanralix.app.com.order.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.my.activity.BalancePayActivity;
import lanralix.app.com.order.adapter.ChargeMerchantAdapter;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.bean.OperatorBean;
import lanralix.app.com.order.bean.OperatorFeed;
import lanralix.app.com.order.presenter.OrderPresenter;
import lanralix.app.com.order.view.IOrderMvpView;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(OrderPresenter.class)
public class ChargeMerchantActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {
    TitleView title;
    LinearLayout ll_titile_vive;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;
    EditText edt_keyword;
    CheckEditTextEmptyButton cb_btn;

    private ChargeMerchantAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isLoadMore = false;
    /**
     * Chooses in succeed whether results replace the list (true) or are appended; nothing in this
     * class sets it to false.
     */
    private boolean isPull = true;
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    /**
     * succeed updates mData and the adapter together, and onItemClick indexes mData with the
     * adapter's position, so the two must stay in step.
     */
    private List<OperatorBean> mData = new ArrayList<>();
    /**
     * Empty means no operator is chosen, and isAllow blocks the request until a row is selected.
     */
    private String operatorId = "";
    //广播接收器
    private MessageReceiver mMessageReceiver;
    /**
     * ChargeAffirmActivity sends this action when the user confirms, and the receiver registered
     * for it finishes this screen.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toCloseScanActivity.intent.MESSAGE_RECEIVED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chargemerchant);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("津e充");
    }

    @Override
    protected void initView() {
        registerMessageReceiver();  // used for receiver msg

        cb_btn.setEditText(edt_keyword);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(ChargeMerchantActivity.this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ChargeMerchantAdapter(ChargeMerchantActivity.this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChargeMerchantAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {
            }

            @Override
            public void onBtnCancelClick(View v, int position) {
            }

            @Override
            public void onBtnClick(View v, int position) {
            }

            @Override
            public void onRightItemClick(View v, int position) {
            }

            @Override
            public void onItemClick(View v, int position) {

                // Selection is a toggle over the whole list. For example, with rows A and B,
                // tapping A selects it and sets operatorId to A's id; tapping A again deselects it
                // and clears operatorId; tapping B instead selects B and unselects A.
                OperatorBean mChild = mData.get(position);
                operatorId = mChild.getOperatorId();
                for (OperatorBean bean : mData) {
                    // The tapped row always matches itself, so its flag is flipped; rows that do
                    // not match are unselected.
                    if (mChild.getOperatorId() == bean.getOperatorId()) {
                        bean.setSelected(!mChild.isSelected());
                        if (!bean.isSelected()) {
                            operatorId = "";
                        }
                    } else {
                        bean.setSelected(false);
                    }
                }
                // A full refresh redraws every row because several selection flags may have
                // changed.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setData() {
        getChargeMerchantList();
    }

    private void getChargeMerchantList() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session id is read through DataManagementCenter under the key "sessionId" and passed
        // to SignUtils together with the request values, of which there are none for the list.
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        ((OrderPresenter) getMvpPresenter()).getChargeMerchantList("rest/app/v3/common/getOperators", SignUtils.getParams(null, sessionId));
    }

    private void getChargeInfo(String operatorId, String qrCode) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        // Both the selected operator and the typed point code go to the scan endpoint as signed
        // parameters.
        HashMap<String, String> values = new HashMap<>();
        values.put("operatorId", operatorId);
        values.put("qrCode", qrCode);

        ((OrderPresenter) getMvpPresenter()).getChargeInfo("rest/app/v3/charging/scan", SignUtils.getParams(values, sessionId));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_btn:
                // Ignores taps that Tool reports as too close together, so a double tap does not
                // send the request twice.
                if (Tool.isFastDoubleClick()) {
                    return;
                }
                if (isAllow()) {
                    getChargeInfo(operatorId, edt_keyword.getText().toString());
                }
                break;
        }
    }

    public boolean isAllow() {
        try {
            // The code is checked first, so when both are empty only the code prompt appears; any
            // exception is printed and the check passes.
            if (TextUtils.isEmpty(edt_keyword.getText().toString().trim())) {
                Toast.makeText(this, "请录入充电桩编码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(operatorId)) {
                Toast.makeText(this, "请先选择运营商", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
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
    public void succeed(BaseFeed data) {

        // The cast assumes every feed reaching succeed is an OperatorFeed. The empty view is
        // hidden first and is shown again only when isPull is set and no rows arrived.
        OperatorFeed operatorFeed = (OperatorFeed) data;
        ll_empty.setVisibility(View.GONE);
        if (operatorFeed.getData() != null && operatorFeed.getData().size() > 0) {
            // Null or empty data shows the empty view and clears the rows.
            if (operatorFeed.getData().size() > 0) {
                // Replacing clears both mData and the adapter before adding, so a reload never
                // duplicates rows.
                if (isPull) {
                    mData.clear();
                    mData.addAll(operatorFeed.getData());
                    mAdapter.clear();
                    mAdapter.addAll(operatorFeed.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mData.addAll(operatorFeed.getData());
                    mAdapter.addAll(operatorFeed.getData());
                }
            }
        } else if (isPull) {
            ll_empty.setVisibility(View.VISIBLE);
            mData.clear();
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(Feed<ChargeInfoBean> data) {
        // The low-balance code is compared as a string; the dialog's confirm action opens
        // BalancePayActivity, and cancel just closes the dialog.
        if (data.getCode().equals("-2001")) {
            new SweetAlertDialog(this)
                    .setTitleText(null)
                    .setContentText("您的账户余额不足10元\n无法启动充电")
                    .setSecondTitleText(null)
                    .setConfirmText("去充值")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            Intent intent = new Intent(ChargeMerchantActivity.this, BalancePayActivity.class);
                            startActivity(intent);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                        }
                    })
                    .setCancelText("取消")
                    .show();
        } else if (data.getData() != null) {
            // Any other result with data opens the confirmation, passing the bean and the typed
            // code that ChargeAffirmActivity reads as "bean" and "qrCode". A result without data
            // does nothing here.
            Intent intent = new Intent(ChargeMerchantActivity.this, ChargeAffirmActivity.class);
            intent.putExtra("bean", data.getData());
            intent.putExtra("qrCode", edt_keyword.getText().toString());
            startActivity(intent);
        }
    }

    @Override
    public void showErrorMsg(String code, String errormessage) {
        // Server errors appear only as a short toast with the message text.
        ToastUtil.showShort(ChargeMerchantActivity.this, errormessage);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {

    }

    @Override
    public void showLoading(String msg, final int type) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void responseSucceed(Feed data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView registered the receiver,
        // where unregisterReceiver would throw.
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }

        if (getMvpPresenter() != null) {
            // Releases the presenter's link to this view when the screen goes away.
            getMvpPresenter().detachView();
        }
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority only affects ordered broadcasts, and ChargeAffirmActivity uses sendBroadcast,
        // so this value does not rank receivers here.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Closes this screen on any intent it receives, which is only the action in the filter above.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            finish();
        }
    }

}
