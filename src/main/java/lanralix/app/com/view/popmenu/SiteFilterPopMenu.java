/*
 * Builds a drop-down filter popup with four rows of chips (vehicle type, site attributes, level,
 * services) and three five-column grids. Chip taps toggle choices in one shared FilterParam and
 * restyle the tapped chip's TextView directly, finding it by its child index in a FlowLayout. Grid
 * taps mark a single item selected and close the popup; they do not touch the FilterParam.
 * setFilterParam copies an incoming param's choices into the shared one and into the chips. The
 * reset button greys every chip and swaps in a default param, while the confirm button closes the
 * popup and hands the param to the callback. Every close restores full window opacity and calls
 * windowOutClick.
 */
package lanralix.app.com.view.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.OnItemClick;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.home.adapter.FilterAdapter;
import lanralix.app.com.home.bean.FilterBean;
import lanralix.app.com.home.bean.FilterParam;
import lanralix.app.com.home.bean.RadioButtonExtensionBean;

/**
 * Not a View itself: it owns a PopupWindow and is the click listener for the reset button, the
 * confirm button and the rl_pop container. It must be built with an Activity context, because
 * backgroundAlpha casts the context to Activity and the constructor calls it.
 */
public class SiteFilterPopMenu implements View.OnClickListener {
    private LinearLayout ll_filter_up, ll_bottom;
    private TextView tv_confirm_sort, tv_reset;
    private RelativeLayout rl_pop;


    /**
     * Only the first three RecyclerViews are looked up and filled in initMainFilter.
     */
    private RecyclerView filter_recyclerview, filter_recyclerview_location, filter_recyclerview_service, fileter_recycleview_level;
    private FilterAdapter mAdapter, mlocationAdapter, mserviceAdapter, mLevelAdapter;
    /**
     * Working filter state that every chip handler reads and writes. Each flag string starts at
     * "-1", and the handlers write "-1" back when a chip is turned off and "1" when it is turned
     * on. Reset replaces this object, so a caller still holding an earlier reference keeps the old
     * values.
     */
    private FilterParam param = new FilterParam("-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "", "");
    /**
     * One adapter per chip row. Each puts a label into R.id.tv of flowlayout_item_layout.
     */
    private FlowLayoutAdapter<String> flowLayoutcarAdapter, flowLayoutlocationAdapter, flowLayoutServiceAdapter, flpLayoutlevelAdapter;
    /**
     * Handlers fetch chip TextViews from these layouts with getChildAt(position), so child order
     * must stay in step with the order of the label lists.
     */
    private FlowLayout carFlowLayout, locationFlowLayout, serviceFlowLayout, levelFlowLayout;
    /**
     * Backing lists for the three grids. The adapters are created from these initial empty lists,
     * and setData later reassigns the fields and pushes the new items through addAll.
     */
    private List<FilterBean> mData = new ArrayList<>(), mlocationData = new ArrayList<>(), mserviceData = new ArrayList<>();
    private List<String> carlist; //选择车辆
    /**
     * Runs parallel to carlist. Entry i holds id i, the vehicleType code sent for that chip and
     * its selected flag. The id also serves as the child index in carFlowLayout.
     */
    List<RadioButtonExtensionBean> carTepmlist;
    private List<String> locationlist; //站点属性
    List<RadioButtonExtensionBean> locationTepmlist;
    private List<String> servicelist; //站点服务
    private List<String> levellist; //站点等级

    private PopupWindow popupWindow;
    private Context context;

    /**
     * Comma-joined level codes, rebuilt on every level chip tap from the four parts below. A part
     * is empty while its chip is off and holds its code while it is on.
     */
    private String strLevel = "";
    private String strDemo = "";
    private String strlevel3 = "";
    private String strlevel2 = "";
    private String strlevel1 = "";


    /**
     * Receives results and close events. onClick checks it for null before using it.
     */
    DialogTwoButtonCallBack dialogTwoButtonCallBack;

    /**
     * leftClick receives the freshly reset param, onMultiSelect receives the confirmed param, and
     * windowOutClick fires whenever the popup closes.
     */
    public interface DialogTwoButtonCallBack {
        void windowOutClick(); //窗口外的点击事件

        void leftClick(FilterParam filterParam);

        void rightClick(String start, String end);

        void onMultiSelect(FilterParam filterParam);

        void hideSerchIcon(boolean isHide); //隐藏顶部搜索图标
    }


    /**
     * Inflates the popup layout, builds the chip rows and grids through initMainFilter, wires the
     * buttons and touch handling, then creates the PopupWindow. The chip and grid handlers only
     * run later on user taps, by which time popupWindow exists.
     */
    public SiteFilterPopMenu(final Context context, DialogTwoButtonCallBack dialogTwoButtonCallBack) {
        this.context = context;
        this.dialogTwoButtonCallBack = dialogTwoButtonCallBack;
        View view = LayoutInflater.from(context).inflate(R.layout.popmenu_sitefilter_layout, null);

        // Tapping the ll_filter_up area closes the popup.
        ll_filter_up = view.findViewById(R.id.ll_filter_up);
        ll_filter_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm_sort = view.findViewById(R.id.tv_confirm_sort);
        tv_reset = view.findViewById(R.id.tv_reset);
        rl_pop = view.findViewById(R.id.rl_pop);
        ll_bottom = view.findViewById(R.id.ll_bottom);
        initMainFilter(view);

        rl_pop.setOnClickListener(this);
        // Closes the popup when a press lands at or below the top of ll_bottom. The press y is
        // compared with ll_bottom.getY(). For example, with ll_bottom at y 600, a press at 650
        // dismisses and a press at 300 does not. Returning false leaves the event unconsumed, so
        // the registered click listener can still see it.
        rl_pop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float y = event.getY();
                    if (y >= ll_bottom.getY()) {
                        dismiss();
                    }
                }
                return false;
            }
        });

        // Lets the inflated root take focus inside the focusable popup window.
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);

        tv_confirm_sort.setOnClickListener(this);
        tv_reset.setOnClickListener(this);

        // Full width, with the height wrapping the content. Being focusable lets the popup take
        // input focus, and the background drawable set below gives the window a background.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Within this class backgroundAlpha is only called with 1f. The dismiss listener sets 1f
        // again, so any dimming applied by a caller is undone on close.
        backgroundAlpha(1f);
        //设置popWindow关闭监听，当popWindow关闭，背景恢复1f
        popupWindow.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Call only after construction, since the adapters are created in initMainFilter. Each call
     * appends through addAll. The grid tap handlers index into the fields assigned here, so a
     * tapped position is looked up in these lists.
     */
    public void setData(List<FilterBean> data, List<FilterBean> locationData, List<FilterBean> serviceData) {
        mData = data;
        mserviceData = serviceData;
        mlocationData = locationData;
        mAdapter.addAll(mData);
        mserviceAdapter.addAll(mserviceData);
        mlocationAdapter.addAll(mlocationData);
    }

    /**
     * Sets up the chip rows first, then three grids with the same pattern: five columns, the
     * default animator, a FilterAdapter, and a single-select tap handler that refreshes the grid
     * and closes the popup.
     */
    private void initMainFilter(View view) {
        initFlowlayout(view);
        filter_recyclerview = view.findViewById(R.id.filter_recyclerview);
        mAdapter = new FilterAdapter(context, mData);
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        filter_recyclerview.setLayoutManager(manager);
        filter_recyclerview.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection goes by cityid, not by position: every item that shares the tapped
                // item's cityid becomes selected and all others are cleared. Example: with cityids
                // [3, 5, 3], tapping position 0 selects positions 0 and 2.
                FilterBean selelectBean = mData.get(position);
                for (FilterBean bean : mData) {
                    if (bean.getCityid() == selelectBean.getCityid()) {
                        bean.setSelected(true);
                    } else {
                        bean.setSelected(false);
                    }
                }
                // Redraws the grid so the new selected flags show. The dismiss call that follows
                // also triggers windowOutClick through the dismiss listener.
                mAdapter.notifyDataSetChanged();
                dismiss();
            }
        });

        // Same single-select grid, reading mlocationData and refreshing mlocationAdapter.
        filter_recyclerview_location = view.findViewById(R.id.filter_recyclerview_location);
        mlocationAdapter = new FilterAdapter(context, mlocationData);
        GridLayoutManager managerLocation = new GridLayoutManager(context, 5);
        filter_recyclerview_location.setLayoutManager(managerLocation);
        filter_recyclerview_location.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview_location.setAdapter(mlocationAdapter);
        mlocationAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                FilterBean selelectBean = mlocationData.get(position);
                for (FilterBean bean : mlocationData) {
                    if (bean.getCityid() == selelectBean.getCityid()) {
                        bean.setSelected(true);
                    } else {
                        bean.setSelected(false);
                    }
                }
                mlocationAdapter.notifyDataSetChanged();
                dismiss();
            }
        });

        // Same single-select grid, reading mserviceData and refreshing mserviceAdapter.
        filter_recyclerview_service = view.findViewById(R.id.filter_recyclerview_service);
        mserviceAdapter = new FilterAdapter(context, mserviceData);
        GridLayoutManager managerService = new GridLayoutManager(context, 5);
        filter_recyclerview_service.setLayoutManager(managerService);
        filter_recyclerview_service.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview_service.setAdapter(mserviceAdapter);
        mserviceAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                FilterBean selelectBean = mserviceData.get(position);
                for (FilterBean bean : mserviceData) {
                    if (bean.getCityid() == selelectBean.getCityid()) {
                        bean.setSelected(true);
                    } else {
                        bean.setSelected(false);
                    }
                }
                mserviceAdapter.notifyDataSetChanged();
                dismiss();
            }
        });
    }


    //恢复(设置)FilterParam并带到选中状态(设置)
    public void setFilterParam(FilterParam newparam) {

        //车辆类型选择
        if (newparam.getVehicleType().equals("1")) {
            // Each block below reads one field of newparam, sets the matching value and selected
            // flag in param, and restyles the chip at a fixed child index. Every field of newparam
            // must be non-null, because equals is called on each one, and the chips must already
            // exist as children of their FlowLayouts. For vehicle type, codes "1", "2" and "5" map
            // to chips 0, 1 and 2, as in carTepmlist. The chosen chip gets the highlight style and
            // its carTepmlist flag, and the other two are greyed and cleared.
            TextView tv = carFlowLayout.getChildAt(0).findViewById(R.id.tv);
            tv.setTextColor(0xff2D6CF7);
            tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            carTepmlist.get(0).setSelected(true);
            param.setVehicleType("1");
            param.setSelectedvehicleType(true);

            tv = carFlowLayout.getChildAt(1).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(1).setSelected(false);

            tv = carFlowLayout.getChildAt(2).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(2).setSelected(false);
        } else if (newparam.getVehicleType().equals("2")) {
            TextView tv = carFlowLayout.getChildAt(1).findViewById(R.id.tv);
            tv.setTextColor(0xff2D6CF7);
            tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            carTepmlist.get(1).setSelected(true);
            param.setVehicleType("2");
            param.setSelectedvehicleType(true);

            tv = carFlowLayout.getChildAt(0).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(0).setSelected(false);

            tv = carFlowLayout.getChildAt(2).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(2).setSelected(false);

        } else if (newparam.getVehicleType().equals("5")) {
            TextView tv = carFlowLayout.getChildAt(2).findViewById(R.id.tv);
            tv.setTextColor(0xff2D6CF7);
            tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            carTepmlist.get(2).setSelected(true);
            param.setVehicleType("5");
            param.setSelectedvehicleType(true);

            tv = carFlowLayout.getChildAt(1).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(1).setSelected(false);

            tv = carFlowLayout.getChildAt(0).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
            carTepmlist.get(0).setSelected(false);
        } else {
            // Any other code, including "-1", greys all three chips, clears their flags, and sets
            // param to "-1" and not selected.
            for (int i = 0; i < carTepmlist.size(); i++) {
                TextView tv = carFlowLayout.getChildAt(i).findViewById(R.id.tv);
                tv.setTextColor(0xff666666);
                tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);

                carTepmlist.get(i).setSelected(false);
                param.setVehicleType("-1");
                param.setSelectedvehicleType(false);
            }
        }

        //站点属性(强生站点选择)
        if (newparam.getIsJohnson().equals("1")) {
            // Site attribute chip 0. Only "1" selects it; any other value stores "-1".
            param.setSelectedJohnson(true);
            param.setIsJohnson("1");
            TextView tv = locationFlowLayout.getChildAt(0).findViewById(R.id.tv);
            tv.setTextColor(0xff2D6CF7);
            tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            param.setSelectedJohnson(false);
            param.setIsJohnson("-1");
            TextView tv = locationFlowLayout.getChildAt(0).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }


        //站点属性（网约车特惠站点选择）
        if (newparam.getOperatorDiscountFlag().equals("1")) {
            // Site attribute chip 1, handled the same way.
            param.setSelectedOperatorDiscountFlag(true);
            param.setOperatorDiscountFlag("1");
            TextView tv = locationFlowLayout.getChildAt(1).findViewById(R.id.tv);
            tv.setTextColor(0xff2D6CF7);
            tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            param.setSelectedOperatorDiscountFlag(false);
            param.setOperatorDiscountFlag("-1");
            TextView tv = locationFlowLayout.getChildAt(1).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        //免费停车
        if (newparam.getIsParkingFree().equals("1")) {
            // Service chip indexes follow the order of servicelist, not the order of these blocks:
            // 0 free parking, 1 time-limited free parking, 2 toilet, 3 convenience store, 4
            // restaurant, 5 lounge, 6 canopy.
            param.setSelectedParkingFree(true);
            param.setIsParkingFree("1");
            TextView tv = serviceFlowLayout.getChildAt(0).findViewById(R.id.tv);
            tv.setTextColor(0xff2D6CF7);
            tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            param.setSelectedParkingFree(false);
            param.setIsParkingFree("-1");
            TextView tv = serviceFlowLayout.getChildAt(0).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        //卫生间
        if (newparam.getIsNearToilet().equals("1")) {
            param.setSelectedNearToilet(true);
            param.setIsNearToilet("1");
            TextView tv = serviceFlowLayout.getChildAt(2).findViewById(R.id.tv);
            tv.setTextColor(0xff2D6CF7);
            tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            param.setSelectedNearToilet(false);
            param.setIsNearToilet("-1");
            TextView tv = serviceFlowLayout.getChildAt(2).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        //便利店
        if (newparam.getIsNearStore().equals("1")) {
            param.setSelectedNearStore(true);
            param.setIsNearStore("1");
            TextView tv = serviceFlowLayout.getChildAt(3).findViewById(R.id.tv);
            tv.setTextColor(0xff2D6CF7);
            tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            param.setSelectedNearStore(false);
            param.setIsNearStore("-1");
            TextView tv = serviceFlowLayout.getChildAt(3).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        //餐厅
        if (newparam.getIsNearRestaurant().equals("1")) {
            param.setSelectedNearRestaurant(true);
            param.setIsNearRestaurant("1");
            TextView tv = serviceFlowLayout.getChildAt(4).findViewById(R.id.tv);
            tv.setTextColor(0xff2D6CF7);
            tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            param.setSelectedNearRestaurant(false);
            param.setIsNearRestaurant("-1");
            TextView tv = serviceFlowLayout.getChildAt(4).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        //休息室
        if (newparam.getIsNearLounge().equals("1")) {
            param.setSelectedNearLounge(true);
            param.setIsNearLounge("1");
            TextView tv = serviceFlowLayout.getChildAt(5).findViewById(R.id.tv);
            tv.setTextColor(0xff2D6CF7);
            tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);

        } else {
            param.setSelectedNearLounge(false);
            param.setIsNearLounge("-1");
            TextView tv = serviceFlowLayout.getChildAt(5).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        //雨棚
        if (newparam.getIsNearCanopy().equals("1")) {
            param.setSelectedNearCanopy(true);
            param.setIsNearCanopy("1");
            TextView tv = serviceFlowLayout.getChildAt(6).findViewById(R.id.tv);
            tv.setTextColor(0xff2D6CF7);
            tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            param.setSelectedNearCanopy(false);
            param.setIsNearCanopy("-1");
            TextView tv = serviceFlowLayout.getChildAt(6).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        //限时免费停车
        if (newparam.getIsLimitFree().equals("1")) {
            // Time-limited free parking is chip 1 even though it is handled last.
            param.setSelectedLimitFree(true);
            param.setIsLimitFree("1");
            TextView tv = serviceFlowLayout.getChildAt(1).findViewById(R.id.tv);
            tv.setTextColor(0xff2D6CF7);
            tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            param.setSelectedLimitFree(false);
            param.setIsLimitFree("-1");
            TextView tv = serviceFlowLayout.getChildAt(1).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }
    }

    /**
     * Builds the four chip rows. Each row is a FlowLayoutAdapter over a label list. bindDataToView
     * writes the label into R.id.tv, and onItemClick updates param and restyles the chip found
     * with getChildAt(position). Each FlowLayout field is assigned right after its adapter is set,
     * before any tap can reach a handler.
     */
    private void initFlowlayout(View view) {

        //选择车辆
        carlist = new ArrayList<>();
        carlist.add("出租车");
        carlist.add("物流车");
        carlist.add("私家车");
        carTepmlist = new ArrayList<>();

        // The vehicle codes are not consecutive: position 2 carries "5". setId must equal the list
        // position, because the click handler uses the id as the child index.
        RadioButtonExtensionBean temp1 = new RadioButtonExtensionBean();
        temp1.setId(0);
        temp1.setType("1");
        temp1.setName("出租车");
        temp1.setSelected(false);
        carTepmlist.add(temp1);

        RadioButtonExtensionBean temp2 = new RadioButtonExtensionBean();
        temp2.setId(1);
        temp2.setType("2");
        temp2.setName("物流车");
        temp2.setSelected(false);
        carTepmlist.add(temp2);

        RadioButtonExtensionBean temp3 = new RadioButtonExtensionBean();
        temp3.setId(2);
        temp3.setType("5");
        temp3.setName("私家车");
        temp3.setSelected(false);
        carTepmlist.add(temp3);

        flowLayoutcarAdapter = new FlowLayoutAdapter<String>(carlist) {
            @Override
            public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int sourcePosition, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int sourcePosition, String bean) {
                // Radio behaviour with toggle-off. Tapping the selected chip clears it; tapping
                // another chip selects it and clears the rest. At most one chip stays selected.
                RadioButtonExtensionBean el = carTepmlist.get(sourcePosition);
                for (RadioButtonExtensionBean temp : carTepmlist) {
                    if (el.getId() == temp.getId()) {
                        if (temp.isSelected()) {
                            temp.setSelected(false);
                            TextView tv = carFlowLayout.getChildAt(temp.getId()).findViewById(R.id.tv);
                            tv.setTextColor(0xff666666);
                            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                        } else {
                            temp.setSelected(true);
                            TextView tv = carFlowLayout.getChildAt(temp.getId()).findViewById(R.id.tv);
                            tv.setTextColor(0xff2D6CF7);
                            tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                        }
                    } else {
                        temp.setSelected(false);
                        TextView tv = carFlowLayout.getChildAt(temp.getId()).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    }
                }

                // Derives vehicleType from the flags, with the last selected entry winning and
                // "-1" when none is selected. Example: tapping chip 1 gives "2"; tapping it again
                // gives "-1".
                String type = "-1";
                for (RadioButtonExtensionBean temp : carTepmlist) {
                    if (temp.isSelected()) {
                        type = temp.getType();
                    }
                }
                param.setVehicleType(type);
            }

            @Override
            public int getItemLayoutID(int sourcePosition, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };

        // carFlowLayout refers to the same fl_car view that received the adapter, and the handlers
        // use it for child lookups.
        FlowLayout flowLayout = view.findViewById(R.id.fl_car);
        flowLayout.setAdapter(flowLayoutcarAdapter);
        carFlowLayout = view.findViewById(R.id.fl_car);

        //站点属性
        locationlist = new ArrayList<>();
        locationlist.add("强生");
        locationlist.add("网约车特惠");

        flowLayoutlocationAdapter = new FlowLayoutAdapter<String>(locationlist) {
            @Override
            public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int sourcePosition, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int sourcePosition, String bean) {
                // Independent toggles. Each location chip checks its selected flag in param and
                // flips both the flag and its value between "1" and "-1".
                if (sourcePosition == 0) {
                    if (param.isSelectedJohnson()) {
                        param.setSelectedJohnson(false);
                        param.setIsJohnson("-1");
                        TextView tv = locationFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedJohnson(true);
                        param.setIsJohnson("1");
                        TextView tv = locationFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (sourcePosition == 1) {
                    if (param.isSelectedOperatorDiscountFlag()) {
                        param.setSelectedOperatorDiscountFlag(false);
                        param.setOperatorDiscountFlag("-1");
                        TextView tv = locationFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedOperatorDiscountFlag(true);
                        param.setOperatorDiscountFlag("1");
                        TextView tv = locationFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                }
            }

            @Override
            public int getItemLayoutID(int sourcePosition, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };

        FlowLayout flowLayoutlocation = view.findViewById(R.id.fl_location);
        flowLayoutlocation.setAdapter(flowLayoutlocationAdapter);
        locationFlowLayout = view.findViewById(R.id.fl_location);


        //等级
        levellist = new ArrayList<>();
        levellist.add("示范站点");
        levellist.add("三星站点");
        levellist.add("二星站点");
        levellist.add("一星站点");

        // Multi-select. Each level chip toggles a boolean in param and its code part, then
        // strLevel is rebuilt from all four parts and stored in param.
        flpLayoutlevelAdapter = new FlowLayoutAdapter<String>(levellist) {
            @Override
            public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int sourcePosition, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int sourcePosition, String bean) {

                // Cleared first so that each tap rebuilds the joined string from scratch instead
                // of appending to the previous result.
                strLevel = "";

                if (sourcePosition == 0) {
                    if (param.isDemostatiom()) {
                        param.setisDemostatiom(false);
                        strDemo = "";
                        TextView tv = levelFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setisDemostatiom(true);
                        strDemo = "0";
                        TextView tv = levelFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }

                } else if (sourcePosition == 1) { //三星站点
                    if (param.isLevel3()) {
                        param.setisLevel3(false);
                        strlevel3 = "";
                        TextView tv = levelFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setisLevel3(true);
                        strlevel3 = "3";
                        TextView tv = levelFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (sourcePosition == 2) { //二星站点
                    if (param.isLevel2()) {
                        param.setisLevel2(false);
                        strlevel2 = "";
                        TextView tv = levelFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setisLevel2(true);
                        strlevel2 = "2";
                        TextView tv = levelFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (sourcePosition == 3) { //一星站点
                    if (param.isLevel1()) {
                        param.setisLevel1(false);
                        strlevel1 = "";
                        TextView tv = levelFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setisLevel1(true);
                        strlevel1 = "1";
                        TextView tv = levelFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                }

                // Joins the non-empty parts in a fixed order (chip 0, then 1, 2, 3), whatever the
                // tap order. Example: tapping chip 3 and then chip 0 sets strlevel1 "1" and
                // strDemo "0", giving "0,1". Untapping chip 0 then gives "1", and with nothing
                // selected the result is "".
                if (!strDemo.isEmpty()) {
                    if (strLevel.isEmpty()) {
                        strLevel = strDemo;
                    } else {
                        strLevel = strLevel + "," + strDemo;
                    }
                }

                if (!strlevel3.isEmpty()) {
                    if (strLevel.isEmpty()) {
                        strLevel = strlevel3;
                    } else {
                        strLevel = strLevel + "," + strlevel3;
                    }
                }

                if (!strlevel2.isEmpty()) {
                    if (strLevel.isEmpty()) {
                        strLevel = strlevel2;
                    } else {
                        strLevel = strLevel + "," + strlevel2;
                    }
                }

                if (!strlevel1.isEmpty()) {
                    if (strLevel.isEmpty()) {
                        strLevel = strlevel1;
                    } else {
                        strLevel = strLevel + "," + strlevel1;
                    }
                }

                // Holds an empty string when no level chip is on.
                param.setCertificateLevel(strLevel);
            }

            @Override
            public int getItemLayoutID(int sourcePosition, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };

        // The layout id is used as spelled, fl_lelvel.
        FlowLayout fllevel = view.findViewById(R.id.fl_lelvel);
        fllevel.setAdapter(flpLayoutlevelAdapter);
        levelFlowLayout = view.findViewById(R.id.fl_lelvel);

        //站点服务
        servicelist = new ArrayList<>();
        servicelist.add("免费停车");
        servicelist.add("限时免费停车");
        servicelist.add("卫生间");
        servicelist.add("便利店");
        servicelist.add("餐厅");
        servicelist.add("休息室");
        servicelist.add("雨棚");

        flowLayoutServiceAdapter = new FlowLayoutAdapter<String>(servicelist) {
            @Override
            public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int sourcePosition, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int sourcePosition, String bean) {

                // Each service chip toggles only its own flag and value. The branches test exact
                // positions, so their order (position 1 checked last) does not change the outcome.
                if (sourcePosition == 0) {
                    if (param.isSelectedParkingFree()) {
                        param.setSelectedParkingFree(false);
                        param.setIsParkingFree("-1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedParkingFree(true);
                        param.setIsParkingFree("1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }

                } else if (sourcePosition == 2) {
                    if (param.isSelectedNearToilet()) {
                        param.setSelectedNearToilet(false);
                        param.setIsNearToilet("-1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedNearToilet(true);
                        param.setIsNearToilet("1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (sourcePosition == 3) {
                    if (param.isSelectedNearStore()) {
                        param.setSelectedNearStore(false);
                        param.setIsNearStore("-1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedNearStore(true);
                        param.setIsNearStore("1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (sourcePosition == 4) {
                    if (param.isSelectedNearRestaurant()) {
                        param.setSelectedNearRestaurant(false);
                        param.setIsNearRestaurant("-1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);

                    } else {
                        param.setSelectedNearRestaurant(true);
                        param.setIsNearRestaurant("1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (sourcePosition == 5) {
                    if (param.isSelectedNearLounge()) {
                        param.setSelectedNearLounge(false);
                        param.setIsNearLounge("-1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedNearLounge(true);
                        param.setIsNearLounge("1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (sourcePosition == 6) {
                    if (param.isSelectedNearCanopy()) {
                        param.setSelectedNearCanopy(false);
                        param.setIsNearCanopy("-1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedNearCanopy(true);
                        param.setIsNearCanopy("1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                } else if (sourcePosition == 1) {
                    if (param.isSelectedLimitFree()) {
                        param.setSelectedLimitFree(false);
                        param.setIsLimitFree("-1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff666666);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    } else {
                        param.setSelectedLimitFree(true);
                        param.setIsLimitFree("1");
                        TextView tv = serviceFlowLayout.getChildAt(sourcePosition).findViewById(R.id.tv);
                        tv.setTextColor(0xff2D6CF7);
                        tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    }
                }
            }

            @Override
            public int getItemLayoutID(int sourcePosition, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };

        FlowLayout serviceLayout = view.findViewById(R.id.fl_service);
        serviceLayout.setAdapter(flowLayoutServiceAdapter);
        serviceFlowLayout = view.findViewById(R.id.fl_service);
    }

    /**
     * Greys every chip in all four rows, using each label list's size as the child count. Only the
     * visuals change; the caller clears the flags.
     */
    private void resetFlowlayout() {
        //修改carFlowlayout
        for (int i = 0; i < carlist.size(); i++) {
            TextView tv = carFlowLayout.getChildAt(i).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        for (int i = 0; i < locationlist.size(); i++) {
            TextView tv = locationFlowLayout.getChildAt(i).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        for (int i = 0; i < levellist.size(); i++) {
            TextView tv = levelFlowLayout.getChildAt(i).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

        for (int i = 0; i < servicelist.size(); i++) {
            TextView tv = serviceFlowLayout.getChildAt(i).findViewById(R.id.tv);
            tv.setTextColor(0xff666666);
            tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }

    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The cast throws ClassCastException if the context is not an Activity. lp.alpha ranges
        // from 0 (transparent) to 1 (opaque) and applies to the whole host window. Writing the
        // attributes back with setAttributes is what applies the change.
        WindowManager.LayoutParams lp = ((Activity) context)
                .getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void showAsDropDown(View parent) {
        // Anchored at the parent's bottom-left with no offset. update pushes the focusable and
        // outside-touch changes to the window that is already showing.
        popupWindow.showAsDropDown(parent, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.update();
    }



    public void dismiss() {
        // If the popup is showing, this fires poponDismissListener, so grid taps, the close areas
        // and confirm all restore alpha and call windowOutClick.
        popupWindow.dismiss();
    }

    /**
     * Handles the reset and confirm buttons. Taps on rl_pop match neither branch and do nothing
     * here.
     */
    @Override
    public void onClick(View v) {

        // Reset greys the chips, forgets the chosen levels and installs a fresh default param, but
        // keeps the popup open.
        // leftClick receives the new object.
        if (v.getId() == R.id.tv_reset) {
            resetFlowlayout();
            // Emptying the level parts stops the next level tap from rejoining codes chosen before
            // the reset.
            strDemo = strlevel3 = strlevel2 = strlevel1 = "";
            // The vehicle flags live in carTepmlist rather than in param, so they are cleared
            // here. The location, level and service flags are reset by the new param.
            for (RadioButtonExtensionBean temp : carTepmlist) {
                temp.setSelected(false);
            }
            param = new FilterParam("-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "", "");
            if (dialogTwoButtonCallBack != null) {
                dialogTwoButtonCallBack.leftClick(param);
            }
        } else if (v.getId() == R.id.tv_confirm_sort) {
            if (dialogTwoButtonCallBack != null) {
                // Dismiss runs first, so windowOutClick reaches the host before onMultiSelect
                // receives param. Without a callback, confirm does nothing, not even close the
                // popup.
                dismiss();
                dialogTwoButtonCallBack.onMultiSelect(param);
            }
        }
    }

    /**
     * Registered in the constructor. It fires on every close, not only on outside taps, including
     * grid taps and confirm.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            dialogTwoButtonCallBack.windowOutClick();
        }
    }

    /**
     * Gives callers direct access to the PopupWindow, for example to check isShowing before
     * calling showAsDropDown again.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
