/*
 * Shows the user's charging orders in a paged list with pull-to-refresh and load-more, and sends
 * each row to a payment, comment, live-charging or detail screen based on its order state.
 * onResume calls onRefresh, which resets to page 1 and sends a request through getData. The reply
 * lands in succeed, which replaces the rows after a pull and appends them after a load-more,
 * chosen by isPull. onLoadMore raises pageNo only when the last reply was a full page, and
 * showErrorMsg steps it back after a failed load-more. The which extra decides what the back
 * actions broadcast or post before finishing.
 */
package lanralix.app.com.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.event.MessageEvent;
import lanralix.app.com.home.activity.PublishCommentActivity;
import lanralix.app.com.order.adapter.OrderListAdapter;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.bean.OrderListBean;
import lanralix.app.com.order.bean.OrderListFeed;
import lanralix.app.com.order.presenter.OrderPresenter;
import lanralix.app.com.order.view.IOrderMvpView;
import lanralix.app.com.util.SignUtils;

/**
 * OrderPresenter serves the getMvpPresenter() calls; the activity itself takes the view callbacks
 * and the swipe layout's refresh and load-more events.
 */
@CreatePresenter(OrderPresenter.class)
public class OrderListActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView, OnRefreshListener, OnLoadMoreListener {

    /**
     * These package-private fields are filled by the generated ViewBinder during ButterKnife.bind
     * in onCreate.
     */
    TitleView title;
    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;

    private boolean isLoadMore = false;     //是否需要加载
    /**
     * True for a page-1 reload and false for a load-more; succeed reads it to choose between
     * replacing and appending rows, and showErrorMsg reads it to decide whether to roll back
     * pageNo.
     */
    private boolean isPull = true;          //是否需要下拉刷新
    /**
     * Page number, starting at 1, sent as pageNum; onRefresh resets it to 1 and onLoadMore raises
     * it.
     */
    private int pageNo = 1;                  //页码
    private int pageSize = 10;               //每页数量
    /**
     * Holds the row count of the last non-null reply, not a page count; onLoadMore compares it
     * with pageSize.
     */
    private int totalPage = 0;              //本次返回的数据数量

    private LinearLayoutManager mLayoutManager;
    private OrderListAdapter mAdapter;
    private String which;
    /**
     * Set from the comment screen's result under request 5 and read by onRefresh.
     */
    private String isrefresh;

    /**
     * Handed to the adapter at creation; row clicks read their bean from it by position.
     */
    private List<OrderListBean> mData = new ArrayList<>();
    private String operatorId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the view fields are already set when
        // the base class's onCreate runs.
        setContentView(R.layout.activity_orderlist);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; EventBus rejects a subscriber with no
        // @Subscribe method, and receiveFinish is that method.
        EventBus.getDefault().register(this); //注册eventbus
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveFinish(MessageEvent msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
        // Every return to this screen reloads page 1, unless a comment result has just set
        // isrefresh to something other than "1".
        onRefresh();
    }

    @Override
    protected void initTitle() {
        title.setTitle("我的订单");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coming from order detail, posts a finish event and sends no broadcast; from any
                // caller other than home, broadcasts code 1000 to the main-activity action; from
                // home, only finishes.
                if (which.equals("orderdetail")) {
                    EventBus.getDefault().post(new MessageEvent("finish"));
                } else if (!which.equals("home")) {
                    Intent intent = new Intent("business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
                    intent.putExtra("code", "1000");
                    sendBroadcast(intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5 is the one onRightItemClick uses to open PublishCommentActivity.
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                // A value other than "1" skips only the next refresh and is then cleared there.
                isrefresh = data.getStringExtra("is_save");
            }
        }
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new OrderListAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OrderListAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View view, int i) {

            }

            //进入支付或评价页面
            @Override
            public void onRightItemClick(View view, int i) {
                final OrderListBean listBean = mData.get(i);
                // Only state "40" opens OrderPayActivity; every other state that reaches this
                // button opens the comment screen.
                String orderState = listBean.getOrderState();
                //待支付
                if (orderState.equals("40")) {
                    Intent intent = new Intent(OrderListActivity.this, OrderPayActivity.class);
                    intent.putExtra("chargeSeq", listBean.getChargeSeq());
                    startActivity(intent);
                }
                //待评价
                else {
                    Intent intent = new Intent(OrderListActivity.this, PublishCommentActivity.class);
                    intent.putExtra("operatorId", listBean.getOperatorId());    //运营商ID
                    intent.putExtra("stationId", listBean.getStationId());  //场站ID
                    intent.putExtra("orderId", listBean.getChargeSeq());    //订单ID
                    intent.putExtra("which","orderlist");  //orderlist
                    // Here chargeSeq is sent under the key orderId, while the other screens get it
                    // as chargeSeq.
                    startActivityForResult(intent, 5);
                }
            }

            @Override
            public void onItemClick(View view, int i) {
                final OrderListBean listBean = mData.get(i);
                //充电中
                if (listBean.getOrderState().equals("20")) {
                    Intent intent = new Intent(OrderListActivity.this, ChargeingActivity.class);
                    intent.putExtra("chargeSeq", listBean.getChargeSeq());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                    intent.putExtra("chargeSeq", listBean.getChargeSeq());
                    startActivity(intent);
                }
            }

            @Override
            public void onBtnClick(View view, int i) {

            }

            @Override
            public void onBtnCancelClick(View view, int i) {

            }
        });
        // This activity handles both swipe gestures; onRefresh is also called from onResume.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        which = intent.getStringExtra("which");
    }

    @Override
    protected void setData() {

    }

    /**
     * 订单列表
     */
    @Override
    public void succeed(BaseFeed feed) {
        // The cast expects the reply to the getOrderList request to be an OrderListFeed.
        OrderListFeed orderFeed = (OrderListFeed) feed;
        // Runs before any branch, so every reply path passes the swipe layout to onComplete.
        onComplete(mLoadLayout);
        // Hidden first, and shown again only when a pull returns no rows.
        ll_empty.setVisibility(View.GONE);
        if (orderFeed.getData() != null) {
            // For example, a reply of 10 rows lets the next onLoadMore ask for the following page.
            // A null list leaves the previous count in place.
            totalPage = orderFeed.getData().size();

            if (orderFeed.getData().size() > 0) {
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(orderFeed.getData());
                } else { //加载
                    mAdapter.addAll(orderFeed.getData());
                }
            } else {
                // An empty load-more page keeps the existing rows but sets totalPage to 0, so the
                // next onLoadMore shows the no-more toast; an empty pull clears the rows and shows
                // ll_empty.
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A null list after a pull is handled like an empty one, except that totalPage keeps
            // its old value.
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // A failed load-more gives its page number back, so the next one asks for it again.
        onComplete(mLoadLayout);
        // After a pull, isPull is true, so pageNo stays at 1.
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void close() {

    }

    @Override
    public void onRefresh() {
        // A non-empty isrefresh other than "1" skips this one reload and is cleared; when it is
        // empty or "1", the list resets to page 1.
        if (!TextUtils.isEmpty(isrefresh)) {
            if (isrefresh.equals("1")) {
                pageNo = 1;
                isPull = true;
                getData();
            } else {
                isrefresh = null;
            }
        } else {
            pageNo = 1;
            isPull = true;
            getData();
        }
    }

    @Override
    public void onLoadMore() {
        // Set before the check, so the next succeed or error treats the reply as an append.
        isPull = false;
        // A full page suggests more rows may follow: with 10 per page, a reply of 10 rows asks for
        // page 2, while a reply of 7 shows the no-more toast.
        if (totalPage >= pageSize) {
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(context, "暂无更多数据");
            // No request goes out on this path, so the load-more indicator is stopped here
            // directly.
            mLoadLayout.setLoadingMore(false);
        }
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

    /**
     * Builds the paged request from pageNum and pageSize as strings, signs it with the stored
     * sessionId through SignUtils.getParams, and passes it to the presenter; succeed handles the
     * OrderListFeed reply.
     */
    private void getData() {
        DataManagementCenter managementCenter = new DataManagementCenter(this);
        String sessionId = managementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> mMap = new HashMap<String, String>();
        mMap.put("pageNum", String.valueOf(pageNo));
        mMap.put("pageSize", String.valueOf(pageSize));
        getMvpPresenter().getOrderList("rest/app/v3/order/list", SignUtils.getParams(mMap, sessionId));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back broadcasts code 1000 unless the caller was home, then finishes. Unlike the title
        // arrow, it posts no finish event for "orderdetail", which therefore takes the broadcast
        // branch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!which.equals("home")) {
                Intent intent = new Intent("business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
                intent.putExtra("code", "1000");
                sendBroadcast(intent);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
