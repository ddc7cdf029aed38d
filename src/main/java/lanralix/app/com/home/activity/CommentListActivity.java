/*
 * Shows a station's comments as a paged list that can be filtered by tag. Loading runs as a chain.
 * setData asks the presenter for the tag list, and succeed receives the TagFeed, requests the
 * first comment page and draws the tags as chips. Each CommentFeed then replaces or extends the
 * adapter's rows. Pull-to-refresh, load-more and chip clicks all go through getData and share
 * pageNo, isPull and tagId. showErrorMsg rolls pageNo back when a load-more fails. Every request
 * is signed with the stored session id, and tapping a comment's images opens a full-screen viewer.
 */
package lanralix.app.com.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.TagBean;
import lanralix.app.com.common.bean.TagFeed;
import lanralix.app.com.global.SharePreferenceKey;
import lanralix.app.com.home.adapter.CommentsAdapter;
import lanralix.app.com.home.bean.CommentFeed;
import lanralix.app.com.home.bean.CommentsBean;
import lanralix.app.com.image.ViewLargerImageActivity;
import lanralix.app.com.image.bean.BillInfoBean;
import lanralix.app.com.image.bean.BillInfoResult;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;

/**
 * 评论列表
 */

@SuppressLint("CheckResult")
@CreatePresenter(UserPresenter.class)
public class CommentListActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView
        , OnRefreshListener, OnLoadMoreListener {


    TitleView title;
    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;
    LinearLayout ll_tag;

    private boolean isLoadMore = false;//是否正在进行加载更多
    /**
     * True when the next comment page should replace the list (first load or refresh). False when
     * it should be appended by load-more.
     */
    private boolean isPull = true;
    /**
     * The 1-based page that getData requests. onRefresh resets it to 1, onLoadMore adds 1, and a
     * failed load-more takes that 1 back.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private LinearLayoutManager mLayoutManager;
    private CommentsAdapter mAdapter;
    private List<CommentsBean> mData = new ArrayList<>();
    /**
     * This records which request was sent last; succeed() picks its branch by the response type,
     * so a TagFeed is never handled as CommentFeed, or the other way round.
     */
    private int netType = 0;//0获取标签列表，1获取评价列表

    private String orderId = "";
    /**
     * Empty means no tag filter. After a chip is clicked, getData sends this id, trimmed, with
     * every later page, refreshes included.
     */
    private String tagId = "";//点击某个标签，带过来
    /**
     * Read from the launching Intent in initData. Both requests send it, and the comment button
     * passes it on to PublishCommentActivity.
     */
    private String operatorId;
    private String stationId;
    private String commentableFlag = "";
    /**
     * Tags from the last TagFeed. Each tag's position is set to its index, so a chip click can
     * find the chip's view in serviceFlowLayout.
     */
    private List<TagBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commentlist);
        // Views are bound before super.onCreate runs, so the bound fields are already set for any
        // hook the base class calls while it is created.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // reset() drops earlier bar settings for this activity, then titleBar keeps ll_titile_vive
        // clear of the status bar.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the bar layout is restored when the user comes back from a
        // screen this activity opened.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    public void getUser(Feed<UserInfoBean> response) {

    }

    @Override
    public void succeed(BaseFeed response) {
        // The branch is chosen by the response's runtime type. A tag response first triggers the
        // page-1 comment request, then builds chips, so comments load whether the tag list is
        // null, empty or filled.
        if (response instanceof TagFeed) {
            getData();
            mList = ((TagFeed) response).getData();
            if (mList != null) {
                if (mList.size() > 0) {
                    ll_tag.setVisibility(View.VISIBLE);
                    // Chips are built only when at least one tag came back. Otherwise the tag row
                    // is hidden.
                    onRefreshView();
                } else {
                    ll_tag.setVisibility(View.GONE);

                }
            } else {
                ll_tag.setVisibility(View.GONE);

            }
        } else if (response instanceof CommentFeed) {
            CommentFeed feed = (CommentFeed) response;
            // onComplete gets the load layout before the rows change. ll_empty is hidden for every
            // comment response, empty ones included.
            onComplete(mLoadLayout);
            ll_empty.setVisibility(View.GONE);
            if (feed.getData() != null) {
                if (feed.getData().size() > 0) {
                    // On refresh the page replaces the list. On load-more it is appended after the
                    // rows already shown.
                    if (isPull) {
                        mAdapter.clear();
                        mAdapter.addAll(feed.getData());
                    } else {
                        mAdapter.addAll(feed.getData());
                    }
                } else {
                    // An empty page clears the list only on refresh. On load-more the rows already
                    // shown stay.
                    if (isPull) {
                        mAdapter.clear();
                    }
                }
            } else {
                if (isPull) {
                    mAdapter.clear();
                }
            }
        }

    }

    @Override
    public void logout(BaseFeed response) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed response) {

    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void showLoading(String msg, int progress) {

    }

    @Override
    protected void initTitle() {
        // commentableFlag comes from the Intent, and only the value "1" adds the right-hand
        // comment button below.
        commentableFlag = getIntent().getStringExtra("commentableFlag");//该充电电站可评论
        title.setTitle("全部评价");
        title.setTColor(0xFFFFFFFF);

        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommentListActivity.this.finish();
            }
        });

        if (commentableFlag.equals("1")) {
            title.setRightTextButton("我要评论");
            title.setRightTextCorlr(0xFF2D6CF7);
            title.getRightTitleView().setVisibility(View.VISIBLE);
            // The handler reads operatorId and stationId at tap time, so it gets the values
            // initData stored. orderId is sent empty, and "which" names this list as the caller.
            title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent its = new Intent(CommentListActivity.this, PublishCommentActivity.class);
                    its.putExtra("operatorId", operatorId);
                    its.putExtra("stationId", stationId);
                    its.putExtra("orderId", "");
                    its.putExtra("which", "commentlist");
                    startActivity(its);
                }
            });
        }
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // mData is handed to the adapter here. Later changes to the rows go through mAdapter.clear
        // and addAll.
        mAdapter = new CommentsAdapter(this, mData);

        mRecyclerView.setAdapter(mAdapter);
        // Of these adapter callbacks, only lookBigImgOnClick does anything. It forwards the tapped
        // comment's image list to lookBigImg.
        mAdapter.setOnItemClickListener(new CommentsAdapter.onItemClickListener() {
            @Override
            public void onBtnClick(View v, int position) {

            }

            @Override
            public void onItemClick(View v, int position) {

            }

            @Override
            public void onRightItemClick(View v, int position) {
            }

            @Override
            public void onLeftItemClick(View v, int position) {

            }

            @Override
            public void onBtnCancelClick(View v, int position) {

            }

            @Override
            public void lookBigImgOnClick(View v, int position, List<String> mList) {
                lookBigImg(mList);
            }

        });

        // This activity handles both gestures: onRefresh reloads page 1, and onLoadMore asks for
        // the next page.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        operatorId = getIntent().getStringExtra("operatorId");
        stationId = getIntent().getStringExtra("stationId");
    }

    @Override
    protected void setData() {
        // Starts the load chain. The comments themselves are requested from succeed once the tag
        // response arrives.
        getTagList();
    }

    /**
     * 刷新ui
     */
    private void onRefreshView() {
        // Builds one label per tag as its name followed by its count in parentheses. For example,
        // a tag named Fast with tagNum 12 shows Fast(12). The tag's index is stored as its
        // position.
        servicelist = new ArrayList<>();
        for (int j = 0; j < mList.size(); j++) {
            TagBean tb = mList.get(j);
            tb.setPosition(j);
            servicelist.add(tb.getTagName() + "(" + tb.getTagNum() + ")");
        }
        //标签
        flowLayoutServiceAdapter = new FlowLayoutAdapter<String>(servicelist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {

                // position indexes mList directly because servicelist was built from mList in the
                // same order.
                TagBean mTagBean = mList.get(position);
                tagId = mTagBean.getTagId();

                // Recolours every chip. The one whose position matches the clicked tag gets the
                // blue text and its background, and all others get grey. This relies on child j of
                // serviceFlowLayout being the chip for mList[j].
                for (TagBean tb : mList) {
                    if (tb.getPosition() == mTagBean.getPosition()) {
                        TextView tv = (TextView) (serviceFlowLayout.getChildAt(tb.getPosition())).findViewById(R.id.tv);
                        tv.setTextColor(0xFF2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    } else {
                        TextView tv = (TextView) (serviceFlowLayout.getChildAt(tb.getPosition())).findViewById(R.id.tv);
                        tv.setTextColor(0xFF666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    }

                }

                // Reloads from page 1 with the new tagId, replacing the rows.
                onRefresh();

            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        FlowLayout service_layout = (FlowLayout) this.findViewById(R.id.fl_service);
        service_layout.setAdapter(flowLayoutServiceAdapter);
        // Set before this method returns, so it is in place by the time any chip can be clicked.
        serviceFlowLayout = (FlowLayout) findViewById(R.id.fl_service);


    }

    private FlowLayout serviceFlowLayout;

    private FlowLayoutAdapter<String> flowLayoutServiceAdapter;
    private List<String> servicelist;

    /**
     * 评价标签列表
     * rest/app/v3/station/getCommentTagInfo
     */
    private void getTagList() {
        // This is set before the request to record that the tag list was requested last.
        netType = 0;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session id from shared preferences is given to SignUtils.getParams together with the
        // params to build the request map.
        String sessionId = dataManagementCenter.getDataString(DataType.sp, SharePreferenceKey.sessionId);

        HashMap<String, String> params = new HashMap<>();
        params.put("operatorId", operatorId);
        params.put("stationId", stationId);

        // The answer comes back to succeed as a TagFeed, or to showErrorMsg on failure.
        getMvpPresenter().getTagList("rest/app/v3/station/getCommentTagInfo", SignUtils.getParams(params, sessionId));
    }


    /**
     * 评价回显列表
     * rest/app/v3/station/getCommentList
     */
    private void getData() {
        // Setting netType to 1 here records that the comment list was requested last.
        netType = 1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, SharePreferenceKey.sessionId);


        HashMap<String, String> params = new HashMap<>();
        // Paging values are sent as strings, e.g. pageNum "3" and pageSize "10".
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        params.put("operatorId", operatorId);
        params.put("stationId", stationId);
        // tagId is added only when non-empty, so an unfiltered request carries no tagId key at
        // all.
        if (!TextUtils.isEmpty(tagId))
            params.put("tagId", tagId.trim());


        getMvpPresenter().getCommentList("rest/app/v3/station/getCommentList", SignUtils.getParams(params, sessionId));
    }


    private void lookBigImg(List<String> mList) {
        // Nothing opens for a null or empty image list.
        if (mList == null) return;
        if (mList.size() == 0) return;
        ArrayList<String> mmList = new ArrayList<>();
        for (String s1 : mList
                ) {
            mmList.add(s1);
        }
        // The viewer gets one BillInfoBean whose count is the number of images, e.g. "3" for three
        // image URLs.
        List<BillInfoBean> bills2 = new ArrayList<BillInfoBean>();
        BillInfoBean billInfoBean2 = new BillInfoBean();
        //设置当前子菜单下含有多少区图片
        billInfoBean2.setBillCount(String.valueOf(mmList.size()));
        billInfoBean2.setImages(mmList);
        billInfoBean2.setBillName("图片浏览");
        bills2.add(billInfoBean2);

        ArrayList<String> qqList = new ArrayList<>();
        qqList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
        qqList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");

        List<BillInfoBean> bills = new ArrayList<BillInfoBean>();
        BillInfoBean billInfoBean = new BillInfoBean();
        //设置当前子菜单下含有多少区图片
        billInfoBean.setBillCount("2");
        billInfoBean.setImages(mmList);
        billInfoBean.setBillName("test02");
        bills.add(billInfoBean);

        BillInfoResult billInfoResult = new BillInfoResult();
        List<BillInfoBean> companyBills = new ArrayList<>();
        companyBills.addAll(bills2);
        billInfoResult.setBills(companyBills);

        Intent intent = new Intent(this, ViewLargerImageActivity.class);
        intent.putExtra("imgType", 100);
        intent.putExtra("certificateType", "1");
        intent.putExtra("billInfoResult", billInfoResult);
        intent.putExtra("imgPath", "");

        // billInfoResult holds the single bill from bills2, so the size sent here is 1, and the
        // viewer opens at position 0.
        if (billInfoResult.getBills() != null) {
            intent.putExtra("billInfoResult_bill_size", billInfoResult.getBills().size());
        } else {
            intent.putExtra("billInfoResult_bill_size", 0);
        }
        intent.putExtra("position", 0);
        startActivity(intent);

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }


    @Override
    public void showErrorMsg(String msg, String errorCode) {
        // The toast shows only when msg is non-empty, but onComplete runs for every error.
        if (!TextUtils.isEmpty(msg))
            ToastUtil.showShort(CommentListActivity.this, msg);
        onComplete(mLoadLayout);
        // Rolls back a failed load-more. For example, pageNo went from 2 to 3 and the request
        // failed, so it returns to 2 and the next load-more asks for page 3 again. Tag-list errors
        // (netType 0) and refreshes leave pageNo as it is.
        if (netType == 1 && !isPull && pageNo > 1)
            pageNo -= 1;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void responseSucceed(Feed response) {
    }

    @Override
    public void close() {

    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and replaces the rows, keeping the current tagId filter.
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        //加载更多
        isPull = false;
        // Incremented before the request is sent. showErrorMsg undoes this if the request fails.
        pageNo += 1;
        getData();
    }
}
