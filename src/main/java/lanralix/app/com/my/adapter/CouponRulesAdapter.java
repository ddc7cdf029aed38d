/*
 * Lists coupon rules as question-and-answer rows, one item_coupon_rules row per CouponBean. The
 * constructor keeps the caller's list as the backing store, along with the type and couponType
 * values. addAll and clear change that list and redraw every row. Binding copies a bean's question
 * and answer into the row's two text views and attaches no click handlers.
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
import lanralix.app.com.my.bean.CouponBean;

public class CouponRulesAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private onItemClickListener mListener;

    private List<CouponBean> listBean = new ArrayList<>();
    private int type = 0; //0 充电结算使用 1卡券管理使用
    private String couponType = "1"; //1 优惠券
    /**
     * Its two text views are filled by ButterKnife.bind in the constructor through the generated
     * binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_question)
        TextView tv_question;
        @Bind(R.id.tv_answer)
        TextView tv_answer;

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

    public CouponRulesAdapter(Context context,  List<CouponBean> listBean,int type,String couponType) {
        this.mContext = context;
        // The caller's list itself is kept, not a copy, so later addAll and clear calls change it
        // too.
        this.listBean = listBean;
        this.type = type;
        this.couponType = couponType;
        notifyDataSetChanged();
    }

    public void addAll(List<CouponBean> listBean){
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }
    public void clear(){
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, as RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_rules, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderItem, final int position) {
        CouponBean bean = listBean.get(position);
        // A null entry returns early, leaving a recycled row with its previous text.
        if (bean == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) holderItem;
        holder.tv_question.setText(bean.getQuestion());
        holder.tv_answer.setText(bean.getAnswer());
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
