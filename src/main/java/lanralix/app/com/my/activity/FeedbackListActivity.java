/*
 * Shows the user's submitted feedback as a paged list with pull-to-refresh and load-more, backed
 * by the user presenter. A refresh resets to page 1 and replaces the list; a load-more requests
 * the next page and appends it. Both go through getData, which tags the request with netType 1 so
 * that succeed knows how to read the reply. The size of the last page received decides whether
 * another load-more is sent, and a failed load-more rolls the page number back. Items can open the
 * site detail screen or a full-size image viewer.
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
import lanralix.app.com.image.ViewLargerImageActivity;
import lanralix.app.com.image.bean.BillInfoBean;
import lanralix.app.com.image.bean.BillInfoResult;
import lanralix.app.com.my.adapter.MyFeedbackAdapter;
import lanralix.app.com.my.bean.FeedbackBean;
import lanralix.app.com.my.bean.FeedbackFeed;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(UserPresenter.class)
public class FeedbackListActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView,OnRefreshListener, OnLoadMoreListener {

    TitleView title;
    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;
    private LinearLayoutManager mLayoutManager;
    private boolean isLoadMore = false;
    /**
     * True when the next reply should replace the list (refresh), false when it should be appended
     * (load-more).
     */
    private boolean isPull = true;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds the item count of the most recent reply, not a page count; onLoadMore compares it with
     * pageSize.
     */
    private int totalPage = 0;
    private MyFeedbackAdapter mAdapter;
    /**
     * Backing list shared with the adapter, which is given this same list in initView.
     */
    private List<FeedbackBean> mData = new ArrayList<>();
    private String orderId = "";
    private String tagIds = "";
    private List<TagBean> mList = new ArrayList<>();
    private String operatorId;
    private String stationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflating and binding come before super.onCreate, so the bound fields are already set
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_feedbacklist);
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
        // titleBar makes ImmersionBar pad ll_titile_vive for the status bar height; this repeats
        // that setup on every resume as well as at start.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("我的反馈");
    }

    @Override
    protected void initData() {

    }



    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter wraps mData directly, so clear and addAll on it change the list that
        // onBtnClick later indexes by position.
        mAdapter = new MyFeedbackAdapter(this,mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyFeedbackAdapter.onItemClickListener() {
            @Override
            public void onBtnCancelClick(View v, int pos) {

            }

            @Override
            public void onBtnClick(View v, int pos) {
                // Location is read from the stored sp values under latitude and longitude and
                // passed on as strings, together with the tapped item's operator and station ids.
                FeedbackBean dataBean = mData.get(pos);
                DataManagementCenter dataManagementCenter = new DataManagementCenter(FeedbackListActivity.this);
                String latitude = dataManagementCenter.getDataString(DataType.sp, "latitude");
                String longitude = dataManagementCenter.getDataString(DataType.sp, "longitude");
                Intent intent = new Intent(FeedbackListActivity.this, SiteDetailActivity.class);
                intent.putExtra("latitude",latitude);
                intent.putExtra("longitude",longitude);
                intent.putExtra("operatorId",dataBean.getOperatorId());
                intent.putExtra("stationId",dataBean.getStationId());
                startActivity(intent);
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

            @Override
            public void lookBigImgOnClick(View v, int pos, List<String> pathsList) {
                lookBigImg(pathsList);
            }
        });
        // The activity itself handles both gestures through onRefresh and onLoadMore below.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void setData() {
        // The first load uses the initial state, page 1 with isPull true, so it behaves like a
        // refresh.
        getData();
    }


    @Override
    public void showLoading(String msg, int byId) {

    }

    @Override
    public void close() {

    }

    @Override
    public void showErrorMsg(String errorMsg, String code) {
        // Stops the spinner first. On a failed load-more the page number is stepped back, so page
        // 3 failing returns pageNo to 2 and the next load-more asks for 3 again; a failed refresh
        // keeps page 1.
        onComplete(mLoadLayout);
        if (!isPull && pageNo > 1) {
            pageNo -= 1;
        }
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
        // netType is set to 1 by getData before each request; any other value falls through
        // without touching the list.
        switch (netType){

            case 1:
                FeedbackFeed qrCodeFeed = (FeedbackFeed) feed;
                onComplete(mLoadLayout);
                ll_empty.setVisibility(View.GONE);
                // For example, a reply of 10 items with pageSize 10 leaves load-more enabled,
                // while a reply of 4 items stops it on the next load-more.
                totalPage = qrCodeFeed.getData() != null ? qrCodeFeed.getData().size() : 0;
                if (qrCodeFeed.getData() != null){
                    if (qrCodeFeed.getData().size() > 0){
                        // A refresh replaces the current items; a load-more appends the new page
                        // after them.
                        if (isPull) {
                            mAdapter.clear();
                            mAdapter.addAll(qrCodeFeed.getData());
                        } else {
                            mAdapter.addAll(qrCodeFeed.getData());
                        }
                    }else {
                        // An empty refresh shows the empty view and clears the list; an empty
                        // load-more keeps the existing items and leaves the empty view hidden.
                        if (isPull) {
                            ll_empty.setVisibility(View.VISIBLE);
                            mAdapter.clear();
                        }
                    }
                }else {
                    if (isPull) {
                        ll_empty.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                    }
                }
                break;
            case 0:
                break;
        }
    }

    /**
     * 查看大图
     * @param pathsList
     */
    private void lookBigImg(List<String> pathsList) {
        // Null or empty path lists open nothing.
        if (pathsList == null){
            return;
        }
        if (pathsList.size() == 0){
            return;
        }
        ArrayList<String> iv_paths = new ArrayList<>();
        for (String path:pathsList){
            iv_paths.add(path);
        }
        // This local mData shadows the field, so the adapter's list is untouched. All paths go
        // into one bill whose count is the number of paths; for example, 3 paths give a count of
        // "3".
        List<BillInfoBean> mData=new ArrayList<>();
        BillInfoBean billInfoBean=new BillInfoBean();
        billInfoBean.setBillCount(String.valueOf(iv_paths.size()));
        billInfoBean.setImages(iv_paths);
        billInfoBean.setBillName("图片浏览");
        mData.add(billInfoBean);

        ArrayList<String> picPath=new ArrayList<>();
        String pajn="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg";
        String pajn1="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg";

        picPath.add(pajn);
        picPath.add(pajn1);
        List<BillInfoBean> mData2=new ArrayList<>();
        BillInfoBean billInfoBean2=new BillInfoBean();
        billInfoBean2.setBillCount("2");
        billInfoBean2.setImages(iv_paths);
        billInfoBean2.setBillName("test02");
        mData2.add(billInfoBean2);

        BillInfoResult billInfoResult =new BillInfoResult();
        List<BillInfoBean> bills = new ArrayList<>();
        bills.addAll(mData);
        billInfoResult.setBills(bills);

        // The viewer gets the bills wrapped in a BillInfoResult, their count as a separate extra,
        // and a start position of 0, the first image.
        Intent intent = new Intent(this, ViewLargerImageActivity.class);
        intent.putExtra("imgType", 100);
        intent.putExtra("certificateType", "1");
        intent.putExtra("billInfoResult", billInfoResult);
        intent.putExtra("imgPath","");
        if (billInfoResult.getBills()!=null){
            intent.putExtra("billInfoResult_bill_size", billInfoResult.getBills().size());
        }else {
            intent.putExtra("billInfoResult_bill_size",0);
        }

        intent.putExtra("position",0);
        startActivity(intent);
    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void responseSucceed(Feed feed) {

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

    private void onRefreshView() {
    }

    private int netType = 0;
    /**
     * The session id from the sp store and the paging values are passed through
     * SignUtils.getParams before the presenter posts them; pageNum is the 1-based pageNo.
     */
    private void getData() {
        netType = 1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String usernameSp = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        getMvpPresenter().getFeedbackList("rest/app/v3/user/feedbackList", SignUtils.getParams(map, usernameSp));
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 and replace mode means a refresh discards any appended pages when
        // its reply arrives.
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        isPull = false;
        // A full page suggests more data may exist. For example, a page of 7 items ends paging: a
        // toast is shown and the load-more spinner stops without a request.
        if (totalPage >= pageSize){
            pageNo += 1;
            getData();
        }else {
            isPull = false;
            ToastUtil.showShort(context,"暂无更多数据");
            mLoadLayout.setLoadingMore(false);
        }

    }

}
