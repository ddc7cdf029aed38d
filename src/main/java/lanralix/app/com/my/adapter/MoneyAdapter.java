/*
 * Shows a list of CommonBean items in a RecyclerView, one row per item with its name, and reports
 * row taps to one OnItemClick listener. The constructor keeps the caller's list itself, so addAll
 * and clear change that list and then redraw every row. Rows come from a single layout, and each
 * holder gets its views through ButterKnife.
 */
package lanralix.app.com.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.common.bean.CommonBean;

import yicheng.android.ui.materialdesignlibrary.views.LayoutRipple;

public class MoneyAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private List<CommonBean> listBean = new ArrayList<>();
    private Context mContext;
    private OnItemClick onItemClickListener;

    //数据
    public MoneyAdapter(Context context, List<CommonBean> data) {
        mContext = context;
        // The list is held by reference, not copied, so changes made here through addAll or clear
        // are visible to the caller, and the reverse.
        listBean = data;
        notifyDataSetChanged();
    }

    //添加数据
    public void addAll(List<CommonBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    //清除数据
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_money_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CommonBean commonBean = listBean.get(position);
        // A null entry returns early, so a recycled row keeps the text and click listener from its
        // previous binding.
        if (commonBean == null) {
            return;
        }
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.tv_name.setText(commonBean.getName());
        // A new listener replaces the old one on every bind, and position is the value captured at
        // bind time.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after rows are bound still
                // receives taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return listBean == null ? 0 : listBean.size();
    }

    //条目
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LayoutRipple rl_item;

        ViewHolder(View view) {
            super(view);
            // Fills tv_name and rl_item through the matching ViewBinder, so both are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
