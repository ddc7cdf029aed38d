/*
 * Shows CityBean rows in a RecyclerView, each naming an area and coloured by its selection flag.
 * The adapter keeps the caller's list by reference, so addAll and clear change that same list and
 * then redraw every row. Row views come from item_city through ViewHolder, whose fields
 * ButterKnife fills. Taps on a row go to the OnItemClick set through setOnItemClickListener.
 */
package lanralix.app.com.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.common.bean.CityBean;

public class CityAdapter extends RecyclerAdapter<RecyclerView.ViewHolder>  {

    private Context mContext;
    private List<CityBean> listBean = new ArrayList<>();
    private OnItemClick onItemClickListener;

    /**
     * listData is stored, not copied. With null, getItemCount returns 0, but addAll and clear
     * throw.
     */
    public CityAdapter(Context context, List<CityBean> listData){
        this.mContext=context;
        this.listBean=listData;
        notifyDataSetChanged();
    }
    public void addAll(List<CityBean> listData){
        listBean.addAll(listData);
        notifyDataSetChanged();
    }
    public void clear(){
        listBean.clear();
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        //根据布局文件item_city.xml生成转换View对象
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city,parent,false);
        //生成ViewHolder对象
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //获取当前项的实体数据
        final CityBean bean = listBean.get(position);
        if (bean==null){
            return;
        }
        // Only the first row shows line_all instead of line_1, so the top row has a different
        // divider from every row below it.
        if (position==0){
            ((ViewHolder) holder).line_1.setVisibility(View.GONE);
            ((ViewHolder) holder).line_all.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder) holder).line_1.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).line_all.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).tv_name.setText(bean.getAreaName());
        // Selected cities get the opaque colour 0xFF2D6CF7 and all others get 0xFF666666. Both
        // branches set a colour because the holder may be reused from a row in the other state.
        if (bean.isSelected){
            ((ViewHolder) holder).tv_name.setTextColor(0xFF2D6CF7);
        }else {
            ((ViewHolder) holder).tv_name.setTextColor(0xFF666666);
        }
        //为每一项ViewHolder绑定事件
        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(v,position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return listBean==null?0:listBean.size();
    }
    @Override
    public void setOnItemClickListener(OnItemClick onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * The fields are filled by CityAdapter$ViewHolder$$ViewBinder during ButterKnife.bind. Binding
     * fails if the row layout lacks one of the ids it looks up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout ll_item;
        View line_1;
        View line_all;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }
}
