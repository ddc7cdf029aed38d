/*
 * Lists pile-building applications in a RecyclerView, with one item_pile_query row per
 * PileQueryBean and each field shown after a fixed label. Because the adapter is typed on its own
 * ViewHolder, onBindViewHolder needs no cast. addAll and clear change the caller's list in place
 * and redraw every row.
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
import lanralix.app.com.home.bean.PileQueryBean;

public class PileQueryAdapter extends RecyclerAdapter<PileQueryAdapter.ViewHolder> {
    private List<PileQueryBean> listBean = new ArrayList<>();
    private Context mContext;


    public PileQueryAdapter(Context context, List<PileQueryBean> itemClassifyBeans) {
        mContext = context;
        listBean = itemClassifyBeans;
        notifyDataSetChanged();
    }




    public void addAll(List<PileQueryBean> itemClassifyBeans) {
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
        View itemView = inflater.inflate(R.layout.item_pile_query, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PileQueryBean bean = listBean.get(position);
        if (bean == null) {
            return;
        }
        // Applied type 1 shows 个人 (individual), and any other value shows 企业 (company). A null
        // type or a null audit status leaves the text from the holder's previous binding.
        if(bean.getApplied_type()!=null) {
            holder.tvZhuti.setText("申请主体：" + (bean.getApplied_type() == 1 ? "个人" : "企业"));
        }
        if(bean.getAudit_status()!=null) {
            // Audit status 1 shows 审核通过 (approved), and any other value shows 审核中 (under review).
            holder.tv_status.setText("状态：" + (bean.getAudit_status() == 1 ? "审核通过" : "审核中"));
        }
        // String concatenation turns a null field into the text null, so an absent mobile shows as
        // 联系方式：null.
        holder.tv_name.setText("申请人姓名："+bean.getApply_name());
        holder.tv_phone.setText("联系方式："+bean.getMobile());
        holder.tv_address.setText("建桩地址："+bean.getAddress());
        holder.tv_beizhu.setText("备注："+bean.getRemark());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvZhuti;
        TextView tv_status;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_address;
        TextView tv_beizhu;



        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
