/*
 * Shows the coupon rules as a paged list with pull-to-refresh and load-more, and has no item
 * clicks and no intent input. Requests go through UserPresenter.getCouponList with the rules path
 * and carry only the page parameters. onRefresh resets to page 1 and replaces the rows, onLoadMore
 * advances the page and appends, and showErrorMsg rolls that advance back on failure. Responses
 * come back as CouponBeanFeed and are shown through CouponRulesAdapter.
 */
package lanralix.app.com.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.my.adapter.CouponRulesAdapter;
import lanralix.app.com.my.bean.CouponBean;
import lanralix.app.com.my.bean.CouponBeanFeed;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(UserPresenter.class)
public class CouponsRulesActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {
    TitleView title;
    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private CouponRulesAdapter mAdapter;
    LinearLayout ll_empty;
    private boolean isLoadMore = false;
    /**
     * True means the next response replaces all rows, and false means it is appended. onRefresh
     * and onLoadMore set it before each request.
     */
    private boolean isPull = true;
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;

    private List<CouponBean> mData = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate, so the fields are set when the base class's
        // onCreate executes.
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
        // The immersion bar is applied again each time the activity returns to the front.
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
        onComplete(mLoadLayout);
        // This restores the page that a failed load-more skipped. For example, pageNo goes from 3
        // to 4, the request fails, and pageNo is set back to 3, so the next load-more asks for
        // page 4 again.
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void succeed(BaseFeed responseBody) {
        // Assumes the presenter passes a CouponBeanFeed; any other BaseFeed fails the cast.
        CouponBeanFeed feed = (CouponBeanFeed) responseBody;
        onComplete(mLoadLayout);
        // Hidden up front and shown again only when a first load or refresh returns no rows.
        ll_empty.setVisibility(View.GONE);
        if (null != feed.getData()) {
            if (feed.getData().size() > 0) {
                // A refresh swaps in this page, while load-more adds it after the rows already
                // shown.
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(feed.getData());
                } else {
                    mAdapter.addAll(feed.getData());
                }
            } else {
                // An empty load-more page keeps the rows already shown, and only an empty first
                // page clears the list and shows the empty view.
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A null list is handled like an empty one.
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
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
        setTitle("消费券规则");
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
        // The adapter gets the same mData list object that the activity holds.
        mAdapter = new CouponRulesAdapter(this, mData, 1, "1");
        mRecyclerView.setAdapter(mAdapter);
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Nothing is read from the intent, since the rules request sends no order data.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        // The first request runs with pageNo 1 and isPull true, so it fills the list from empty.
        getCouponRules();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1, whatever page load-more had reached.
        pageNo = 1;
        isPull = true;
        getCouponRules();
    }

    @Override
    public void onLoadMore() {
        isPull = false;
        pageNo++;
        getCouponRules();
    }

    private void getCouponRules() {
        DataManagementCenter mManager = new DataManagementCenter(this);
        String sessionId = mManager.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // Only the paging parameters and the stored sessionId go through SignUtils.getParams, and
        // the response arrives in succeed.
        getMvpPresenter().getCouponList("rest/app/v3/coupon/rules", SignUtils.getParams(params, sessionId));
    }

}
