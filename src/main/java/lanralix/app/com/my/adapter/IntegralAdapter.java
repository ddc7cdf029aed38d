/*
 * Lists IntegralBean records as item_integral_list rows showing the business type, a plus-prefixed
 * number and the creation time. The caller's list passed to the constructor is kept as the backing
 * store; addAll and clear change it and redraw every row. Binding attaches no click handlers.
 */
package lanralix.app.com.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.my.bean.IntegralBean;

public class IntegralAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private onItemClickListener mListener;

    private List<IntegralBean> listBean = new ArrayList<>();

    /**
     * Its three text views are set by ButterKnife.bind in the constructor through the generated
     * binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.tv_money)
        TextView tv_money;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onItemClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);
    }

    public IntegralAdapter(Context context,  List<IntegralBean> listBean) {
        this.mContext = context;
        // The caller's list is kept itself, not copied, so addAll and clear change it as well.
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<IntegralBean> listBean){
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }
    public void clear(){
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderItem, final int position) {
        IntegralBean bean = listBean.get(position);
        // A null entry returns early, so a recycled row keeps its previous text.
        if (bean == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) holderItem;

        holder.tv_type.setText(bean.getBusinessType());
        // The number always gets a plus sign, e.g. 30 is shown as "+30".
        holder.tv_money.setText("+" + bean.getIntegralNum());
        holder.tv_date.setText(bean.getCreTime());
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
