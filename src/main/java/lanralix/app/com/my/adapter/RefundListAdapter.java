/*
 * Shows RefundListBean entries as rows of type, description and time, each with a dot between an
 * upper and a lower line. The adapter works on the very list passed to its constructor, so addAll
 * and clear change the caller's list before refreshing every row. Styling depends on position: the
 * first row blanks its upper line, and the last row blanks its lower line and gets highlighted
 * text and a larger dot.
 */
package lanralix.app.com.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.my.bean.RefundListBean;
import lanralix.app.com.util.ViewUtil;

public class RefundListAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Used only to convert dp sizes to pixels for the dot.
     */
    private Context mContext;
    /**
     * The constructor always replaces this initializer, so the field holds the caller's list, or
     * null if null was passed; getItemCount returns 0 in that case.
     */
    private List<RefundListBean> listBean = new ArrayList<>();
    private onItemClickListener mListener;

    public RefundListAdapter(Context context, List<RefundListBean> listBean) {
        this.mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, not just the new ones, because the old last row is now in the middle. For
     * example, with 2 rows plus 3 added, position 1 must lose its last-row styling.
     */
    public void addAll(List<RefundListBean> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    public void clear() {
        this.listBean.clear();
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills these fields from the row view in the constructor, through the generated
     * binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        TextView tv_date;
        TextView tv_desc;
        TextView tv_topLine;
        TextView tv_bottomLine;
        TextView tv_dot;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RefundListBean bean = listBean.get(position);
        // A null entry returns early and leaves whatever the recycled holder showed before.
        if (bean == null) {
            return;
        }
        ViewHolder vh = ((ViewHolder) holder);
        vh.tv_type.setText(bean.getRefund());
        vh.tv_desc.setText(bean.getRefundMsg());
        vh.tv_date.setText(bean.getRefundTime());
        if (position == 0) {
            // 第一个
            vh.tv_topLine.setBackgroundColor(0xFFFFFFFF);
        } else {
            vh.tv_topLine.setBackgroundColor(0xFFDDDDDD);
        }

        // With 3 entries, position 2 takes this branch. With a single entry, position 0 is both
        // first and last, so both lines turn white.
        if (position == listBean.size() - 1) {
            // 最后一个
            vh.tv_bottomLine.setBackgroundColor(0xFFFFFFFF);
            vh.tv_type.setTextColor(0xFF2D6CF7);
            vh.tv_dot.setTextColor(0xFF2D6CF7);
            vh.tv_dot.setBackgroundResource(R.drawable.dot_green_8dp);

            // The cast requires the dot's parent to be a RelativeLayout. setLayoutParams is called
            // again so that the changed size triggers a new layout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vh.tv_dot.getLayoutParams();
            params.width = ViewUtil.dp2px(mContext, 8.0F);
            params.height = ViewUtil.dp2px(mContext, 8.0F);
            vh.tv_dot.setLayoutParams(params);
        } else {
            // A middle row gets item_refund_list's own grey line, dark text and 6dp grey dot back.
            vh.tv_bottomLine.setBackgroundColor(0xFFDDDDDD);
            // These lines reset every property the last-row branch changes. A recycled holder may
            // last have shown the final row, and without this its blue text and 8dp dot would
            // reappear in the middle of the list.
            vh.tv_type.setTextColor(0xFF333333);
            vh.tv_dot.setTextColor(0xFF333333);
            vh.tv_dot.setBackgroundColor(0xFFDDDDDD);
            ViewGroup.LayoutParams params = vh.tv_dot.getLayoutParams();
            // Width and height both get the same pixel value, so the dot stays square.
            params.width = params.height = ViewUtil.dp2px(mContext, 6.0F);
            vh.tv_dot.setLayoutParams(params);
        }

    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * Replaces any earlier listener, and null clears it.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 条目的操作监听事件
     */
    public interface onItemClickListener {

        void onItemClick(View view, int pos);

        void onLeftItemClick(View view, int pos);

        void onRightItemClick(View view, int pos);

        void onBtnClick(View view, int pos);

        void onBtnCancelClick(View view, int pos);

    }

}
