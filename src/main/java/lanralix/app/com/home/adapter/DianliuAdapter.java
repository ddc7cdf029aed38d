/*
 * Shows charging connectors in a RecyclerView, with one item_dianliu_list row per DianliuBean. The
 * adapter holds the caller's list itself, so addAll and clear change that list in place and then
 * redraw every row. onBindViewHolder writes the connector id, power and status. It picks the
 * status dot and text color from the status string, and it shows the parking line only when the
 * parking status is known.
 */
package lanralix.app.com.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.home.bean.DianliuBean;

public class DianliuAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this default with the list it is given, so addAll and clear need
     * that list to be non-null.
     */
    private List<DianliuBean> listBean = new ArrayList<>();
    private Context mContext;


    public DianliuAdapter(Context context, List<DianliuBean> itemClassifyBeans) {
        mContext = context;
        listBean = itemClassifyBeans;
        notifyDataSetChanged();
    }




    public void addAll(List<DianliuBean> itemClassifyBeans) {
        listBean.addAll(itemClassifyBeans);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_dianliu_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A null entry returns before any view is touched, so a reused holder keeps the previous
        // row's values.
        final DianliuBean bean = listBean.get(i);
        if (bean == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tv_shebei_no.setText(bean.getConnectorId());
        // The power gets a kw suffix, so a value of 7 shows as 7kw.
        holder.tv_dianliu.setText(bean.getConnectorPower() + "kw");
        // Each of the six known status strings sets a dot drawable and an ARGB text color. Any
        // other status leaves the dot and color from the holder's last binding. The status must be
        // non-null because equals is called on it.
        if(bean.getConnectorStatus().equals("空闲")){
            holder.tv_dot.setBackgroundResource(R.drawable.dot_green);
            holder.tv_status.setTextColor(0xff2d6cf7);
        }else if(bean.getConnectorStatus().equals("充电")){
            holder.tv_dot.setBackgroundResource(R.drawable.dot_orange);
            holder.tv_status.setTextColor(0xffffb756);
        }else if(bean.getConnectorStatus().equals("故障")){
            holder.tv_dot.setBackgroundResource(R.drawable.dot_red);
            holder.tv_status.setTextColor(0xfff54511);
        }else if(bean.getConnectorStatus().equals("占用")){
            holder.tv_dot.setBackgroundResource(R.drawable.dot_blue3a);
            holder.tv_status.setTextColor(0xff3ad4bc);
        }else if(bean.getConnectorStatus().equals("离线")){
            holder.tv_dot.setBackgroundResource(R.drawable.dot_gray_9);
            holder.tv_status.setTextColor(0xff999999);
        }else if(bean.getConnectorStatus().equals("未知")){
            holder.tv_dot.setBackgroundResource(R.drawable.dot_black);
            holder.tv_status.setTextColor(0xff465361);
        }
        holder.tv_status.setText(bean.getConnectorStatus());

        // The parking status must be non-null. The value 未知 (unknown) hides the line, and any
        // other value is shown after the label, so 空闲 becomes 车位状态: 空闲.
        if(bean.getParkStatus().equals("未知")) {
            holder.tv_parkStatus.setVisibility(View.GONE);
        }else{
            holder.tv_parkStatus.setVisibility(View.VISIBLE);
            holder.tv_parkStatus.setText("车位状态: "+bean.getParkStatus());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shebei_no;
        TextView tv_dianliu;
        TextView tv_dot;
        TextView tv_status;
        TextView tv_parkStatus;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //设置回调接口
    private onItemClickListener mListener;
    public interface onItemClickListener {

        void onItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);
    }

    /**
     * Keeps a single listener, so a later call replaces the earlier one.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }


}
