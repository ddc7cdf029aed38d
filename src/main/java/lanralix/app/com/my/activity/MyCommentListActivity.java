/*
 * Activity screen that lists the user's own comments page by page in a RecyclerView, with
 * pull-to-refresh and load-more. getData asks the presenter for one page, and the reply comes back
 * through succeed. Because succeed is shared by all requests, netType selects which handler runs.
 * isPull, pageNo and totalPage carry paging state between the listener callbacks and the reply.
 * Tapping a comment opens the site detail screen, and tapping its pictures opens the full-size
 * image viewer.
 */
package lanralix.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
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

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.TagBean;
import lanralix.app.com.home.activity.SiteDetailActivity;
import lanralix.app.com.home.bean.CommentFeed;
import lanralix.app.com.home.bean.CommentsBean;
import lanralix.app.com.image.ViewLargerImageActivity;
import lanralix.app.com.image.bean.BillInfoBean;
import lanralix.app.com.image.bean.BillInfoResult;
import lanralix.app.com.my.adapter.MyCommentsAdapter;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;

/**
 * The presenter type comes from this annotation, and getMvpPresenter() returns it for each
 * request.
 */
@CreatePresenter(UserPresenter.class)
public class MyCommentListActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView,
        OnRefreshListener, OnLoadMoreListener {

    TitleView title;
    LinearLayout ll_titile_vive;

    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;

    /**
     * isPull is true for a first load or refresh, where the reply replaces the list, and false for
     * load-more, where the reply is appended.
     */
    private boolean isLoadMore = false;
    private boolean isPull = true;
    /**
     * pageNo is 1-based and is sent as pageNum.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * totalPage holds the item count of the most recent reply, not a count of pages, and
     * onLoadMore compares it against pageSize.
     */
    private int totalPage = 0;

    private LinearLayoutManager mLayoutManager;
    private MyCommentsAdapter mAdapter;
    private List<CommentsBean> mData = new ArrayList<>();
    /**
     * Set just before each request so that succeed can tell a tag-list reply (0) from a
     * comment-list reply (1).
     */
    private int netType = 0;
    private String operatorId;
    private String stationId;
    private String orderId = "";
    private String tagIds = "";
    private List<TagBean> mList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs, so the view fields
        // are already filled when the base class continues setup.
        setContentView(R.layout.activity_commentlist);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .reset()
                .titleBar(ll_titile_vive)
                .init();

    }

    /**
     * Re-applies the same status-bar setup as initImmersionBar each time the screen comes back to
     * the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .reset()
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {
        setTitle("我的评论");
    }

    @Override
    protected void initView() {
        // The adapter is given mData, and the item click handler below reads mData by position.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyCommentsAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyCommentsAdapter.onItemClickListener() {
            @Override
            public void onBtnClick(View v,int position) {
                // position indexes mData, and the tapped comment supplies the operatorId and
                // stationId for the detail screen.
                CommentsBean commentsBean=mData.get(position);
                DataManagementCenter center = new DataManagementCenter(MyCommentListActivity.this);
                // The stored latitude and longitude are passed along unchanged and may be null if
                // nothing was saved.
                String latitude = center.getDataString(DataType.sp, "latitude");
                String longitude = center.getDataString(DataType.sp, "longitude");
                Intent intent = new Intent(MyCommentListActivity.this, SiteDetailActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("operatorId", commentsBean.getOperatorId());
                intent.putExtra("stationId", commentsBean.getStationId());
                startActivity(intent);
            }

            @Override
            public void onBtnCancelClick(View v, int position) {

            }

            @Override
            public void onLeftItemClick(View v,int position) {

            }

            @Override
            public void onRightItemClick(View v,int position) {

            }

            @Override
            public void lookBigImgOnClick(View v, int position, List<String> list) {
                lookBigImg(list);
            }

            @Override
            public void onItemClick(View v, int position) {

            }
        });
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void setData() {
        getData();
    }

    private void getTagList() {
        // Marks the pending reply as type 0, which succeed accepts without doing anything.
        netType = 0;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("operatorId", operatorId);
        params.put("stationId", stationId);
        getMvpPresenter().getTagList("rest/app/v3/station/getCommentTagInfo", SignUtils.getParams(params, sessionId));
    }


    private void getData() {
        // Marks the pending reply as the comment list before the call, because succeed switches on
        // netType when it arrives.
        netType = 1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        // Both paging values are sent as strings and signed together with the session id by
        // SignUtils.getParams.
        params.put("pageNum",String.valueOf(pageNo));
        params.put("pageSize",String.valueOf(pageSize));
        getMvpPresenter().getCommentList("rest/app/v3/user/commentList", SignUtils.getParams(params, sessionId));
    }


    //查看大图
    private void lookBigImg(List<String> detailPicList) {
        // A null or empty picture list opens nothing.
        if (detailPicList == null) {
            return;
        }
        if (detailPicList.size() == 0) {
            return;
        }

        // The pictures are copied into an ArrayList so they can go into a BillInfoBean and travel
        // in the intent.
        ArrayList<String> imgList = new ArrayList<>();
        for (String content : detailPicList) {
            imgList.add(content);
        }
        List<BillInfoBean> allImageList = new ArrayList<>();
        // All pictures go into one bill whose count is the picture count. For example, 3 pictures
        // give a billCount of "3".
        BillInfoBean mBillInfoBean = new BillInfoBean();
        mBillInfoBean.setBillCount(String.valueOf(imgList.size()));
        mBillInfoBean.setImages(imgList);
        mBillInfoBean.setBillName("图片浏览");
        allImageList.add(mBillInfoBean);
        ArrayList<String> strings = new ArrayList<>();
        strings.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
        strings.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");
        List<BillInfoBean> downList = new ArrayList<>();
        BillInfoBean bill1 = new BillInfoBean();
        bill1.setBillCount("2");
        bill1.setImages(imgList);
        bill1.setBillName("test02");
        downList.add(bill1);
        BillInfoResult mBillInfoResult=new BillInfoResult();
        List<BillInfoBean> billInfo=new ArrayList<>();
        billInfo.addAll(allImageList);
        // Only allImageList is placed in the result, so the viewer receives exactly one bill.
        mBillInfoResult.setBills(billInfo);
        Intent intent = new Intent(MyCommentListActivity.this, ViewLargerImageActivity.class);
        intent.putExtra("imgType", 100);
        intent.putExtra("certificateType", "1");
        intent.putExtra("billInfoResult", mBillInfoResult);
        intent.putExtra("imgPath", "");
        // The bills were set just above, so this passes 1, and position 0 starts the viewer on the
        // first picture.
        if (mBillInfoResult.getBills() != null) {
            intent.putExtra("billInfoResult_bill_size", mBillInfoResult.getBills().size());
        } else {
            intent.putExtra("billInfoResult_bill_size", 0);
        }

        intent.putExtra("position", 0);

        startActivity(intent);

    }


    private void onRefreshView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {
        // Resets to the first page. The reply then replaces the list because isPull is true.
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        isPull = false;
        // Asks for the next page only when the last reply was a full page. With pageSize 10, a
        // reply of 10 items leads to pageNo 2, and a reply of 7 shows the no-more-data toast and
        // stops the loading indicator.
        if (totalPage >= pageSize) {
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(context, "暂无更多数据");
            mLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void succeed(BaseFeed item) {
        switch (netType) {
            case 0:

                break;
            case 1:
                // The cast assumes a type-1 reply is a CommentFeed. The loading indicator is
                // stopped and the empty view hidden before the result is checked.
                CommentFeed commentFeed = (CommentFeed) item;
                onComplete(mLoadLayout);
                ll_empty.setVisibility(View.GONE);
                // A null data list counts as 0 items, so a later load-more will not fetch another
                // page.
                totalPage = commentFeed.getData() != null ? commentFeed.getData().size() : 0;
                if (commentFeed.getData() != null) {
                    if (commentFeed.getData().size() > 0) {
                        // On refresh the adapter is cleared and then filled with this page; on
                        // load-more the page is added after the existing items.
                        if (isPull) {
                            mAdapter.clear();
                            mAdapter.addAll(commentFeed.getData());
                        } else {
                            mAdapter.addAll(commentFeed.getData());
                        }

                    } else {
                        // An empty page shows the empty view only on refresh. An empty load-more
                        // page leaves the current list as it is.
                        if (isPull) {
                            ll_empty.setVisibility(View.VISIBLE);
                            mAdapter.clear();
                        }
                    }
                } else {
                    if (isPull) {
                        ll_empty.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                    }
                }
                break;

        }
    }

    @Override
    public void responseSucceed(Feed item) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int progress) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String code, String msg) {
        // Undoes the page increment made by a failed load-more so the next attempt asks for the
        // same page again. For example, pageNo goes 2 → 3 on load-more, and after the error it is
        // back to 2. A refresh error leaves pageNo at 1.
        onComplete(mLoadLayout);
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void showMsg(String message) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void logout(BaseFeed baseFeed) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> item) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed item) {

    }
}
