/*
 * Lists the stations tied to the user's coupons. setData reads the saved session id and asks
 * OrderPresenter for coupon/stations. The presenter passes a code-"0" reply to succeed, which
 * refills the adapter and toggles the empty view. mData is handed to the adapter in initView, and
 * the row click reads that same list to pick the ids sent to SiteDetailActivity. The loading,
 * message and error callbacks are empty.
 */
package lanralix.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.home.activity.SiteDetailActivity;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.order.adapter.CouponSitesAdapter;
import lanralix.app.com.order.bean.ChargeInfoBean;
import lanralix.app.com.order.presenter.OrderPresenter;
import lanralix.app.com.order.view.IOrderMvpView;
import lanralix.app.com.util.SignUtils;

/**
 * 适用站点: the stations where the user's coupons can be used (coupon/stations); a row opens the
 * station.
 */
@CreatePresenter(OrderPresenter.class)
public class CouponSitesActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {

    private CouponSitesAdapter mAdapter;
    /**
     * Shared with the adapter. The click handler and the empty check both read it, so it must be
     * the list the adapter shows.
     */
    private List<SiteInfoBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_orderlist);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(findViewById(R.id.ll_titile_vive)).init();
    }

    @Override
    protected void initTitle() {
        setTitle("适用站点");
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponSitesAdapter(this, mData);
        recyclerView.setAdapter(mAdapter);
        // Only onItemClick does anything; the left, right and button callbacks are empty.
        mAdapter.setOnItemClickListener(new CouponSitesAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CouponSitesActivity.this, SiteDetailActivity.class);
                // position indexes mData, so it must match the adapter's row order.
                intent.putExtra("operatorId", mData.get(position).getOperatorId());
                intent.putExtra("stationId", mData.get(position).getStationId());
                startActivity(intent);
            }

            @Override
            public void onLeftItemClick(View view, int position) {
            }

            @Override
            public void onRightItemClick(View view, int position) {
            }

            @Override
            public void onBtnClick(View view, int position) {
            }

            @Override
            public void onBtnCancelClick(View view, int position) {
            }
        });
    }

    @Override
    protected void setData() {
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        // getCouponSites passes no extra codes, so only a code-"0" reply reaches succeed. Any
        // other code goes to showErrorMsg, which is empty here.
        getMvpPresenter().getCouponSites("rest/app/v3/coupon/stations", SignUtils.getParams(null, sessionId));
    }

    @Override
    public void succeed(BaseFeed feed) {
        // The cast relies on the coupon/stations reply being a SiteListFeed; this screen makes no
        // other request that could reach succeed.
        List<SiteInfoBean> sites = ((SiteListFeed) feed).getData();
        // Clearing first makes each reply replace the list rather than add to it. A null data
        // leaves the list empty and shows ll_empty.
        mAdapter.clear();
        if (sites != null) {
            mAdapter.addAll(sites);
        }
        ((LinearLayout) findViewById(R.id.ll_empty)).setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only getChargeInfo replies are routed here, and this screen never makes that request.
     */
    @Override
    public void addData(Feed<ChargeInfoBean> feed) {
    }

    /**
     * Only the order-check, charge-wait, charging-info and print-ticket requests are routed here,
     * and this screen sends none of them.
     */
    @Override
    public void responseSucceed(Feed feed) {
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

    /**
     * Empty, so a failed request or a non-"0" code leaves the list as it was, with no message.
     */
    @Override
    public void showErrorMsg(String msg, String content) {
    }

    /**
     * Always false; OrderPresenter's request path checks getMvpView() instead and never calls
     * this.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {
    }
}
