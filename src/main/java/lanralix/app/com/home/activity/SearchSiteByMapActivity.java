/*
 * Lets the user type a keyword and shows one merged list of stations from the app's own service
 * and places from the AMap POI search, then opens SearchSiteActivity for the tapped row. Each text
 * change runs on a worker thread: keywords of three or more characters start both a POI search and
 * a station request, shorter ones a POI search only, and an empty box a POI search within 3000
 * metres of the start point. The callbacks onPoiSearched and addStationData fill mPoiData and
 * mbData off the main thread, and both end in refreshStationData, which rebuilds mData on the main
 * thread. The start point comes from the intent in initData and must parse for any nearby search
 * to run.
 */
package lanralix.app.com.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.map.adapter.MapSiteAdapter;
import lanralix.app.com.map.bean.MapFeed;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.map.bean.StationFeed;
import lanralix.app.com.map.bean.StationInfoBean;
import lanralix.app.com.map.presenter.MapListPresenter;
import lanralix.app.com.map.view.IMapListMvpView;
import lanralix.app.com.util.SignUtils;

/**
 * 按关键字搜索站点和地点
 */
@CreatePresenter(MapListPresenter.class)
public class SearchSiteByMapActivity extends BaseActivity<IMapListMvpView, MapListPresenter> implements IMapListMvpView, PoiSearch.OnPoiSearchListener {
    TitleView title;
    LinearLayout ll_titile_vive;
    /**
     * Bound by the generated view binder from the layout id swipe_target.
     */
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private MapSiteAdapter mAdapter;
    CardView cardview;
    EditText edt_keyword;
    TextView tv_clear;
    /**
     * This list is passed to the adapter in initView and rebuilt only in refreshStationData; item
     * clicks index into it, so it must stay in step with what the adapter shows.
     */
    private List<StationInfoBean> mData = new ArrayList<>();//显示列表
    private List<StationInfoBean> mbData = new ArrayList<>();//接口返回的站点
    private List<StationInfoBean> mPoiData = new ArrayList<>();//搜索结果
    private PoiResult poiResult;// poi返回的结果
    private PoiSearch poiSearch;
    /**
     * Holds the most recent query, because onPoiSearched drops any reply whose query isn't equal
     * to it, so a slow answer to an older keyword can't overwrite newer results.
     */
    private PoiSearch.Query query;//Poi查询条件类
    private String keyWord = "";
    /**
     * Every search resets this to 0 and nothing advances it, so only the first page of up to 20
     * POIs is ever requested.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Stays null unless both intent coordinates parse in initData; while it is null,
     * doAroundSearchQuery sends nothing.
     */
    private LatLonPoint lp = null;
    /**
     * Raw intent strings, forwarded unchanged to SearchSiteActivity as the start point.
     */
    private String latitude = "";
    private String longitude = "";
    LinearLayout ll_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_map);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    /**
     * The immersion bar is applied again each time the screen resumes, with ll_titile_vive as the
     * title bar.
     */
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("津e充");
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MapSiteAdapter(getApplicationContext(), mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is read from mData by position, so stations (positions first) and places
                // share one index space.
                StationInfoBean bean = mData.get(position);
                Intent intent = new Intent(SearchSiteByMapActivity.this, SearchSiteActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("destinationLat", bean.getStationLat());
                intent.putExtra("destinationLng", bean.getStationLng());
                intent.putExtra("stationName", bean.getStationName());
                startActivity(intent);
                // Finishing removes this search screen, so going back from SearchSiteActivity
                // skips it.
                finish();
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs before every edit, so the clear button takes its active color as soon
                // as typing starts; onClick sets it back.
                tv_clear.setTextColor(0xff2d6cf7);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is kept in a field because doSearchQuery, doAroundSearchQuery and
                // getData all read it from there.
                keyWord = s.toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The keyword length picks the searches. For example, "abc" runs a POI
                        // search plus a station request, "ab" clears the stations and runs a POI
                        // search only, and "" clears the stations and runs the nearby search.
                        if (s.length() >= 3) {
                            doSearchQuery();//地址搜索
                            getData();//网络地址搜素
                        } else {
                            if (TextUtils.isEmpty(s)) {
                                // Short keywords send no station request, so old station rows are
                                // cleared here or they would stay in the merged list.
                                mbData.clear();
                                doAroundSearchQuery();
                            } else {
                                mbData.clear();
                                doSearchQuery();
                            }
                        }
                    }
                }).start();
            }
        };
        edt_keyword.addTextChangedListener(watcher);
    }

    /**
     * 开始进行poi搜索（字段搜索）
     */
    protected void doSearchQuery() {
        // A fresh query for page 0 with up to 20 items is stored in query before searching, so the
        // asynchronous reply can be matched in onPoiSearched.
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", "021");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 附近poi搜索
     */
    protected void doAroundSearchQuery() {
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", "021");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        // query has already been replaced at this point, so even when no search is sent, a pending
        // reply to an earlier search no longer matches and is dropped.
        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 3000, true));// 设置搜索区域为以lp点为圆心，其周围3000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * 高德poi搜索返回
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only a successful reply to the current query is used; any other code, or a stale reply,
        // leaves the list unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    // The conversion runs on a new thread and the refresh runs on the main thread.
                    // No items are emitted; onCompleted is the only signal used.
                    Observable.create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            List<PoiItem> list = poiResult.getPois();
                            mPoiData.clear();
                            if (null != list && list.size() > 0) {
                                for (PoiItem p : list) {
                                    StationInfoBean b = new StationInfoBean();
                                    b.setStationName(p.getTitle());
                                    // The address is built by joining the district name, the
                                    // business area and the snippet, with no separators.
                                    b.setAddress(p.getAdName() + p.getBusinessArea() + p.getSnippet());
                                    b.setStationLng(String.valueOf(p.getLatLonPoint().getLongitude()));
                                    b.setStationLat(String.valueOf(p.getLatLonPoint().getLatitude()));
                                    // Type 1 marks place rows, while addStationData marks service
                                    // stations with type 0.
                                    b.setType(1);
                                    mPoiData.add(b);
                                }
                            }
                            subscriber.onCompleted();
                        }
                    }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onCompleted() {
                            refreshStationData();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void initData() {
        try {
            // Missing or non-numeric extras make parseDouble throw, and the exception is
            // swallowed, leaving lp null; latitude and longitude may then hold null or the
            // unparsed text.
            latitude = getIntent().getStringExtra("latitude");
            longitude = getIntent().getStringExtra("longitude");
            lp = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception ex) {

        }
    }

    @Override
    protected void setData() {
        // When the screen opens, nearby places are shown before anything is typed, but only when a
        // start point was parsed.
        if (lp != null) doAroundSearchQuery();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                // Clearing mbData here means only nearby places are shown once the around search
                // replies.
                edt_keyword.setText("");
                tv_clear.setTextColor(0xff999999);
                hideSoftInput(v);
                mbData.clear();
                doAroundSearchQuery();
                break;
        }
    }


    /**
     * 刷新数据
     */
    private void refreshStationData() {
        // Stations come first, then places. For example, 2 stations and 5 POIs give 7 rows, with
        // positions 0 and 1 being stations. When both lists are empty, the empty view shows and
        // the keyboard is hidden.
        mData.clear();
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        if (mbData.size() > 0) {//接口返回的站点
            mData.addAll(mbData);
        }
        if (mPoiData.size() > 0) {//搜索的地点
            mData.addAll(mPoiData);//地址
        }
        if (mPoiData.size() == 0 && mbData.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            hideSoftInput(edt_keyword);
        } else {
            ll_empty.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    //站点搜索成功
    @Override
    public void addStationData(StationFeed feed) {
        // mbData is cleared at once. If the feed carries no list, no refresh follows, so the old
        // station rows stay on screen until the next POI reply rebuilds the list.
        mbData.clear();
        if (feed.getData() != null) {
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    if (feed.getData().size() > 0) {
                        for (StationInfoBean b : feed.getData()) {
                            // Type 0 tags rows from the station service, as opposed to type 1 for
                            // POI places.
                            b.setType(0);
                        }
                        mbData.addAll(feed.getData());
                    }
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                @Override
                public void onCompleted() {
                    refreshStationData();
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Boolean b) {
                }
            });
        }
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The keyword is sent as stationName, signed by SignUtils, through the presenter; station
        // results arrive through the view callback addStationData.
        map.put("stationName", keyWord);
        String url = "rest/app/v3/common/getStationList";
        ((MapListPresenter) getMvpPresenter()).getStationList(url, SignUtils.getParams(map, ""));
    }

    @Override
    public void close() {
    }

    @Override
    public void showErrorMsg(String errorCode, String msgInfo) {
    }

    @Override
    public void showMsg(String info) {
    }

    @Override
    public void showLoading(String loadingInfo) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String loadingInfo, int progress) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void addData(MapFeed userFeed) {

    }

    @Override
    public void addSiteInfoData(Feed<SiteInfoBean> feed) {
    }

    @Override
    public void succeed(BaseFeed feed) {
    }

    @Override
    public void responseSucceed(Feed feed) {
    }
}
