/*
 * Lists stations around a destination point, ten per page, with pull-to-refresh and load-more.
 * onRefresh and onLoadMore set pageNo and isPull and then call getData, which asks the presenter
 * for that page; the reply comes back through addData or showErrorMsg. isPull decides whether a
 * reply replaces the list or is appended to it. The destination coordinates drive the search,
 * while the user's own coordinates are only passed on when a station is opened.
 */
package lanralix.app.com.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.commonutils.ToastUtil;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.home.adapter.SiteAdapter;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.home.presenter.SiteListPresenter;
import lanralix.app.com.home.view.ISiteListMvpView;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.util.SignUtils;

/**
 * 目的地附近站点: stations nearest to the chosen place (extras destinationLat, destinationLng,
 * stationName), paged by 10; a station opens its detail with the user's own position (extras
 * latitude, longitude).
 */
@CreatePresenter(SiteListPresenter.class)
public class SearchSiteActivity extends BaseActivity<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView,
        OnRefreshListener, OnLoadMoreListener {

    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;

    private String latitude;
    private String longitude;
    private String destinationLat;
    private String destinationLng;
    private String stationName;
    private List<SiteInfoBean> mData = new ArrayList<>();
    private SiteAdapter mAdapter;
    /**
     * Page to request next; it starts at 1 and every refresh resets it to 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * True for a refresh, false for a load-more; addData reads it to choose between replacing and
     * appending, and showErrorMsg reads it to decide whether to roll back a page.
     */
    private boolean isPull = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are looked up before super.onCreate so the fields are already set when
        // overridden hooks such as initImmersionBar and initView use them.
        setContentView(R.layout.activity_search_site);
        ll_titile_vive = findViewById(R.id.ll_titile_vive);
        mLoadLayout = findViewById(R.id.refresh);
        mRecyclerView = findViewById(R.id.swipe_target);
        ll_empty = findViewById(R.id.ll_empty);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initData() {
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        destinationLat = getIntent().getStringExtra("destinationLat");
        destinationLng = getIntent().getStringExtra("destinationLng");
        stationName = getIntent().getStringExtra("stationName");
        // A null or empty stationName gives the title "附近站点"; a name such as "X" gives "X附近".
        setTitle(TextUtils.isEmpty(stationName) ? "附近站点" : stationName + "附近");
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SiteAdapter(getApplicationContext(), mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SiteAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mData, the same list the adapter was given, so the tapped row
                // maps straight to its SiteInfoBean.
                SiteInfoBean bean = mData.get(position);
                Intent intent = new Intent(SearchSiteActivity.this, SiteDetailActivity.class);
                // The detail screen gets the user's position, not the destination, so its preview
                // request carries the user's coordinates.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("operatorId", bean.getOperatorId());
                intent.putExtra("stationId", bean.getStationId());
                startActivity(intent);
            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }

            @Override
            public void onLeftItemClick(View view, int position) {

            }
        });
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void setData() {
        // The first load goes through onRefresh so it starts at page 1 in replace mode.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Example: with pages 1 and 2 shown, a load-more sets pageNo to 3, and addData appends
        // that page to what is already listed.
        isPull = false;
        pageNo = pageNo + 1;
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // The search centres on the destination; stationName is sent empty, so the name from the
        // extras only shapes the title.
        map.put("latitude", destinationLat);
        map.put("longitude", destinationLng);
        map.put("stationName", "");
        getMvpPresenter().getList("rest/app/v3/station/list", SignUtils.getParams(map, ""));
    }

    @Override
    public void addData(SiteListFeed feed) {
        // The refresh or load-more indicator is stopped first, whatever the reply holds.
        onComplete(mLoadLayout);
        // A reply without data counts as an empty page, so a refresh that returns null data still
        // clears the list and shows the empty view.
        List<SiteInfoBean> list = feed.getData() == null ? new ArrayList<SiteInfoBean>() : feed.getData();
        if (isPull) {
            mAdapter.clear();
        }
        mAdapter.addAll(list);
        // mData is the list handed to SiteAdapter and is checked after the adapter's clear and
        // addAll; the empty view shows only when nothing is listed.
        ll_empty.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMsg(String msg, String tips) {
        onComplete(mLoadLayout);
        // A failed load-more takes back its page step: from 3 it goes back to 2, so the next
        // load-more asks for page 3 again. A failed refresh leaves pageNo at 1.
        if (!isPull && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void addCityData(CityFeed addCityData) {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }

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

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }
}
