/*
 * Shows balance records in a RecyclerView, one item_balance_list row per BalanceDetailBean. The
 * list handed to the constructor is kept as the backing store; addAll and clear change it and then
 * redraw every row. onBindViewHolder turns each record's order type into a label and an amount
 * text. It also forwards taps on the row to whatever listener setOnItemClickListener last stored.
 */
package lanralix.app.com.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.my.bean.BalanceDetailBean;

public class BalanceDetailAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private onItemClickListener mListener;

    /**
     * The constructor replaces this empty list with the caller's list itself, so addAll and clear
     * also change the caller's list.
     */
    private List<BalanceDetailBean> listBean = new ArrayList<>();

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Bind(R.id.tv_arrow_enter)
        TextView tv_arrow_enter;
        @Bind(R.id.ll_item)
        LinearLayout ll_item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Of these five callbacks the adapter calls only onItemClick, from a tap on the row.
     */
    public interface onItemClickListener {
        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onItemClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);
    }

    public BalanceDetailAdapter(Context context,  List<BalanceDetailBean> listBean) {
        this.mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<BalanceDetailBean> listBean){
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }
    public void clear(){
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderItem, final int position) {
        // A null entry returns before any view is touched, so a recycled holder keeps what it last
        // showed.
        BalanceDetailBean bean = listBean.get(position);
        if (bean == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) holderItem;

        // Hidden first because holders are recycled; only the refund branch makes the arrow
        // visible again.
        holder.tv_arrow_enter.setVisibility(View.GONE);
        // Order type "0" shows the amount unchanged, and "3" adds a plus, e.g. "20.00" becomes
        // "+20.00". Every other type is shown as a refund with the arrow.
        if(bean.getOrderType().equals("0")){
            holder.tv_type.setText("充电消费");
            holder.tv_money.setText(bean.getMoney());
        }else if(bean.getOrderType().equals("3")){
            holder.tv_type.setText("充值");
            holder.tv_money.setText("+" + bean.getMoney());
        } else {
            holder.tv_type.setText("退款");
            holder.tv_money.setText(bean.getMoney());
            holder.tv_arrow_enter.setVisibility(View.VISIBLE);
        }
        holder.tv_date.setText(bean.getFinishTime());
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives it; the position is the one captured at bind time.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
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
