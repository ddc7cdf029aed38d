/*
 * Wallet screen that shows the balance, the first page of balance records and the refund records,
 * and starts recharge and refund requests. It reloads the balance and records every time it
 * resumes, so it also refreshes after returning from the recharge screen. Replies come through two
 * UserPresenter callbacks: responseSucceed gets Feed replies and branches on their code, while
 * succeed gets list feeds and branches on their class. The refund flow runs judgeRefund first,
 * then, depending on its code, a confirm dialog or getRefund directly. A RefundFeed with code "1"
 * triggers another reload.
 */
package lanralix.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.my.adapter.BalanceDetailAdapter;
import lanralix.app.com.my.adapter.RefundListAdapter;
import lanralix.app.com.my.bean.BalanceDetailBean;
import lanralix.app.com.my.bean.BalanceDetailFeed;
import lanralix.app.com.my.bean.RefundFeed;
import lanralix.app.com.my.bean.RefundListBean;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;

/**
 * 钱包：余额、余额明细、充值、退款
 */
@CreatePresenter(UserPresenter.class)
public class BalanceActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView {

    private TextView tv_balance;
    private LinearLayout ll_empty;
    private LinearLayout ll_refund;
    /**
     * mData and mRefundData are the lists handed to the two adapters; ll_empty's visibility is
     * decided from mData after each detail reply.
     */
    private final List<BalanceDetailBean> mData = new ArrayList<>();
    private final List<RefundListBean> mRefundData = new ArrayList<>();
    private BalanceDetailAdapter mAdapter;
    private RefundListAdapter mRefundAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balance);
        tv_balance = findViewById(R.id.tv_balance);
        ll_empty = findViewById(R.id.ll_empty);
        ll_refund = findViewById(R.id.ll_refund);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        setTitle("钱包");
    }

    @Override
    protected void initView() {
        RecyclerView rv_balance = findViewById(R.id.rv_balance);
        rv_balance.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BalanceDetailAdapter(this, mData);
        rv_balance.setAdapter(mAdapter);
        RecyclerView rv_refund = findViewById(R.id.rv_refund);
        rv_refund.setLayoutManager(new LinearLayoutManager(this));
        mRefundAdapter = new RefundListAdapter(this, mRefundData);
        rv_refund.setAdapter(mRefundAdapter);
        findViewById(R.id.tv_recharge).setOnClickListener(v -> startActivity(new Intent(this, BalancePayActivity.class)));
        // judgeRefund sends no extra fields, because SignUtils.getParams is given null and only
        // the session id.
        findViewById(R.id.tv_refund).setOnClickListener(v ->
                getMvpPresenter().judgeRefund("rest/app/v3/user/judgeRefund", SignUtils.getParams(null, sessionId())));
    }

    @Override
    protected void setData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling refresh here, not in initView, reloads the wallet on every return to the screen,
        // such as after BalancePayActivity.
        refresh();
    }

    private void refresh() {
        getMvpPresenter().getUserBalance("rest/app/v3/user/getBalance", SignUtils.getParams(null, sessionId()));
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        // Only the first 50 records are requested and nothing asks for further pages, so entries
        // beyond 50 are not shown.
        map.put("pageSize", "50");
        getMvpPresenter().getBalanceDetailList("rest/app/v3/user/getBalanceList", SignUtils.getParams(map, sessionId()));
    }

    private String sessionId() {
        // The session is read from the repository on each call rather than cached, so every
        // request carries the currently stored value.
        return new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
    }

    private void getRefund() {
        getMvpPresenter().getRefund("rest/app/v3/user/getRefund", SignUtils.getParams(null, sessionId()));
    }

    /**
     * user/getBalance 成功码为 "0"；user/judgeRefund 为 "1" 可退款、"2" 退款处理中、"3" 无可退金额
     */
    @Override
    public void responseSucceed(Feed feed) {
        // The cast assumes every Feed reaching this callback carries CommonFeed data. data may be
        // null, and each branch that reads it checks first.
        CommonFeed data = (CommonFeed) feed.getData();
        if ("0".equals(feed.getCode())) {
            if (data != null) {
                tv_balance.setText(data.getAmount());
            }
        } else if ("1".equals(feed.getCode())) {
            // For example, a reply with code 1 and amount 12.50 shows 可退金额12.50元，确定申请退款？.
            // getRefund is sent only on confirm, and cancel just closes the dialog.
            new SweetAlertDialog(this)
                    .setContentText("可退金额" + (data == null ? "" : data.getAmount()) + "元，确定申请退款？")
                    .setConfirmText("退款")
                    .setConfirmClickListener(sDialog -> {
                        sDialog.dismissWithAnimation();
                        getRefund();
                    })
                    .setCancelText("取消")
                    .setCancelClickListener(SweetAlertDialog::cancel)
                    .show();
        } else if ("2".equals(feed.getCode())) {
            // A refund already in progress skips the dialog and loads the refund records straight
            // away.
            getRefund();
        } else {
            // Any other code, including 3, only shows the server message.
            ToastUtil.showShort(this, feed.getMsg());
        }
    }

    @Override
    public void succeed(BaseFeed feed) {
        if (feed instanceof BalanceDetailFeed) {
            // The detail list is replaced, not appended, since refresh always asks for page 1.
            mAdapter.clear();
            if (((BalanceDetailFeed) feed).getData() != null) {
                mAdapter.addAll(((BalanceDetailFeed) feed).getData());
            }
            // ll_empty follows mData, the list given to the adapter, after the clear and add.
            ll_empty.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (feed instanceof RefundFeed) {
            ToastUtil.showShort(this, feed.getMsg());
            mRefundAdapter.clear();
            if (((RefundFeed) feed).getData() != null && ((RefundFeed) feed).getData().getListRefundListBean() != null) {
                mRefundAdapter.addAll(((RefundFeed) feed).getData().getListRefundListBean());
            }
            // The refund section is shown after any refund reply, even one with no records.
            ll_refund.setVisibility(View.VISIBLE);
            // Code 1 on the refund reply also reruns refresh, reloading the balance and the record
            // list.
            if ("1".equals(feed.getCode())) {
                refresh();
            }
        }
    }

    @Override
    public void showErrorMsg(String msg, String content) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {
    }

    @Override
    public void getFilepath(String filepath) {
    }

    @Override
    public void logout(BaseFeed feed) {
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
    public void close() {
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }
}
