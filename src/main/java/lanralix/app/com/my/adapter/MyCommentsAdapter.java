/*
 * Renders a list of CommentsBean entries as comment rows. Each row shows the station name, the
 * date, the text, a star rating derived from the score and an optional grid of images. Taps on an
 * image in the nested PicAdapter grid and taps on the station name go to one listener registered
 * through setOnItemClickListener. The other PicAdapter callbacks are left empty. The constructor
 * keeps the caller's list, and addAll and clear change it in place before redrawing every row.
 */
package lanralix.app.com.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.common.adapter.PicAdapter;
import lanralix.app.com.home.bean.CommentsBean;
import lanralix.app.com.view.MyRecyclerView;
import lanralix.app.com.view.StarLayout;

public class MyCommentsAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private List<CommentsBean> listBean = new ArrayList<>();
    private Context mContext;

    private onItemClickListener mListener;

    //数据
    public MyCommentsAdapter(Context context, List<CommentsBean> data) {
        mContext = context;
        // Stored by reference, so addAll and clear act on the caller's list.
        listBean = data;
        notifyDataSetChanged();
    }

    //添加数据
    public void addAll(List<CommentsBean> list) {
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
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mycomments_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CommentsBean commentsBean = listBean.get(position);
        if (commentsBean == null) {
            return;
        }
        // An empty station name hides the whole station block. GONE also removes the space it
        // would take.
        if (TextUtils.isEmpty(commentsBean.getStationName())) {
            ((ViewHolder) viewHolder).ll_stationName.setVisibility(View.GONE);
        } else {
            ((ViewHolder) viewHolder).ll_stationName.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).tv_stationName.setText(commentsBean.getStationName());
        }
        ((ViewHolder) viewHolder).tv_date.setText(commentsBean.getCommentDate());
        // An empty comment falls back to a fixed placeholder text.
        if (TextUtils.isEmpty(commentsBean.getContent())) {
            ((ViewHolder) viewHolder).tv_content.setText("没有填写评论内容");
        } else {
            ((ViewHolder) viewHolder).tv_content.setText(commentsBean.getContent());
        }
        // An empty score shows zero stars with no half star.
        if (TextUtils.isEmpty(commentsBean.getScore())) {
            ((ViewHolder) viewHolder).ll_stars.setStarNumber("0", 100, false);
        } else {
            // The score must be a whole number, or parseInt throws NumberFormatException during
            // binding.
            int score = Integer.parseInt(commentsBean.getScore());
            // Each star is worth two points. For example, a score of 7 gives 3 full stars, and 7 %
            // 2 = 1 adds a half star; a score of 8 gives 4 stars and no half.
            int number = score / 2;
            boolean isHalf = false;
            if (score % 2 > 0) {
                isHalf = true;
            }
            ((ViewHolder) viewHolder).ll_stars.setStarNumber(String.valueOf(number), 100, isHalf);
        }
        if (!TextUtils.isEmpty(commentsBean.getCommentImgs())) {
            List<String> imgPath = new ArrayList();
            // Image URLs come as one comma-separated string. split drops trailing empty parts, so
            // "a.jpg,b.jpg," yields two paths and "," yields none.
            String[] commentImgs = commentsBean.getCommentImgs().split(",");
            for (int i = 0; i < commentImgs.length; i++) {
                imgPath.add(commentImgs[i]);
            }
            // This check catches the case where the split gave no paths, which hides the grid.
            if (imgPath != null && imgPath.size() > 0) {
                if (imgPath.size() > 0) {
                    ((ViewHolder) viewHolder).rv_child.setVisibility(View.VISIBLE);
                    // A fresh four-column layout manager and PicAdapter are built on every bind,
                    // so a recycled row never shows the previous row's images.
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
                    ((ViewHolder) viewHolder).rv_child.setLayoutManager(layoutManager);
                    PicAdapter adapter = new PicAdapter(mContext);
                    adapter.addAll(imgPath);
                    ((ViewHolder) viewHolder).rv_child.setAdapter(adapter);
                    // Only lookBigImgOnClick is forwarded outward. Its position argument comes
                    // from PicAdapter and shadows the row position captured by this method.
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
        ((ViewHolder) viewHolder).ll_stationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Station-name taps reach onBtnClick with the row position captured at bind time.
                // The listener is read when the tap happens.
                if (mListener != null)
                    mListener.onBtnClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    //条目
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_stationName;
        ImageView iv_portrait;
        StarLayout ll_stars;
        TextView tv_content;
        TextView tv_date;
        LinearLayout ll_item;
        MyRecyclerView rv_child;
        LinearLayout ll_stationName;

        ViewHolder(View view) {
            super(view);
            // Fills all eight holder fields through the matching ViewBinder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * May be called at any time, because every callback reads mListener when the tap happens.
     */
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * This adapter calls only lookBigImgOnClick and onBtnClick. The other four methods are part of
     * the contract but are never invoked from here.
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
