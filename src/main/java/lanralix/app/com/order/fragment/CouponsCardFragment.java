/*
 * Shows a paged list of coupons of one type in a pull-to-refresh RecyclerView, fetched through
 * UserPresenter. A refresh resets to page 1 and sets isPull, while a load-more clears isPull and
 * advances pageNo; both then call getCouponList, which signs the page and type parameters with the
 * stored session id. Results come back through succeed, which replaces the list on a pull or
 * appends on load-more. Failures come back through showErrorMsg, which undoes the page advance.
 * succeed relies on mAdapter, so initView must have run before any result arrives.
 */
package lanralix.app.com.order.fragment;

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

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseFragment;
import lanralix.app.com.my.adapter.CouponsAdapter;
import lanralix.app.com.my.bean.CouponBean;
import lanralix.app.com.my.bean.CouponBeanFeed;
import lanralix.app.com.my.bean.UserInfoBean;
import lanralix.app.com.my.presenter.UserPresenter;
import lanralix.app.com.my.view.IUserMvpView;
import lanralix.app.com.order.activity.CouponSitesActivity;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(UserPresenter.class)
public class CouponsCardFragment extends BaseFragment<IUserMvpView,UserPresenter> implements IUserMvpView,OnRefreshListener, OnLoadMoreListener {

    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;
    private LinearLayoutManager mLayoutManager;
    private CouponsAdapter mAdapter;
    private String fromType="0";
    private String mTitle;
    /**
     * Sent as the couponType request parameter and handed to the adapter; getInstance overwrites
     * the default of "1".
     */
    private String couponType="1";
    private boolean isLoadMore=false;
    /**
     * True while the pending request is a refresh; decides whether succeed replaces or appends,
     * and whether showErrorMsg rolls pageNo back.
     */
    private boolean isPull=true;
    /**
     * One-based page number of the pending request; pageSize stays at 10 for every call.
     */
    private int pageNo=1;
    private int pageSize=10;
    private int totalPage=0;
    /**
     * The initial list given to the adapter constructor; later updates go through the adapter's
     * clear and addAll.
     */
    private List<CouponBean> mData=new ArrayList<>();

    /**
     * The values are set on fields only, so a fragment created by the framework without this
     * factory keeps the defaults.
     */
    public static CouponsCardFragment getInstance(String title,String couponType,String fromType) {
        CouponsCardFragment chargeListFragment = new CouponsCardFragment();
        chargeListFragment.mTitle = title;
        chargeListFragment.fromType=fromType;
        chargeListFragment.couponType=couponType;
        return chargeListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coupons, null);
        // Runs the generated ViewBinder, filling mLoadLayout, mRecyclerView and ll_empty before
        // initView touches them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter=new CouponsAdapter(getActivity(), mData,0,couponType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CouponsAdapter.onItemClickListener() {
            @Override
            public void onBtnClick(View view, int position) {

            }
            @Override
            public void onLeftItemClick(View view, int position) {

            }

            // Only this callback acts; it opens CouponSitesActivity with no extras, so the clicked
            // position is not passed on.
            @Override
            public void onRightItemClick(View view, int position) {
                Intent it=new Intent(getActivity(),CouponSitesActivity.class);
                startActivity(it);
            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }
            @Override
            public void onItemClick(View v, int position) {

            }
        });
        // Routes pull-down to onRefresh and pull-up to onLoadMore.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }





    @Override
    protected void setData() {
        // The first load uses the initial pageNo of 1 and isPull true, so its result replaces the
        // list.
        getCouponList();
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void showMsg(String s) {

    }

    @Override
    public void showErrorMsg(String s, String s1) {
        // Stops the refresh or load-more animation before anything else, whichever gesture started
        // the request.
        onComplete(mLoadLayout);
        // Undoes the advance made by onLoadMore: if loading page 3 fails, pageNo goes back to 2,
        // so the next load-more asks for page 3 again. The pageNo>1 check keeps it at 1 or above.
        if(!isPull&&pageNo>1){
            pageNo--;
        }
        if(!TextUtils.isEmpty(s)){
            ToastUtil.showShort(getActivity(),s);
        }
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        // Assumes the presenter only delivers a CouponBeanFeed here; any other feed type throws
        // ClassCastException.
        CouponBeanFeed bean= (CouponBeanFeed) baseFeed;
        onComplete(mLoadLayout);
        // Hidden up front and shown again only when a refresh returns nothing.
        ll_empty.setVisibility(View.GONE);

        // An empty or null page on load-more changes nothing and leaves pageNo advanced. Past the
        // last page 2, a load-more asks for page 3, gets nothing, and the next one asks for page
        // 4.
        if(null!=bean.getData()){
            if(bean.getData().size()>0){
                if(isPull){
                    mAdapter.clear();
                    mAdapter.addAll(bean.getData());
                }else{
                    mAdapter.addAll(bean.getData());
                }

            }else{
                if(isPull){
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }else{
            if(isPull){ //没有数据
                ll_empty.setVisibility(View.VISIBLE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void logout(BaseFeed baseFeed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

    }

    @Override
    public void close() {

    }

    @Override
    public void getFilepath(String s) {

    }

    @Override
    public void showLoading(String message, int type) {

    }

    @Override
    public boolean isActive() {
        return false;
    }



    @Override
    public void onRefresh() {
        // Resets to the first page so the result replaces the whole list.
        pageNo=1;
        isPull=true;
        getCouponList();
    }
    @Override
    public void onLoadMore() {
        // pageNo is advanced before the request is sent; showErrorMsg reverts it if the request
        // fails.
        isPull=false;
        pageNo++;
        getCouponList();
    }

    private void getCouponList() {
        // The session id is read from the data store on every request, so a changed session is
        // picked up on the next page.
        String sessionId=new DataManagementCenter(getActivity()).getDataString(DataType.sp,"sessionId");
        HashMap<String,String> map=new HashMap<>();
        map.put("pageNum",String.valueOf(pageNo));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("couponType",couponType);
        // The map and session id go through SignUtils.getParams, and its result is what the
        // presenter sends to the coupon list path.
        getMvpPresenter().getCouponList("rest/app/v3/coupon/list", SignUtils.getParams(map,sessionId));

    }

}
