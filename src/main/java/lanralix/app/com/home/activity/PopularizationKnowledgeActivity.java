/*
 * Shows a paged, pull-to-refresh list of article items in a RecyclerView and opens each item
 * either in a web view or on a detail screen. getData sends each request through the presenter,
 * using the stored session id and the page parameters. Results come back in addData, and failures
 * come back in showErrorMsg. The fields pageNo and isPull link the swipe callbacks to the response
 * handlers. onRefresh and onLoadMore set both fields before each request, and the handlers read
 * them to decide whether to replace the list, append to it or roll back the page.
 */
package lanralix.app.com.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import lanralix.app.com.home.bean.HomeShowFeed;
import lanralix.app.com.home.bean.PileQueryFeed;
import lanralix.app.com.home.presenter.PopularizationKnowledgePresenter;
import lanralix.app.com.huodong.activity.HuodongDetailActivity;
import lanralix.app.com.huodong.adapter.HuodongAdapter;
import lanralix.app.com.huodong.bean.HuodongBean;
import lanralix.app.com.huodong.bean.HuodongFeed;
import lanralix.app.com.huodong.view.HuodongMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.webview.BrowserActivity;

/**
 * 科普知识
 */
@CreatePresenter(PopularizationKnowledgePresenter.class)
public class PopularizationKnowledgeActivity extends BaseActivity<HuodongMvpView, PopularizationKnowledgePresenter> implements HuodongMvpView, OnRefreshListener, OnLoadMoreListener {

    TitleView title;
    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;


    private HuodongAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * A 1-based page number, sent as pageNum. It is reset to 1 on refresh and raised by one on
     * each load-more.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private List<HuodongBean> mData = new ArrayList<>();
    //true:是刷新或第一次加载;false：加载更多
    private boolean isPull = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content is set and the views bound before the base class's onCreate runs, so title,
        // mRecyclerView and the other bound fields are already assigned by then.
        setContentView(R.layout.activity_popularization_knowledge);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset()
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        title.setTitle("科普知识");
        title.setTColor(Color.WHITE);

        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftImage().setOnClickListener(view -> finish());

    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new HuodongAdapter(context, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HuodongAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HuodongBean bean = mData.get(position);
                // The item is looked up in mData by position. An item with a null or empty href
                // opens HuodongDetailActivity with its id as articleId. Any other item opens
                // BrowserActivity on that URL.
                if (TextUtils.isEmpty(bean.getHref())){
                    Intent intent = new Intent(context, HuodongDetailActivity.class);
                    intent.putExtra("articleId",bean.getId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context, BrowserActivity.class);
                    intent.putExtra("param_url",bean.getHref());
                    intent.putExtra("title","活动详情");
                    startActivity(intent);
                }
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

            @Override
            public void onBtnClick(View view, int position) {

            }
        });
        // The activity handles both swipe gestures itself, through onRefresh and onLoadMore.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void setData() {
        getData();
    }
    private void getData(){
        // The session id is read from storage on every request and passed with the parameter map
        // to SignUtils.getParams. The presenter receives whatever that call returns.
        String sessionId = new DataManagementCenter(context).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        // Page values are sent as strings. With pageNo 3 and pageSize 10, the map holds pageNum=3
        // and pageSize=10.
        map.put("pageNum",String.valueOf(pageNo));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("articleType","6");
        String url = "rest/app/v3/cms/activity";
        ((PopularizationKnowledgePresenter) getMvpPresenter()).getList(url, SignUtils.getParams(map, sessionId));
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void addData(HuodongFeed huodongFeed) {
        // The loading layout is completed and the empty view hidden before any branching, so both
        // steps happen for every successful response.
        onComplete(mLoadLayout);
        ll_empty.setVisibility(View.GONE);
        if (huodongFeed.getData()!=null){
            if (huodongFeed.getData().size() > 0) {
                // A refresh replaces the list with this page, and a load-more appends to it. For
                // example, a first page of 10 items followed by two load-mores of 10 each leaves
                // 30 items in the adapter.
                if (isPull) {//刷新
                    mAdapter.clear();
                    mAdapter.addAll(huodongFeed.getData());
                } else {
                    mAdapter.addAll(huodongFeed.getData());
                }
            } else {
                // An empty page shows the empty view only on a refresh. An empty load-more page
                // leaves the current list and pageNo as they are.
                if (isPull){
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }else {
            // A null data list is handled the same way as an empty one.
            if (isPull){
                ll_empty.setVisibility(View.VISIBLE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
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
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errorCode, String errorMsg) {
        // On failure, a load-more request gives its page back. For example, pageNo 2 drops to 1,
        // so the next onLoadMore asks for page 2 again. A failed refresh keeps pageNo at 1 and
        // leaves the list unchanged.
        onComplete(mLoadLayout);
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 and marks the next response to replace the list.
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // isPull is cleared before the request so that addData appends. pageNo is raised before
        // getData, so the request asks for the next page.
        isPull = false;
        pageNo ++;
        getData();
    }

    @Override
    public void queryList(PileQueryFeed feed) {

    }

    @Override
    public void homeShow(HomeShowFeed feed) {

    }
}
