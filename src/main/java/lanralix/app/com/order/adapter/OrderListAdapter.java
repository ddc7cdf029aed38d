/*
 * Shows charging orders in a RecyclerView, one item_order_list row per OrderListBean. The list
 * passed to the constructor is kept by reference, and addAll and clear change it in place before
 * redrawing every row. onBindViewHolder turns each bean's order-state code and comment flag into a
 * status label, a colour and an optional action button. It sends row and button taps to the single
 * listener given to setOnItemClickListener. Only onItemClick and onRightItemClick are called from
 * this adapter.
 */
package lanralix.app.com.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.order.bean.OrderListBean;

/**
 * 订单列表
 */
public class OrderListAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The constructor always replaces this list. addAll and clear need that list to be non-null;
     * only getItemCount treats null as empty.
     */
    private List<OrderListBean> listBean = new ArrayList<>();
    private Context mContext;

    /**
     * Null until setOnItemClickListener runs; both click handlers check for null, so taps before
     * then do nothing.
     */
    private onItemClickListener mListener;

    /**
     * Each callback gets the tapped view and the position captured when the row was bound. The row
     * calls onItemClick and the status action button calls onRightItemClick; onLeftItemClick,
     * onBtnClick and onBtnCancelClick are never called here.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to it appear
     * after the next notify.
     */
    public OrderListAdapter(Context context, List<OrderListBean> listBean) {
        this.mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the held list and redraws every row; passing null throws.
     */
    public void addAll(List<OrderListBean> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // keeps the layout's params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Later steps overwrite earlier ones: the state code sets the label first, then an isComment
     * of "1" replaces it. Example: state "40" with isComment "1" first shows 待支付 with a 支付 button,
     * then ends as 已完成 with the button hidden.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OrderListBean bean = listBean.get(position);
        // A null bean returns before any view is set, so the recycled row keeps its previous text
        // and click listeners.
        if (bean == null) return;
        // Matching is an exact string comparison. An empty code, or one not listed here, leaves
        // both status views in the cleared state set below.
        ((ViewHolder) holder).tv_status.setText("");
        ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
        ((ViewHolder) holder).tv_status_action.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getOrderState())) {
            // Only "40" and "50" show the action button, labelled 支付 and 评价; "40" alone uses a
            // colour other than 0xff999999.
            if (bean.getOrderState().equals("10")) {
                ((ViewHolder) holder).tv_status.setText("已创建");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
                ((ViewHolder) holder).tv_status_action.setVisibility(View.GONE);
            } else if (bean.getOrderState().equals("20")) {
                ((ViewHolder) holder).tv_status.setText("充电中");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
                ((ViewHolder) holder).tv_status_action.setVisibility(View.GONE);
            } else if (bean.getOrderState().equals("40")) {
                ((ViewHolder) holder).tv_status.setText("待支付");
                ((ViewHolder) holder).tv_status_action.setText("支付");
                ((ViewHolder) holder).tv_status.setTextColor(0xfff54511);
                ((ViewHolder) holder).tv_status_action.setVisibility(View.VISIBLE);
            } else if (bean.getOrderState().equals("41")) {
                ((ViewHolder) holder).tv_status.setText("收款确认中");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
                ((ViewHolder) holder).tv_status_action.setVisibility(View.GONE);
            } else if (bean.getOrderState().equals("50")) {
                ((ViewHolder) holder).tv_status.setText("已支付");
                ((ViewHolder) holder).tv_status_action.setText("评价");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
                ((ViewHolder) holder).tv_status_action.setVisibility(View.VISIBLE);
            } else if (bean.getOrderState().equals("30")) {
                ((ViewHolder) holder).tv_status.setText("停止充电");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
                ((ViewHolder) holder).tv_status_action.setVisibility(View.GONE);
            } else if (bean.getOrderState().equals("31")) {
                ((ViewHolder) holder).tv_status.setText("停止充电确认中");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
                ((ViewHolder) holder).tv_status_action.setVisibility(View.GONE);
            } else if (bean.getOrderState().equals("-1")) {
                ((ViewHolder) holder).tv_status.setText("取消");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
                ((ViewHolder) holder).tv_status_action.setVisibility(View.GONE);
            } else if (bean.getOrderState().equals("-2")) {
                ((ViewHolder) holder).tv_status.setText("故障");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
                ((ViewHolder) holder).tv_status_action.setVisibility(View.GONE);
            }
        }
        // It runs after the state checks, so a flag of "1" overrides every state code, including
        // one that showed the action button.
        if (!TextUtils.isEmpty(bean.getIsComment()) && bean.getIsComment().equals("1")) {
            ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            ((ViewHolder) holder).tv_status.setText("已完成");
            ((ViewHolder) holder).tv_status_action.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).tv_name.setText(bean.getStationName());
        ((ViewHolder) holder).tv_sihfu_price.setText(bean.getPaidMoney());
        ((ViewHolder) holder).tv_dianlian.setText(bean.getTotalElect());
        ((ViewHolder) holder).tv_date.setText(bean.getStartTime());
        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed when the row is bound; every list change here calls
                // notifyDataSetChanged, so rows are rebound and get a fresh value.
                if (mListener != null) {
                    mListener.onItemClick(view, position);
                }
            }
        });
        ((ViewHolder) holder).tv_status_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button reports the same way whether it reads 支付 or 评价; the listener must
                // check the bean's state to tell them apart.
                if (mListener != null) {
                    mListener.onRightItemClick(view, position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * Replaces any earlier listener; passing null turns off both click callbacks.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }


    // Views are bound by OrderListAdapter$ViewHolder$$ViewBinder
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_status;
        TextView tv_status_action;
        TextView tv_sihfu_price;
        TextView tv_dianlian;
        TextView tv_date;
        LinearLayout ll_item;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding here, while the holder is built, fills the fields before onBindViewHolder
            // uses them; item_order_list must contain all seven ids.
            ButterKnife.bind(this, itemView);
        }
    }

}
