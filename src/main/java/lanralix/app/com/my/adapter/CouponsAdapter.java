/*
 * Shows coupons as expandable item_coupons_list rows, one per CouponBean. The rows are backed by
 * the caller's list, which addAll and clear change before redrawing everything. The type and
 * couponType values fixed at construction decide whether the use control shows and whether a tap
 * on the row body reaches the listener. Each bind splits the discount amount across two text views
 * and writes the title and the start-end date range. It then resets the description block to
 * collapsed and attaches three click handlers: row body, description toggle and use control.
 */
package lanralix.app.com.my.adapter;

import android.content.Context;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.my.bean.CouponBean;

public class CouponsAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private onItemClickListener mListener;

    private List<CouponBean> listBean = new ArrayList<>();
    private int type = 0; //0 充电结算使用 1卡券管理使用
    private String couponType = "1"; //1 优惠券
    /**
     * Holder for one coupon row; its eleven fields are set by the generated binder when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_balance)
        TextView tv_balance;
        @Bind(R.id.tv_balance_float)
        TextView tv_balance_float;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.im_coupons_unselected_icon)
        ImageView im_coupons_unselected_icon;
        @Bind(R.id.tv_use)
        TextView tv_use;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.rl_content)
        RelativeLayout rl_content;
        @Bind(R.id.ll_desc_down)
        LinearLayout ll_desc_down;
        @Bind(R.id.ll_desc)
        LinearLayout ll_desc;
        @Bind(R.id.tv_desc)
        TextView tv_desc;
        @Bind(R.id.iv_expand)
        ImageView iv_expand;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Of these callbacks the adapter calls onItemClick, for a tap on the row body, and
     * onRightItemClick, for a tap on the use control.
     */
    public interface onItemClickListener {
        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onItemClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);
    }
    /**
     * One value shared by all rows: every toggle tap writes it, so it records only whether the
     * last toggled description was opened.
     */
    private boolean expandFlag = false;
    public CouponsAdapter(Context context,  List<CouponBean> listBean,int type,String couponType) {
        this.mContext = context;
        this.listBean = listBean;
        this.type = type;
        this.couponType = couponType;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list passed to the constructor, which is the caller's own list, then redraws
     * every row.
     */
    public void addAll(List<CouponBean> listBean){
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }
    public void clear(){
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupons_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderItem, final int position) {
        // A null entry returns before any view is set, so a recycled row keeps its previous
        // content.
        CouponBean item = listBean.get(position);
        if (item == null) {
            return;
        }
        // With couponType "1" the icon is hidden, and the use control appears only for a bean of
        // type "5" when the adapter type is not 1. For example, type "5" with adapter type 0 shows
        // it, and with adapter type 1 hides it. Any other couponType hides the use control and
        // leaves the icon as it was.
        if (couponType.equals("1")) {
            ViewHolder holder = (ViewHolder) holderItem;
            holder.im_coupons_unselected_icon.setVisibility(View.GONE);
            if(item.getType().equals("5") && type != 1){
                holder.tv_use.setVisibility(View.VISIBLE);
            }else {
                holder.tv_use.setVisibility(View.GONE);
            }
        } else {
            ViewHolder holder = (ViewHolder) holderItem;
            holder.tv_use.setVisibility(View.GONE);
        }
        // The amount is split at the dot across two views, e.g. "12.50" gives "12" and ".50",
        // while "12" gives "12" and ".00". With no amount both views are cleared.
        if(!TextUtils.isEmpty(item.getDiscountData())) {
            if(item.getDiscountData().indexOf('.') != -1){
                String[] ss = item.getDiscountData().split("\\.");
                ViewHolder holder = (ViewHolder) holderItem;
                holder.tv_balance.setText(ss[0]);
                holder.tv_balance_float.setText("." + ss[1]);
                holder.tv_balance_float.setVisibility(View.VISIBLE);
            } else {
                ViewHolder holder = (ViewHolder) holderItem;
                holder.tv_balance.setText(item.getDiscountData());
                holder.tv_balance_float.setText(".00");
            }
        } else {
            ViewHolder holder = (ViewHolder) holderItem;
            holder.tv_balance.setText("");
            holder.tv_balance_float.setText("");
        }
        ViewHolder holder = (ViewHolder) holderItem;
        holder.tv_title.setText(item.getDiscountMsg());
        holder.tv_date.setText(item.getStartTime() + "-" + item.getEndTime());
        // Every bind starts the row collapsed, since holders are recycled and no per-item
        // expansion is stored; a row scrolled away and back shows collapsed again.
        holder.ll_desc.setVisibility(View.GONE);
        holder.iv_expand.setImageResource(R.mipmap.icon_filter_down);
        // A tap on the body is reported only when the adapter type is 1; otherwise it is ignored.
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (type == 1) {
                        mListener.onItemClick(v, position);
                    }

                }
            }
        });

        // The toggle decides from the description block's current visibility and fills the text
        // only when opening. It does nothing until a listener is set, though it never calls one.
        holder.ll_desc_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if(((ViewHolder) holderItem).ll_desc.getVisibility() == View.VISIBLE){
                        ((ViewHolder) holderItem).ll_desc.setVisibility(View.GONE);
                        expandFlag = false;
                        ((ViewHolder) holderItem).iv_expand.setImageResource(R.mipmap.icon_filter_down);
                    }else {
                        ((ViewHolder) holderItem).ll_desc.setVisibility(View.VISIBLE);
                        expandFlag = true;
                        ((ViewHolder) holderItem).iv_expand.setImageResource(R.mipmap.icon_filter_up);
                        ((ViewHolder) holderItem).tv_desc.setText(item.getUseLimitDesc());
                    }
                }
            }
        });
        // A tap on the use control reports onRightItemClick with the position captured at bind
        // time.
        holder.tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightItemClick(v, position);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }
}
