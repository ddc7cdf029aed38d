/*
 * ViewPager adapter that creates a new full-size ImageView whenever the pager asks for a page and
 * removes it when the page is destroyed, so no views are reused. The pager calls setPrimaryItem
 * for the page it is showing, and the adapter notifies the listener only when that position
 * differs from the last one reported.
 */
package lanralix.app.com.image.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import lanralix.app.com.R;
import lanralix.app.com.image.bean.ImageBean;

/**
 * 大图浏览: one page per image, loaded by Glide; reports the page shown to the change listener.
 */
public class LargerImageAdapter extends PagerAdapter {
    private Context mContext;
    private List<ImageBean> mList;
    private OnItemChangeListener onItemChangeListener;
    /**
     * Starts at -1, so the first setPrimaryItem call counts as a change at any position, including
     * 0.
     */
    private int currentPosition = -1;

    public interface OnItemChangeListener {
        void onItemChange(int position);
    }

    public LargerImageAdapter(Context mContext, List<ImageBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // If the load fails, image_default_white_bg is shown instead.
        Glide.with(mContext).load(mList.get(position).getImgUrl()).error(R.drawable.image_default_white_bg).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager may call this repeatedly for the same page; this check turns those calls into
        // one callback per change, so swiping from 0 to 1 reports 1 once.
        if (position != currentPosition) {
            currentPosition = position;
            if (onItemChangeListener != null) {
                onItemChangeListener.onItemChange(position);
            }
        }
    }
}
