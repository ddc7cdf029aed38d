/*
 * Drops down a full-width popup listing CityBean areas, lets the user pick one, and reports the
 * outcome to a DialogTwoButtonCallBack. The constructor inflates R.layout.popmenu_address_layout,
 * builds the list through initMainFilter and wraps it in a focusable PopupWindow; setData fills
 * the list and showAsDropDown anchors it. Tapping an item marks it selected, records its areaId
 * and areaName and calls rightClick at once, while tv_confirm_sort sends the stored choice and
 * tv_reset calls leftClick. Each of these paths ends in popupWindow.dismiss, whose listener
 * restores the window alpha and calls windowOutClick.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.OnItemClick;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.common.bean.CityBean;
import lanralix.app.com.home.adapter.CityAdapter;

public class AddressPopMenu implements View.OnClickListener{
    private CityAdapter mAdapter;
    private Context context;
    private RecyclerView filter_recyclerview ;
    private TextView tv_reset, tv_confirm_sort;
    private RelativeLayout rl_pop;
    private LinearLayout ll_bottom;
    private List<CityBean> mData = new ArrayList<>();
    private PopupWindow popupWindow;
    private String cityname = "";
    private String cityid = "";
    private String districtid = "";

    private String areaId = "";
    private String areaName = "";

    DialogTwoButtonCallBack dialogTwoButtonCallBack;
public AddressPopMenu(Context context , final DialogTwoButtonCallBack iAddressPopMenu) {
    this.context = context;
    this.dialogTwoButtonCallBack = iAddressPopMenu ;
    View contentView = LayoutInflater.from(context).inflate(R.layout.popmenu_address_layout, null);
    this.tv_confirm_sort = (TextView) contentView.findViewById(R.id.tv_confirm_sort);
    this.tv_reset = (TextView) contentView.findViewById(R.id.tv_reset);
    this.rl_pop = (RelativeLayout) contentView.findViewById(R.id.rl_pop);
    this.ll_bottom = contentView.findViewById(R.id.ll_bottom);
    initMainFilter(contentView);
    this.rl_pop.setOnClickListener(this);
    rl_pop.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN is checked: a press whose y is not above ll_bottom.getY() closes
            // the popup, while a press above it is ignored. Returning false lets the click
            // listener still receive the event.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                float x = event.getX();
                float y =  event.getY();
                if (y<ll_bottom.getY()){
                    //不做处理
                }
                else {
                    dismiss();
                }
            }
            return false;
        }
    });
    contentView.setFocusableInTouchMode(true);
    contentView.setFocusable(true);
    tv_confirm_sort.setOnClickListener(this);

    this.tv_reset.setOnClickListener(this);

    // The width is MATCH_PARENT and the height follows the inflated content.
    this.popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setFocusable(true);
    this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
    // Alpha 1f keeps the host window fully opaque; the dismiss listener sets the same value again.
    backgroundAlpha(1f);
    this.popupWindow.setOnDismissListener(new poponDismissListener());

}

    public void  setData(List<CityBean> mData) {

        // The item click handler reads positions from this field, so taps resolve against the list
        // passed here most recently; the adapter receives the items through addAll.
        this.mData = mData ;
        mAdapter.addAll(mData);
    }

    private void  initMainFilter(View mView) {

        this.filter_recyclerview = (RecyclerView)mView.findViewById(R.id.filter_recyclerview);
        this.mAdapter = new CityAdapter(context,mData);
        LinearLayoutManager mainlayoutManager = new LinearLayoutManager(context);
        filter_recyclerview.setLayoutManager(mainlayoutManager);
        filter_recyclerview.setItemAnimator(new DefaultItemAnimator());
        this.filter_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // mData is the outer field, not a captured copy, so this lookup uses whatever list
                // setData stored last.
                CityBean mData1 = mData.get(position);
                areaId  =String.valueOf(mData1.getAreaId()) ;
                areaName = mData1.getAreaName() ;
                // Every item whose areaId equals the tapped one becomes selected and all others
                // are cleared, so duplicates of one id are highlighted together.
                for (CityBean item: mData) {
                    if  (item.getAreaId() == mData1.getAreaId()) {
                         item.setSelected(true);
                    }
                    else {
                        item.setSelected(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                cityname =  mData1.getAreaName();
                // The tap commits immediately: rightClick receives areaId and areaName in its
                // cityid and districtid slots, then dismiss also triggers windowOutClick through
                // the dismiss listener.
                dialogTwoButtonCallBack.rightClick(areaId , areaName);
                dismiss();
            }

        });

    }

     class  poponDismissListener  implements PopupWindow.OnDismissListener {
         @Override
         public void onDismiss() {
             // Runs on every dismissal, including those after a selection, reset or confirm, so
             // windowOutClick follows rightClick or leftClick in those cases.
             backgroundAlpha(1f);
             dialogTwoButtonCallBack.windowOutClick();
         }

     }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // context must be an Activity or this cast throws ClassCastException; alpha is the whole
        // window's opacity.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        //0.0-1.0
        ((Activity)context).getWindow().setAttributes(lp);
    }


    // 下拉式 弹出 pop菜单
    public void showAsDropDown(View parent) {
        popupWindow.showAsDropDown(parent, 0, 0);
        // 使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        popupWindow.setFocusable(true);
        // 设置不允许在外点击消失
        popupWindow.setOutsideTouchable(false);
        // 刷新状态
        popupWindow.update();

    }


    public  void  dismiss() {
        popupWindow.dismiss();
    }



    @Override
    public void onClick(View view) {
    // rl_pop also sends its clicks here but matches neither id, so its taps act only through the
    // touch listener.
    if (view.getId() == R.id.tv_reset) {
        dismiss();
        dialogTwoButtonCallBack.leftClick();
    }
    else if (view.getId() == R.id.tv_confirm_sort) {
        // Before any item is tapped, areaId and areaName are still empty strings, so confirming
        // then reports two empty values. The calls run in the order rightClick,
        // hideSerchIcon(true), then dismiss and windowOutClick.
        dialogTwoButtonCallBack.rightClick(areaId, areaName);
        dialogTwoButtonCallBack.hideSerchIcon(true);
        dismiss();
    }
    }

    public PopupWindow getPopupWindow () {
        return  popupWindow ;
    }

    public interface  DialogTwoButtonCallBack {
        void leftClick();
        /**
         * Receives areaId and areaName as stored by the item and confirm handlers.
         */
        void rightClick(String cityid, String districtid);
        void windowOutClick();
        void hideSerchIcon(boolean b);
    }



}
