/*
 * Shows one station, identified by the operatorId and stationId extras, and keeps its summary in
 * bean. setData loads the preview; the DC and AC rows request that kind's connectors; the comment
 * link opens CommentListActivity with the comment flag; and the favourite link sends the toggled
 * flag. Every reply comes back through succeed, which sorts it by feed type, and onRefreshView
 * redraws the header from bean. The three tabs get the ids either from a fragment lifecycle
 * callback or from arguments, and onResume reloads the preview when change was set to "true".
 */
package lanralix.app.com.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.adapter.MyNormalFragmentPagerAdapter;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.home.bean.DianliuBean;
import lanralix.app.com.home.bean.DianliuFeed;
import lanralix.app.com.home.bean.SiteDetailBean;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.home.fragment.FeiyongInfoFragment;
import lanralix.app.com.home.fragment.ServiceInfoFragment;
import lanralix.app.com.home.fragment.UseInfoContentFragment;
import lanralix.app.com.home.presenter.SiteListPresenter;
import lanralix.app.com.home.view.ISiteListMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.StarLayout;
import lanralix.app.com.view.dialog.DianliuDialogFragment;

/**
 * 站点详情: the station's summary (station/preview), its DC and AC connectors (station/equipments,
 * shown in DianliuDialogFragment), favourite (station/favorite), the comments, and the tabs fees,
 * service and usage. Extras latitude, longitude (user position), operatorId, stationId.
 */
@CreatePresenter(SiteListPresenter.class)
public class SiteDetailActivity extends BaseActivity<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView,
        View.OnClickListener, DianliuDialogFragment.onClicMyListener {

    TitleView title;
    LinearLayout ll_titile_vive;
    TextView tv_stationName;
    TextView tv_address;
    TextView tv_distance;
    StarLayout ll_stars;
    TextView tv_directAvaliable;
    TextView tv_alternatingAvaliable;
    TextView tv_comment;
    TextView tv_collect;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * latitude and longitude are the user's position and only feed the preview request; operatorId
     * and stationId key every request and are handed to the tabs.
     */
    private String latitude;
    private String longitude;
    private String operatorId;
    private String stationId;
    /**
     * The latest preview reply; it stays null until one arrives, and the comment, favourite and
     * redraw paths each check for that.
     */
    private SiteDetailBean bean;
    /**
     * "1" while the connectors asked for are the DC ones, otherwise AC.
     */
    private String dianliuType = "1";
    /**
     * "true" after a tab opened a screen that may change the station (feedback); the summary is
     * loaded again on return.
     */
    private String change = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate so the fields exist when the overridden hooks run.
        setContentView(R.layout.activity_site_detail);
        title = findViewById(R.id.title);
        ll_titile_vive = findViewById(R.id.ll_titile_vive);
        tv_stationName = findViewById(R.id.tv_stationName);
        tv_address = findViewById(R.id.tv_address);
        tv_distance = findViewById(R.id.tv_distance);
        ll_stars = findViewById(R.id.ll_stars);
        tv_directAvaliable = findViewById(R.id.tv_directAvaliable);
        tv_alternatingAvaliable = findViewById(R.id.tv_alternatingAvaliable);
        tv_comment = findViewById(R.id.tv_comment);
        tv_collect = findViewById(R.id.tv_collect);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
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
        // The flag is reset before reloading, so a later resume does not fetch again unless the
        // flag is set once more.
        if ("true".equals(change)) {
            change = "false";
            getData();
        }
    }

    /**
     * Only the exact string "true" makes onResume reload the summary; any other value leaves the
     * next resume idle.
     */
    public void setChange(String change) {
        this.change = change;
    }

    @Override
    protected void initTitle() {
        setTitle("站点详情");
        // Sets the title colour to opaque white (ARGB 0xFFFFFFFF).
        title.setTColor(0xFFFFFFFF);
    }

    @Override
    protected void initData() {
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        operatorId = getIntent().getStringExtra("operatorId");
        stationId = getIntent().getStringExtra("stationId");
    }

    @Override
    protected void initView() {
        findViewById(R.id.ll_direct).setOnClickListener(this);
        findViewById(R.id.ll_alternating).setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        tv_collect.setOnClickListener(this);

        // The fee and service tabs get the station once their views exist; the usage tab reads it
        // from its arguments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                // The callback runs on every view creation in this manager, so a tab whose view is
                // destroyed and rebuilt gets the ids again; the false passed at registration keeps
                // child fragments out.
                if (f instanceof FeiyongInfoFragment) {
                    ((FeiyongInfoFragment) f).setParmData(operatorId, stationId);
                } else if (f instanceof ServiceInfoFragment) {
                    ((ServiceInfoFragment) f).setParmData(operatorId, stationId);
                }
            }
        }, false);
        // The usage tab starts from today's date on the device clock, formatted as yyyy-MM-dd.
        UseInfoContentFragment useInfoContentFragment = new UseInfoContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        bundle.putString("operatorId", operatorId);
        bundle.putString("stationId", stationId);
        useInfoContentFragment.setArguments(bundle);
        List<Fragment> fragments = new ArrayList<>();
        // The tab order matches titles: fees, service, usage.
        fragments.add(new FeiyongInfoFragment());
        fragments.add(new ServiceInfoFragment());
        fragments.add(useInfoContentFragment);
        String[] titles = {"费用信息", "服务信息", "使用情况"};
        viewPager.setAdapter(new MyNormalFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles, this));
        // A limit of 3 with three pages keeps every tab alive, so all are created with the pager
        // and none is rebuilt when the user swipes.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void setData() {
        getData();
    }

    /**
     * The base map shared by every station request holds just operatorId and stationId; each
     * caller adds its own keys.
     */
    private HashMap<String, String> stationParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("operatorId", operatorId);
        map.put("stationId", stationId);
        return map;
    }

    /**
     * Looked up afresh on each request from DataManagementCenter under the key sessionId and
     * passed as the second argument of SignUtils.getParams.
     */
    private String sessionId() {
        return new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
    }

    private void getData() {
        HashMap<String, String> map = stationParams();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        getMvpPresenter().getSiteDetailInfo("rest/app/v3/station/preview", SignUtils.getParams(map, sessionId()));
    }

    private void getEquipments(String type) {
        // Stored before the request so succeed can tell the dialog which kind of list came back:
        // DC "1" or AC "2".
        dianliuType = type;
        HashMap<String, String> map = stationParams();
        map.put("equipmentType", type);
        getMvpPresenter().getEquipmentsList("rest/app/v3/station/equipments", SignUtils.getParams(map, sessionId()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_direct:
                getEquipments("1");
                break;
            case R.id.ll_alternating:
                getEquipments("2");
                break;
            case R.id.tv_comment:
                Intent intent = new Intent(this, CommentListActivity.class);
                intent.putExtra("operatorId", operatorId);
                intent.putExtra("stationId", stationId);
                // Without a loaded bean or flag, the comment screen gets "0".
                intent.putExtra("commentableFlag", bean == null || bean.getCommentableFlag() == null ? "0" : bean.getCommentableFlag());
                startActivity(intent);
                break;
            case R.id.tv_collect:
                if (bean != null) {
                    HashMap<String, String> map = stationParams();
                    // Sends the opposite of the current flag: "1" sends "0", and anything else,
                    // null included, sends "1".
                    map.put("collectFlag", "1".equals(bean.getCollectFlag()) ? "0" : "1");
                    getMvpPresenter().sitCollect("rest/app/v3/station/favorite", SignUtils.getParams(map, sessionId()));
                }
                break;
        }
    }

    @Override
    public void succeed(BaseFeed feed) {
        // Replies are told apart by type: a DianliuFeed is a connector list, any other Feed is
        // taken as the preview, and a remaining BaseFeed is taken as the favourite reply when a
        // bean is loaded.
        if (feed instanceof DianliuFeed) {
            List<DianliuBean> list = ((DianliuFeed) feed).getData();
            if (list == null || list.size() == 0) {
                ToastUtil.showShort(this, "暂无数据!");
            } else {
                // The list is copied into an ArrayList for newInStance, and dianliuType tells the
                // dialog whether these are DC or AC rows.
                DianliuDialogFragment.newInStance(new ArrayList<>(list), dianliuType).setClicTakePhotookListener(this).show(getSupportFragmentManager(), "");
            }
        } else if (feed instanceof Feed) {
            // A preview reply with null data sets bean to null, and onRefreshView then leaves the
            // views as they were.
            bean = ((Feed<SiteDetailBean>) feed).getData();
            onRefreshView();
        } else if (bean != null) {
            // Favourite toggled.
            bean.setCollectFlag("1".equals(bean.getCollectFlag()) ? "0" : "1");
            // The flag is flipped locally instead of fetching the preview again, and the reply's
            // message is shown before the label is redrawn.
            ToastUtil.showShort(this, feed.getMsg());
            onRefreshView();
        }
    }

    private void onRefreshView() {
        if (bean == null) {
            return;
        }
        tv_stationName.setText(bean.getStationName());
        tv_address.setText(bean.getAddress());
        // A missing distance shows as "未知".
        tv_distance.setText(TextUtils.isEmpty(bean.getDistance()) ? "未知" : bean.getDistance());
        tv_directAvaliable.setText("空闲 " + bean.getDirectAvaliable() + "/" + bean.getDirectTotal());
        tv_alternatingAvaliable.setText("空闲 " + bean.getAlternatingAvaliable() + "/" + bean.getAlternatingTotal());
        tv_collect.setText("1".equals(bean.getCollectFlag()) ? "已收藏" : "收藏");
        // The score counts half stars, as on the map card: 7 is 3 stars and a half.
        int score = TextUtils.isEmpty(bean.getCommentScore()) ? 0 : Integer.parseInt(bean.getCommentScore());
        // A score of 8 gives "4" with no half star, 9 gives "4" and a half, and an empty score
        // gives "0"; a non-numeric score makes parseInt throw NumberFormatException.
        ll_stars.setStarNumber(String.valueOf(score / 2), 100, score % 2 > 0);
    }

    @Override
    public void showErrorMsg(String msg, String tips) {
        // An error only toasts a non-empty message; the current views and bean are kept.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void addData(SiteListFeed siteListFeed) {

    }

    @Override
    public void addCityData(CityFeed addCityData) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onSelectType(int paySupply) {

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

    @Override
    public void responseSucceed(Feed feed) {

    }
}
