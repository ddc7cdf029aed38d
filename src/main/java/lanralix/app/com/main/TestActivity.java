/*
 * Shows a map screen that follows the device location, loads station markers for the area in view,
 * and shows a row of feature chips and a countdown timer. Location fixes arrive through activate
 * and onLocationChanged; the first fix places a location marker and moves the camera, and each
 * finished camera move may call getMapData, which hands a request to the presenter. The
 * presenter's reply reaches addData, which clears the map and rebuilds the markers on the main
 * thread from the stored list. Tapping a station marker bounces it, marks the matching list entry
 * selected by its title index, and requests that station's summary through getSiteInfo. The isFlag
 * field is shared by the camera callback, addData, addMarkersToMap and showErrorMsg so that no new
 * map load is sent while one is pending.
 */
package lanralix.app.com.main;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import lanralix.app.com.R;
import lanralix.app.com.base.BaseActivity;
import lanralix.app.com.map.bean.MapFeed;
import lanralix.app.com.map.bean.MapInfoBean;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.map.bean.StationFeed;
import lanralix.app.com.map.presenter.MapListPresenter;
import lanralix.app.com.map.view.IMapListMvpView;
import lanralix.app.com.util.ViewUtil;
import lanralix.app.com.view.Tasktimer;
import lanralix.app.com.view.dialog.PayTypeDialogFragment;

/**
 * BaseActivity is typed with MapListPresenter, and getMvpPresenter is how requests reach it; the
 * activity itself serves as the MVP view, the marker-click, touch and location listener, the map's
 * location source, the permission callback and the pay type dialog listener.
 */
@CreatePresenter(MapListPresenter.class)
public class TestActivity extends BaseActivity<IMapListMvpView, MapListPresenter> implements IMapListMvpView, View.OnClickListener, AMap.OnMarkerClickListener, LocationSource, AMapLocationListener, AMap.OnMapTouchListener, EasyPermissions.PermissionCallbacks, PayTypeDialogFragment.onClicMyListener {
    /**
     * Bound by the generated view binder; onCreate passes it 10 * 60 = 600 through initTime and
     * then starts it.
     */
    @Bind(R.id.task_timer_textview)
    Tasktimer mTasktimer;

    private final static int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    private final static int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private final static int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private Context mContext;
    private MapView mapView;
    private AMap aMap;
    /**
     * 初始化坐标数据
     */
    private LatLng latlng = new LatLng(39.917460, 116.396481);
    private LatLng latlng2 = new LatLng(31.235929, 121.474216);
    private LatLng latlng3 = new LatLng(31.229506, 121.425348);
    private LatLng latlng4 = new LatLng(31.230247, 121.422474);
    private LatLng latlng5 = new LatLng(31.225307, 121.431097);
    private MarkerOptions markerOption, markerOption2, markerOption3, markerOption4, markerOption5;


    /**
     * Set by activate and cleared by deactivate; onLocationChanged drops every fix while it is
     * null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created in activate only when null, destroyed and set to null in deactivate, so each
     * activation after a deactivate builds a new client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    private LinearLayout ll_daohang;
    private Marker lastClickMarker;
    /**
     * Marker for the device position; null until the first successful fix, and re-added after the
     * map is cleared in addData so station reloads keep it on screen.
     */
    Marker locationMarker;


    private Marker currentClickMarker;
    /**
     * Position of the first successful fix; later used as the origin for site-info requests and
     * for the two initCurrentMarker methods, which need it to be non-null.
     */
    private LatLng currentLatLng;
    /**
     * Refers to the same view as the local flowLayout at R.id.fl; the adapter's click handler
     * reads its children through this field.
     */
    private FlowLayout featureFlowLayout;
    private FlowLayoutAdapter<String> flowLayoutAdapter;

    /**
     * Integer part of the camera zoom, since the cast truncates: 14.8 becomes 14 and 13.9 becomes
     * 13.
     */
    private int zoom;
    /**
     * Filled lazily by startMoveLocationAndMap on its first call.
     */
    Projection projection;
    /**
     * Overwritten by each marker build, so it holds the background view of the last marker
     * inflated.
     */
    RelativeLayout rl_bg;
    /**
     * Chooses in onLocationChanged between animating the camera to later fixes and only moving the
     * marker; it starts as true.
     */
    boolean useMoveToLocationWithMapMode = true;

    /**
     * True until the first successful fix has been stored in currentLatLng.
     */
    private boolean flag = true;


    @Bind(R.id.title)
    TitleView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        // setContentView and ButterKnife.bind run before super.onCreate, so title and mTasktimer
        // are already bound when the base class's onCreate runs.
        super.onCreate(savedInstanceState);
        mContext = this.getApplicationContext();
        mTasktimer.initTime(10 * 60);
        mTasktimer.start();
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must get onCreate with the saved state before init calls getMap; onResume,
        // onPause and onDestroy below forward the rest of its lifecycle.
        mapView.onCreate(savedInstanceState);


        init();

        List<String> list = new ArrayList<>();
        list.add("免费停车");
        list.add("卫生间");
        list.add("便利店");
        list.add("餐厅");
        list.add("休息室");
        list.add("雨棚");

        // Each feature string is written into the tv text view of flowlayout_item_layout; a tap
        // recolours that chip and opens the pay type dialog with this activity as its listener.
        flowLayoutAdapter = new FlowLayoutAdapter<String>(list) {
            @Override
            public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv,bean);
            }

            @Override
            public void onItemClick(int position, String child) {
                View childAt = featureFlowLayout.getChildAt(position);
                TextView textView = childAt.findViewById(R.id.tv);
                textView.setTextColor(0xFF2D6CF7);
                childAt.setBackgroundColor(0xFFFF8D03);
                // The dialog is shown with an empty tag; its callbacks come back through
                // onSelectType and onClose.
                PayTypeDialogFragment.newInStance().setClicTakePhotookListener(TestActivity.this).show(getSupportFragmentManager(),"");

            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };



        FlowLayout flowLayout = findViewById(R.id.fl);
        flowLayout.setAdapter(flowLayoutAdapter);

        featureFlowLayout=findViewById(R.id.fl);
    }


    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check makes the setup run once, so listeners are not registered twice if init
        // is called again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMapLocation();
            setUpMap();

        }


    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Read on every finished camera move, so zoom and radius always reflect the view
                // that the following request will cover.
                zoom = (int) aMap.getCameraPosition().zoom;
                LatLng latLng =  aMap.getProjection().getVisibleRegion().farLeft;

                LatLng center =getMapCenterPoint();
                // The radius in metres is the straight-line distance from the far-left corner of
                // the visible region to the centre, half the visible diagonal; a view 1200 m by
                // 1600 m has a 2000 m diagonal and gives 1000.
                aggregationRadius = (int) AMapUtils.calculateLineDistance(latLng, center);

                // Only zoom 14 and above loads stations. isFlag is cleared before the request and
                // set again when its reply or error arrives, so camera moves during a load send no
                // second request. The query is centred on the visible centre, so it covers the
                // area in view.
                if (isFlag&&zoom>13) {
                    isFlag=false;
                    // Arguments go longitude first, matching getMapData's parameter order rather
                    // than LatLng's.
                    getMapData(center.longitude, center.latitude, zoom, aggregationRadius);

                }
            }


        });
    }

    //屏幕中心经纬度坐标
    public LatLng getMapCenterPoint() {
        //获取地图控件的位置
        int left = mapView.getLeft(), top = mapView.getTop(), right, bottom;
        // right and bottom give the width and height together with left and top; left and top are
        // then reused to hold the centre point's x and y.
        right = mapView.getRight();
        bottom = mapView.getBottom();
        //计算出可视区域中心点
        left = (int) (mapView.getX() + (right - left) / 2);
        // The centre is the view's offset within its parent plus half its size; a view at x 0, y
        // 200 with size 1080 by 1600 gives the point (540, 1000), which the projection turns into
        // a LatLng.
        top = (int) (mapView.getY() + (bottom - top) / 2);

        Point point = new Point(left, top);//中心点的屏幕坐标
        LatLng latLng = aMap.getProjection().fromScreenLocation(point);
        return latLng;
    }

    /**
     * 设置 定位
     */
    private void setUpMapLocation() {
        // 定位触发 监听
        aMap.setLocationSource(this);

        // Registering this activity as the location source means enabling the location layer below
        // makes the map call activate, which starts the location client.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);                    // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // Touches are delivered to onTouch, whose body does nothing.
        aMap.setOnMapTouchListener(this);

    }


    /**
     * Clears the map and draws one marker per entry: aggregate entries show the station count in
     * grey on the cluster background, a selected single station shows its free connector count in
     * white on the selected background, and others show it in blue on the layout's default
     * background. Unlike addMarkersToMap it draws the selected state and leaves isFlag unchanged.
     */
    private void updateMarkersToMap(List<MapInfoBean> list) {
        aMap.clear();
        View view2;
        TextView tv_num2;
        BitmapDescriptor icon2;
        MarkerOptions mMarkerOptions;
        Marker marker2;
        for (int i = 0; i < list.size(); i++) {
            MapInfoBean mapInfoBean = list.get(i);
            // Each entry's id becomes its index and the marker title is set to the same string,
            // which is how onMarkerClick finds the entry again.
            mapInfoBean.setId(String.valueOf(i));
            // Coordinates arrive as strings; a value that is not a number makes parseDouble throw,
            // ending the loop with only the markers added so far.
            double stationLat = Double.parseDouble(mapInfoBean.getStationLat());
            double stationLng = Double.parseDouble(mapInfoBean.getStationLng());
            LatLng latLng = new LatLng(stationLat, stationLng);
            // equals is called on the value itself, so isAggregate must be non-null; only "1" is
            // treated as a cluster.
            if (mapInfoBean.getIsAggregate().equals("1")) {
                view2 = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                tv_num2 = (TextView) view2.findViewById(R.id.tv_num);
                tv_num2.setText(mapInfoBean.getTotalStationQty());
                tv_num2.setTextColor(0xFF666666);
                rl_bg = (RelativeLayout) view2.findViewById(R.id.rl_bg);
                rl_bg.setBackgroundResource(R.mipmap.juhe_icon);

                // The inflated layout is rendered to a bitmap because marker icons take a bitmap
                // descriptor, not a live view.
                icon2 = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(view2));
                mMarkerOptions = new MarkerOptions().icon(icon2).position(latLng).title(String.valueOf(i));
                marker2 = aMap.addMarker(mMarkerOptions);
                markerAllList.add(marker2);
            } else {
                if (mapInfoBean.isSelected()) {
                    view2 = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                    tv_num2 = (TextView) view2.findViewById(R.id.tv_num);
                    if (TextUtils.isEmpty(mapInfoBean.getConnectorAvaliable())) {
                        tv_num2.setText("");
                    } else {
                        // A connector value of "3" is shown as the label prefix followed by 3; an
                        // empty or null value leaves the label blank.
                        tv_num2.setText("空闲 " + mapInfoBean.getConnectorAvaliable());
                    }
                    tv_num2.setTextColor(0xFFFFFFFF);
                    rl_bg = (RelativeLayout) view2.findViewById(R.id.rl_bg);
                    rl_bg.setBackgroundResource(R.mipmap.mark_selected);

                    icon2 = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(view2));
                    mMarkerOptions = new MarkerOptions().icon(icon2).position(latLng).title(String.valueOf(i));
                    marker2 = aMap.addMarker(mMarkerOptions);
                    markerAllList.add(marker2);
                } else {
                    view2 = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                    tv_num2 = (TextView) view2.findViewById(R.id.tv_num);
                    if (TextUtils.isEmpty(mapInfoBean.getConnectorAvaliable())) {
                        tv_num2.setText("");
                    } else {
                        tv_num2.setText("空闲 " + mapInfoBean.getConnectorAvaliable());
                    }
                    tv_num2.setTextColor(0xFF2D6CF7);
                    rl_bg = (RelativeLayout) view2.findViewById(R.id.rl_bg);
                    icon2 = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(view2));
                    mMarkerOptions = new MarkerOptions().icon(icon2).position(latLng).title(String.valueOf(i));
                    marker2 = aMap.addMarker(mMarkerOptions);
                    markerAllList.add(marker2);
                }

            }


        }

    }

    /**
     * Every station marker created by updateMarkersToMap or addMarkersToMap is appended here.
     */
    List<Marker> markerAllList = new ArrayList<>();
    /**
     * Draws markers for a fresh list without clearing the map, since addData has already cleared
     * it, using the same cluster and single-station looks as updateMarkersToMap but without a
     * selected state, then reopens the load gate.
     */
    private void addMarkersToMap(List<MapInfoBean> list) {
        View view2;
        TextView tv_num2;
        BitmapDescriptor icon2;
        MarkerOptions mMarkerOptions;
        Marker marker2;
        for (int i = 0; i < list.size(); i++) {
            MapInfoBean mapInfoBean = list.get(i);
            mapInfoBean.setId(String.valueOf(i));
            double stationLat = Double.parseDouble(mapInfoBean.getStationLat());
            double stationLng = Double.parseDouble(mapInfoBean.getStationLng());
            LatLng latLng = new LatLng(stationLat, stationLng);
            if (mapInfoBean.getIsAggregate().equals("1")) {
                view2 = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                tv_num2 = (TextView) view2.findViewById(R.id.tv_num);
                tv_num2.setText(mapInfoBean.getTotalStationQty());
                tv_num2.setTextColor(0xFF666666);
                rl_bg = (RelativeLayout) view2.findViewById(R.id.rl_bg);
                rl_bg.setBackgroundResource(R.mipmap.juhe_icon);

                icon2 = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(view2));
                mMarkerOptions = new MarkerOptions().icon(icon2).position(latLng).title(String.valueOf(i));
                marker2 = aMap.addMarker(mMarkerOptions);
                markerAllList.add(marker2);
            } else {
                view2 = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                tv_num2 = (TextView) view2.findViewById(R.id.tv_num);
                if (TextUtils.isEmpty(mapInfoBean.getConnectorAvaliable())) {
                    tv_num2.setText("");
                } else {
                    tv_num2.setText("空闲 " + mapInfoBean.getConnectorAvaliable());
                }
                tv_num2.setTextColor(0xFF2D6CF7);
                rl_bg = (RelativeLayout) view2.findViewById(R.id.rl_bg);
                icon2 = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(view2));
                mMarkerOptions = new MarkerOptions().icon(icon2).position(latLng).title(String.valueOf(i));
                marker2 = aMap.addMarker(mMarkerOptions);
                markerAllList.add(marker2);
            }

        }

        // Reopening the gate after drawing lets the next finished camera move send a new request.
        this.isFlag = true;

    }

    /**
     * 以当前位置为起点初始化多个Marker
     */
    private void initCurrentMarker() {
        // Reads currentLatLng, so it must run after the first fix. It places 30 draggable
        // cluster-icon markers in a line, each 0.000101 degrees north and 0.02 degrees east of the
        // last; the 30th sits 0.002929 degrees north and 0.58 degrees east of the start.
        double jLatitude = currentLatLng.latitude;
        double jLongitude = currentLatLng.longitude;
        for (int i = 0; i < 30; i++) {
            LatLng point = new LatLng(jLatitude, jLongitude);
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.juhe_icon))
                    .position(point).draggable(true);
            aMap.addMarker(markerOptions);
            jLatitude = jLatitude + 0.000101;
            jLongitude = jLongitude + 0.02;
        }

    }

    /**
     * 以当前位置为起点初始化多个Marker
     */
    private void initCurrentMarker2() {
        // Same as initCurrentMarker, but each step goes 0.01112 degrees south and 0.0212 degrees
        // west, so the 30th marker lies 0.32248 degrees south and 0.6148 degrees west of the
        // start.
        double jLatitude = currentLatLng.latitude;
        double jLongitude = currentLatLng.longitude;
        for (int i = 0; i < 30; i++) {
            LatLng point = new LatLng(jLatitude, jLongitude);
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.juhe_icon))
                    .position(point).draggable(true);
            aMap.addMarker(markerOptions);
            jLatitude = jLatitude - 0.01112;
            jLongitude = jLongitude - 0.0212;
        }

    }

    @Override
    public void addData(MapFeed mapFeed) {
        // A null or empty result leaves the markers already on the map untouched, and lets the
        // next camera change load again.
        isFlag = true;
        if (mapFeed.getData() == null) return;
        if (mapFeed.getData().size() <= 0) return;

        // The map is cleared here, the location marker put back, then list is replaced and the
        // markers are rebuilt on the main thread, which owns the map and its views.
        aMap.clear();
        if (locationMarker != null) {
            // The marker is re-added from its own options because clear removed it; the new Marker
            // replaces the old reference, which later location updates move.
            locationMarker = aMap.addMarker(locationMarker.getOptions());
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list is replaced before the markers are built, so the ids assigned during
                // building match the indexes onMarkerClick later reads.
                list = mapFeed.getData();
                onRefreshMarker(list);
            }
        });


    }


    @Override
    public void addStationData(StationFeed stationFeed) {

    }

    /**
     * Search radius in metres sent as radius; it starts at 100 and is recalculated on each
     * finished camera move before it is used.
     */
    private int aggregationRadius = 100;
    /**
     * Gate for map loading: cleared when a request is sent, set again when its reply or error
     * arrives.
     */
    private boolean isFlag=true;
    @Override
    public void addSiteInfoData(Feed<SiteInfoBean> siteInfoFeed) {

    }

    /**
     * Sets up the title bar with a back icon on the left and a right text button labelled 666 that
     * restarts location.
     */
    @Override
    protected void initTitle() {
        title.setTitle("测试");
        title.setTColor(0xffffffff);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setRightTextButton("666");
        title.setRightTextCorlr(0xFF2D6CF7);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the location layer off and on has the map deactivate this source and
                // activate it again with its listener, so a fresh client reports fixes.
                aMap.setMyLocationEnabled(false);
                aMap.setMyLocationEnabled(true);
            }
        });

    }

    @Override
    protected void initView() {
        // Builds an Observable that emits true once and then completes; every callback of the
        // observer below has an empty body.
        Observable observable = Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });

        // subscribeOn runs the emission on a new thread, and observeOn delivers onNext and
        // onCompleted on the main thread.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean integer) {
                    }
                });

    }


    @Override
    protected void setData() {

    }


    /**
     * Builds the station-map request: appId, timestamp and sign sit at the top level, and the
     * query fields are serialised by Gson into a single JSON string under data before the
     * presenter sends it to rest/app/v3/station/map.
     */
    private void getMapData(double longitude, double latitude, int zoom, int aggregationRadius) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("appId", "YOUR_APP_ID");
        paramMap.put("timestamp", "1557107839");
        paramMap.put("sign", "YOUR_SIGN");

        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("longitude", String.valueOf(longitude));
        dataMap.put("latitude", String.valueOf(latitude));
        dataMap.put("radius", String.valueOf(aggregationRadius));
        dataMap.put("aggregationLevel", String.valueOf(zoom));
        // With centre 121.47, 31.23, zoom 15 and radius 1000, data holds the four values as
        // strings, such as "aggregationLevel":"15", in the order the HashMap iterates its keys.
        paramMap.put("data", new Gson().toJson(dataMap));

        getMvpPresenter().getList("rest/app/v3/station/map", paramMap);
    }

    /**
     * Uses the same envelope as getMapData, but data carries the given position with the station's
     * operatorId and stationId, and the request goes to rest/app/v3/station/summaryInfo.
     */
    private void getSiteInfo(double longitude, double latitude, String operatorId, String stationId) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("appId", "YOUR_APP_ID");
        paramMap.put("timestamp", "1557107839");
        paramMap.put("sign", "YOUR_SIGN");

        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("longitude", String.valueOf(longitude));
        dataMap.put("latitude", String.valueOf(latitude));
        dataMap.put("operatorId", operatorId);
        dataMap.put("stationId", stationId);

        paramMap.put("data", new Gson().toJson(dataMap));

        getMvpPresenter().getSiteInfo("rest/app/v3/station/summaryInfo", paramMap);

    }

    @Override
    public void succeed(BaseFeed baseFeed) {

    }

    /**
     * An error reopens the load gate so the next finished camera move retries; the code and
     * message are not shown.
     */
    @Override
    public void showErrorMsg(String errorCode, String msg) {
        isFlag = true;
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void close() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String msg, int progress) {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are ignored while no listener is registered, that is before activate or after
        // deactivate.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                // The first good fix is stored and location is stopped at once; deactivate clears
                // mListener, so further fixes are dropped until the map activates the source
                // again, as the title button's toggle does.
                if (flag) {
                    currentLatLng = latLng;
                    deactivate();
                }
                // flag turns false once a position is stored, so fixes after a reactivation no
                // longer overwrite currentLatLng.
                if (currentLatLng != null) {
                    flag = false;
                }
                // The first fix creates the location marker centred on its point and moves the
                // camera to zoom 15. Because 15 is above 13, the camera-change callback then loads
                // stations around the new centre, the fix.
                if (locationMarker == null) {
                    locationMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point)).anchor(0.5f, 0.5f));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));

                } else {
                    // Later fixes either pan the camera and move the marker when the animation
                    // ends, or only move the marker.
                    if (useMoveToLocationWithMapMode) {
                        startMoveLocationAndMap(latLng);
                    } else {
                        startChangeLocation(latLng);
                    }

                }

            } else {
                // The outer check already excludes null, so this branch sees only fixes with a
                // non-zero error code.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }

    }

    MyCancelCallback myCancelCallback = new MyCancelCallback();

    /**
     * One shared callback serves every camera animation. Because startMoveLocationAndMap sets the
     * target before calling animateCamera, a cancelled earlier animation also places the marker at
     * the newest target.
     */
    class MyCancelCallback implements AMap.CancelableCallback{
        LatLng targetLatlng;
        public void setTargetLatlng(LatLng latlng) {
            targetLatlng = latlng;
        }

        @Override
        public void onFinish() {
            // Finish and cancel both move the marker to the target, so the marker ends at the fix
            // whichever way the animation stops.
            if (locationMarker != null && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }
        @Override
        public void onCancel() {
            if (locationMarker != null && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }

    }

    private void startMoveLocationAndMap(LatLng latLng) {
        // The projection is cached on first use, but the screen point below is read from a fresh
        // getProjection on every call.
        if (projection == null) {
            projection = aMap.getProjection();
        }
        if (locationMarker != null && projection != null) {
            LatLng markerLocation = locationMarker.getPosition();
            Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);
            // Pinning the marker to its current screen pixel keeps it in place on screen while the
            // camera pans beneath it, until the callback sets its real position.
            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);

        }
        // 移动地图到新位置，动画结束或取消时把定位点放到目标位置
        myCancelCallback.setTargetLatlng(latLng);
        // changeLatLng keeps the current zoom and pans to the fix over 1000 ms.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000, myCancelCallback);
    }


    private void startChangeLocation(LatLng latLng) {
        if (locationMarker != null) {
            LatLng curLatlng = locationMarker.getPosition();
            // The marker is moved only when it has no position or its position differs from the
            // fix.
            if (curLatlng == null || !curLatlng.equals(latLng)) {
                locationMarker.setPosition(latLng);
            }
        }
    }

    private void onRefreshMarker(List<MapInfoBean> clusterItems) {
        addMarkersToMap(clusterItems);
    }


    /**
     * Station entries from the last non-empty addData, indexed the same way as the marker titles;
     * null until the first reply.
     */
    private List<MapInfoBean> list;

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (aMap != null) {
            // Bounces the tapped marker before the selection is updated.
            jumpPoint(marker);
        }
        aMap.getScalePerPixel();

        // Only the entry whose id equals the marker title is selected and every other entry is
        // cleared; the location marker has no title, so tapping it clears every selection.
        if (list != null) {
            for (MapInfoBean data : list) {
                if (TextUtils.equals(marker.getTitle(), data.getId())) {
                    data.setSelected(true);
                } else {
                    data.setSelected(false);
                }
            }
        }
        // Only titled markers, the station markers, send a site-info request; the title is parsed
        // back into the list index, so title "4" reads list.get(4), with the first fix as the
        // origin.
        if (marker != null && !TextUtils.isEmpty(marker.getTitle())) {
            MapInfoBean mapInfoBean = list.get(Integer.parseInt(marker.getTitle()));
            getSiteInfo(currentLatLng.longitude, currentLatLng.latitude, mapInfoBean.getOperatorId(), mapInfoBean.getStationId());
        }

        // Returning true consumes the click, so the map skips its own default marker-click
        // behaviour.
        return true;

    }

    // Marker 弹跳动画
    public void jumpPoint(final Marker marker) {
        // The Handler is created on the calling thread, the main thread for marker clicks, so
        // every animation step runs there.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point startPoint = proj.toScreenLocation(markerLatlng);
        startPoint.offset(0, -100);
        // The raised start is computed in screen pixels and converted back, so the jump height is
        // 100 pixels at any zoom.
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1500;

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Elapsed time over 1500 ms gives the input; at 750 ms the input is 0.5 and the
                // bounce curve maps it to t.
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                // t of 0 gives the raised point and t of 1 the original spot, so the marker drops
                // and bounces back onto its place.
                double lng = t * markerLatlng.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    // Steps repeat about every 16 ms, roughly one frame at 60 per second, until t
                    // reaches 1.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map supplies its listener here; a client is built only when none exists, so
        // activating again while running only replaces the listener.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();

            //设置定位监听
            mlocationClient.setLocationListener(this);

            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置定位间隔 ,单位毫秒
            mLocationOption.setInterval(2000);


            // Options are applied before startLocation, so the client starts in high-accuracy mode
            // with a 2000 ms interval and reports through onLocationChanged until deactivate.
            mlocationClient.setLocationOption(mLocationOption);
            //启动连续定位服务
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Called by the map and directly after the first fix; it stops and destroys the client and
        // drops the reference so the next activate creates a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;


    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // deactivate sets the client to null, so this runs only if location is still active when
        // the activity is destroyed.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Permissions are checked on every start; the dialog appears only while camera or storage
        // access is missing.
        requestCodeQRCodePermissions();


    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Once both permissions are held the method does nothing, so the call from the annotation
        // after a grant ends here.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }

    }

    /**
     * Callback from the pay type dialog opened by a feature chip; its body does nothing.
     */
    @Override
    public void onSelectType(int position) {

    }

    @Override
    public void onClose() {

    }
}
