/*
 * Shows the user's points balance, passed in by the launching screen, above a paged history list
 * with pull-to-refresh and load-more. The balance is displayed as given; only the list is fetched
 * from the server, through the user presenter. succeed replaces or appends items depending on
 * isPull, and showErrorMsg uses isLoadMore to roll back a failed load-more. The title bar's right
 * button separately asks the server for the points rule URL. responseSucceed opens that URL in a
 * browser screen, or shows a toast if it is empty.
 */
package lanralix.app.com.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CommonFeed;
import lanralix.app.com.my.adapter.IntegralAdapter;
import lanralix.app.com.my.bean.IntegralBean;
import lanralix.app.com.my.bean.IntegralFeed;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.webview.BrowserActivity;

@CreatePresenter(UserPresenter.class)
public class IntegralActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView,OnRefreshListener, OnLoadMoreListener {

    TitleView title;
    LinearLayout ll_titile_vive;
    TextView tv_integral;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;
    View view_line;
    private LinearLayoutManager mLayoutManager;
    /**
     * isPull picks replace versus append in succeed; isLoadMore marks a load-more in flight so
     * that a failure can undo its page increment.
     */
    private boolean isLoadMore = false;
    private boolean isPull = true;
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private IntegralAdapter mAdapter;
    private List<IntegralBean> mData = new ArrayList<>();
    Intent intent;
    /**
     * Balance text shown in tv_integral; initData overwrites this default with the integral extra.
     */
    private String integral = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the bound fields are set before the
        // base class's onCreate runs.
        setContentView(R.layout.activity_integral);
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
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        title.setTitle("积分");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setRightTextButton("积分规则");
        title.setRightTextCorlr(Color.WHITE);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        // The rule link is fetched on each tap rather than stored, so each reply decides whether a
        // page opens.
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getIntegralRuleUrl();
            }
        });
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Read as a string extra; it is shown as is and never recalculated here.
        integral = getIntent().getStringExtra("integral");
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new IntegralAdapter(this,mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new IntegralAdapter.onItemClickListener() {
            @Override
            public void onBtnCancelClick(View v, int pos) {

            }

            @Override
            public void onBtnClick(View v, int pos) {

            }

            @Override
            public void onItemClick(View v, int pos) {

            }

            @Override
            public void onLeftItemClick(View v, int pos) {

            }

            @Override
            public void onRightItemClick(View v, int pos) {

            }
        });
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void setData() {
        // The balance from the intent is shown before the first page is requested, which is page 1
        // in replace mode.
        tv_integral.setText(integral);
        getIntegralList();
    }

    private void getIntegralRuleUrl() {
        // This request carries no paging values and an empty session argument; its reply arrives
        // in responseSucceed, not in succeed.
        getMvpPresenter().commonPost("rest/app/v3/integralRuleUrl",SignUtils.getParams(null,""));
    }

    @Override
    public void showLoading(String msg, int byId) {

    }

    @Override
    public void close() {

    }

    @Override
    public void showErrorMsg(String errorMsg, String code) {
        // Blank messages are not toasted. Only a failed load-more decrements pageNo; for example,
        // page 2 failing returns it to 1, so the next load-more requests page 2 again.
        if (!TextUtils.isEmpty(errorMsg)){
            ToastUtil.showShort(IntegralActivity.this,errorMsg);
        }
        if (isLoadMore) {
            pageNo -= 1;
            isLoadMore = false;
        }
        onComplete(mLoadLayout);
    }

    @Override
    public void logout(BaseFeed baseFeed) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    public void succeed(BaseFeed feed) {
        IntegralFeed integralFeed = (IntegralFeed) feed;
        onComplete(mLoadLayout);
        // Clearing isLoadMore here means a later error no longer undoes this page's increment.
        isLoadMore = false;
        ll_empty.setVisibility(View.GONE);
        if (integralFeed.getData() != null){
            if (integralFeed.getData().size() > 0){
                // The divider line is shown only when a reply brings items; the empty-refresh
                // cases below hide it along with the list.
                view_line.setVisibility(View.VISIBLE);
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(integralFeed.getData());
                } else {
                    mAdapter.addAll(integralFeed.getData());
                }
            }else {
                // An empty refresh clears the list and shows the empty view; an empty load-more
                // leaves the shown items as they are.
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.GONE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }else {
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.GONE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void responseSucceed(Feed feed) {
        // A reply without data does nothing. Otherwise the data is read as a CommonFeed, and its
        // rule URL decides between a toast and the browser screen.
        if (feed.getData() != null){
            if (TextUtils.isEmpty(((CommonFeed) feed.getData()).getIntegralRuleUrl())){
                ToastUtil.showShort(IntegralActivity.this,"积分规则正在定制中...");
            }else {
                Intent intent = new Intent(this,BrowserActivity.class);
                intent.putExtra("param_url",((CommonFeed) feed.getData()).getIntegralRuleUrl());
                intent.putExtra("title","积分规则");
                startActivity(intent);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String text) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * 获取积分列表
     */
    private void getIntegralList() {
        // The page values are signed together with the stored session id before the presenter
        // posts them.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String usernameSp = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        new Gson().toJson(map);
        getMvpPresenter().getIntegralList("rest/app/v3/user/integralList", SignUtils.getParams(map, usernameSp));
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and replaces the list when the reply comes.
        pageNo = 1;
        isPull = true;
        getIntegralList();
    }

    @Override
    public void onLoadMore() {
        // Unlike a refresh, a load-more always asks for the next page. It is marked with
        // isLoadMore so that showErrorMsg can step pageNo back on failure.
        isPull = false;
        isLoadMore = true;
        pageNo += 1;
        getIntegralList();
    }
}
