/*
 * Feeds a RecyclerView with one row per SiteInfoBean, fills each row's views from that bean and
 * forwards taps to an optional listener. The list given to the constructor is the one the adapter
 * reads and changes: addAll and clear mutate it in place and call notifyDataSetChanged so every
 * row is rebound. onCreateViewHolder inflates item_site_list and lets the ViewHolder bind its
 * views. onBindViewHolder then maps prices, availability, two label lists, parking fee and comment
 * score onto them. Only onItemClick and onRightItemClick of the registered listener are called
 * here.
 */
package lanralix.app.com.order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.home.bean.DemonLablesBean;
import lanralix.app.com.home.bean.LablesBean;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.view.StarLayout;

public class CouponSitesAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Row data indexed by adapter position. The constructor replaces this initial empty list with
     * the caller's list, and getItemCount treats a null list as zero rows.
     */
    private List<SiteInfoBean> listBean = new ArrayList<>();


    private Context mContext;

    /**
     * Caches every view of one row so binding does not search the layout again. The fields are
     * filled by the ViewBinder when the constructor calls ButterKnife.bind.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_stationName, tv_johnson, tv_distance, tv_directAvaliable_title, tv_directAvaliable, tv_alternatingAvaliable_title, tv_alternatingAvaliable, tv_totalPrice, tv_oldPrice, tv_totalPrice_fuhao, tv_levle, tv_levle3, tv_levle2, tv_levle1, tv_demonstration, tv_operatorDiscount, tv_vincode, tv_position, tv_parkFee, tv_isParkingFree;
        ImageView iv_parkFee, iv_daohang;
        RelativeLayout rl_bottom;
        LinearLayout ll_daohang, ll_item;
        StarLayout ll_stars;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the caller's list itself, not a copy, so later addAll and clear calls change that
     * same list.
     */
    public CouponSitesAdapter(Context mContext, List<SiteInfoBean> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
        notifyDataSetChanged();
    }


    public void addAll(List<SiteInfoBean> elem) {
        listBean.addAll(elem);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // the RecyclerView to attach it. The same layout serves every viewType.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_site_list, parent, false));
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns early, so the reused holder keeps showing whatever row it displayed
        // before.
        if (null == listBean.get(position)) {
            return;
        }
        final SiteInfoBean bean = listBean.get(position);
        ViewHolder Holder = (ViewHolder) holder;
        //站点名称
        Holder.tv_stationName.setText(bean.getStationName());
        //距你
        if (TextUtils.isEmpty(bean.getDistance())) {
            Holder.tv_distance.setText("未知");
        } else {
            Holder.tv_distance.setText(bean.getDistance());
        }

        //显示原价
        if (TextUtils.isEmpty(bean.getTotalPrice())) {
            // This block only writes the total price. The discount block that follows may
            // overwrite tv_totalPrice again, so the final text depends on both fields.
            Holder.tv_totalPrice.setText("--");
        } else if (bean.getTotalPrice().equals("-1")) {
            // Visibility of tv_totalPrice_fuhao is set in both non-empty branches because holders
            // are reused: a total of "-1" hides it and any other non-empty total shows it again.
            Holder.tv_totalPrice_fuhao.setVisibility(View.GONE);
            Holder.tv_totalPrice.setText("--");
        } else {
            Holder.tv_totalPrice_fuhao.setVisibility(View.VISIBLE);
            Holder.tv_totalPrice.setText(bean.getTotalPrice());
        }
        //如果折后价为   " ",则不显示折后价
        //如果折后价为   "-1",则不显示折后价，置灰原价
        if (TextUtils.isEmpty(bean.getDiscountTotalPrice())) {
            // No discount: hide the old-price view and reset the color, since a reused holder may
            // still carry the discount color.
            Holder.tv_oldPrice.setVisibility(View.GONE);
            Holder.tv_totalPrice.setTextColor(0xff333333);
        } else if (bean.getDiscountTotalPrice().equals("-1")) {
            Holder.tv_oldPrice.setVisibility(View.GONE);
            Holder.tv_totalPrice.setText(bean.getTotalPrice());
            Holder.tv_totalPrice.setTextColor(0xff333333);
        } else {
            // A real discount wins. With total "30" and discount "25", tv_totalPrice ends as 25 in
            // the highlight color, and tv_oldPrice shows 30 struck through. OR-ing the flag keeps
            // the view's other paint flags.
            Holder.tv_totalPrice.setText(bean.getDiscountTotalPrice());
            Holder.tv_totalPrice.setTextColor(0xfff54511);
            Holder.tv_oldPrice.setVisibility(View.VISIBLE);
            Holder.tv_oldPrice.setText(bean.getTotalPrice());
            Holder.tv_oldPrice.setPaintFlags(Holder.tv_oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        //直流桩 可用/总数
        if (TextUtils.isEmpty(bean.getDirectAvaliable())) {
            // Both availability counts follow the same three-way rule. Empty shows a fixed
            // placeholder and leaves the color as it was; exactly "0" gets one color; any other
            // text gets another.
            Holder.tv_directAvaliable.setText("未知");
        } else if (bean.getDirectAvaliable().equals("0")) {
            Holder.tv_directAvaliable.setText(bean.getDirectAvaliable());
            Holder.tv_directAvaliable.setTextColor(0xfff44b4b);
        } else {
            Holder.tv_directAvaliable.setText(bean.getDirectAvaliable());
            Holder.tv_directAvaliable.setTextColor(0xff2d6cf7);
        }
        //交流桩 可用/总数
        if (TextUtils.isEmpty(bean.getAlternatingAvaliable())) {
            Holder.tv_alternatingAvaliable.setText("未知");
        } else if (bean.getAlternatingAvaliable().equals("0")) {
            Holder.tv_alternatingAvaliable.setText(bean.getAlternatingAvaliable());
            Holder.tv_alternatingAvaliable.setTextColor(0xfff44b4b);
        } else {
            Holder.tv_alternatingAvaliable.setText(bean.getAlternatingAvaliable());
            Holder.tv_alternatingAvaliable.setTextColor(0xff2d6cf7);
        }

        //特殊目的 站点停车位置 站点停车费用 运营商优惠标记
        List<LablesBean> lstLablesBean = bean.getLstLablesBean();
        // Every label-driven view is hidden first because holders are recycled. Without this, a
        // label from the previous row would stay visible on a row that lacks it. The loop then
        // shows only views whose code appears with a non-empty name.
        Holder.tv_johnson.setVisibility(View.GONE);
        Holder.tv_operatorDiscount.setVisibility(View.GONE);
        Holder.tv_levle.setVisibility(View.GONE);
        Holder.tv_position.setVisibility(View.GONE);
        Holder.tv_isParkingFree.setVisibility(View.GONE);
        for (int i = 0; i < lstLablesBean.size(); i++) {
            LablesBean LablesBean = lstLablesBean.get(i);
            // tv_johnson only changes visibility; its text comes from the layout, not from the
            // label name.
            if (LablesBean.getLableCode().equals("specialPurposeDesc")) {
                if (TextUtils.isEmpty(LablesBean.getLableName())) {
                    Holder.tv_johnson.setVisibility(View.GONE);
                } else {
                    Holder.tv_johnson.setVisibility(View.VISIBLE);
                }
            }
            if (LablesBean.getLableCode().equals("position")) {
                if (TextUtils.isEmpty(LablesBean.getLableName())) {
                    Holder.tv_position.setVisibility(View.GONE);
                } else {
                    Holder.tv_position.setVisibility(View.VISIBLE);
                    Holder.tv_position.setText(LablesBean.getLableName());
                }
            }
            if (LablesBean.getLableCode().equals("parkFeeType")) {
                if (TextUtils.isEmpty(LablesBean.getLableName())) {
                    Holder.tv_isParkingFree.setText("暂无相关信息");
                } else {
                    Holder.tv_isParkingFree.setText(LablesBean.getLableName());
                    Holder.tv_isParkingFree.setVisibility(View.VISIBLE);
                }
            }
            if (LablesBean.getLableCode().equals("operatorDiscountFlag")) {
                if (TextUtils.isEmpty(LablesBean.getLableName())) {
                    Holder.tv_operatorDiscount.setVisibility(View.GONE);
                } else {
                    Holder.tv_operatorDiscount.setVisibility(View.VISIBLE);
                    Holder.tv_operatorDiscount.setText(LablesBean.getLableName());
                }
            }
        }

        //演示桩  站点等级
        List<DemonLablesBean> listDemonLablesBean = bean.getListDemonLablesBean();
        // The same reset-then-show pattern for the second label list, keyed by demonstration and
        // stationLevel.
        Holder.tv_levle3.setVisibility(View.GONE);
        Holder.tv_levle2.setVisibility(View.GONE);
        Holder.tv_levle1.setVisibility(View.GONE);
        Holder.tv_demonstration.setVisibility(View.GONE);
        for (int i = 0; i < listDemonLablesBean.size(); i++) {
            DemonLablesBean LablesBean = listDemonLablesBean.get(i);
            if (LablesBean.getLableCode().equals("demonstration")) {
                if (TextUtils.isEmpty(LablesBean.getLableName())) {
                    Holder.tv_demonstration.setVisibility(View.GONE);
                } else {
                    Holder.tv_demonstration.setVisibility(View.VISIBLE);
                    Holder.tv_demonstration.setText(LablesBean.getLableName());
                }
            }
            if (LablesBean.getLableCode().equals("stationLevel")) {
                if (TextUtils.isEmpty(LablesBean.getLableName())) {
                    Holder.tv_levle3.setVisibility(View.GONE);
                    Holder.tv_levle2.setVisibility(View.GONE);
                    Holder.tv_levle1.setVisibility(View.GONE);
                } else if (LablesBean.getLableName().equals("三星站点")) {//三星级站点
                    Holder.tv_levle3.setVisibility(View.VISIBLE);
                    Holder.tv_levle3.setText(LablesBean.getLableName());
                } else if (LablesBean.getLableName().equals("二星站点")) {//二星级站点
                    Holder.tv_levle2.setVisibility(View.VISIBLE);
                    Holder.tv_levle2.setText(LablesBean.getLableName());
                } else {//一星级站点
                    // Any non-empty level name other than the two exact names matched above lands
                    // here.
                    Holder.tv_levle1.setVisibility(View.VISIBLE);
                    Holder.tv_levle1.setText(LablesBean.getLableName());
                }
            }
        }

        if (TextUtils.isEmpty(bean.getParkFee())) {
            Holder.tv_parkFee.setText("暂无相关信息");
        } else {
            Holder.tv_parkFee.setText(bean.getParkFee());
        }
        //commentScore 站点评价分值
        if (TextUtils.isEmpty(bean.getCommentScore())) {
            Holder.ll_stars.setStarNumber("0", 100, false);
        } else {
            // StarLayout receives half the score, as text, plus whether the score was odd. For
            // example, "7" gives "3" and true, "8" gives "4" and false, and an empty score passes
            // "0" and false.
            int commentScore = Integer.parseInt(bean.getCommentScore()) / 2;
            boolean flag = false;
            if (Integer.parseInt(bean.getCommentScore()) % 2 > 0) {
                flag = true;
            }
            Holder.ll_stars.setStarNumber(commentScore + "", 100, flag);
        }
        // Listeners are replaced on every bind, and each reports the position captured when this
        // row was bound. mListener is read at click time, so a listener set after binding still
        // receives the taps.
        Holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //条目
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
        Holder.ll_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //导航
                if (mListener != null) {
                    mListener.onRightItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == listBean ? 0 : listBean.size();
    }


    /**
     * Optional. While it is null, taps on ll_item and ll_daohang do nothing.
     */
    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Row tap callbacks. This adapter calls only onItemClick, for ll_item, and onRightItemClick,
     * for ll_daohang; implementers must still supply the other three.
     */
    public interface onItemClickListener {
        public void onItemClick(View view, int position);

        public void onLeftItemClick(View view, int position);

        public void onRightItemClick(View view, int position);

        public void onBtnClick(View view, int position);

        public void onBtnCancelClick(View view, int position);

    }
}
