/*
 * Shows a paged list of coupons for one order and reports the user's choice by posting an
 * EventParam on the default EventBus, then closes. initData reads the amount and the order number
 * from the intent, and setData requests the first page through UserPresenter. Pull-to-refresh and
 * load-more change pageNo and isPull before requesting again. The presenter answers through
 * succeed or showErrorMsg, which both read isPull to decide whether rows are replaced or appended
 * and whether the page number is rolled back.
 */
package lanralix.app.com.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.event.EventParam;
import lanralix.app.com.my.adapter.CouponsAdapter;
import lanralix.app.com.my.bean.CouponBean;
import lanralix.app.com.my.bean.CouponBeanFeed;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(UserPresenter.class)
public class CouponsListActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {
    /**
     * The fields without a modifier are assigned from outside this class by the view binder, which
     * is why they are package-private rather than private.
     */
    TitleView title;
    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private CouponsAdapter mAdapter;
    LinearLayout ll_empty;
    LinearLayout ll_notusecoupon;
    ImageView iv_notusecoupon;
    TextView tv_emptydesc;
    private String mTitle;
    private String fromType = "0";
    private String couponType = "1";

    private boolean isLoadMore = false;
    /**
     * True means the next response replaces all rows (first load or refresh). False means it is
     * appended as a further page.
     */
    private boolean isPull = true;
    /**
     * Page numbers start at 1, and every request asks for pageSize (10) rows.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;

    /**
     * This is the list handed to the adapter, and the item click handler reads the tapped coupon
     * from it by position.
     */
    private List<CouponBean> mData = new ArrayList();
    /**
     * consumeMoney and orderNo are overwritten in initData. getStringExtra returns null when an
     * extra is absent, and that null then goes into the request map.
     */
    private String consumeMoney = "";
    private String orderNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate runs, so the view fields are already set when
        // the base class's onCreate executes.
        setContentView(R.layout.activity_orderlist);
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
        // The immersion bar is reapplied each time the activity comes back to the front, and not
        // only when initImmersionBar is called.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String loadingMessage) {

    }

    @Override
    public void showLoading(String loadingMessage, int stringId) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showMsg(String message) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // The refresh layout is handed to onComplete on both the error and the success path, so it
        // is released whichever way the request ends.
        onComplete(mLoadLayout);
        // This undoes the increment from onLoadMore so that a retry asks for the same page. For
        // example, load-more moves pageNo from 2 to 3, the request fails, and pageNo goes back to
        // 2, so the next load-more asks for page 3 again. A failed refresh leaves pageNo at 1.
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void succeed(BaseFeed responseBody) {
        // The cast only holds if the presenter passes a CouponBeanFeed; any other BaseFeed throws
        // ClassCastException here.
        CouponBeanFeed feed = (CouponBeanFeed) responseBody;
        onComplete(mLoadLayout);
        // The empty message is hidden first, and only an empty or missing first page shows it
        // again below.
        ll_empty.setVisibility(View.GONE);
        if (null != feed.getData()) {
            if (feed.getData().size() > 0) {
                ll_notusecoupon.setVisibility(View.VISIBLE);
                // On a refresh the rows are replaced with this page. On load-more they are
                // appended, so page 2 adds its 10 rows after the first 10.
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(feed.getData());
                } else {
                    mAdapter.addAll(feed.getData());
                }
            } else {
                // An empty load-more page keeps the existing rows and the no-coupon row. An empty
                // first page hides that row, clears the list and shows the empty message.
                if (isPull) {
                    ll_notusecoupon.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    tv_emptydesc.setText("没有可用的消费券");
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }

        } else {
            // A null data list is handled like an empty one. It resets the screen only on a first
            // load or refresh, and a load-more page is ignored.
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                tv_emptydesc.setText("没有可用的消费券");
                ll_notusecoupon.setVisibility(View.GONE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void responseSucceed(Feed responseBody) {

    }

    @Override
    public void getFilepath(String filepath) {
    }

    @Override
    public void logout(BaseFeed baseFeed) {
    }

    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

    }

    @Override
    protected void initTitle() {
        setTitle("消费券");
    }

    @Override
    public void getUser(Feed<UserInfoBean> uFeed) {

    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CouponsAdapter(CouponsListActivity.this, mData, 1, "1");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CouponsAdapter.onItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mData, so it must match the order the adapter shows.
                CouponBean d = mData.get(position);
                // The chosen coupon's id, discount amount, user coupon id and type are posted, and
                // then the screen closes.
                EventBus.getDefault().post(new EventParam(d.getCouponId(), d.getDiscountMoney(), d.getUserCouponId(), d.getType()));
                finish();
            }

            @Override
            public void onBtnClick(View view, int position) {
            }

            @Override
            public void onBtnCancelClick(View view, int position) {
            }

            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }
        });
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        consumeMoney = getIntent().getStringExtra("consumeMoney");
        orderNo = getIntent().getStringExtra("chargeSeq");
    }

    @Override
    protected void setData() {
        // The first request uses the initial values pageNo 1 and isPull true, so it replaces the
        // list.
        getCouponList();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, whatever page load-more had reached.
        pageNo = 1;
        isPull = true;
        getCouponList();
    }

    @Override
    public void onLoadMore() {
        isPull = false;
        // The page is advanced before the request. showErrorMsg reverses this if the request
        // fails.
        pageNo++;
        getCouponList();
    }

    /**
     * Reached through the listener the view binder attaches to ll_notusecoupon.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_notusecoupon:
                iv_notusecoupon.setImageResource(R.mipmap.checked_icon_big);
                // Posts an EventParam with empty ids and a discount of "0" instead of a coupon's
                // values, then closes.
                EventBus.getDefault().post(new EventParam("","0","",""));
                finish();
                break;
        }
    }

    private void getCouponList() {
        // The stored sessionId and the page, amount and order parameters go through
        // SignUtils.getParams, and its result is what the presenter sends.
        DataManagementCenter mManager = new DataManagementCenter(this);
        String sessionId = mManager.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("consumeMoney",consumeMoney);
        params.put("orderNo",orderNo);
        // The rules screen calls this same presenter method with a different path, and the results
        // arrive in succeed either way.
        getMvpPresenter().getCouponList("rest/app/v3/coupon/avaliable", SignUtils.getParams(params, sessionId));
    }

}
