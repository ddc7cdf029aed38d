/*
 * Lists pricing periods from DianjiaBean entries. Each row shows the period's start and end, the
 * electricity fee and service fee texts, their sum, an equipment-type badge, and a marker when
 * DateUtil.timeCompare2 accepts the period. The adapter keeps the caller's list by reference, and
 * addAll and clear update that list before redrawing all rows. Views come from item_dianjia_list
 * through ViewHolder, which ButterKnife fills.
 */
package lanralix.app.com.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.commonutils.BigDecimalUtil;
import business.com.commonutils.DateUtil;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.home.bean.DianjiaBean;

public class DianjiaAdapter extends RecyclerAdapter<RecyclerView.ViewHolder>  {

    private Context mContext;
    private List<DianjiaBean> listBean = new ArrayList<>();
    private onItemClickListener mListener;

    /**
     * The list is stored without copying. With null, getItemCount returns 0 while addAll and clear
     * throw.
     */
    public DianjiaAdapter(Context context, List<DianjiaBean> listData){
        this.mContext=context;
        this.listBean=listData;
        notifyDataSetChanged();
    }
    public void addAll(List<DianjiaBean> listData){
        listBean.addAll(listData);
        notifyDataSetChanged();
    }
    public void clear(){
        listBean.clear();
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        //根据布局文件item_dianjia_list.xml生成转换View对象
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dianjia_list,parent,false);
        //生成ViewHolder对象
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //获取当前项的实体数据
        final DianjiaBean bean = listBean.get(position);
        if (bean==null){
            return;
        }
        // Equipment type "1" or "3" gets the "直" label on a green background, and any other value
        // gets "交" on blue. getEquipmentType must not return null, or equals throws.
        if (bean.getEquipmentType().equals("1")||bean.getEquipmentType().equals("3")){
            ((ViewHolder)holder).tv_shebei_type.setText("直");
            ((ViewHolder)holder).tv_shebei_type.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        }else {
            ((ViewHolder)holder).tv_shebei_type.setText("交");
            ((ViewHolder)holder).tv_shebei_type.setBackgroundResource(R.drawable.btn_border_radius_blue_all);
        }

        ((ViewHolder)holder).tv_start_time.setText(bean.getStartTime());
        ((ViewHolder)holder).tv_end_time.setText(bean.getEndTime());
        ((ViewHolder)holder).tv_dianfei.setText("电费"+bean.getElecFee()+"元/度");
        ((ViewHolder)holder).tv_service.setText("服务费"+bean.getServFee()+"元/度");
        // Both fee strings must parse as doubles, or parseDouble throws. For example, "0.8" and
        // "0.4" become 0.8 and 0.4 before BigDecimalUtil.add combines them. The result is turned
        // back into a string and passed through strToBigDecimal for display.
        double sum = BigDecimalUtil.add(Double.parseDouble(bean.getElecFee()),Double.parseDouble(bean.getServFee()));
        ((ViewHolder)holder).tv_total.setText(""+BigDecimalUtil.strToBigDecimal(String.valueOf(sum)));
        // img_current shows only when timeCompare2 returns true for this row's start and end
        // times. It is hidden otherwise, so recycled rows do not keep the marker.
        if(DateUtil.timeCompare2(bean.getStartTime(),bean.getEndTime())){
            ((ViewHolder)holder).img_current.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder)holder).img_current.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return listBean==null?0:listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener l){
        mListener = l;
    }

    /**
     * The seven fields are set by DianjiaAdapter$ViewHolder$$ViewBinder during ButterKnife.bind
     * and must keep their types for its casts.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_total;
        TextView tv_dianfei;
        TextView tv_service;
        TextView tv_start_time;
        TextView tv_end_time;
        TextView tv_shebei_type;
        ImageView img_current;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    public interface onItemClickListener{
        void onBtnClick(View view, int position);
        void onBtnCancelClick(View view, int position);
        void onItemClick(View view, int position);
        void onLeftItemClick(View view, int position);
        void onRightItemClick(View view, int position);
    }
}
