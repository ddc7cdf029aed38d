/*
 * Shows the user's past applications in a vertical RecyclerView and offers a title button to start
 * a new one. The view fields are bound in onCreate, initView attaches a PileQueryAdapter built
 * over mData, setData asks the PileQueryPresenter for the history, and queryList receives the
 * result and refills the adapter. The 新增 button opens PileApplyActivity, which starts this screen
 * again after a successful submit.
 */
package lanralix.app.com.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.home.adapter.PileQueryAdapter;
import lanralix.app.com.home.bean.PileQueryBean;
import lanralix.app.com.home.bean.PileQueryFeed;
import lanralix.app.com.home.presenter.PileQueryPresenter;
import lanralix.app.com.home.view.PileQueryMvpView;
import lanralix.app.com.util.SignUtils;

@CreatePresenter(PileQueryPresenter.class)
public class PileQueryActivity extends BaseActivity<PileQueryMvpView, PileQueryPresenter> implements PileQueryMvpView {
    TitleView title;
    LinearLayout ll_titile_vive;


    RecyclerView mRecycle;
    /**
     * Backing list handed to the adapter in initView; it starts empty, so no rows appear until
     * queryList delivers data.
     */
    private List<PileQueryBean> mData = new ArrayList<>();
    private PileQueryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pile_query);
        // Binding precedes super.onCreate so title, ll_titile_vive and mRecycle are set before the
        // base class continues its setup.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        title.setTitle("申请记录");
        title.setTColor(Color.WHITE);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftImage().setOnClickListener(view -> {
            finish();
        });
        title.setRightTextButton("新增");
        title.setRightTextCorlr(getResources().getColor(R.color.main_blue));
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setOnClickListener(view -> {
            // Opens the apply form on top of this list; this screen is not finished and stays
            // underneath.
            startActivity(new Intent(context,PileApplyActivity.class));
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .reset()
                .titleBar(ll_titile_vive)  //解决状态栏和布局重叠问题
                .init();
    }

    @Override
    protected void initView() {
        // The adapter is created once here; later refreshes go through adapter.clear and addAll
        // rather than a new adapter.
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        // 初始化ReceyclerView对应的adapter的对象，并设置给recyclerview
        mRecycle.setLayoutManager(manager);
        adapter = new PileQueryAdapter(context,mData);
        mRecycle.setAdapter(adapter);
    }

    /**
     * Requests only page 1 with up to 100 records, so entries beyond the first 100 are not loaded
     * by this screen.
     */
    private void getData(){
        DataManagementCenter dataManagementCenter = new DataManagementCenter(context);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        getMvpPresenter().getPileList("rest/app/v3/pile/apply/queryHistory", SignUtils.getParams(map, sessionId));
    }
    @Override
    protected void setData() {
        getData();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int total) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }


    @Override
    public void showErrorMsg(String errorCode, String msg) {
        ToastUtil.showShort(context,errorCode);
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void responseSucceed(Feed succeed) {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }


    /**
     * Three cases: a non-empty list replaces the adapter's contents, an empty list clears them and
     * shows the no-data toast, and a null list shows the same toast but leaves the previous rows
     * in place.
     */
    @Override
    public void queryList(PileQueryFeed feed) {
        List<PileQueryBean> data = feed.getData();
        if (data!=null){
            if(data.size()>0){
                adapter.clear();
                adapter.addAll(data);
            }else {
                adapter.clear();
                ToastUtil.showShort(context,"暂无数据");
            }
        }else {
            ToastUtil.showShort(context,"暂无数据");
        }

    }
}
