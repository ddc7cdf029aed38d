/*
 * Lists stations near the user in a paged, pull-to-refresh RecyclerView and can hand a chosen
 * station to an external map app for driving navigation. An embedded AMap MapView is the location
 * source: when the map calls activate, a location client reports fixes to onLocationChanged. That
 * method stores the coordinates, broadcasts them and calls onRefresh. onRefresh and onLoadMore set
 * pageNo and isPull, then call getData, which turns the filter fields into request parameters for
 * the presenter. Results come back through addData or showErrorMsg. Filter state is kept twice, in
 * the String fields that getData reads and in filterParam shared with the pop-up menu, and the
 * chip handlers, leftClick and onMultiSelect update both together with the chip styles.
 */
package lanralix.app.com.home.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.account.activity.LoginActivity;
import lanralix.app.com.base.BaseFragment;
import lanralix.app.com.common.bean.CityFeed;
import lanralix.app.com.global.Constant;
import lanralix.app.com.home.activity.SiteDetailActivity;
import lanralix.app.com.home.adapter.SiteAdapter;
import lanralix.app.com.home.bean.FilterBean;
import lanralix.app.com.home.bean.FilterParam;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.home.presenter.SiteListPresenter;
import lanralix.app.com.home.view.ISiteListMvpView;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.dialog.MapNaviDialogFragment;
import lanralix.app.com.view.popmenu.SiteFilterPopMenu;

/**
 * Implementing the dialog, pop-up, swipe-layout, location-source and location-listener interfaces
 * makes this fragment the single callback target for all of them.
 */
@CreatePresenter(SiteListPresenter.class)
public class SiteFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements
        ISiteListMvpView, MapNaviDialogFragment.onClicMyListener, SiteFilterPopMenu.DialogTwoButtonCallBack, OnRefreshListener, OnLoadMoreListener, LocationSource, AMapLocationListener {


    /**
     * Assigned by SiteFragment$$ViewBinder when onCreateView calls ButterKnife.bind, and nulled by
     * its unbind. They are package-private so the binder can write them.
     */
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    ImageView iv_filter;
    LinearLayout ll_empty;
    LinearLayout ll_content;
    View line_all;
    TextView tv_taxi;
    TextView tv_onlineCar;
    TextView tv_operatorDiscount;
    TextView tv_drifit;
    TextView tv_ParkingFree;

    /**
     * Fetched once from mapView in init. The null check there keeps later calls from configuring
     * the map a second time.
     */
    private AMap aMap;
    private MapView mapView;
    /**
     * Handed to SiteAdapter in initView. The row click handlers read entries from it by adapter
     * position, so they expect the adapter's clear and addAll to act on this same list.
     */
    private List<SiteInfoBean> mData = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private SiteAdapter mAdapter;
    /**
     * One-based page index sent as pageNum. onRefresh resets it to 1, onLoadMore raises it, and
     * showErrorMsg lowers it again after a failed load-more.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Starts at 0, so a load-more before any response has arrived shows the no-more-data toast and
     * makes no request.
     */
    private int totalPage = 0;
    /**
     * Only showErrorMsg reads this flag, and it is never set back to true. As a result only the
     * first error is swallowed without a toast.
     */
    private boolean isLoadMore = true;  //判断是否是加载更多
    /**
     * True means the next result replaces the list; false means addData appends to it.
     */
    private boolean isPull = true;  //判断是否是下拉刷新
    private String keyWord = "";  //查询关键字
    /**
     * Empty until the first successful fix. getData sends whatever value is held at that moment.
     */
    private String longitude = "";  //用户经度
    private String latitude = "";  //用户纬度
    /**
     * Stays null until a fix succeeds. onResume restarts location only while it is still null.
     */
    private LatLng gpspointLatLng;  //用户当前位置
    private String stationName = ""; //站点名称
    /**
     * In these filter fields "-1" means no restriction, and getData sends the value unchanged.
     */
    private String positionType = "-1";  //地理位置 地上/地下
    private String vehicleType = "-1";  //车辆类型 1，出租车，2，物流车 ，5，网约车
    private String isNearToilet = "-1";  //是否靠近厕所
    private String isNearStore = "-1";    //是否靠近超市
    private String isNearRestaurant = "-1";  //是否靠近餐厅
    private String isNearLounge = "-1";   //是否靠近休息室
    private String isNearCanopy = "-1";   //  是否靠近遮雨棚
    /**
     * Comma-separated level list from the pop-up. getData rewrites it before sending.
     */
    private String strleve = "";   //  操作商等级
    private String areaId = "";   //  地区==筛选用不在接口查询条件传递
    private String isParkingFree = "-1";   //  是否停车免费
    private String isLimitFree = "-1";   //  是否限时免费
    private String isJohnson = "-1";   //  是否强生
    private String operatorDiscountFlag = "-1";   //  是否运营商优惠
    private String drifit = "-1";   //  是否流浪车
    /**
     * Mirror of the filter fields in the form the pop-up menu reads. All twelve values start at
     * "-1" except the last.
     */
    private FilterParam filterParam = new FilterParam("-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "");
    private SiteFilterPopMenu popMenu;
    boolean useMoveToLocationWithMapMode = true;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Given to this fragment by AMap in activate and cleared in deactivate. onLocationChanged does
     * nothing while it is null.
     */
    private OnLocationChangedListener mListener;
    /**
     * The only request code onRequestPermissionsResult acts on.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    private static final int MMP_PERMISSIONS_REQUEST_CODE = 160;
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private List<FilterBean> mcarData = new ArrayList<>();
    private List<FilterBean> mlocationData = new ArrayList<>();
    private List<FilterBean> mserviceData = new ArrayList<>();
    private boolean isNeedNet = false;//是否需要查询网络
    private boolean isSelectedTaxi = false;//是否出租车
    private boolean isSelectedOnlineCar = false;//是否网约车
    private boolean isSelectedOperatorDiscount = false;//是否运营商优惠
    private boolean isSelectedDrifit = false;//流浪车
    private boolean isSelecteParkingFree = false;//停车免费

    /**
     * When non-empty this overrides vehicleType in getData. The chip handlers store "1" or "5"
     * under the same key in sp, and onCreateView restores it from there.
     */
    private String preferVehicle = "";
    /**
     * Set when a row's right item is tapped. The goTo*Map methods read the destination from it
     * once the navigation dialog reports a choice.
     */
    private SiteInfoBean naviMapInfoBean=null;

    @Override
    protected void initTitle() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_site, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before the preference block below, because that block styles tv_taxi
        // and tv_onlineCar.
        ButterKnife.bind(this, rootView);
        // Creates the map and registers this fragment as its location source, which leads to
        // activate starting the location client.
        initMapView(savedInstanceState, rootView);
        // Restores the stored vehicle choice: "1" highlights the taxi chip and "5" the online-car
        // chip. Any other non-empty value highlights nothing, yet still overrides vehicleType in
        // getData.
        preferVehicle = new DataManagementCenter(getActivity()).getDataString(DataType.sp, "preferVehicle");
        if (!TextUtils.isEmpty(preferVehicle)) {
            if ("1".equals(preferVehicle)) {
                tv_taxi.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                tv_taxi.setTextColor(0xff49AE7C);
                isSelectedTaxi=true;
                filterParam.setVehicleType("1");
            } else if ("5".equals(preferVehicle)) {
                tv_onlineCar.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                tv_onlineCar.setTextColor(0xff49AE7C);
                isSelectedOnlineCar=true;
                filterParam.setVehicleType("5");
            }
        }
        // Runtime location permission is only requested on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions(needPermissions);
        }
        return rootView;
    }


    /**
     * 初始化AMap对象
     */
    private void init() {
        // Guard so that calling init again keeps the existing map and does not register the
        // location source twice.
        if (aMap == null) {
            aMap = mapView.getMap();

            setUpMapLocation();
        }

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMapLocation() {
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 设置定位监听
        aMap.setMyLocationEnabled(true);
        // Registering this fragment as location source makes AMap call activate and deactivate,
        // and those two methods own the location client.
        aMap.setLocationSource(this);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
    }

    private void initMapView(Bundle savedInstanceState, View v) {
        // mapView.onCreate runs on the found view before init reads getMap from it.
        mapView = (MapView) v.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        useMoveToLocationWithMapMode = true;

        // After the first successful fix, resuming no longer starts location. From then on only
        // onRefresh restarts it.
        if (gpspointLatLng == null) {
            startLocation();
        }
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        // Stops location updates while the fragment is paused. onResume or onRefresh starts them
        // again.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
        useMoveToLocationWithMapMode = false;
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        // Unlike deactivate, this destroys the client without setting mlocationClient to null.
        super.onDestroy();
        mapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }


    @Override
    public void onRefresh() {
        // Restarts location, then requests page 1 with the coordinates held now. A fresh fix later
        // calls onRefresh again with the new coordinates. Needs mlocationClient, which activate
        // creates.
        startLocation();
        pageNo = 1;
        isPull = true;
        getData();

    }

    @Override
    public void onLoadMore() {
        isPull = false;
        // totalPage holds the row count of the last response (set in addData), not a page count.
        // With pageSize 10, a batch of fewer than 10 rows, e.g. 7, is taken as the last page and
        // no request is made.
        if (totalPage < pageSize) {
            ToastUtil.showShort(getContext(), "暂无更多数据");
            mLoadLayout.setLoadingMore(false);
        } else {
            // The page number advances before the request is sent. If the request fails,
            // showErrorMsg steps it back.
            pageNo = pageNo + 1;
            getData();
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String tip, int code) {

    }

    @Override
    public void hideLoading() {
        // Skips dismissing the dialog once the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void showErrorMsg(String msg, String tips) {
        // Ends the swipe layout's refresh or load-more spinner before any toast appears.
        onComplete(mLoadLayout);
        // Undoes the increment from onLoadMore. For example, a failed request for page 3 leaves
        // pageNo at 2, so the next load-more asks for page 3 again.
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
        if (isLoadMore) {
            isLoadMore = false;
        } else {
            // A system error while longitude still holds its initial empty value is shown as a
            // missing-location message instead of the server text.
            if (msg.equals("系统错误") && longitude == "") {
                ToastUtil.showShort(getActivity(), "无法获取位置信息");
            } else {
                if (!TextUtils.isEmpty(msg))
                    ToastUtil.showShort(getActivity(), msg);
            }
        }
    }


    @Override
    protected void initView() {
        // The progress dialog that the chip handlers show and that hideLoading and
        // onLocationChanged dismiss.
        dialog = initProgressDialog(getActivity(), "正在载入数据...");
        // setData passes the option lists to popMenu, so it depends on initView having run first.
        popMenu = new SiteFilterPopMenu(getActivity(), this);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives the application context, not the activity.
        mAdapter = new SiteAdapter(getActivity().getApplicationContext(), mData);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SiteAdapter.onItemClickListener() {
            @Override
            public void onBtnCancelClick(View view, int position) {
            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void onLeftItemClick(View view, int position) {
            }

            @Override
            public void onRightItemClick(View view, int position) {
                // Remembered for onSelectMap. The dialog opens only when the row has a bean.
                naviMapInfoBean=mData.get(position);
                if (naviMapInfoBean!=null){
                    // The dialog calls back onSelectMap on this fragment with the map the user
                    // picked.
                    MapNaviDialogFragment.newInStance().setClicTakePhotookListener(SiteFragment.this).show(getFragmentManager(), "");
                }

            }

            @Override
            public void onItemClick(View view, int position) {
                // The detail screen needs a login. Besides the station ids it gets the user's
                // current coordinates, which may still be empty.
                if (isLogin()) {
                    SiteInfoBean bean = mData.get(position);
                    Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("operatorId", bean.getOperatorId());
                    intent.putExtra("stationId", bean.getStationId());
                    startActivity(intent);
                } else {
                    jumpToLoginActivity();
                }

            }
        });

        // Pull-down calls onRefresh and pull-up calls onLoadMore.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);

    }


    @Override
    protected void setData() {
        // Builds the fixed option lists for the filter pop-up: two vehicle entries, two position
        // entries and a service list. The first entry of each list is marked selected.
        FilterBean entity = new FilterBean();
        entity.setCityid(10);
        entity.setSelected(true);
        entity.setCityname("出租车");
        mcarData.add(entity);
        FilterBean entity1 = new FilterBean();
        entity1.setCityid(10);
        entity1.setSelected(false);
        entity1.setCityname("物流车");
        mcarData.add(entity1);
        // Runs for i = 1 to 6 and yields six service entries with ids 1 to 6. Only id 1 gets its
        // own label and the selected mark; the other five share one label.
        for (int i = 1; i < 7; i++) {
            if (i == 1) {
                FilterBean entity12 = new FilterBean();
                entity12.setCityid(i);
                entity12.setSelected(true);
                entity12.setCityname("免费停车");
                mserviceData.add(entity12);
            } else {
                FilterBean entity123 = new FilterBean();
                entity123.setCityid(i);
                entity123.setSelected(false);
                entity123.setCityname("休息室");
                mserviceData.add(entity123);
            }
        }
        FilterBean entity2 = new FilterBean();
        entity2.setCityid(10);
        entity2.setSelected(true);
        entity2.setCityname("地上");
        mlocationData.add(entity2);
        FilterBean entity3 = new FilterBean();
        entity3.setCityid(10);
        entity3.setSelected(false);
        entity3.setCityname("地下");
        mlocationData.add(entity3);
        popMenu.setData(mcarData, mlocationData, mserviceData);
    }


    /**
     * Target of every click the binder wires up, for ll_filter and the five chips, told apart by
     * view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter:
                // A second tap while the menu is open is ignored. The current filterParam is
                // handed to the menu each time it opens.
                if (popMenu.getPopupWindow().isShowing()) {
                    return;
                } else {
                    popMenu.showAsDropDown(line_all);
                    popMenu.setFilterParam(filterParam);
                }
                break;
            case R.id.tv_taxi:
                // Deselecting clears vehicleType and the preferVehicle field, but the value stored
                // in sp stays. Selecting clears the online-car and drifit chips, because those
                // choices exclude each other, and stores "1" as the preference.
                if (isSelectedTaxi) {//已选中，未选中状态
                    vehicleType = "-1"; //车辆类型 1，出租车，2，物流车 ，5，网约车
                    filterParam.setVehicleType("-1");
                    tv_taxi.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    tv_taxi.setTextColor(0xff666666);
                    isSelectedTaxi = false;
                    preferVehicle = "";
                } else {
                    tv_taxi.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    tv_taxi.setTextColor(0xff49AE7C);
                    isSelectedTaxi = true;
                    isSelectedOnlineCar = false;
                    vehicleType = "1"; //车辆类型 1，出租车，2，物流车 ，5，网约车
                    filterParam.setVehicleType("1");
                    tv_onlineCar.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    tv_onlineCar.setTextColor(0xff666666);
                    isSelectedOnlineCar = false;

                    drifit = "-1";
                    filterParam.setDrifit("-1");
                    tv_drifit.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    tv_drifit.setTextColor(0xff666666);
                    isSelectedDrifit = false;
                    DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
                    dataManagementCenter.addData(DataType.sp, "preferVehicle", "1");
                    preferVehicle = "1";
                }
                // Every chip change shows the progress dialog and reloads from page 1 with the new
                // filters.
                dialog.show();
                onRefresh();
                break;
            case R.id.tv_onlineCar:
                // Same as the taxi case but with vehicle type "5", clearing the taxi chip instead.
                if (isSelectedOnlineCar) {//已选中，未选中状态
                    vehicleType = "-1"; //车辆类型 1，出租车，2，物流车 ，5，网约车
                    filterParam.setVehicleType("-1");
                    tv_onlineCar.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    tv_onlineCar.setTextColor(0xff666666);
                    isSelectedOnlineCar = false;
                    preferVehicle = "";
                } else {
                    tv_onlineCar.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    tv_onlineCar.setTextColor(0xff49AE7C);
                    isSelectedOnlineCar = true;
                    vehicleType = "5"; //车辆类型 1，出租车，2，物流车 ，5，网约车
                    filterParam.setVehicleType("5");
                    tv_taxi.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    tv_taxi.setTextColor(0xff666666);
                    isSelectedTaxi = false;

                    drifit = "-1";
                    filterParam.setDrifit("-1");
                    tv_drifit.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    tv_drifit.setTextColor(0xff666666);
                    isSelectedDrifit = false;
                    DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
                    dataManagementCenter.addData(DataType.sp, "preferVehicle", "5");
                    preferVehicle = "5";
                }
                dialog.show();
                onRefresh();
                break;
            case R.id.tv_operatorDiscount:
                // Turning the discount filter on clears drifit; turning it off changes nothing
                // else.
                if (isSelectedOperatorDiscount) {//已选中，未选中状态
                    operatorDiscountFlag = "-1"; //是否运营商优惠 1：是 -1：不限
                    filterParam.setOperatorDiscountFlag("-1");
                    tv_operatorDiscount.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    tv_operatorDiscount.setTextColor(0xff666666);
                    isSelectedOperatorDiscount = false;
                } else {
                    tv_operatorDiscount.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    tv_operatorDiscount.setTextColor(0xff49AE7C);
                    isSelectedOperatorDiscount = true;
                    operatorDiscountFlag = "1"; //是否运营商优惠 1：是 -1：不限
                    filterParam.setOperatorDiscountFlag("1");
                    drifit = "-1";
                    filterParam.setDrifit("-1");
                    tv_drifit.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    tv_drifit.setTextColor(0xff666666);
                    isSelectedDrifit = false;
                }
                dialog.show();
                onRefresh();
                break;
            case R.id.tv_drifit:
                // Selecting drifit clears both vehicle chips, the preferVehicle field and the
                // discount chip, so the request carries only the drifit flag among these options.
                if (isSelectedDrifit) {//已选中，未选中状态
                    drifit = "-1"; //是否流浪站 1：是 -1：不限
                    filterParam.setDrifit("-1");
                    tv_drifit.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    tv_drifit.setTextColor(0xff666666);
                    isSelectedDrifit = false;
                } else {
                    tv_drifit.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    tv_drifit.setTextColor(0xff49AE7C);
                    isSelectedDrifit = true;
                    drifit = "1"; //是否流浪站 1：是 -1：不限
                    filterParam.setDrifit("1");

                    vehicleType = "-1"; //车辆类型 1，出租车，2，物流车 ，5，网约车
                    filterParam.setVehicleType("-1");
                    tv_onlineCar.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    tv_onlineCar.setTextColor(0xff666666);
                    isSelectedOnlineCar = false;

                    tv_taxi.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    tv_taxi.setTextColor(0xff666666);
                    isSelectedTaxi = false;
                    preferVehicle = "";
                    operatorDiscountFlag = "-1"; //是否运营商优惠 1：是 -1：不限
                    filterParam.setOperatorDiscountFlag("-1");
                    tv_operatorDiscount.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    tv_operatorDiscount.setTextColor(0xff666666);
                    isSelectedOperatorDiscount = false;
                }
                dialog.show();
                onRefresh();
                break;
            case R.id.tv_ParkingFree:
                // The parking-free chip is independent and clears no other chip.
                if (isSelecteParkingFree) {//已选中，未选中状态
                    isParkingFree = "-1"; //是否停车免费 1：是 -1：不限
                    filterParam.setIsParkingFree("-1");
                    tv_ParkingFree.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    tv_ParkingFree.setTextColor(0xff666666);
                    isSelecteParkingFree = false;
                } else {
                    tv_ParkingFree.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    tv_ParkingFree.setTextColor(0xff49AE7C);
                    isSelecteParkingFree = true;
                    isParkingFree = "1"; //是否停车免费 1：是 -1：不限
                    filterParam.setIsParkingFree("1");
                }
                dialog.show();
                onRefresh();
                break;
        }
    }

    @Override
    public void windowOutClick() {

    }

    @Override
    public void leftClick(FilterParam fp) {
        stationName = ""; //站点名称
        positionType = "-1";  //地理位置 地上/地下
        vehicleType = "-1"; //车辆类型 1，出租车，2，物流车 ，5，网约车
        isNearToilet = "-1";  //是否靠近厕所
        isNearStore = "-1";  //是否靠近商店
        isNearRestaurant = "-1";  //是否靠近餐厅
        isNearLounge = "-1";  //是否靠近休息室
        isNearCanopy = "-1";  //  是否靠近遮雨棚
        isLimitFree = "-1";   //  是否限时免费
        isJohnson = "-1";   //  是否强生
        operatorDiscountFlag = "-1";   //  是否运营商优惠
        drifit = "-1";   //  是否流浪站
        preferVehicle = "";
        strleve = "";  //  操作商等级
        isParkingFree = "-1";   //  是否停车免费
        if (!TextUtils.isEmpty(preferVehicle)) {
            filterParam.setVehicleType(preferVehicle);
        } else {
            filterParam.setVehicleType(vehicleType);
        }
        filterParam.setPositionType(positionType);
        filterParam.setIsParkingFree(isParkingFree);
        filterParam.setIsNearToilet(isNearToilet);
        filterParam.setIsNearStore(isNearStore);
        filterParam.setIsNearRestaurant(isNearRestaurant);
        filterParam.setIsNearLounge(isNearLounge);
        filterParam.setIsNearCanopy(isNearCanopy);
        filterParam.setIsLimitFree(isLimitFree);
        filterParam.setIsJohnson(isJohnson);
        filterParam.setOperatorDiscountFlag(operatorDiscountFlag);
        filterParam.setDrifit(drifit);

        tv_taxi.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        tv_taxi.setTextColor(0xff666666);
        isSelectedTaxi = false;
        tv_onlineCar.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        tv_onlineCar.setTextColor(0xff666666);
        isSelectedOnlineCar = false;
        tv_operatorDiscount.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        tv_operatorDiscount.setTextColor(0xff666666);
        isSelectedOperatorDiscount = false;
        tv_drifit.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        tv_drifit.setTextColor(0xff666666);
        isSelectedDrifit = false;
        tv_ParkingFree.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        tv_ParkingFree.setTextColor(0xff666666);
        isSelecteParkingFree = false;
        onRefresh();
    }

    @Override
    public void rightClick(String id, String districtid) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void close() {

    }


    /**
     * 多选分类树结果返回
     *
     * @param fp
     */
    @Override
    public void onMultiSelect(FilterParam fp) {
        // Copies the pop-up's selections into the fields. fp's getters are used with equals
        // further down, so the vehicle type, discount flag and parking-free values must not be
        // null.
        positionType = fp.getPositionType();  //地理位置 地上/地下
        vehicleType = fp.getVehicleType(); //车辆类型 1，出租车，2，物流车 ，5，网约车
        isNearToilet = fp.getIsNearToilet();  //是否靠近厕所
        isNearStore = fp.getIsNearStore();  //是否靠近商店
        isNearRestaurant = fp.getIsNearRestaurant();  //是否靠近餐厅
        isNearLounge = fp.getIsNearLounge();  //是否靠近休息室
        isNearCanopy = fp.getIsNearCanopy();  //  是否靠近遮雨棚
        isLimitFree = fp.getIsLimitFree();    //是否限时免费
        isJohnson = fp.getIsJohnson();    //是否强生
        operatorDiscountFlag = fp.getOperatorDiscountFlag();    //是否运营商优惠
        drifit = fp.getDrifit();    //是否流浪车
        // Copying vehicleType into preferVehicle makes the menu's choice win in getData. Even "-1"
        // is non-empty, so getData then sends vehicleType "-1".
        preferVehicle = vehicleType;
        strleve = fp.getCertificateLevel();  //  操作商等级
        areaId = "";  //  地区==筛选用不在接口查询条件传递
        isParkingFree = fp.getIsParkingFree();   //  是否停车免费
        if (!TextUtils.isEmpty(preferVehicle)) {
            filterParam.setVehicleType(preferVehicle);
        } else {
            filterParam.setVehicleType(vehicleType);
        }
        filterParam.setPositionType(positionType);
        filterParam.setIsParkingFree(isParkingFree);
        filterParam.setIsNearToilet(isNearToilet);
        filterParam.setIsNearStore(isNearStore);
        filterParam.setIsNearRestaurant(isNearRestaurant);
        filterParam.setIsNearLounge(isNearLounge);
        filterParam.setIsNearCanopy(isNearCanopy);
        filterParam.setIsLimitFree(isLimitFree);
        filterParam.setIsJohnson(isJohnson);
        filterParam.setOperatorDiscountFlag(operatorDiscountFlag);
        filterParam.setDrifit(drifit);

        // Syncs the chips with the vehicle choice. "1" or "5" highlights its chip and clears
        // drifit. "-1" or "2" greys both chips, and "2" also clears drifit. Any other value leaves
        // the chips as they were.
        if (!fp.getVehicleType().equals("-1") && !fp.getVehicleType().equals("2")) {
            if (fp.getVehicleType().equals("1")) {
                tv_taxi.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                tv_taxi.setTextColor(0xff49AE7C);
                isSelectedTaxi = true;
                tv_onlineCar.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                tv_onlineCar.setTextColor(0xff666666);
                isSelectedOnlineCar = false;
                tv_drifit.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                tv_drifit.setTextColor(0xff666666);
                isSelectedDrifit = false;
                drifit = "-1";
                filterParam.setDrifit("-1");
            } else if (fp.getVehicleType().equals("5")) {
                tv_onlineCar.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                tv_onlineCar.setTextColor(0xff49AE7C);
                isSelectedOnlineCar = true;
                tv_taxi.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                tv_taxi.setTextColor(0xff666666);
                isSelectedTaxi = false;
                tv_drifit.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                tv_drifit.setTextColor(0xff666666);
                isSelectedDrifit = false;
                drifit = "-1";
                filterParam.setDrifit("-1");
            }
        } else {
            tv_taxi.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            tv_taxi.setTextColor(0xff666666);
            isSelectedTaxi = false;
            tv_onlineCar.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            tv_onlineCar.setTextColor(0xff666666);
            isSelectedOnlineCar = false;
            if (fp.getVehicleType().equals("2")) {
                tv_drifit.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                tv_drifit.setTextColor(0xff666666);
                isSelectedDrifit = false;
                drifit = "-1";
                filterParam.setDrifit("-1");
            }
        }
        // Any value other than "-1" counts as selected for the discount and parking-free chips.
        if (fp.getOperatorDiscountFlag().equals("-1")) {
            tv_operatorDiscount.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            tv_operatorDiscount.setTextColor(0xff666666);
            isSelectedOperatorDiscount = false;
        } else {
            tv_operatorDiscount.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            tv_operatorDiscount.setTextColor(0xff49AE7C);
            isSelectedOperatorDiscount = true;
        }
        if (fp.getIsParkingFree().equals("-1")) {
            tv_ParkingFree.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            tv_ParkingFree.setTextColor(0xff666666);
            isSelecteParkingFree = false;
        } else {
            tv_ParkingFree.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            tv_ParkingFree.setTextColor(0xff49AE7C);
            isSelecteParkingFree = true;
        }
        dialog.show();
        onRefresh();
    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void addData(SiteListFeed feed) {
        // Stops the spinner and hides the empty view before deciding what to show.
        onComplete(mLoadLayout);
        ll_empty.setVisibility(View.GONE);
       if (feed.getData() != null) {
           // Records the batch size that onLoadMore compares with pageSize. A null list leaves the
           // previous value in place.
           totalPage = feed.getData().size();
            if (feed.getData().size() > 0) {
                // A refresh replaces the rows and a load-more appends them.
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(feed.getData());
                } else {
                    mAdapter.addAll(feed.getData());
                }
            } else {
                // An empty batch on refresh clears the list and shows the empty view. On load-more
                // nothing changes, but totalPage is now 0, so later load-mores stop.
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
    }

    @Override
    public void showMsg(String msg) {

    }

    private void getData() {
        // Builds the query from the current fields. Paging, coordinates and the facility flags are
        // always sent, even when they are empty or "-1".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        map.put("stationName", stationName);
        // A non-empty preferVehicle takes priority over vehicleType.
        if (!TextUtils.isEmpty(preferVehicle)) {
            map.put("vehicleType", preferVehicle);
        } else {
            map.put("vehicleType", vehicleType);
        }
        // parkFeeType is derived from isParkingFree and isLimitFree. If none of the three branches
        // matches, the key is left out.
        if (isParkingFree == "1" && isLimitFree == "1") {
            map.put("parkFeeType", "1,2,3");
        } else if (isParkingFree == "1" && isLimitFree == "-1") {
            map.put("parkFeeType", "1");
        } else if (isParkingFree == "-1" && isLimitFree == "1") {
            map.put("parkFeeType", "2,3");
        }
        // specialPurposeDesc is only added when isJohnson is "1".
        if (isJohnson == "1") {
            map.put("specialPurposeDesc", "强生");
        }
        map.put("operatorDiscountFlag", operatorDiscountFlag);
        map.put("wanderingStation", drifit);
        map.put("positionType", positionType);
        map.put("isNearToilet", isNearToilet);
        map.put("isNearStore", isNearStore);
        map.put("isNearRestaurant", isNearRestaurant);
        map.put("isNearCanopy", isNearCanopy);
        map.put("isNearLounge", isNearLounge);
        // A "0" in the level list is removed and sets demonstration instead. For example, "0,2,3"
        // sends certificateLevel "2,3" with demonstration "1", while "2,3" sends only "2,3".
        if (!TextUtils.isEmpty(strleve)) {
            map.put("certificateLevel", strleve.replace("0,", "").replace("0", ""));
            if (strleve.indexOf("0") != -1) {
                map.put("demonstration", "1");
            }
        }
        // The map goes through SignUtils.getParams before the presenter issues the request. The
        // answer arrives in addData or showErrorMsg.
        HashMap<String, String> params = SignUtils.getParams(map, "");
        getMvpPresenter().getList("rest/app/v3/station/list", params);
    }

    @Override
    public void addCityData(CityFeed cityLists) {

    }

    @Override
    public void hideSerchIcon(boolean flag) {

    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        int error_code = amapLocation.getErrorCode();

        // Fixes are ignored unless AMap has activated this source.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                // Passing the fix to AMap moves the map's location layer.
                mListener.onLocationChanged(amapLocation);

                LatLng gl = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                gpspointLatLng = gl;
                latitude = String.valueOf(gpspointLatLng.latitude);
                longitude = String.valueOf(gpspointLatLng.longitude);
                if (gpspointLatLng != null) {
                    // Other screens get the new position through this broadcast, with code "1",
                    // and through Constant.lati and Constant.longi.
                    Intent updateLocationIntent = new Intent("lanralix.app.com.toRefreshHomeFragment.intent.MESSAGE_RECEIVED");
                    updateLocationIntent.putExtra("code", "1");
                    Constant.lati = latitude;
                    Constant.longi = longitude;
                    getActivity().sendBroadcast(updateLocationIntent);

                    // The dialog is only shown when the reload replaces the list.
                    if (isPull) {
                        dialog.show();
                    }

                    // Reloads page 1 with the new coordinates. Location is stopped right after
                    // this, so the startLocation inside onRefresh does not keep the client
                    // running.
                    onRefresh();
                    //只有在成功定位后停止定位。
                    mlocationClient.stopLocation();
                }
            } else {
                // On failure the dialog is closed but the client keeps running, so fixes keep
                // arriving at the 5000 ms interval set in activate until one succeeds.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
            }
        }

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The client and its options are created only the first time: high accuracy mode, a 5000
        // ms interval, and this fragment as listener. Location starts immediately.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位时间间隔
            mLocationOption.setInterval(5000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 每隔固定时间发起一次定位请求
            mlocationClient.startLocation();

        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Destroys the client and sets it to null, so the next activate builds a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Reapplies the stored options and starts location. Requires activate to have created
     * mlocationClient and mLocationOption.
     */
    private void startLocation() {
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * Requests only the permissions that findDeniedPermissions returns, under
     * PERMISSON_REQUESTCODE. If the list is empty, nothing is requested.
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            String[] array = needRequestPermissonList.toArray(new String[needRequestPermissonList
                    .size()]);
            requestPermissions(array, PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is also listed when the platform says a rationale should be shown, even
            // if it is already granted.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否说有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns true for an empty result array, so a request that returns no results also leads
        // to startLocation.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // The dialog cannot be dismissed from outside; only the positive button acts, by opening
        // this app's settings page.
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
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package part comes from getAppProcessName, which returns "" when no running process
        // matches.
        intent.setData(Uri.parse("package:" + getAppProcessName(getActivity())));
        startActivity(intent);
    }

    /**
     * 处理回调权限结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denied permission shows a toast; only when all are granted is location started.
        if (requestCode == PERMISSON_REQUESTCODE) {

            if (!verifyPermissions(grantResults)) {
                ToastUtil.showLong(getContext(), "您已拒绝定位授权!");
            } else {
                startLocation();
            }
        }
    }


    /*
    * 悬浮窗口,弹出选择导航方式窗口,第三方地图导航
    * */
    @Override
    public void onSelectMap(int type) {
        // Dialog choice 0, 1 or 2 selects one of three map apps. Any other value does nothing.
        if (type == 0) {
            goToGaodeMap();
        } else if (type == 1) {
            goToBaiduMap();
        } else if (type == 2) {
            goToTencentMap();
        }
    }

    /*
    * 启动高德地图导航
    * */
    private void goToGaodeMap() {
        // Each navigation method first checks that its app is installed. It then parses the
        // station's latitude and longitude strings with Double.parseDouble, so both must be
        // numeric.
        if (!isInstalled("com.autonavi.minimap")) {
            Toast.makeText(mActivity, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();
            return;
        } else {
            LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()),
                    Double.parseDouble(naviMapInfoBean.getStationLng()));
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                    .append("amap")
                    .append("&lat=")
                    .append(endPoint.latitude)
                    .append("&lon=")
                    .append(endPoint.longitude)
                    .append("&keywords=")
                    .append("")
                    .append("&dev=")
                    .append(0)
                    .append("&style=")
                    .append(2);
            // Setting the package makes only the checked app receive this navigation URI.
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        }
    }

    /*
    * 启动百度地图导航
    * */
    private void goToBaiduMap() {
        if (!isInstalled("com.baidu.BaiduMap")) {
            Toast.makeText(mActivity, "请先安装百度地图客户端", 0).show();
            return;
        } else {
            LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
            // The station position is converted with GCJ2BD before being written into this URI's
            // latlng destination.
            LatLng latLng = GCJ2BD(endPoint);
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?"
                    + "destination=" + "latlng:" + latLng.latitude + "," + latLng.longitude + "|name:" + ""
                    + "&mode=driving&src=" + getAppProcessName(getActivity())));
            startActivity(intent);
        }
    }

    /**
     * 启动腾讯地图导航
     */
    private void goToTencentMap() {
        if (!isInstalled("com.tencent.map")) {
            Toast.makeText(mActivity, "请先安装腾讯地图客户端", 0).show();
            return;
        } else {
            LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()),
                    Double.parseDouble(naviMapInfoBean.getStationLng()));
            // The destination goes in as "lat,lng" after tocoord, with an empty to name.
            StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                    .append("&tocoord=")//终点坐标
                    .append(endPoint.latitude)
                    .append(",")
                    .append(endPoint.longitude)
                    .append("&to=");
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
            startActivity(intent);
        }
    }

    /*
* 导航需要用到包名
* */
    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        //遍历所有应用
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // Matches the current pid among running processes and returns that process name, or ""
        // when none matches.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回包名
        }
        return "";
    }

    /*
* 判断用户是否安装了某个app
* */
    private boolean isInstalled(String packageName) {
        // Scans every installed package for an exact name match. A null list counts as not
        // installed.
        List<PackageInfo> packageInfo = getActivity().getApplicationContext()
                .getPackageManager().getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String name = packageInfo.get(i).packageName;
                if (name.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

/*
* 高德,百度,腾讯 坐标系加密算法,
* */


    /**
     * 高德地图GCJ02坐标系转换成百度地图BD09
     */
    public static LatLng GCJ2BD(LatLng geoPoint) {
        // Treats the point as polar coordinates (longitude as x, latitude as y), nudges radius and
        // angle by small sine and cosine terms, then shifts the result by 0.0065 in longitude and
        // 0.006 in latitude.
        double x = geoPoint.longitude, y = geoPoint.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        LatLng p = new LatLng(bd_lat, bd_lon);
        return p;
    }

    /**
     * 百度地图BD09坐标系转换成高德地图GCJ02
     */
    public static LatLng BD2GCJ(LatLng geoPoint) {
        // Undoes the GCJ2BD steps in reverse order: removes the fixed shift first, then subtracts
        // the same small radius and angle terms.
        double x = geoPoint.longitude - 0.0065, y = geoPoint.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        LatLng p = new LatLng(gg_lat, gg_lng);
        return p;
    }

    /**
     * A non-empty sessionId in sp counts as logged in.
     */
    private boolean isLogin() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        return !TextUtils.isEmpty(dataManagementCenter.getDataString(DataType.sp, "sessionId"));
    }

    public void jumpToLoginActivity() {
        // Clears the stored sessionId before opening the login screen. The "back" extra is set to
        // "noMain".
        DataManagementCenter dmc = new DataManagementCenter(getActivity().getApplicationContext());
        dmc.addData(DataType.sp, "sessionId", "");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("back", "noMain");
        startActivity(intent);
    }
}
