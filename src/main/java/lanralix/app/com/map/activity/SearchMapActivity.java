/*
 * Search screen that shows one list merging the app's own stations with map points of interest,
 * and returns a tapped entry to the map by broadcast before closing. initData reads a start
 * location from the intent, and setData uses it for a 3000 m nearby search. Each text change picks
 * a path: three or more characters run a keyword POI search plus a server station request; one or
 * two run only the POI search and drop server results; empty text runs the nearby search. POI
 * results land in mPoiData through onPoiSearched, server results land in mbData through
 * addStationData, and refreshStationData rebuilds the adapter's list from both.
 */
package lanralix.app.com.map.activity;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * getData sends its station request through getMvpPresenter, and addStationData is the view
 * callback this class implements for the station list.
 */
@CreatePresenter(value = MapListPresenter.class)
public class SearchMapActivity extends BaseActivity<IMapListMvpView, MapListPresenter> implements IMapListMvpView, PoiSearch.OnPoiSearchListener {

    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;

    /**
     * 标题格式布局视图
     */
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    @Bind(R.id.edt_keyword)
    EditText edt_keyword;
    @Bind(R.id.tv_clear)
    TextView tv_clear;

    @Bind(R.id.cardview)
    CardView cardview;

    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    private LinearLayoutManager mLayoutManager;
    private MapSiteAdapter mAdapter;
    /**
     * The adapter is built on this list, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<StationInfoBean> mData = new ArrayList<>();
    /**
     * Stations from the server request, each marked with type 0.
     */
    private List<StationInfoBean> mbData = new ArrayList<>();
    /**
     * Converted POI search results, each marked with type 1.
     */
    private List<StationInfoBean> mPoiData = new ArrayList<>();

    private PoiResult poiResult; // poi返回的结果
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Replaced on every search; onPoiSearched keeps a result only if its query equals this one, so
     * responses to earlier searches are dropped.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    /**
     * Stays null unless initData parses both intent extras; while null, nearby searches do
     * nothing.
     */
    private LatLonPoint lp = null;

    /**
     * Overwritten on every text change and read by both POI searches and by getData.
     */
    private String keyWord = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and views bound before super.onCreate, so the fields are set if
        // the base class uses them during its own onCreate.
        setContentView(R.layout.activity_search_map);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Resets the bar settings and makes ll_titile_vive the title bar, so its layout makes room
        // for the status bar.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on resume so the bar setup is applied again when the screen comes back.
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("易电站");
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter shares mData, so refreshStationData changes that list and then notifies the
        // adapter.
        mAdapter = new MapSiteAdapter(getApplicationContext(), mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mData, which holds server stations first and POIs after
                // them.
                StationInfoBean stationInfo = mData.get(position);
                Intent messageIntent = new Intent("lanralix.app.com.toRefreshMap.intent.MESSAGE_RECEIVED");
                messageIntent.putExtra("code", "0");
                messageIntent.putExtra("latitude", stationInfo.getStationLat());
                messageIntent.putExtra("longitude", stationInfo.getStationLng());
                // Entries from POI results never have operatorId or stationId set by this class,
                // so only the coordinates come from the search for them.
                messageIntent.putExtra("operatorId", stationInfo.getOperatorId());
                messageIntent.putExtra("stationId", stationInfo.getstationId());
                sendBroadcast(messageIntent);
                finish();

            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The clear button turns blue as soon as text starts changing; onClick turns it
                // grey again.
                tv_clear.setTextColor(0xff2d6cf7);
            }

            @Override
            public void afterTextChanged(final Editable s) {
                keyWord = s.toString();
                // Server results are dropped for short text, but the list only redraws when the
                // next POI result or station response arrives.
                if (s.length() < 3) {
                    mbData.clear();
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Traces: "abc" runs a keyword POI search and the server request, "" runs
                        // the nearby search, and "ab" runs only the keyword POI search.
                        if (s.length() >= 3) {
                            doSearchQuery();
                            getData();
                        } else if (TextUtils.isEmpty(s)) {
                            doAroundSearchQuery();

                        } else {
                            doSearchQuery();
                        }
                    }
                }).start();


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        edt_keyword.addTextChangedListener(textWatcher);
    }


    protected void doSearchQuery() {
        // Each call builds a new query and search object, so an older query still in flight no
        // longer matches in onPoiSearched.
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", "021");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    protected void doAroundSearchQuery() {
        currentPage = 0;
        // Uses keyWord as well, which is empty when this is reached from cleared text.
        query = new PoiSearch.Query(keyWord, "", "021");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        // Without a start location nothing is searched and the list keeps its current contents.
        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // Limits results to a 3000 m circle around lp; the true flag asks for results ordered
            // by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 3000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }

    }


    @Override
    public void onPoiSearched(final PoiResult result, int rcode) {
        // Only code 1000 is handled; any other code, or a null result or query, leaves the list
        // unchanged.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    final List<StationInfoBean> poiList = new ArrayList<>();
                    // The items are converted on a new thread, and the lists are updated on the
                    // main thread once conversion completes.
                    Observable.create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                            if (poiItems != null && poiItems.size() > 0) {
                                for (int i = 0; i < poiItems.size(); i++) {
                                    PoiItem poiItem = poiItems.get(i);
                                    StationInfoBean stationInfoBean = new StationInfoBean();
                                    stationInfoBean.setStationName(poiItem.getTitle());
                                    // District, business area and snippet are joined with no
                                    // separator between them.
                                    stationInfoBean.setAddress(poiItem.getAdName() + poiItem.getBusinessArea() + poiItem.getSnippet());
                                    // Coordinates are stored as strings, the form the item click
                                    // puts into the broadcast.
                                    stationInfoBean.setStationLng(String.valueOf(poiItem.getLatLonPoint().getLongitude()));
                                    stationInfoBean.setStationLat(String.valueOf(poiItem.getLatLonPoint().getLatitude()));
                                    stationInfoBean.setType(1);
                                    poiList.add(stationInfoBean);
                                }
                            }
                            // No value is ever emitted; only completion matters, since the
                            // converted items are read from poiList.
                            subscriber.onCompleted();
                        }
                    }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {

                        @Override
                        public void onCompleted() {
                            // The whole POI list is replaced, so only the latest matching result
                            // is ever shown.
                            mPoiData.clear();
                            mPoiData.addAll(poiList);
                            refreshStationData();
                        }

                        // An error during conversion leaves mPoiData and the list as they were.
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
            String latitudeStr = getIntent().getStringExtra("latitude");
            String longitudeStr = getIntent().getStringExtra("longitude");
            // parseDouble throws on a null or malformed extra; the catch then leaves lp null, so
            // nearby searches are skipped.
            lp = new LatLonPoint(Double.parseDouble(latitudeStr), Double.parseDouble(longitudeStr));
        } catch (Exception e) {
        }
    }

    @Override
    protected void setData() {
        if (lp != null) {
            // First load: shows POIs near the start location before anything is typed.
            doAroundSearchQuery();
        }
    }

    @OnClick({R.id.tv_clear})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_clear) {
            // Setting empty text also fires the watcher, which for empty text starts a nearby
            // search of its own.
            edt_keyword.setText("");
            tv_clear.setTextColor(0xff999999);
            hideSoftInput(v);
            // Server stations are dropped so the next refresh shows only POIs.
            mbData.clear();
            doAroundSearchQuery();
        }
    }

    private void refreshStationData() {
        // Rebuilds mData from scratch: server stations first, then POIs.
        mData.clear();
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        if (mbData.size() > 0)
            mData.addAll(mbData);
        if (mPoiData.size() > 0)
            mData.addAll(mPoiData);
        // The empty view appears and the keyboard hides only when both lists are empty; for
        // example 0 server stations and 5 POIs shows a list of 5.
        if (mPoiData.size() == 0 && mbData.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            hideSoftInput(edt_keyword);
        } else
            ll_empty.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addStationData(final StationFeed feed) {
        // Cleared at once, but if the feed has no data list nothing refreshes and the previous
        // entries stay on screen.
        mbData.clear();
        if (feed.getData() != null) {
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    if (feed.getData().size() > 0) {
                        for (StationInfoBean stationInfoBean : feed.getData()) {
                            // Marks the feed's own beans with type 0 in place before they are
                            // added to mbData.
                            stationInfoBean.setType(0);
                        }
                    }

                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {

                @Override
                public void onCompleted() {
                    // Added on the main thread, then merged with the current POI results.
                    mbData.addAll(feed.getData());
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


    private void getData() {
        HashMap<String, String> stationParams = new HashMap<>();
        // The typed keyword is sent as the station name; the map returned by SignUtils.getParams,
        // called with an empty second argument, is what goes to the presenter.
        stationParams.put("stationName", keyWord);
        HashMap<String, String> stationParams1 = SignUtils.getParams(stationParams, "");
        getMvpPresenter().getStationList("rest/app/v3/common/getStationList", stationParams1);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * The remaining view callbacks are empty, so messages, loading and error states from the
     * presenter cause no change on this screen.
     */
    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading(String msg, int progress) {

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
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void showErrorMsg(String code, String msg) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void close() {

    }

    @Override
    public void addData(MapFeed mapFeed) {

    }

    @Override
    public void addSiteInfoData(Feed<SiteInfoBean> feed) {

    }
}
