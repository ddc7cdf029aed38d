/*
 * GridView adapter for uploaded images in which every position is mapped to a list index. With
 * maxCount 9 and 3 images, getCount is 4, position 0 is the add cell and position 2 shows
 * imageList[1]. With 9 images there is no add cell, and position 2 shows imageList[2]. A delete
 * tap reports the list index, never the grid position.
 */
package lanralix.app.com.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;

/**
 * 上传图片的九宫格：未满 maxCount 张时第 0 格是“添加”，其后是已上传的图片；满了就只有图片。
 * 每张图片上的删除按钮回调 deleteLine(图片在列表中的下标, fileType)。
 */
public class GridViewUploadBillsAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The list is held as passed, not copied, and setData replaces it. If the caller changes the
     * list, it must call setData or notifyDataSetChanged.
     */
    private List<String> imageList;
    private final int maxCount;
    private final int fileType;
    private DeleteCallBackQianShou deleteCallBack;

    public GridViewUploadBillsAdapter(Context context, ArrayList<String> imageList, int maxCount, int fileType) {
        this.mContext = context;
        this.imageList = imageList;
        this.maxCount = maxCount;
        this.fileType = fileType;
    }

    public void setData(List<String> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    public void setDeleteCallBack(DeleteCallBackQianShou deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    private boolean hasAddCell() {
        // The add cell is shown only while the list is below maxCount. A maxCount of 0 never shows
        // it.
        return imageList.size() < maxCount;
    }

    @Override
    public int getCount() {
        return imageList.size() + (hasAddCell() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // null marks the add cell; getView relies on this to choose which cell to draw.
        return hasAddCell() ? (position == 0 ? null : imageList.get(position - 1)) : imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_upload_bills, parent, false);
        }
        ImageView iv_bill = convertView.findViewById(R.id.iv_bill);
        ImageView iv_delete = convertView.findViewById(R.id.iv_delete);
        String url = (String) getItem(position);
        // A null entry inside the list would also be drawn as an add cell.
        if (url == null) {
            iv_bill.setImageResource(R.mipmap.icon_add_photo);
            iv_delete.setVisibility(View.GONE);
            // The listener is cleared because a recycled view may still carry an image's delete
            // listener.
            iv_delete.setOnClickListener(null);
        } else {
            Glide.with(mContext).load(url).centerCrop().error(R.drawable.image_default_white_bg).into(iv_bill);
            iv_delete.setVisibility(View.VISIBLE);
            // The index is captured when the cell is bound. For example, position 3 with an add
            // cell becomes index 2.
            final int index = hasAddCell() ? position - 1 : position;
            iv_delete.setOnClickListener(v -> {
                if (deleteCallBack != null) {
                    deleteCallBack.deleteLine(index, fileType);
                }
            });
        }
        return convertView;
    }

    public interface DeleteCallBackQianShou {
        void deleteLine(int postion, int fileType);
    }
}
