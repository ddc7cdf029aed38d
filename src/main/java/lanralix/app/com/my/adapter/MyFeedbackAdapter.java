/*
 * Renders FeedbackBean entries as feedback rows. Each row shows the station name, the formatted
 * creation time, the text, an optional reply block, an optional four-column image grid and an
 * optional set of tag chips in a flow layout. Taps on the station name and on a grid image are
 * forwarded to the listener set through setOnItemClickListener. The constructor keeps the caller's
 * list, and addAll and clear change it in place before redrawing every row.
 */
package lanralix.app.com.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.commonutils.DateStyle;
import business.com.commonutils.DateUtil;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.common.adapter.PicAdapter;
import lanralix.app.com.my.bean.FeedbackBean;
import lanralix.app.com.view.MyRecyclerView;

public class MyFeedbackAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private List<FeedbackBean> listBean = new ArrayList<>();
    private Context mContext;

    private onItemClickListener mListener;

    //数据
    public MyFeedbackAdapter(Context context, List<FeedbackBean> data) {
        mContext = context;
        // Held by reference, not copied, so the caller's list and this adapter share the same
        // data.
        listBean = data;
        notifyDataSetChanged();
    }

    //添加数据
    public void addAll(List<FeedbackBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    //清除数据
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_myfeedback_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FeedbackBean feedbackBean = listBean.get(position);
        if (feedbackBean == null) {
            return;
        }
        // An empty station name hides the station block. Otherwise it is shown and filled, so a
        // recycled row never keeps a stale visibility.
        if (TextUtils.isEmpty(feedbackBean.getStationName())) {
            ((ViewHolder) viewHolder).ll_stationName.setVisibility(View.GONE);
        } else {
            ((ViewHolder) viewHolder).ll_stationName.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).tv_stationName.setText(feedbackBean.getStationName());
        }
        ((ViewHolder) viewHolder).ll_stationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls onBtnClick with the row position captured at bind time, if a listener is
                // registered when the tap happens.
                if (mListener != null)
                    mListener.onBtnClick(v, position);
            }
        });
        ((ViewHolder) viewHolder).tv_date.setText(DateUtil.StringToString(feedbackBean.getCreTime(), DateStyle.YYYY_MM_DD_HH_MM_SS_CN));
        ((ViewHolder) viewHolder).tv_content.setText(feedbackBean.getContent());
        //问题反馈是否有回复
        if (TextUtils.isEmpty(feedbackBean.getResponse())) {
            ((ViewHolder) viewHolder).ll_feedback.setVisibility(View.GONE);
        } else {
            ((ViewHolder) viewHolder).ll_feedback.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).tv_feedback.setText(feedbackBean.getResponse());
        }
        //显示图片
        if (!TextUtils.isEmpty(feedbackBean.getImgUrls())) {
            // Image URLs arrive as one comma-separated string. For example, "a.jpg,b.jpg" becomes
            // two paths, while "," becomes none because split drops trailing empty parts.
            List<String> imgPath = new ArrayList();
            String[] commentImgs = feedbackBean.getImgUrls().split(",");
            for (int i = 0; i < commentImgs.length; i++) {
                imgPath.add(commentImgs[i]);
            }
            // Covers the case where splitting left no paths, which hides the grid.
            if (imgPath != null && imgPath.size() > 0) {
                if (imgPath.size() > 0) {
                    ((ViewHolder) viewHolder).rv_child.setVisibility(View.VISIBLE);
                    // A new grid and PicAdapter are created on every bind, so recycled rows always
                    // show the current entry's images.
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
                    ((ViewHolder) viewHolder).rv_child.setLayoutManager(layoutManager);
                    PicAdapter adapter = new PicAdapter(mContext);
                    adapter.addAll(imgPath);
                    ((ViewHolder) viewHolder).rv_child.setAdapter(adapter);
                    // Only lookBigImgOnClick passes anything on. Its position comes from
                    // PicAdapter, not from the row.
                    adapter.setOnItemClickListener(new PicAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }

                        @Override
                        public void lookBigImgOnClick(View view, int position, List<String> imgPath) {
                            if (mListener != null) {
                                mListener.lookBigImgOnClick(view, position, imgPath);
                            }
                        }

                        @Override
                        public void onLeftItemClick(View view, int position) {

                        }

                        @Override
                        public void onRightItemClick(View view, int position) {

                        }

                        @Override
                        public void onBtnClick(View view, int position) {

                        }

                        @Override
                        public void onBtnCancelClick(View view, int position) {

                        }
                    });
                } else {
                    ((ViewHolder) viewHolder).rv_child.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolder) viewHolder).rv_child.setVisibility(View.GONE);
            }
        } else {
            ((ViewHolder) viewHolder).rv_child.setVisibility(View.GONE);
        }
        // Tags are also comma separated. For example, "fast,polite" yields two chips; an empty
        // value hides the tag area.
        if (!TextUtils.isEmpty(feedbackBean.getTagNames())) {
            ((ViewHolder) viewHolder).ll_tag.setVisibility(View.VISIBLE);
            List<String> tagServices = new ArrayList<>();
            String[] strings = feedbackBean.getTagNames().split(",");
            for (int j = 0; j < strings.length; j++) {
                tagServices.add(strings[j]);
            }
            // A new FlowLayoutAdapter is built for each bind over this row's tags. bindDataToView
            // writes each tag into the tv view of the chip layout.
            FlowLayoutAdapter flowLayoutAdapter = new FlowLayoutAdapter<String>(tagServices) {

                @Override
                public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int position, String bean) {
                    holder.setText(R.id.tv, bean);
                }

                @Override
                public int getItemLayoutID(int position, String bean) {
                    return R.layout.flowlayout_item_layout;
                }

                @Override
                public void onItemClick(int position, String bean) {

                }
            };
            ((ViewHolder) viewHolder).flowLayout.setAdapter(flowLayoutAdapter);
        } else {
            ((ViewHolder) viewHolder).ll_tag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    //条目
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_stationName;
        TextView tv_content;
        TextView tv_date;
        LinearLayout ll_item;
        LinearLayout ll_feedback;
        TextView tv_feedback;
        MyRecyclerView rv_child;
        LinearLayout ll_tag;
        FlowLayout flowLayout;
        LinearLayout ll_stationName;

        ViewHolder(View view) {
            super(view);
            // Fills all ten holder fields through the matching ViewBinder before the first bind.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Can be set after rows are bound, because each callback reads mListener at tap time.
     */
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Of these methods, this adapter calls only onBtnClick and lookBigImgOnClick.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void lookBigImgOnClick(View view, int itemPosition, List<String> list);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);
    }
}
