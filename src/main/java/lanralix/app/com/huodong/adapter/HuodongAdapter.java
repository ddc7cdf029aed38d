/*
 * Displays HuodongBean items in a RecyclerView: each row shows a title, a summary, a start-end
 * range and an optional image, and clicks on the row container are forwarded with the row position
 * to a listener set from outside. The list given to the constructor is the same one that addAll
 * and clear later change, and every change triggers a full rebind through notifyDataSetChanged.
 */
package lanralix.app.com.huodong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.commonutils.GlideHelper;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.huodong.bean.HuodongBean;

public class HuodongAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private List<HuodongBean> listBean = new ArrayList<>();
    private Context mContext;

    public HuodongAdapter(Context context, List<HuodongBean> listBean) {
        this.mContext = context;
        // Keeps the caller's list itself, not a copy, so outside changes to it show after the next
        // notify.
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<HuodongBean> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    public void clear() {
        this.listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huodong_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HuodongBean bean = listBean.get(position);
        if (bean == null)
            return;
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvTitle.setText(bean.getTitle());
        viewHolder.tvDesc.setText(bean.getSummary());
        // For example, a start of 09:00 and an end of 18:00 show as 09:00-18:00; a missing value
        // appears as null.
        viewHolder.tv_date.setText(bean.getActivityStartTime() + "-" + bean.getActivityEndTime());
        if (!TextUtils.isEmpty(bean.getImageHref())) {
            GlideHelper.showImage(mContext, bean.getImageHref(), viewHolder.ivNews);
        } else {
            // Clearing the drawable stops a recycled holder from showing the previous row's image.
            viewHolder.ivNews.setImageDrawable(null);
        }
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set.
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivNews;
        TextView tvTitle;
        TextView tvDesc;
        TextView tv_date;
        LinearLayout ll_item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    // 点击回调接口
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        /**
         * Only onItemClick is called by this adapter; the remaining callbacks must still be
         * implemented but never fire from here.
         */
        void onLeftItemClick(View v, int position);

        void onRightItemClick(View v, int position);

        void onBtnClick(View v, int position);

        void onBtnCancelClick(View v, int position);

    }
}
