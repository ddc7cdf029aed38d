/*
 * Lists HuodongBean items in a RecyclerView, with one item_new_home row each. Binding sets the
 * title and loads the image link through Glide into the row's ImageView. It also gives the image a
 * click handler that opens WebActivity on the item's link. addAll and clear change the caller's
 * list in place and redraw every row.
 */
package lanralix.app.com.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.home.activity.WebActivity;
import lanralix.app.com.huodong.bean.HuodongBean;

public class NewHomeAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Holds the constructor's list directly with no default, so a null list yields zero rows, but
     * addAll and clear need a non-null one.
     */
    private List<HuodongBean> listBean;
    private Context mContext;


    public NewHomeAdapter(Context context, List<HuodongBean> bean) {
        mContext = context;
        listBean = bean;
        notifyDataSetChanged();
    }

    public void addAll(List<HuodongBean> bean) {
        listBean.addAll(bean);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_new_home, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A null entry returns early, leaving a reused row with the previous item's title, image
        // and click handler.
        final HuodongBean bean = listBean.get(i);
        if (bean == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvTitle.setText(bean.getTitle());
        // With no image link the reused row's pending load and old picture are cleared. A failed
        // load shows the default drawable.
        if (!TextUtils.isEmpty(bean.getImageHref())) {
            // centerCrop scales the picture to fill the ImageView and crops what overflows.
            Glide.with(mContext).load(bean.getImageHref()).centerCrop().error(R.drawable.image_default_white_bg).into(holder.ivNews);
        } else {
            Glide.with(mContext).clear(holder.ivNews);
            holder.ivNews.setImageDrawable(null);
        }
        // The handler is set anew on each bind so it captures this row's bean. An empty or null
        // link does nothing; otherwise the link goes to WebActivity in the url extra.
        holder.ivNews.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(bean.getHref())) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", bean.getHref());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivNews;
        TextView tvTitle;
        TextView tvDesc;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
