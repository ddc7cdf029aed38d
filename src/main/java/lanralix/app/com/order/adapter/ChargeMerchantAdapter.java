/*
 * Renders OperatorBean rows from listBean, a list this adapter owns. The constructor and addAll
 * append to it, clear empties it, and each change calls notifyDataSetChanged so every row is
 * rebound. The check mark comes from each bean's selected flag at bind time, so a caller that
 * flips a flag must notify the adapter before the mark changes. Taps leave through mListener with
 * the row's position.
 */
package lanralix.app.com.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.order.bean.OperatorBean;

/**
 * 运营商列表: one row per operator with its name and a check mark on the selected one.
 */
public class ChargeMerchantAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Holds the same bean objects as the caller's list. setSelected on a caller's bean therefore
     * shows here after the next rebind, while adding to the caller's list does not.
     */
    private List<OperatorBean> listBean = new ArrayList<>();
    private Context mContext;

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private onItemClickListener mListener;

    /**
     * Only onItemClick is called, for a tap on the row.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);
    }

    /**
     * Keeps its own list: the screen holds a second list of the same beans for the selection.
     */
    public ChargeMerchantAdapter(Context context, List<OperatorBean> listBean) {
        this.mContext = context;
        this.listBean.addAll(listBean);
    }

    /**
     * Appends with no duplicate check, so passing the same beans twice shows each row twice.
     */
    public void addAll(List<OperatorBean> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chargemerchant_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The position captured by the click listener stays correct because every list change here
     * rebinds all rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OperatorBean bean = listBean.get(position);
        // The cast holds because onCreateViewHolder only returns this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(bean.getOperatorName());
        // For example, a bean with selected true shows checked_icon_big; otherwise it shows
        // unchecked_icon_big.
        viewHolder.iv_select.setImageResource(bean.isSelected() ? R.mipmap.checked_icon_big : R.mipmap.unchecked_icon_big);
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    /**
     * Caches the three views, found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_select;
        LinearLayout ll_item;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_select = itemView.findViewById(R.id.iv_select);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }
}
