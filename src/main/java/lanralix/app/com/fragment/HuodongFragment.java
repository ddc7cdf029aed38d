/*
 * Shows a paged list of activity articles with pull-to-refresh and load-more, and opens an item
 * either natively or in a browser. getData builds a request from pageNo, pageSize and the fixed
 * articleType "5" and hands it to the presenter. The presenter's answer comes back in addData on
 * success or in showErrorMsg on failure. The isPull flag, set by onRefresh or onLoadMore before
 * each request, decides whether the answer replaces or extends the list. pageNo is shared by the
 * two gestures and is rolled back when a load-more request fails.
 */
package lanralix.app.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import lanralix.app.com.base.BaseFragment;
import lanralix.app.com.home.bean.HomeShowFeed;
import lanralix.app.com.home.bean.PileQueryFeed;
import lanralix.app.com.huodong.activity.HuodongDetailActivity;
import lanralix.app.com.huodong.adapter.HuodongAdapter;
import lanralix.app.com.huodong.bean.HuodongBean;
import lanralix.app.com.huodong.bean.HuodongFeed;
import lanralix.app.com.huodong.presenter.HuodongPresenter;
import lanralix.app.com.huodong.view.HuodongMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.webview.BrowserActivity;

/**
 * Names the presenter class whose instance getMvpPresenter returns for this fragment's list
 * requests.
 */
@CreatePresenter(HuodongPresenter.class)
public class HuodongFragment extends BaseFragment<HuodongMvpView, HuodongPresenter> implements HuodongMvpView, OnRefreshListener, OnLoadMoreListener{
    /**
     * These view fields are package-private so the generated ViewBinder can assign them in
     * onCreateView.
     */
    TitleView title;
    LinearLayout ll_titile_vive;
    RecyclerView mRecyclerView;
    SwipeToLoadLayout mLoadLayout;
    LinearLayout ll_empty;
    private LinearLayoutManager mLayoutManager;
    private HuodongAdapter mAdapter;
    private boolean isLoadMore = false;
    /**
     * True means the next response replaces the list; false means it is appended. It starts true
     * so that the first load from setData replaces.
     */
    private boolean isPull = true;
    /**
     * One-based page number sent as pageNum. onRefresh resets it to 1, and onLoadMore raises it
     * before requesting.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    /**
     * The click listener looks up tapped positions in this list, so it is expected to hold the
     * items the adapter shows.
     */
    private List<HuodongBean> mData = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be inflated before super.onCreateView and ButterKnife.bind run, since bind
        // looks the views up inside it.
        rootView = inflater.inflate(R.layout.fragment_huodong,container,false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,rootView);
        // titleBar pads ll_titile_vive under the status bar. The same call is repeated in
        // onHiddenChanged and initImmersionBar so the bar is set up again when this fragment
        // returns to view.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
        return rootView;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only re-applied when the fragment becomes visible, not when it is hidden.
        if (!hidden){
            ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }
    @Override
    protected void initTitle() {
        title.setTitle("活动");
        // ARGB value, opaque white.
        title.setTColor(0xffffffff);
    }
    @Override
    protected void initView() {
        // Tells RecyclerView that adapter changes do not change its own size, so it skips a full
        // relayout on each update.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new HuodongAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HuodongAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                HuodongBean huodongBean=mData.get(position);
                // items without a link open the native detail page, others open in the browser
                if (TextUtils.isEmpty(huodongBean.getHref())) {
                    Intent intent = new Intent(getActivity(), HuodongDetailActivity.class);
                    intent.putExtra("articleId", huodongBean.getId());
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(getActivity(), BrowserActivity.class);
                    intent.putExtra("param_url",huodongBean.getHref());
                    intent.putExtra("title","活动详情");
                    startActivity(intent);
                }

            }

            @Override
            public void onLeftItemClick(View v, int position) {

            }

            @Override
            public void onRightItemClick(View v, int position) {

            }

            @Override
            public void onBtnClick(View v, int position) {
            }

            @Override
            public void onBtnCancelClick(View v, int position) {

            }
        });
        // This fragment handles both gestures itself; each one sets pageNo and isPull before
        // calling getData.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    protected void setData() {
        getData();
    }
    @Override
    public void close() {
    }
    @Override
    public boolean isActive() {
        return false;
    }
    @Override
    public void showMsg(String msg) {

    }
    @Override
    public void showErrorMsg(String code,String msg) {
        // Ends the refresh or load-more indicator so the layout does not stay spinning after a
        // failure.
        onComplete(mLoadLayout);
        // Undoes onLoadMore's increment. For example, a failed request for page 3 puts pageNo back
        // to 2, so the next load-more asks for 3 again. The pageNo > 1 guard keeps it at 1 or
        // above.
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
    }
    @Override
    public void responseSucceed(Feed feed) {

    }
    @Override
    public void succeed(BaseFeed feed) {

    }
    @Override
    public void homeShow(HomeShowFeed feed) {

    }
    @Override
    public void queryList(PileQueryFeed feed) {

    }
    @Override
    public void addData(HuodongFeed feed) {
        onComplete(mLoadLayout);
        // The empty view is hidden first and only shown again in the pull case when nothing came
        // back.
        ll_empty.setVisibility(View.GONE);
        if (feed.getData() != null){
            if (feed.getData().size()>0) {
                // A refresh clears old items before adding, and load-more only appends.
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(feed.getData());
                } else {
                    mAdapter.addAll(feed.getData());
                }
            }else{
                // An empty load-more page leaves the list as it is and does not roll pageNo back,
                // so the next load-more asks for the following page.
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }else{
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg, int v) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page and replaces the list.
        pageNo=1;
        isPull=true;
        getData();
    }
    @Override
    public void onLoadMore() {
        isPull=false;
        // pageNo is incremented before the request; showErrorMsg reverses it if the request fails.
        pageNo++;
        getData();
    }
    private void getData(){
        // The session id stored under "sessionId" goes with the query map into
        // SignUtils.getParams, whose result is what the presenter sends.
        String sessionId= new DataManagementCenter(getActivity()).getDataString(DataType.sp, "sessionId");
        HashMap<String,String> map=new HashMap<>();
        map.put("pageNum",String.valueOf(pageNo));
        map.put("pageSize",String.valueOf(pageSize));
        // This list always asks for articleType "5", while NewHomeFragment uses "1" and "2" on the
        // same endpoint.
        map.put("articleType","5");
        getMvpPresenter().getList("rest/app/v3/cms/activity",SignUtils.getParams(map,sessionId));
    }
}
