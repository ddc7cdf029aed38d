/*
 * RecyclerView adapter for image thumbnails that keeps its own list of urls. addAll appends to
 * that list, and nothing here removes entries. A tap calls only lookBigImgOnClick, passing the
 * current position and the adapter's internal list.
 */
package lanralix.app.com.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;

/**
 * 评论/反馈里的图片小图；点击一张图请求看大图（整组图片和它的位置）。
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * This is the adapter's own list; addAll copies entries into it instead of replacing it.
     */
    private final List<String> listPic = new ArrayList<>();
    private onItemClickListener mListener;

    public PicAdapter(Context context) {
        mContext = context;
    }

    public void addAll(List<String> list) {
        listPic.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(mContext).load(listPic.get(position)).centerCrop().error(R.drawable.image_default_white_bg).into(holder.iv_pic);
        // The position is read when the tap happens, not when the item is bound, so it follows
        // later moves. It can be RecyclerView.NO_POSITION if the item is being removed.
        holder.iv_pic.setOnClickListener(v -> {
            if (mListener != null) {
                // The live internal list is passed, not a copy.
                mListener.lookBigImgOnClick(v, holder.getAdapterPosition(), listPic);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listPic.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;

        ViewHolder(View view) {
            super(view);
            iv_pic = view.findViewById(R.id.iv_pic);
        }
    }

    // 点击回调接口
    public interface onItemClickListener {
        /**
         * Implementers must provide all six methods, even though this adapter calls only
         * lookBigImgOnClick.
         */
        void onItemClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void lookBigImgOnClick(View view, int position, List<String> listPic);
    }
}
