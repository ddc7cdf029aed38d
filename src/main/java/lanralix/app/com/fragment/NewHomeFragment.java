/*
 * Drives the home screen: a horizontal strip of articles with two tabs, four statistics counters,
 * and six shortcut buttons. setData and the tab taps request the articles of type "1" or "2". The
 * result arrives in addData, which fills the strip and then starts the statistics request that
 * homeShow writes into the counters. The shortcuts arrive through onClick from the generated
 * binder, and most of them first require login through the hosting MainActivity. The pile-apply
 * shortcut first queries the apply history, and queryList then opens either the query screen or
 * the apply screen.
 */
package lanralix.app.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseFragment;
import lanralix.app.com.home.activity.FeedbackActivity;
import lanralix.app.com.home.activity.PileApplyActivity;
import lanralix.app.com.home.activity.PileQueryActivity;
import lanralix.app.com.home.activity.PopularizationKnowledgeActivity;
import lanralix.app.com.home.adapter.NewHomeAdapter;
import lanralix.app.com.home.bean.HomeShowBean;
import lanralix.app.com.home.bean.HomeShowFeed;
import lanralix.app.com.home.bean.PileQueryBean;
import lanralix.app.com.home.bean.PileQueryFeed;
import lanralix.app.com.home.presenter.NewHomePresenter;
import lanralix.app.com.huodong.bean.HuodongBean;
import lanralix.app.com.huodong.bean.HuodongFeed;
import lanralix.app.com.huodong.view.HuodongMvpView;
import lanralix.app.com.main.MainActivity;
import lanralix.app.com.order.activity.OrderListActivity;
import lanralix.app.com.util.SignUtils;

/**
 * It uses a different presenter but the same HuodongMvpView interface, so articles, statistics and
 * pile history all come back through that interface's callbacks.
 */
@CreatePresenter(NewHomePresenter.class)
public class NewHomeFragment extends BaseFragment<HuodongMvpView, NewHomePresenter> implements HuodongMvpView{
    private View rootView;
    LinearLayout ll_titile_vive;
    TextView tv_new;
    View view_new;
    View view_new1;
    TextView tv_new1;
    RecyclerView mRecyclerView;
    TextView tv_question;
    TextView tv_knowledge;
    TextView tv_private;
    TextView tv_battery;
    TextView tv_apply;
    TextView tv_feedback;
    TextView tv_car_type;
    TextView tv_car_number;
    TextView tv_station_number;
    TextView tv_equipment_number;
    private NewHomeAdapter mAdapter;
    private List<HuodongBean> mData = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_home,container,false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,rootView);
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
        return rootView;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the articles scroll sideways as a strip.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter=new NewHomeAdapter(getActivity(),mData);
        mRecyclerView.setAdapter(mAdapter);
        // The two tabs mark the selected one by giving its indicator view main_blue and the other
        // global_bg_5, then reload the strip with that tab's articleType.
        tv_new.setOnClickListener(view -> {
            view_new.setBackgroundColor(getResources().getColor(R.color.main_blue));
            view_new1.setBackgroundColor(getResources().getColor(R.color.global_bg_5));
            getData("1");
        });
        tv_new1.setOnClickListener(view -> {
            view_new.setBackgroundColor(getResources().getColor(R.color.global_bg_5));
            view_new1.setBackgroundColor(getResources().getColor(R.color.main_blue));
            getData("2");
        });
    }

    @Override
    protected void setData() {
        // The first load uses type "1", the same type the tv_new tab requests.
        getData("1");
    }
    private void getData(String type){
        String sessionId= new DataManagementCenter(getActivity()).getDataString(DataType.sp, "sessionId");
        HashMap<String,String> map=new HashMap<>();
        // Always asks for page 1 with 10 items; this screen has no paging.
        map.put("pageNum","1");
        map.put("pageSize","10");
        map.put("articleType",type);
        getMvpPresenter().getList("rest/app/v3/cms/activity",SignUtils.getParams(map,sessionId));
    }
    @Override
    public void addData(HuodongFeed feed) {
        // A null list leaves the strip as it was, but an empty list clears it.
        if (feed.getData() != null){
            if (feed.getData().size()>0) {
                mAdapter.clear();
                mAdapter.addAll(feed.getData());
            }else{
                mAdapter.clear();
            }
        }
        // The statistics request is chained after every successful article response, so each tab
        // switch also refreshes the counters. showErrorMsg is empty, so a failed article request
        // does not fetch statistics.
        getHomeShow();
    }
    private void getHomeShow() {
        String sessionId=new DataManagementCenter(getActivity()).getDataString(DataType.sp, "sessionId");
        // No query fields are passed here; null goes in and only the session id is supplied.
        HashMap<String,String> params=SignUtils.getParams(null,sessionId);
        getMvpPresenter().getHome("rest/app/v3/common/getDataShow",params);
    }
    @Override
    public void queryList(PileQueryFeed feed) {
        // If history exists, PileQueryActivity opens; a null or empty history opens
        // PileApplyActivity instead.
        List<PileQueryBean> data = feed.getData();
        if (data != null){
            if (data.size() > 0){
                Intent intent=new Intent(getActivity(), PileQueryActivity.class);
                startActivity(intent);
            }else{
                Intent intent=new Intent(getActivity(), PileApplyActivity.class);
                startActivity(intent);
            }
        }else{
            Intent intent=new Intent(getActivity(), PileApplyActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void homeShow(HomeShowFeed feed) {
        // Concatenating "" turns each value into a String, so setText shows the number itself as
        // text.
        HomeShowBean homeShowBean=feed.getData();
        tv_car_type.setText(homeShowBean.carData.modelNum+"");
        tv_car_number.setText(homeShowBean.carData.carNum+"");
        tv_station_number.setText(homeShowBean.stationData.stationSum+"");
        tv_equipment_number.setText(homeShowBean.stationData.equipmentSum+"");
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String code,String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int v) {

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
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }
    /**
     * Called from the binder's debounced listeners. getActivity is cast to MainActivity, so this
     * fragment must be hosted by MainActivity or the login checks throw a ClassCastException.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_question:
                if (((MainActivity)getActivity()).isLogin()){
                    Intent intent=new Intent(getActivity(),FeedbackActivity.class);
                    intent.putExtra("operatorId","");
                    intent.putExtra("stationId","");
                    startActivity(intent);
                }else{
                    ((MainActivity)getActivity()).jumpToLoginActivity();
                }
                break;
            case R.id.tv_knowledge:
                startActivity(new Intent(getActivity(), PopularizationKnowledgeActivity.class));
                break;
            case R.id.tv_private:
                // tv_private and tv_battery only show the same short toast and open nothing.
                ToastUtil.showShort(getActivity(),"即将上线");
                break;
            case R.id.tv_battery:
                ToastUtil.showShort(getActivity(),"即将上线");
                break;
            case R.id.tv_apply:
                if (((MainActivity)getActivity()).isLogin()){
                    // When logged in, the apply history is fetched first, and queryList decides
                    // which screen to open from the result.
                    getPileList();
                }else{
                    ((MainActivity)getActivity()).jumpToLoginActivity();
                }
                break;
            case R.id.tv_feedback:
                if (((MainActivity)getActivity()).isLogin()){
                    Intent intent=new Intent(getActivity(),OrderListActivity.class);
                    intent.putExtra("which","home");
                    startActivity(intent);
                }else{
                    ((MainActivity)getActivity()).jumpToLoginActivity();
                }
                break;
        }
    }
    private void getPileList() {
        String sessionId=new DataManagementCenter(getActivity()).getDataString(DataType.sp, "sessionId");
        HashMap<String,String> map=new HashMap<>();
        map.put("pageNum","1");
        // Up to 100 entries are requested, but queryList only checks whether the list is empty, so
        // one page is enough.
        map.put("pageSize","100");
        getMvpPresenter().getPileList("rest/app/v3/pile/apply/queryHistory",SignUtils.getParams(map,sessionId));
    }
}
