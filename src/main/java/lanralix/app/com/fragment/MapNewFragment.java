/*
 * Shows charging stations as markers on an AMap map, alongside a second page of two child tabs and
 * a bottom card that describes the tapped station. Each finished camera move derives a zoom level
 * and a covering radius from the visible region and asks MapListPresenter for points. addData then
 * replaces the point list, and addMarkersToMap redraws all markers with each one's list index
 * stored as its title, which onMarkerClick parses to find the entry again. Tapping a cluster zooms
 * in one level, while tapping a station swaps the selected and unselected icons, pauses point
 * fetching and requests the summary that addSiteInfoData renders. An AMapLocationClient built when
 * the map activates this LocationSource supplies gpspointLatLng, and two broadcast receivers let
 * other screens recenter the map or update the stored position.
 */
package lanralix.app.com.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
import business.com.commonutils.Tools;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.adapter.MyNormalFragmentPagerAdapter;
import business.com.lib_base.animations.DepthPageTransformer;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.bean.TabTitleEntity;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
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
import com.amap.api.maps.model.MyLocationStyle;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.account.activity.LoginActivity;
import lanralix.app.com.base.BaseFragment;
import lanralix.app.com.global.Constant;
import lanralix.app.com.home.activity.SiteDetailActivity;
import lanralix.app.com.home.bean.LablesBean;
import lanralix.app.com.home.fragment.SiteCollectFragment;
import lanralix.app.com.home.fragment.SiteFragment;
import lanralix.app.com.map.activity.SearchMapActivity;
import lanralix.app.com.map.bean.MapFeed;
import lanralix.app.com.map.bean.MapInfoBean;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.map.bean.StationFeed;
import lanralix.app.com.map.presenter.MapListPresenter;
import lanralix.app.com.map.view.IMapListMvpView;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.StarLayout;
import lanralix.app.com.view.dialog.MapNaviDialogFragment;

/**
 * Description 地图列表切换显示 Fragment
 */
@CreatePresenter(MapListPresenter.class)
public class MapNewFragment extends BaseFragment<IMapListMvpView, MapListPresenter> implements IMapListMvpView,
        OnRefreshListener, OnLoadMoreListener, AMap.OnMarkerClickListener, LocationSource,
        AMapLocationListener, AMap.OnMapTouchListener, AMap.OnMapClickListener, MapNaviDialogFragment.onClicMyListener {

    boolean useMoveToLocationWithMapMode = true;
    private MapView mapView;
    private AMap aMap;
    private LatLng currentLatLng;

    /**
     * currentClickMarker is the marker last tapped, and lastClickMarker is the one drawn with the
     * selected icon. Redrawing a marker replaces its Marker object, and redrawTracked moves both
     * references to the replacement so later equality checks still match.
     */
    private Marker currentClickMarker;
    private Marker lastClickMarker;
    private MapInfoBean lastClickMapInfoBean;

    /**
     * Set to true when addData starts handling points. It is cleared when addMarkersToMap ends,
     * whether normally or through its catch block, and also in showErrorMsg.
     */
    private boolean isLoading = false;
    /**
     * Filled in list order, one marker per entry of list, so markerAllList.get(i) is the marker
     * for list.get(i). addMarkersToMap relies on this when it picks the marker at index flag, and
     * redrawTracked keeps positions stable by replacing entries in place.
     */
    List<Marker> markerAllList = new ArrayList<Marker>();
    /**
     * The camera zoom rounded to an int; for example 13.4 becomes 13 and 14.5 becomes 15. It is
     * sent as aggregationLevel and increased by one when a cluster is tapped.
     */
    private int zoom;
    private int lastZoom = 0;
    private static final int MMP_PERMISSIONS_REQUEST_CODE = 160;

    /**
     * The distance in metres from the visible region's far-left corner to the map center,
     * recomputed by jisuanRadius after every camera move. The initial 100 is replaced before any
     * request is sent.
     */
    private int aggregationRadius = 100;
    private int lastRadius = 0;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Set by activate and cleared by deactivate. onLocationChanged ignores every fix while this is
     * null.
     */
    private OnLocationChangedListener mListener;
    /**
     * The user's last known position, taken from a successful fix or from HomeMessageReceiver. It
     * stays null until one arrives. Station taps, search, the detail screen and the summary
     * request all use it as the origin.
     */
    private LatLng gpspointLatLng;
    /**
     * The coordinates of the station currently drawn as selected. addMarkersToMap compares each
     * station's coordinates with it using exact double equality, so the selection survives a
     * refresh only when the server returns the very same values.
     */
    private LatLng selectedLatLng;

    /**
     * The points from the last non-empty map response. Marker titles are indices into this list,
     * so it must not change between drawing the markers and handling a click on them.
     */
    private List<MapInfoBean> list = new ArrayList<MapInfoBean>();
    private MapInfoBean currentClickMapInfoBean = null;
    /**
     * The station chosen for navigation, set on every station tap. The ll_daohang click shows the
     * app chooser only when this is non-null, and the goTo methods read its coordinates.
     */
    private MapInfoBean naviMapInfoBean = null;
    /**
     * A station requested through MessageReceiver. The next addMarkersToMap run that finds an
     * entry with the same operatorId and stationId selects that entry, copies its free count, and
     * then resets this field to null.
     */
    private MapInfoBean rsMapInfoBean = null;

    TabLayout tabLayout;
    ViewPager viewPager;
    private List<Fragment> fragmentList;
    private String[] titles;
    private MyNormalFragmentPagerAdapter adapter;


    Marker locationMarker;
    private int currentPosition;

    int icount = 0;
    private int which_page = 0;

    /**
     * Both location permissions are checked together. A denial of either one makes
     * verifyPermissions fail and stops location from starting.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private static final int PERMISSON_REQUESTCODE = 0;

    private boolean isNeedCheck = true;

    TitleView title;

    LinearLayout ll_titile_vive;

    RelativeLayout rl_home;

    LinearLayout ll_map;

    ImageView iv_daohang;

    TextView tv_stationName;

    TextView tv_distance;

    TextView tv_directAvaliable_title;

    TextView tv_directAvaliable;

    TextView tv_alternatingAvaliable_title;

    TextView tv_alternatingAvaliable;

    TextView tv_totalPrice;

    TextView tv_oldPrice;

    TextView tv_position;

    TextView tv_totalPrice_fuhao;

    ImageView iv_parkFee;

    TextView tv_parkFee;

    RelativeLayout rl_bottom;

    private SiteInfoBean siteInfoBean = null;

    StarLayout ll_stars;

    TextView tv_level;

    TextView tv_demonstration;

    TextView tv_vincode;

    TextView tv_isParkingFree;

    TextView tv_operatorDiscount;

    /**
     * Set to false while a station summary is pending, so that recentering on the tapped station
     * does not trigger a new map request that would redraw every marker. addSiteInfoData,
     * showErrorMsg and MessageReceiver set it back to true.
     */
    private boolean isGetListData = true;

    /**
     * A single instance is reused for every camera animation; startMoveLocationAndMap sets its
     * target before each one.
     */
    MyCancelCallback myCancelCallback = new MyCancelCallback();

    /**
     * The tab descriptors built by initMemuData. An index into this list equals the page index in
     * viewPager, and onPageSelected relies on that.
     */
    List<TabTitleEntity> mList = new ArrayList<>();
    private HomeMessageReceiver mHomeMessageReceiver;

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated into rootView before the base class's onCreateView runs, and the
        // same rootView is returned at the end.
        rootView = inflater.inflate(R.layout.fragment_map, container,
                false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before the ImmersionBar call, which reads ll_titile_vive, and before
        // any other use of the bound fields.
        ButterKnife.bind(this, rootView);
        // startLocation uses mlocationClient, which is created only in activate after init has
        // registered this fragment as the map's location source. For that reason the map is set up
        // here, ahead of the permission check.
        initMapView(savedInstanceState, rootView);
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
        // Runtime permission checks apply from API 23 on. Below that the check is skipped, and
        // location starts from activate or from onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(needPermissions);
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reapplies the status bar padding and checks permissions
        // again. When the permissions are already granted, that check starts location directly.
        if (!hidden) {
            ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissions(needPermissions);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Reapplies the same status bar setup as onCreateView and onHiddenChanged, using
     * ll_titile_vive as the title bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).reset().titleBar(ll_titile_vive).init();
    }

    private void initMapView(Bundle savedInstanceState, View mView) {
        // mapView.onCreate receives the saved state before init calls getMap, so the map exists
        // when the listeners are registered.
        mapView = (MapView) mView.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        init();
    }

    /**
     * Colors of the accuracy circle in setupLocationStyle: the stroke uses alpha 180 and the fill
     * alpha 10, so the fill is almost transparent.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    @TargetApi(23)
    private void checkPermissions(String... permissions) {
        // Requests only what findDeniedPermissions returns, under PERMISSON_REQUESTCODE. The
        // answer arrives in onRequestPermissionsResult, and when nothing is missing, location
        // starts right away.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            requestPermissions(needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        } else {
            //开始定位
            startLocation();
        }
    }

    private List<String> findDeniedPermissions(String[] permissions) {
        // A permission is listed if it is not granted or if the platform reports that a rationale
        // should be shown. For example, with coarse granted and fine denied, only fine is
        // returned.
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    private boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first result that is not granted. An empty results array also
        // yields true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] paramArrayOfInt) {
        // Only the request made by checkPermissions is handled. A denial shows a toast, and
        // location is then not started.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(paramArrayOfInt)) {
                ToastUtil.showLong(getContext(), "您已拒绝定位授权!");
            } else {
                //开始定位
                startLocation();
            }
        }
    }

    /**
     * 显示缺失权限提示
     */
    private void showMissingPermissionDialog() {
        // Builds a dialog whose positive button opens the app settings screen through
        // startAppSettings; the negative button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("权限提示");
        builder.setMessage("请到应用设置里为该应用设置定位权限!");

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        // The dialog is not cancelable, so it closes only through one of its two buttons.
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI is built from the current process name, which matches the package name
        // for the app's default process. getAppProcessName returns an empty string when no process
        // matches.
        intent.setData(Uri.parse("package:" + getAppProcessName(getActivity())));
        startActivity(intent);
    }

    private void init() {
        // The aMap == null guard means the listeners and the location source are registered only
        // once, even if init runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMapLocation();
            setUpMap();
        }
    }


    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(this); // 绑定marker点击事件
        aMap.setOnMapClickListener(this);
        // Every finished camera move recomputes zoom and radius, including moves started by this
        // class such as centering on a fix or zooming into a cluster. It then requests points for
        // the camera target unless a station summary is pending.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                float zoom = cameraPosition.zoom;
                // The rounded zoom is stored in the field through MapNewFragment.this, because the
                // local float variable shadows the field name.
                MapNewFragment.this.zoom = Math.round(zoom);
                aggregationRadius = jisuanRadius();
                if (isGetListData) {
                    getMapData(cameraPosition.target.longitude, cameraPosition.target.latitude, MapNewFragment.this.zoom, aggregationRadius);
                }
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });
    }

    /**
     * 计算地图可见区域左上角到当前点击站点的距离
     */
    private int jisuanJuheRadius() {
        // Measures the distance in metres from the far-left corner of the visible region to
        // currentClickMapInfoBean's position. That bean must be set and must hold numeric
        // coordinates.
        int distance = (int) AMapUtils.calculateLineDistance(aMap.getProjection().getVisibleRegion().farLeft,
                new LatLng(Double.parseDouble(currentClickMapInfoBean.getStationLat()), Double.parseDouble(currentClickMapInfoBean.getStationLng())));
        return distance;
    }

    /**
     * 计算地图边界距中心点的距离
     */
    private int jisuanRadius() {
        // For an unrotated map, the distance from the far-left corner to the center is half the
        // diagonal, so a circle of that radius around the center covers the whole screen. For
        // example, a view 3000 m wide and 4000 m tall gives 2500.
        int distance = (int) AMapUtils.calculateLineDistance(aMap.getProjection().getVisibleRegion().farLeft,
                getMapCenterPoint());
        return distance;
    }


    /**
     * 开始定位
     */
    private void startLocation() {
        // Assumes activate has already created mlocationClient and mLocationOption. The option is
        // applied again before each start.
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMapLocation() {
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        // Registering this fragment as the LocationSource makes the map call activate, where the
        // location client is built, and deactivate when the location layer is switched off.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        aMap.setOnMapTouchListener(this);
    }


    private void clearMarkers() {
        // Recycles each marker's bitmap before removing the marker, then empties markerAllList. An
        // empty list is left as it is.
        if (markerAllList.size() > 0) {
            for (Marker marker : markerAllList) {
                marker.getOptions().getIcon().recycle();
                marker.remove();
            }
            markerAllList.clear();
        }
    }


    private void addMarkersToMap(List<MapInfoBean> list) {
        try {
            // aMap.clear removes every overlay, including locationMarker. The user position is
            // therefore drawn again as a fresh marker from gpspointLatLng, and that new marker is
            // not stored in any field.
            aMap.clear();
            if (gpspointLatLng != null) {
                Marker marker2 = aMap.addMarker(new MarkerOptions()
                        .position(gpspointLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point))
                        .anchor(0.5f, 0.5f));
            }
            int flag = -1;
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MapInfoBean mapInfoBean = list.get(i);
                    // The index is stored both as the id and as the marker title. onMarkerClick
                    // parses the title back to find this entry in list.
                    mapInfoBean.setId(String.valueOf(i));

                    if (mapInfoBean != null) {
                        double latitude = Double.parseDouble(mapInfoBean.getStationLat());
                        double longtitude = Double.parseDouble(mapInfoBean.getStationLng());
                        LatLng latLng = new LatLng(latitude, longtitude);
                        // A station matching the one requested by MessageReceiver copies over its
                        // latest free-connector count. flag records the station's index so that it
                        // can be selected once every marker exists.
                        if (!TextUtils.isEmpty(mapInfoBean.getOperatorId()) && !TextUtils.isEmpty(mapInfoBean.getStationId())) {
                            if (rsMapInfoBean != null) {
                                if (rsMapInfoBean.getOperatorId().equals(mapInfoBean.getOperatorId()) && rsMapInfoBean.getStationId().equals(mapInfoBean.getStationId())) {
                                    rsMapInfoBean.setConnectorAvaliable(mapInfoBean.getConnectorAvaliable());
                                    flag = i;
                                }
                            }
                        }
                        // isAggregate "1" marks a cluster, whose label is the station count.
                        // Cluster markers get no stored object and no selected styling.
                        if (mapInfoBean.getIsAggregate().equals("1")) { //聚合点
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
                            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
                            tv_num.getPaint().setFakeBoldText(false);
                            tv_num.setText(mapInfoBean.getTotalStationQty());
                            tv_num.setTextColor(Color.parseColor("#666666"));
                            RelativeLayout rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
                            rl_bg.setBackgroundResource(R.mipmap.juhe_icon);
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.
                                    fromView(view);

                            MarkerOptions markerOption = new MarkerOptions()
                                    .icon(bitmapDescriptor).position(latLng).title(String.valueOf(i));
                            Marker detailMarker = aMap.addMarker(markerOption);
                            markerAllList.add(detailMarker);
                        } else {
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
                            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
                            RelativeLayout rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
                            // A station label shows the free-connector count after a fixed prefix,
                            // or stays blank when the count is empty.
                            if (TextUtils.isEmpty(mapInfoBean.getConnectorAvaliable())) {
                                tv_num.setText("");
                            } else {
                                tv_num.setText("空闲 " + mapInfoBean.getConnectorAvaliable());
                            }
                            if (selectedLatLng != null) {
                                // When the station is at the selected coordinates, it is drawn
                                // with the selected background and non-bold white text. Every
                                // other station gets the unselected background with bold text.
                                if (selectedLatLng.longitude == longtitude && selectedLatLng.latitude == latitude) { //点中的点为选中点
                                    tv_num.setTextColor(Color.parseColor("#ffffff"));
                                    tv_num.getPaint().setFakeBoldText(false);
                                    rl_bg.setBackgroundResource(R.mipmap.mark_selected);
                                } else {
                                    tv_num.setTextColor(Color.parseColor("#2d6cf7"));
                                    tv_num.getPaint().setFakeBoldText(true);//加粗
                                    rl_bg.setBackgroundResource(R.mipmap.mark_unselected);
                                }
                            } else {
                                tv_num.getPaint().setFakeBoldText(true);//加粗
                                tv_num.setTextColor(Color.parseColor("#2d6cf7"));
                                rl_bg.setBackgroundResource(R.mipmap.mark_unselected);
                            }
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.
                                    fromView(view);

                            MarkerOptions markerOption = new MarkerOptions()
                                    .icon(bitmapDescriptor).position(latLng).title(String.valueOf(i));
                            Marker detailMarker = aMap.addMarker(markerOption);
                            if (selectedLatLng != null) {
                                if (selectedLatLng.longitude == longtitude && selectedLatLng.latitude == latitude) {
                                    detailMarker.setToTop(); //显示到最上方
                                }
                            }
                            // The free count is kept on the marker, so that
                            // resetselectedLatLngMarker can rebuild the label without looking up
                            // the bean.
                            detailMarker.setObject(mapInfoBean.getConnectorAvaliable()); //保存空闲数
                            markerAllList.add(detailMarker);
                        }
                    }
                }
            }
            // Because markers were added one per entry in order, markerAllList.get(flag) is the
            // marker for list.get(flag). It is redrawn as selected, recorded as both current and
            // last, and its summary is requested, which requires gpspointLatLng to be set.
            if (flag > -1) {
                currentClickMarker = markerAllList.get(flag);
                MapInfoBean mainfo = list.get(flag);
                if (mainfo != null) {
                    currentClickMapInfoBean = mainfo;
                    changeMarkerImg(currentClickMarker);

                    lastClickMarker = currentClickMarker;
                    lastClickMapInfoBean = mainfo;

                    selectedLatLng = new LatLng(Double.parseDouble(rsMapInfoBean.getStationLat()), Double.parseDouble(rsMapInfoBean.getStationLng()));
                    getSiteInfo(gpspointLatLng.longitude, gpspointLatLng.latitude, mainfo.getOperatorId(), mainfo.getStationId());
                    rsMapInfoBean = null;
                }
            }
            // Any exception above, such as a non-numeric coordinate, skips this reset; the catch
            // below resets isLoading and logs the error.
            isLoading = false;
        } catch (Exception e) {
            isLoading = false;
            e.printStackTrace();
        }
    }

    @Override
    protected void initTitle() {
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setTitle("充电地图");
        title.setTColor(Color.WHITE);
        title.setRightImageButton(R.mipmap.icon_search);
        title.setRightTextCorlr(Color.parseColor("#2d6cf7"));
        title.setLeftTextButton("列表");
        title.setLeftTextColor(Color.WHITE);
        // The left text switches to the list page (which_page 1) and replaces itself with a back
        // image. The back image listener below undoes each of these steps, so the two listeners
        // must be changed together.
        title.getLeftText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_home.setVisibility(View.VISIBLE);
                ll_map.setVisibility(View.GONE);
                which_page = 1;
                title.setTitle("列表");
                title.hiddenLeftTextButton();
                title.setLeftImageButton(R.mipmap.back);
            }
        });
        title.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_home.setVisibility(View.GONE);
                ll_map.setVisibility(View.VISIBLE);
                which_page = 0;
                title.setTitle("充电地图");
                title.hiddenLeftImageButton();
                title.setLeftTextButton("列表");
                title.setLeftTextColor(Color.WHITE);
            }
        });
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens only once a position is known, and the position is passed as string
                // extras.
                if (gpspointLatLng != null) {
                    Intent intent = new Intent(getActivity(), SearchMapActivity.class);
                    intent.putExtra("latitude", String.valueOf(gpspointLatLng.latitude));//当前位置纬度
                    intent.putExtra("longitude", String.valueOf(gpspointLatLng.longitude));//当前位置中经度
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(getContext(), "请打开位置权限");
                }

            }
        });
    }

    @Override
    protected void initView() {
        // Both receivers registered here are unregistered in onDestroy. initMemu reads rootView
        // and tabLayout, so it must run after the layout has been inflated and bound.
        registerMessageReceiver();
        registerHomeMessageReceiver();
        initMemu();
    }


    @Override
    protected void setData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view follows the fragment lifecycle. If no position has arrived yet, location is
        // started again, which requires the client created in activate.
        if (mapView != null) {
            mapView.onResume();
        }
        useMoveToLocationWithMapMode = true;
        if (gpspointLatLng == null) {
            startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        // Location stops while the fragment is paused. onResume restarts it only when no position
        // has been obtained, so after the first fix the client stays stopped after a resume.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
        useMoveToLocationWithMapMode = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is released and the location client destroyed. Each receiver is then
        // unregistered from the activity it was registered with, but only if it was created.
        mapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }

        if (mMessageReceiver != null)
            getActivity().unregisterReceiver(mMessageReceiver);
        if (mHomeMessageReceiver != null)
            getActivity().unregisterReceiver(mHomeMessageReceiver);
    }

    @OnClick({R.id.btn_location, R.id.ll_daohang, R.id.rl_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            // With a location marker present, the camera recenters on gpspointLatLng at zoom 15.
            // Otherwise location is started again, and the first successful fix creates the
            // marker.
            case R.id.btn_location:
                if (locationMarker != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gpspointLatLng, 15));
                } else {
                    startLocation();
                }
                break;
            case R.id.ll_daohang:
                // The navigation dialog reports the chosen app back through onSelectMap, because
                // this fragment registers itself as its listener.
                if (naviMapInfoBean != null) {
                    MapNaviDialogFragment.newInStance().setClicTakePhotookListener(MapNewFragment.this).show(getFragmentManager(), "");
                }
                break;
            case R.id.rl_bottom:
                // A non-empty stored sessionId counts as logged in. The detail screen reads
                // gpspointLatLng and siteInfoBean, and both are set by the time rl_bottom becomes
                // visible in addSiteInfoData.
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                    intent.putExtra("latitude", String.valueOf(gpspointLatLng.latitude));
                    intent.putExtra("longitude", String.valueOf(gpspointLatLng.longitude));
                    intent.putExtra("operatorId", siteInfoBean.getOperatorId());
                    intent.putExtra("stationId", siteInfoBean.getStationId());
                    startActivity(intent);
                } else {
                    // Without a session, the stored preferences are cleared before the login
                    // screen opens with a "back" extra.
                    DataManagementCenter centers = new DataManagementCenter(getActivity().getApplicationContext());
                    centers.clearData(DataType.sp);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("back", "noMain");
                    startActivity(intent);
                }
                break;
        }
    }

    @SuppressLint("WrongConstant")
    private void goToGaodeMap() {
        // The app is looked up by package name before launch, and a toast is shown if it is
        // absent.
        if (!isInstalled("com.autonavi.minimap")) {
            Toast.makeText(mActivity, "请先安装高德地图客户端", 0).show();
        } else {
            LatLng latlon = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
            // The station coordinates are passed without conversion, unlike goToBaiduMap, which
            // converts them with GCJ2BD first.
            StringBuffer stringBuffer = new StringBuffer().append("androidamap://navi?sourceApplication=")
                    .append("amap").append("&lat=")
                    .append(latlon.latitude).append("&lon=").append(latlon.longitude).append("&keywords=")
                    .append("&dev=").append(0).append("&style=").append(2);
            Intent intent = new Intent("android.intent.action.VIEW",
                    android.net.Uri.parse(stringBuffer.toString()));
            // setPackage limits the intent to the app that was just checked.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        }
    }

    @SuppressLint("WrongConstant")
    private void goToBaiduMap() {
        if (!isInstalled("com.baidu.BaiduMap")) {
            Toast.makeText(mActivity, "请先安装百度地图客户端", 0).show();
        } else {
            LatLng marker = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
            // The station's coordinates are converted with GCJ2BD before being placed in the
            // direction URI, and the process name is sent as the src parameter.
            LatLng endposition = GCJ2BD(marker);
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" +
                    endposition.latitude + "," + endposition.longitude +
                    "|name:&mode=driving&src=" + getAppProcessName(getActivity())));
            startActivity(intent);
        }
    }

    @SuppressLint("WrongConstant")
    private void goToTencentMap() {
        if (!isInstalled("com.tencent.map")) {
            Toast.makeText(mActivity, "请先安装腾讯地图客户端", 0).show();
        } else {
            LatLng slatlon = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
            // The route URI carries only the destination coordinates and drive mode. Choosing the
            // starting point is left to the receiving app.
            StringBuffer stringBuffer = new StringBuffer().append("qqmap://map/routeplan?type=drive")
                    .append("&tocoord=").append(slatlon.latitude).append(",").append(slatlon.longitude).append("&to=");
            Intent intent = new Intent("android.intent.action.VIEW",
                    android.net.Uri.parse(stringBuffer.toString()));
            startActivity(intent);
        }
    }

    /**
     * @return 当前的进程名
     */
    public static String getAppProcessName(Context context) {
        // Scans the running processes for this process's pid and returns the first matching name,
        // or an empty string if none matches.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * 判断当前手机是否安装某个app
     */
    private boolean isInstalled(String packageName) {
        // A linear scan over all installed packages, comparing names exactly. It returns false
        // when the package list is null.
        PackageManager pm = getActivity().getApplicationContext().getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = ((PackageInfo) pinfo.get(i)).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 百度坐标系经纬度转火星坐标系经纬度
     */
    public static LatLng BD2GCJ(LatLng bd) {
        // Subtracts fixed offsets, converts to polar form, reduces the radius and the angle by
        // small sine and cosine terms, and converts back. GCJ2BD below applies the opposite steps
        // in reverse order.
        double x = bd.longitude - 0.0065, y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 火星坐标系经纬度转百度坐标
     */
    public static LatLng GCJ2BD(LatLng bd) {
        // Converts to polar form, enlarges the radius and the angle by the same small sine and
        // cosine terms that BD2GCJ subtracts, converts back, and then adds the fixed offsets.
        double x = bd.longitude, y = bd.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }



    @Override
    public void responseSucceed(Feed entity) {

    }

    @Override
    public void succeed(BaseFeed entity) {

    }


    @Override
    public void showErrorMsg(String res, String stack) {
        // Any failed request clears both flags, so the next camera move fetches points again even
        // if a station summary was pending.
        isLoading = false;
        isGetListData = true;
        ToastUtil.showShort(getActivity(), res);
    }

    @Override
    public void showMsg(String msg) {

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
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
    }

    /**
     * Records the title of each tab that has been selected, keyed by the title itself.
     */
    private HashMap hm = new HashMap();

    /**
     * The tab text views carry their index as a tag, set in reflex. Tapping one selects that page,
     * and index 0 also restores a 3 dp indicator and white text.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int tag = (Integer) view.getTag();
            if (tag == 0) {
                tabLayout.setSelectedTabIndicatorHeight(Tools.dp2px(getActivity(), 3));
                ((TextView) view).setTextColor(Color.WHITE);
                viewPager.setCurrentItem(tag);
            } else {
                viewPager.setCurrentItem(tag);
            }

        }
    };
    /**
     * The code of the selected tab. Both tabs built in initMemuData use an empty code.
     */
    private String currentType = "";

    /**
     * Redraws any marker at the previous selection, other than the one just clicked, with the
     * unselected icon, then moves the selection to currentClickMapInfoBean, which must be non-null.
     */
    private void resetselectedLatLngMarker() {
        // Skipped when nothing is selected; the loop matches markers by exact coordinates and
        // leaves out the marker just clicked.
        if (selectedLatLng != null) {
            for (Marker marker : markerAllList) {
                if (marker.getPosition().latitude == selectedLatLng.latitude && marker.getPosition().longitude == selectedLatLng.longitude && !marker.equals(currentClickMarker)) {
                    MarkerOptions options = marker.getOptions();
                    BitmapDescriptor icon = options.getIcon();
                    icon.recycle();
                    marker.remove();
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
                    TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
                    tv_num.getPaint().setFakeBoldText(true);//加粗
                    // marker.getObject holds the free count that addMarkersToMap saved.
                    // redrawTracked copies it to the replacement marker, so the next redraw can
                    // read it again.
                    tv_num.setText("空闲 " + marker.getObject().toString());
                    tv_num.setTextColor(Color.parseColor("#2d6cf7"));
                    RelativeLayout rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
                    rl_bg.setBackgroundResource(R.mipmap.mark_unselected);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.
                            fromView(view);
                    options.icon(bitmapDescriptor);
                    marker.setMarkerOptions(options);
                    redrawTracked(marker, options);
                }
            }
        }
        selectedLatLng = new LatLng(Double.parseDouble(currentClickMapInfoBean.getStationLat()), Double.parseDouble(currentClickMapInfoBean.getStationLng()));
    }

    private void resetMarker() {
        try {
            // Redraws lastClickMarker as unselected, using the count from lastClickMapInfoBean.
            // Any exception, for example when lastClickMarker is null, is printed and ignored.
            MarkerOptions options = lastClickMarker.getOptions();
            BitmapDescriptor icon = options.getIcon();
            icon.recycle();
            lastClickMarker.remove();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_num.getPaint().setFakeBoldText(true);//加粗
            tv_num.setText("空闲 " + lastClickMapInfoBean.getConnectorAvaliable());
            tv_num.setTextColor(Color.parseColor("#2d6cf7"));
            RelativeLayout rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            rl_bg.setBackgroundResource(R.mipmap.mark_unselected);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.
                    fromView(view);
            options.icon(bitmapDescriptor);
            lastClickMarker.setMarkerOptions(options);
            redrawTracked(lastClickMarker, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The icon is swapped by recycling the old bitmap, removing the marker and adding its options
     * again with the selected look. The return value is the newly added marker, which replaces the
     * argument in markerAllList and whose title still holds the list index that callers compare.
     */
    private Marker changeMarkerImg(Marker marker) {
        MarkerOptions options1 = marker.getOptions();
        BitmapDescriptor icon1 = options1.getIcon();
        icon1.recycle();
        marker.remove();
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
        TextView tv_num1 = (TextView) view1.findViewById(R.id.tv_num);
        tv_num1.getPaint().setFakeBoldText(false);
        // The label text comes from currentClickMapInfoBean, so callers must set that field to
        // this marker's bean before calling.
        tv_num1.setText("空闲 " + currentClickMapInfoBean.getConnectorAvaliable());
        tv_num1.setTextColor(Color.parseColor("#ffffff"));
        RelativeLayout rl_bg1 = (RelativeLayout) view1.findViewById(R.id.rl_bg);
        rl_bg1.setBackgroundResource(R.mipmap.mark_selected);
        BitmapDescriptor bitmapDescriptor1 = BitmapDescriptorFactory.
                fromView(view1);
        options1.icon(bitmapDescriptor1);
        marker.setMarkerOptions(options1);
        Marker added = redrawTracked(marker, options1);
        // setToTop keeps the selected marker drawn above any neighbours that overlap it.
        added.setToTop(); //显示到最上方
        return added;
    }

    private Marker redrawTracked(Marker old, MarkerOptions options) {
        // Adds the options as a new marker and copies over the stored free count. The new marker
        // takes the old one's place in markerAllList, and in lastClickMarker or currentClickMarker
        // wherever the old one was referenced, so later lookups by equality still find it. Callers
        // remove the old marker before calling.
        Marker added = aMap.addMarker(options);
        added.setObject(old.getObject());
        int idx = markerAllList.indexOf(old);
        if (idx >= 0) {
            markerAllList.set(idx, added);
        }
        if (old.equals(lastClickMarker)) {
            lastClickMarker = added;
        }
        if (old.equals(currentClickMarker)) {
            currentClickMarker = added;
        }
        return added;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A fast repeated tap, or a marker without a title such as the user position marker,
        // returns true so that the map's default marker handling does not run.
        if (Tool.isFastDoubleClick()) {
            return true;
        }
        if (TextUtils.isEmpty(marker.getTitle())) {
            return true;
        }
        // The title is the index that addMarkersToMap wrote; for example, a title of "3" selects
        // list.get(3).
        int index = Integer.parseInt(marker.getTitle());
        MapInfoBean mapInfoBean = list.get(Integer.parseInt(marker.getTitle()));
        currentClickMapInfoBean = mapInfoBean;
        currentClickMarker = marker;
        // Only station markers change the selection. Tapping the marker that is already selected,
        // which has the same title as lastClickMarker, leaves the icons as they are.
        if (mapInfoBean.getIsAggregate().equals("0")) {
            resetselectedLatLngMarker();
            if (lastClickMarker != null) {
                if (!marker.getTitle().equals(lastClickMarker.getTitle())) {
                    Marker mar = changeMarkerImg(marker);
                    // The new marker is drawn as selected before the old one is reset.
                    // lastClickMarker is replaced only afterwards, so that resetMarker still works
                    // on the previous marker.
                    resetMarker();
                    lastClickMarker = mar;
                    lastClickMapInfoBean = currentClickMapInfoBean;
                }
            } else {
                lastClickMarker = changeMarkerImg(marker);
                lastClickMapInfoBean = currentClickMapInfoBean;
            }
        }
        if (marker != null && !TextUtils.isEmpty(marker.getTitle())) {
            // A cluster tap recenters on the cluster and zooms in one level, for example from 12
            // to 13. The resulting camera change then fetches finer points.
            if ((currentClickMapInfoBean.getIsAggregate()).equals("1")) {
                lastZoom = zoom;
                zoom++;
                currentLatLng = new LatLng(Double.parseDouble(currentClickMapInfoBean.getStationLat()), Double.parseDouble(currentClickMapInfoBean.getStationLng()));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
                CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(zoom);
                aMap.moveCamera(mCameraUpdate);
            } else {
                if (gpspointLatLng == null) {
                    ToastUtil.showShort(getContext(), "请打开位置权限");
                    return true;
                }
                // Fetching is paused before the camera recenters on the station. Otherwise the
                // camera change would request new points and redraw every marker before the
                // summary arrives.
                isGetListData = false;
                naviMapInfoBean = mapInfoBean;
                LatLng stationLatLng = new LatLng(Double.parseDouble(mapInfoBean.getStationLat()), Double.parseDouble(mapInfoBean.getStationLng()));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(stationLatLng));
                getSiteInfo(gpspointLatLng.longitude, gpspointLatLng.latitude, mapInfoBean.getOperatorId(), mapInfoBean.getStationId());
            }
        }
        return true;
    }

    public void jumpPoint(final Marker marker) {
        // Raises the marker 100 pixels above its position and animates it back down over 1500 ms
        // with a bounce, reposting every 16 ms while t is below 1. At t = 0 the marker sits at the
        // raised point, and at t = 1 it is back at markerLatlng.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point startPoint = proj.toScreenLocation(markerLatlng);
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1500;

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * 比较两个点的差别，如果有差别移动
     *
     * @param latLng
     */
    private void startChangeLocation(LatLng latLng) {
        // Does nothing while locationMarker is null, and equal positions are not set again.
        if (locationMarker != null) {
            LatLng curLatlng = locationMarker.getPosition();
            if (curLatlng == null || !curLatlng.equals(latLng)) {
                locationMarker.setPosition(latLng);
            }
        }
    }

    @Override
    public void addData(MapFeed feed) {
        // A null or empty data list leaves the previous points and markers on screen.
        // markerAllList is emptied without removing its markers, because addMarkersToMap clears
        // the whole map first.
        isLoading = true;
        if (feed.getData() != null && feed.getData().size() > 0) {
            if (list.size() > 0) list.clear();
            if (markerAllList.size() > 0) markerAllList.clear();
            list.addAll(feed.getData());
            onRefreshMarker(list);
        }
    }

    /**
     * Redraws the markers for the new list through addMarkersToMap.
     */
    private void onRefreshMarker(List<MapInfoBean> list) {
        addMarkersToMap(list);
    }


    @Override
    public void addSiteInfoData(Feed<SiteInfoBean> feed) {
        // Point fetching resumes as soon as a summary response arrives, even when that response
        // carries no data.
        isGetListData = true;
        if (feed != null && feed.getData() != null) {
            SiteInfoBean data = feed.getData();
            siteInfoBean = data;
            rl_bottom.setVisibility(View.VISIBLE);
            tv_position.setVisibility(View.VISIBLE);
            iv_daohang.setVisibility(View.VISIBLE);
            tv_alternatingAvaliable_title.setVisibility(View.VISIBLE);
            tv_directAvaliable_title.setVisibility(View.VISIBLE);
            tv_totalPrice_fuhao.setVisibility(View.VISIBLE);
            iv_daohang.setVisibility(View.VISIBLE);
            iv_parkFee.setVisibility(View.VISIBLE);

            tv_stationName.setText(data.getStationName());
            if (TextUtils.isEmpty(data.getDistance())) {
                tv_distance.setText("未知");
            } else {
                tv_distance.setText(data.getDistance());
            }

            // A total price of "-1.00" hides the currency sign and shows "--". An empty price
            // shows "--" but leaves the sign as it was.
            if (TextUtils.isEmpty(data.getTotalPrice())) {
                tv_totalPrice.setText("--");
            } else if (data.getTotalPrice().equals("-1.00")) {
                tv_totalPrice_fuhao.setVisibility(View.GONE);
                tv_totalPrice.setText("--");
            } else {
                tv_totalPrice_fuhao.setVisibility(View.VISIBLE);
                tv_totalPrice.setText(data.getTotalPrice());
            }
            // A discount price that is neither empty nor "-1" replaces the total in the discount
            // color, and the full price is shown beside it with a strike-through. For example, a
            // total of "1.20" with a discount of "0.90" shows 0.90 and a struck-out 1.20.
            if (TextUtils.isEmpty(data.getDiscountTotalPrice())) {
                tv_oldPrice.setVisibility(View.GONE);
                tv_totalPrice.setTextColor(Color.parseColor("#333333"));
            } else if (data.getDiscountTotalPrice().equals("-1")) {
                tv_oldPrice.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getTotalPrice()) && !data.getTotalPrice().equals("-1.00")) {
                    tv_totalPrice.setText(data.getTotalPrice());
                }
                tv_totalPrice.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_totalPrice.setText(data.getDiscountTotalPrice());
                tv_totalPrice.setTextColor(Color.parseColor("#f54511"));
                tv_oldPrice.setVisibility(View.VISIBLE);
                tv_oldPrice.setText(data.getTotalPrice());
                tv_oldPrice.setPaintFlags(tv_oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间线
            }

            // An empty count shows a placeholder. A count of "0" uses one color and any other
            // count the normal blue, and the same rule applies to the alternating-current count
            // below.
            if (TextUtils.isEmpty(data.getDirectAvaliable())) {
                tv_directAvaliable.setText("未知");
            } else if (data.getDirectAvaliable().equals("0")) {
                tv_directAvaliable.setText(data.getDirectAvaliable());
                tv_directAvaliable.setTextColor(Color.parseColor("#f44b4b"));
            } else {
                tv_directAvaliable.setText(data.getDirectAvaliable());
                tv_directAvaliable.setTextColor(Color.parseColor("#2d6cf7"));
            }
            if (TextUtils.isEmpty(data.getAlternatingAvaliable())) {
                tv_alternatingAvaliable.setText("未知");
            } else if (data.getAlternatingAvaliable().equals("0")) {
                tv_alternatingAvaliable.setText(data.getAlternatingAvaliable());
                tv_alternatingAvaliable.setTextColor(Color.parseColor("#f44b4b"));
            } else {
                tv_alternatingAvaliable.setText(data.getAlternatingAvaliable());
                tv_alternatingAvaliable.setTextColor(Color.parseColor("#2d6cf7"));
            }
            List<LablesBean> lstLablesBean = data.getLstLablesBean();
            // Every label view is hidden first, so a label missing from this response does not
            // keep the value from the previous station.
            tv_operatorDiscount.setVisibility(View.GONE);
            tv_level.setVisibility(View.GONE);
            tv_demonstration.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
            tv_isParkingFree.setVisibility(View.GONE);

            // Label codes other than the five handled here are ignored.
            for (int i = 0; i < lstLablesBean.size(); i++) {
                LablesBean bean = lstLablesBean.get(i);
                String code = bean.getLableCode();
                switch (code) {
                    case "position":
                        if (TextUtils.isEmpty(bean.getLableName())) {
                            tv_position.setVisibility(View.GONE);
                        } else {
                            tv_position.setVisibility(View.VISIBLE);
                            tv_position.setText(bean.getLableName());
                        }
                        break;
                    case "operatorDiscountFlag":
                        if (TextUtils.isEmpty(bean.getLableName())) {
                            tv_operatorDiscount.setVisibility(View.GONE);
                        } else {
                            tv_operatorDiscount.setVisibility(View.VISIBLE);
                            tv_operatorDiscount.setText(bean.getLableName());
                        }
                        break;
                    case "demonstration":
                        if (TextUtils.isEmpty(bean.getLableName())) {
                            tv_demonstration.setVisibility(View.GONE);
                        } else {
                            tv_demonstration.setVisibility(View.VISIBLE);
                            tv_demonstration.setText(bean.getLableName());
                        }
                        break;
                    case "stationLevel":
                        if (TextUtils.isEmpty(bean.getLableName())) {
                            tv_level.setVisibility(View.GONE);
                        } else {
                            tv_level.setVisibility(View.VISIBLE);
                            tv_level.setText(bean.getLableName());
                        }
                        break;
                    case "parkFeeType":
                        // An empty parkFeeType label sets placeholder text but leaves the view
                        // hidden, because the view was hidden above.
                        if (TextUtils.isEmpty(bean.getLableName())) {
                            tv_isParkingFree.setText("暂无相关信息");
                        } else {
                            tv_isParkingFree.setText(bean.getLableName());
                            tv_isParkingFree.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
            if (TextUtils.isEmpty(data.getParkFee())) {
                tv_parkFee.setText("暂无相关信息");
            } else {
                tv_parkFee.setText(data.getParkFee());
            }
            if (TextUtils.isEmpty(data.getCommentScore())) {
                ll_stars.setStarNumber("0", 100, false);
            } else {
                // The score is counted in half stars. For example, 7 gives 3 full stars plus a
                // half, and 8 gives 4 stars with no half.
                int i = Integer.parseInt(data.getCommentScore());
                int i1 = i / 2;
                int i2 = i % 2;
                boolean half = true;
                if (i2 <= 0) { //能被2整除，没有半星
                    half = false;
                }
                ll_stars.setStarNumber(String.valueOf(i1), 100, half);
            }
        }
    }

    @Override
    public void onSelectMap(int type) {
        // Values 0, 1 and 2 from the navigation dialog pick one of the three apps, and any other
        // value does nothing.
        if (type == 0) {
            goToGaodeMap();
        } else if (type == 1) {
            goToBaiduMap();
        } else if (type == 2) {
            goToTencentMap();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        try {
            // Tapping empty map redraws the current station marker as unselected, clears the
            // selection state and hides the bottom card. cancelSelecedSite performs the same steps
            // for the broadcast path.
            if (currentClickMarker != null && currentClickMapInfoBean != null) {
                MarkerOptions options = currentClickMarker.getOptions();
                BitmapDescriptor icon = options.getIcon();
                icon.recycle();
                currentClickMarker.remove();
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
                TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
                tv_num.getPaint().setFakeBoldText(true);//加粗
                tv_num.setText("空闲 " + currentClickMapInfoBean.getConnectorAvaliable());
                tv_num.setTextColor(Color.parseColor("#2d6cf7"));
                RelativeLayout rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
                rl_bg.setBackgroundResource(R.mipmap.mark_unselected);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.
                        fromView(view);
                options.icon(bitmapDescriptor);
                currentClickMarker.setMarkerOptions(options);
                aMap.addMarker(options);
                lastClickMarker = null;
                lastClickMapInfoBean = null;
                selectedLatLng = null;
                rl_bottom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The projection is cached, and locationMarker is pinned to its current screen pixel so it
     * stays still while the camera pans. The camera then animates to latLng over 1000 ms, and
     * myCancelCallback sets the marker back to the geographic position latLng.
     */
    private void startMoveLocationAndMap(LatLng latLng) {
        //将地图移动到定位点
        if (projection == null) {
            projection = aMap.getProjection();
        }
        if (locationMarker != null && projection != null) {
            LatLng markerLocation = locationMarker.getPosition();
            Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);
            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }
        myCancelCallback.setTargetLatlng(latLng);
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000, myCancelCallback);
    }

    /**
     * Cached by startMoveLocationAndMap on its first call.
     */
    Projection projection;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored after deactivate has cleared mListener. Every successful fix updates
        // the stored position, but only the first one creates locationMarker and centers the
        // camera at zoom 15, so later fixes move neither the view nor the marker.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                LatLng currentLatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                currentLatLng = currentLatlng;
                gpspointLatLng = currentLatlng;
                if (locationMarker == null) {
                    locationMarker = aMap.addMarker(new MarkerOptions()
                            .position(currentLatlng)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point))
                            .anchor(0.5f, 0.5f));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatlng, 15));
                }
            } else {
                // A failed fix is only logged, with its error code and message, and no stored
                // position changes.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // On the first activation, the client is built with high accuracy and a 3000 ms interval
        // and then started. Later activations while the client still exists only replace the
        // listener.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(3000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client and sets it to null, so the next activate builds a new
        // one. startLocation must not run in between.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    /**
     * 获取地图列表
     *
     * @param longtitude        经度
     * @param latitude          纬度
     * @param aggregationlevel  聚合等级
     * @param aggregationRadius 聚合半径
     */
    private void getMapData(double longtitude, double latitude, int aggregationlevel, int aggregationRadius) {
        // lastZoom and lastRadius record the level and radius of the latest request. The center
        // and aggregation parameters are signed through SignUtils.getParams before being sent.
        lastZoom = aggregationlevel;
        lastRadius = aggregationRadius;
        HashMap<String, String> params = new HashMap<>();
        params.put("longitude", String.valueOf(longtitude));
        params.put("latitude", String.valueOf(latitude));
        params.put("radius", String.valueOf(aggregationRadius));
        params.put("aggregationLevel", String.valueOf(aggregationlevel));
        getMvpPresenter().getList("rest/app/v3/station/map", SignUtils.getParams(params, ""));
    }

    /**
     * 获取站概要信息
     *
     * @param longtitude 经度
     * @param latitude   纬度
     * @param operatorId 运营商ID
     * @param stationId  站ID
     */
    private void getSiteInfo(double longtitude, double latitude, String operatorId, String stationId) {
        // Sends the user's position together with the operator and station ids. The summary is
        // displayed by addSiteInfoData.
        HashMap<String, String> params = new HashMap<>();
        params.put("longitude", String.valueOf(longtitude));
        params.put("latitude", String.valueOf(latitude));
        params.put("operatorId", operatorId);
        params.put("stationId", stationId);
        getMvpPresenter().getSiteInfo("rest/app/v3/station/summaryInfo", SignUtils.getParams(params, ""));
    }

    /**
     * 获取地图中心
     */

    public LatLng getMapCenterPoint() {
        // Takes the view's midpoint by adding half its width and height to getX and getY, then
        // converts that pixel through the projection. For example, a 1080 by 1920 view at (0, 0)
        // gives the pixel (540, 960).
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();
        // 地图中心的屏幕坐标
        int x = (int) (mapView.getX() + (right - left) / 2);
        int y = (int) (mapView.getY() + (bottom - top) / 2);
        Point centerPoint = new Point(x, y);
        // 将屏幕坐标转化为经纬度坐标
        LatLng loc = aMap.getProjection().fromScreenLocation(centerPoint);

        return loc;
    }


    /**
     * Senders put latitude and longitude in as string extras, and may add operatorId and stationId
     * to have that station selected.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "lanralix.app.com.toRefreshMap.intent.MESSAGE_RECEIVED";

    /**
     * The receiver is registered on the activity at high priority, and onDestroy unregisters it.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        getActivity().registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                //隐藏选中站点
                cancelSelecedSite();

                String code = intent.getStringExtra("code");
                String latitude = intent.getStringExtra("latitude");
                String longitude = intent.getStringExtra("longitude");
                String operatorId = intent.getStringExtra("operatorId");
                String stationId = intent.getStringExtra("stationId");
                // Without both coordinates the map does not move. With them, the camera centers at
                // zoom 15, and the resulting camera change fetches points in which addMarkersToMap
                // selects rsMapInfoBean when the ids match.
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    LatLng l = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(l));
                    CameraUpdate mCameraUpdate = CameraUpdateFactory.zoomTo(15);
                    aMap.moveCamera(mCameraUpdate);
                    if (!TextUtils.isEmpty(operatorId) && !TextUtils.isEmpty(stationId)) {
                        rsMapInfoBean = new MapInfoBean();
                        rsMapInfoBean.setIsAggregate("0");
                        rsMapInfoBean.setSelected(true);
                        rsMapInfoBean.setOperatorId(operatorId);
                        rsMapInfoBean.setStationId(stationId);
                        rsMapInfoBean.setStationLng(longitude);
                        rsMapInfoBean.setStationLat(latitude);
                    }
                    isGetListData = true;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Null until registerMessageReceiver runs; onDestroy unregisters it only when it is set.
     */
    private MessageReceiver mMessageReceiver;

    private void cancelSelecedSite() {
        try {
            // Performs the same unselect steps as onMapClick, so that a station requested by
            // broadcast does not leave the old station highlighted.
            if (currentClickMarker != null && currentClickMapInfoBean != null) {
                MarkerOptions options = currentClickMarker.getOptions();
                BitmapDescriptor icon = options.getIcon();
                icon.recycle();
                currentClickMarker.remove();
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
                TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
                tv_num.getPaint().setFakeBoldText(true);//加粗
                tv_num.setText("空闲 " + currentClickMapInfoBean.getConnectorAvaliable());
                tv_num.setTextColor(Color.parseColor("#2d6cf7"));
                RelativeLayout rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
                rl_bg.setBackgroundResource(R.mipmap.mark_unselected);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.
                        fromView(view);
                options.icon(bitmapDescriptor);
                currentClickMarker.setMarkerOptions(options);
                aMap.addMarker(options);
                lastClickMarker = null;
                lastClickMapInfoBean = null;
                selectedLatLng = null;
                rl_bottom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets locationMarker to the target both when the animation finishes and when it is cancelled,
     * so an interrupted pan still leaves the marker at the position it was moving toward.
     */
    class MyCancelCallback implements AMap.CancelableCallback {

        LatLng targetLatlng;

        public void setTargetLatlng(LatLng targetLatlng) {
            this.targetLatlng = targetLatlng;
        }

        @Override
        public void onFinish() {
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

    /**
     * Logged in means that a non-empty sessionId is held in the stored preferences.
     */
    private boolean isLogin() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        if (TextUtils.isEmpty(dataManagementCenter.getDataString(DataType.sp, "sessionId"))) {
            return false;
        } else {
            return true;
        }
    }

    public void jumpToLoginActivity() {
        // Clears the stored preferences and starts login as a new task that clears the existing
        // one, unlike the other login launches in this class, which pass a "back" extra instead.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity().getApplicationContext());
        dataManagementCenter.clearData(DataType.sp);
        Intent it = new Intent(getActivity(), LoginActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
    }

    /**
     * The order matters: initMemuData fills mList and titles, which getChildFragmentList and the
     * adapter both read. The offscreen page limit equals the tab count, so both child fragments
     * stay alive.
     */
    private void initMemu() {
        initMemuData();
        fragmentList = getChildFragmentList(mList);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        adapter = new MyNormalFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles, getActivity());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        //页面切换监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                tabLayout.setSelectedTabIndicatorHeight(Tools.dp2px(getActivity(), 3));
                tabLayout.setTabTextColors(Color.parseColor("#dddddd"), Color.parseColor("#ffffff"));
                TabTitleEntity tabTitleEntity = mList.get(position);
                currentType = tabTitleEntity.getCode();
                hm.put(tabTitleEntity.getTitleName(), tabTitleEntity.getTitleName());
                // Page 1 holds SiteCollectFragment. Selecting it without a session clears the
                // preferences and opens login.
                if (currentPosition == 1) {
                    if (!isLogin()) {
                        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity().getApplicationContext());
                        dataManagementCenter.clearData(DataType.sp);
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("back", "noMain");
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // setupWithViewPager builds the tabs from the adapter, and those tabs must exist before
        // reflex styles them.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        LayoutAnimationController lac = new LayoutAnimationController(anim);
        lac.setOrder(0);
        lac.setDelay(0.5f);
        tabLayout.setLayoutAnimation(lac);
        reflex(tabLayout);
    }

    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            // Posted to tabLayout so that it runs after the tab views are attached. The first
            // missing field ends the whole loop, which leaves any later tabs unstyled.
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");

                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    // Converts 16 dp to pixels; for example, a density of 3 gives 48.
                    int dp10 = dip2px(tabLayout.getContext(), 16);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");

                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        mTextView.setOnClickListener(mTabOnClickListener);
                        mTextView.setTextSize(Tools.px2sp(getActivity(), 12));
                        // The tag stores the tab index that mTabOnClickListener reads to select
                        // the page.
                        mTextView.setTag(i);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为16dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // A fixed pixel width plus equal left and right margins of 16 dp. The
                        // margins space the tabs without padding, which would change the indicator
                        // width.
                        params.width = 168;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void initMemuData() {
        // Builds two tabs, both with tid 0 and an empty code. titles then copies their names in
        // the same order.
        TabTitleEntity tabTitleEntity = new TabTitleEntity();
        tabTitleEntity.setTid(0);
        tabTitleEntity.setTitleName("站点推荐");
        tabTitleEntity.setCode("");
        mList.add(tabTitleEntity);
        TabTitleEntity tabTitleEntity1 = new TabTitleEntity();
        tabTitleEntity1.setTid(0);
        tabTitleEntity1.setTitleName("我的收藏");
        tabTitleEntity1.setCode("");
        mList.add(tabTitleEntity1);
        titles = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            titles[i] = mList.get(i).getTitleName();
        }
    }

    private List<Fragment> getChildFragmentList(List<TabTitleEntity> mList) {
        // Index 0 gets a SiteFragment and every other index a SiteCollectFragment, each receiving
        // its tab's code under "type".
        List<Fragment> fragmentList1 = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            if (i == 0) {
                Bundle aBundle = new Bundle();
                SiteFragment recommendFragment = new SiteFragment();
                aBundle.putString("type", mList.get(i).getCode());
                recommendFragment.setArguments(aBundle);//传递参数
                fragmentList1.add(recommendFragment);
            } else {
                Bundle aBundle = new Bundle();
                SiteCollectFragment recommendFragment = new SiteCollectFragment();
                aBundle.putString("type", mList.get(i).getCode());
                recommendFragment.setArguments(aBundle);//传递参数
                fragmentList1.add(recommendFragment);
            }
        }
        return fragmentList1;
    }

    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at a
        // density of 2.75 gives 27.5 + 0.5 = 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * Senders set the "code" extra to choose the action that HomeMessageReceiver takes.
     */
    public static final String HOME_MESSAGE_RECEIVED_ACTION = "lanralix.app.com.toRefreshHomeFragment.intent.MESSAGE_RECEIVED";

    public void registerHomeMessageReceiver() {
        mHomeMessageReceiver = new HomeMessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(HOME_MESSAGE_RECEIVED_ACTION);
        getActivity().registerReceiver(mHomeMessageReceiver, filter);
    }


    public class HomeMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String code = intent.getStringExtra("code");
                // Code "1" copies Constant.lati and Constant.longi into gpspointLatLng and saves
                // them in the preferences, and code "2" returns viewPager to the first tab. Any
                // exception, including a missing code, is caught and ignored.
                if (code.equals("1")) {
                    String lati = Constant.lati;
                    String longi = Constant.longi;
                    if (!TextUtils.isEmpty(lati) && !TextUtils.isEmpty(longi)) {
                        gpspointLatLng = new LatLng(Double.parseDouble(lati), Double.parseDouble(longi));
                        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
                        dataManagementCenter.addData(DataType.sp, "latitude", lati);
                        dataManagementCenter.addData(DataType.sp, "longitude", longi);
                    }
                } else if (code.equals("2")) {
                    viewPager.setCurrentItem(0);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void addStationData(StationFeed feed) {

    }
}
