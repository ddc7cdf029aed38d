/*
 * Shows a pull-to-refresh, pageable station list for the stored session. onResume calls onRefresh,
 * which resets to page 1, while onLoadMore advances the page. getData reads the session and
 * coordinates from shared storage, signs the parameters and asks SiteListPresenter, which answers
 * through addData or showErrorMsg. isPull is set before each request, so addData uses it to decide
 * between replacing and appending, and showErrorMsg uses it to roll back a failed load-more.
 */
package lanralix.app.com.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseFragment;
import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.home.activity.SiteDetailActivity;
import lanralix.app.com.home.adapter.SiteAdapter;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.home.presenter.SiteListPresenter;
import lanralix.app.com.home.view.ISiteListMvpView;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.util.SignUtils;

/**
 * 我的收藏: the logged-in user's favourite stations (station/favorite/list), paged by 10, loaded
 * again each time the page shows.
 */
@CreatePresenter(SiteListPresenter.class)
public class SiteCollectFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView,
        OnRefreshListener, OnLoadMoreListener {

    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;

    /**
     * Passed to SiteAdapter, and also read directly by the item click handler and by the
     * empty-view check in addData.
     */
    private List<SiteInfoBean> mData = new ArrayList<>();
    private SiteAdapter mAdapter;
    /**
     * Page to request, starting at 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * true for a refresh, false for a load-more; it is read when the reply arrives, so it reflects
     * the most recent request.
     */
    private boolean isPull = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_site_collect, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        mLoadLayout = rootView.findViewById(R.id.refresh);
        mRecyclerView = rootView.findViewById(R.id.swipe_target);
        ll_empty = rootView.findViewById(R.id.ll_empty);
        return rootView;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SiteAdapter(getActivity().getApplicationContext(), mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SiteAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes mData directly, so adapter positions must match this
                // list's order.
                SiteInfoBean bean = mData.get(position);
                DataManagementCenter dmc = new DataManagementCenter(getActivity());
                Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                intent.putExtra("latitude", dmc.getDataString(DataType.sp, "latitude"));
                intent.putExtra("longitude", dmc.getDataString(DataType.sp, "longitude"));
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
        // Both listeners are this fragment: pull-down goes to onRefresh and pull-up to onLoadMore.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so the list is fetched again after returning from any other
        // screen.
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
        isPull = false;
        // The page advances before the request; showErrorMsg undoes this on failure, so a failed
        // page 2 drops back to 1.
        pageNo = pageNo + 1;
        getData();
    }

    private void getData() {
        DataManagementCenter dmc = new DataManagementCenter(getActivity());
        String sessionId = dmc.getDataString(DataType.sp, "sessionId");
        // With no session, no request is made: the spinner stops, the list is emptied and the
        // empty view is shown.
        if (TextUtils.isEmpty(sessionId)) {
            onComplete(mLoadLayout);
            mAdapter.clear();
            ll_empty.setVisibility(View.VISIBLE);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("latitude", dmc.getDataString(DataType.sp, "latitude"));
        map.put("longitude", dmc.getDataString(DataType.sp, "longitude"));
        // SignUtils.getParams combines the map with the session id; the presenter receives the
        // relative path and the signed map.
        getMvpPresenter().getList("rest/app/v3/station/favorite/list", SignUtils.getParams(map, sessionId));
    }

    @Override
    public void addData(SiteListFeed feed) {
        onComplete(mLoadLayout);
        // A null data list counts as empty, so a refresh with no data still clears the rows and
        // shows the empty view.
        List<SiteInfoBean> list = feed.getData() == null ? new ArrayList<SiteInfoBean>() : feed.getData();
        // A refresh replaces the rows and a load-more appends them: page 1 with 10 items followed
        // by page 2 with 4 gives 14 rows.
        if (isPull) {
            mAdapter.clear();
        }
        mAdapter.addAll(list);
        // The empty view follows the whole list, not the last page, so an empty load-more leaves
        // existing rows visible.
        ll_empty.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMsg(String msg, String tips) {
        onComplete(mLoadLayout);
        // Only a failed load-more is rolled back; a refresh stays on page 1. If loading page 3
        // fails, pageNo returns to 2, so the next load-more asks for page 3 again.
        if (!isPull && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(getActivity(), msg);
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
