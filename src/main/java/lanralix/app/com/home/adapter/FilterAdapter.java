/*
 * Binds a list of FilterBean, one text cell each showing getCityname, and forwards taps with the
 * row's position to the mOnItemClick listener from RecyclerAdapter. The adapter keeps the caller's
 * list rather than its own, so addAll grows that same list and then redraws every row. Nothing
 * here changes selected, so a tap only shows a new state once the bean's flag is changed and the
 * adapter is notified.
 */
package lanralix.app.com.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.home.bean.FilterBean;

/**
 * 筛选项网格: each item shows its name, selected items in blue.
 */
public class FilterAdapter extends RecyclerAdapter<FilterAdapter.ViewHolder> {
    private Context mContext;
    private List<FilterBean> listBean;

    public FilterAdapter(Context mContext, List<FilterBean> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
    }

    public void addAll(List<FilterBean> datas) {
        listBean.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.flowlayout_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FilterBean bean = listBean.get(position);
        holder.tv.setText(bean.getCityname());
        // Selected cells use blue text 0xFF2D6CF7 on btn_border_radius_green_all; the rest use
        // grey 0xFF666666 on btn_border_radius_gray_bg_all.
        if (bean.isSelected()) {
            holder.tv.setTextColor(0xFF2D6CF7);
            holder.tv.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            holder.tv.setTextColor(0xFF666666);
            holder.tv.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
        }
    }
}
