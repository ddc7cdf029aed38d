/*
 * Binds station search results into rows of name, address and a type tag, and forwards row clicks
 * to mOnItemClick. That listener is used here but not declared in this class, and while it is
 * unset a click does nothing. The item count is zero when the list is null.
 */
package lanralix.app.com.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.map.bean.StationInfoBean;

/**
 * 搜索结果列表: stations (type 0, marked "充电站") and places (type 1), name and address. Keeps the
 * caller's list itself, so clicks index the caller's list.
 */
public class MapSiteAdapter extends RecyclerAdapter<MapSiteAdapter.ViewHolder> {
    private Context mContext;
    private List<StationInfoBean> listBean;

    public MapSiteAdapter(Context mContext, List<StationInfoBean> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
    }

    /**
     * Empties the caller's list itself and redraws, so the caller sees the list empty too.
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_map_site, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        StationInfoBean bean = listBean.get(position);
        holder.tv_name.setText(bean.getStationName());
        holder.tv_address.setText(bean.getAddress());
        // Only type 0 shows the tag; type 1 and any other value hide it with GONE, so the row
        // keeps no space for it.
        holder.tv_type.setVisibility(bean.getType() == 0 ? View.VISIBLE : View.GONE);
        // The listener captures the position at bind time, so a row that is not rebound after the
        // list changes reports its old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    mOnItemClick.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_address;
        TextView tv_type;

        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_address = view.findViewById(R.id.tv_address);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }
}
