/*
 * Shows a centered horizontal row of star images that displays or edits a rating. The constructor
 * reads the star count, image and mode from XML attributes, then initData builds the child views:
 * one lit star per count in display mode, or five lit or grey stars in the other two modes, plus
 * an optional text label at the end. setStarNumber then repaints or trims those views. In edit
 * mode each star's click passes its index back into setStarNumber, which reports the lit count to
 * the registered IStarOnclick.
 */
package lanralix.app.com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import business.com.commonutils.DensityUtil;
import business.com.commonutils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;

public class StarLayoutOld extends LinearLayoutCompat {
    //展示星星个数（不可点击）
    public static final int MODEL_SHOW = 0;
    /**
     * Shows five lit or grey stars like MODEL_EDIT, but initData gives them no click listener.
     */
    public static final int MODEL_SHOW_All = 1;
    //可编辑的 点击小于等于选中，大于选中星星置灰
    public static final int MODEL_EDIT = 2;
    /**
     * Holds one of the three MODEL_ constants; any other value makes initData build no stars and
     * setStarNumber change nothing.
     */
    private int STAR_MODEL;

    /**
     * Gives the rating used when stars are built; setStarNumber overwrites it without rebuilding,
     * so the new value shapes the row only on the next initData call.
     */
    private int starNumber = 0;

    private String startText;

    /**
     * Keeps one entry per star, in the same order as the star child views, which always come
     * before the optional text label.
     */
    private List<StarBean> mViewList;

    private Context mContext;

    private int resId = R.mipmap.star;

    private IStarOnclick mStarOnclick;

    /**
     * Holds an opaque tag set with the listener; star clicks pass it into setStarNumber, which
     * forwards it unchanged to the callback.
     */
    private int type = 0;

    public void starOnclickListener(IStarOnclick starOnclick, int type) {
        this.mStarOnclick = starOnclick;
        this.type = type;
    }

    public StarLayoutOld(Context context) {
        this(context, null);
    }

    public StarLayoutOld(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLayoutOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(LinearLayoutCompat.HORIZONTAL);
        setGravity(Gravity.CENTER);
        initView(attrs, defStyleAttr);
    }

    private void initView(AttributeSet attrs, int defStyleAttr) {
        // Attribute indices 2, 0 and 1 give the initial star count, image and mode; the defaults
        // are zero stars, R.mipmap.star and MODEL_SHOW.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.StarLayout, defStyleAttr, 0);
        starNumber = typedArray.getInteger(2, 0);
        resId = typedArray.getResourceId(0, R.mipmap.star);
        STAR_MODEL = typedArray.getInt(1, 0);
        typedArray.recycle();
        // The list must exist before initData, which clears it.
        mViewList = new ArrayList<>();
        initData();
    }

    public void setStarNumber(String starNumber, int type) {
        // Accepts decimal text and rounds it, so "3.5" becomes 4; null or empty counts as 0, and
        // non-numeric text makes parseFloat throw.
        this.starNumber = Math.round(Float.parseFloat((starNumber == null || starNumber.equals("")) ? "0" : starNumber));
        // Ignores values above the current star count; in MODEL_SHOW that count is the rating the
        // row was built with, so the row can only shrink.
        if (this.starNumber > mViewList.size()) {
            return;
        }
        if (STAR_MODEL == MODEL_EDIT || STAR_MODEL == MODEL_SHOW_All) {
            // A zero toggles the first star: if it is lit, every star goes grey; otherwise only
            // the first star lights.
            if (this.starNumber == 0) {
                if (mViewList.get(0).isLight) {
                    for (int j = 0; j < mViewList.size(); j++) {
                        mViewList.get(j).mImageView.setImageResource(R.mipmap.grade_normal_big_icon);
                        mViewList.get(j).isLight = false;
                    }
                } else {
                    mViewList.get(0).mImageView.setImageResource(R.mipmap.star_big);
                    mViewList.get(0).isLight = true;
                }
            } else {
                // Lights indices 0 through starNumber inclusive: a click on the third star passes
                // index 2, so stars 0, 1 and 2 light and the callback reports 3.
                for (int j = 0; j < mViewList.size(); j++) {
                    if (j <= this.starNumber) {
                        mViewList.get(j).mImageView.setImageResource(R.mipmap.star_big);
                        mViewList.get(j).isLight = true;
                    } else {
                        mViewList.get(j).mImageView.setImageResource(R.mipmap.grade_normal_big_icon);
                        mViewList.get(j).isLight = false;
                    }
                }
            }
            if (mStarOnclick != null) {
                // For zero the reported count is 1 or 0 from the first star alone; otherwise lit
                // stars are counted, giving index plus one for a click.
                if (this.starNumber == 0) {
                    mStarOnclick.starNumber(mViewList.get(0).isLight ? 1 : 0, type);
                } else {
                    int trueStar = 0;
                    for (int j = 0; j < mViewList.size(); j++) {
                        if (mViewList.get(j).isLight) {
                            trueStar += 1;
                        }
                    }
                    mStarOnclick.starNumber(trueStar, type);
                }
            }
        } else if (STAR_MODEL == MODEL_SHOW) {
            //删除多余的星星
            for (int j = mViewList.size() - 1; j >= this.starNumber; j--) {
                mViewList.remove(j);
                removeViewAt(j);
            }
            for (int j = 0; j < mViewList.size(); j++) {
                if (type == 100) {
                    mViewList.get(j).mImageView.setImageResource(R.mipmap.star_big);
                } else {
                    mViewList.get(j).mImageView.setImageResource(R.mipmap.star_big);
                }
            }
        }
    }

    /**
     * Rebuilds every child view from the current starNumber and startText.
     */
    public void setStarModel(int model) {
        this.STAR_MODEL = model;
        initData();
    }

    /**
     * Rebuilds the row so the label sits after the stars; when StringUtils.isEmpty reports the
     * text empty, no label is added.
     */
    public void setStartText(String text) {
        this.startText = text;
        initData();
    }

    private void initData() {
        // Clears views and list together so they stay index-aligned.
        removeAllViews();
        mViewList.clear();
        if (STAR_MODEL == MODEL_SHOW) {
            // In display mode the image is reset to R.mipmap.star, replacing the value read from
            // the attribute.
            resId = R.mipmap.star;
            for (int i = 0; i < starNumber; i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(resId);
                imageView.setPadding(0, 0, DensityUtil.dip2px(mContext, 8), 0);
                addView(imageView);
                StarBean starBean = new StarBean();
                starBean.mImageView = imageView;
                starBean.isLight = true;
                mViewList.add(starBean);
            }
        } else if (STAR_MODEL == MODEL_EDIT || STAR_MODEL == MODEL_SHOW_All) {
            // Builds five stars with the first starNumber lit, so a count of 3 gives three lit and
            // two grey.
            for (int i = 0; i < 5; i++) {
                StarBean starBean = new StarBean();
                if (i < starNumber) {
                    resId = R.mipmap.star_big;
                    starBean.isLight = true;
                } else {
                    resId = R.mipmap.grade_normal_big_icon;
                    starBean.isLight = false;
                }
                ImageView imageView = new ImageView(mContext);
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setPadding(0, 0, DensityUtil.dip2px(mContext, 8), 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(resId);
                if (STAR_MODEL == MODEL_EDIT) {
                    // Copies the zero-based index for the anonymous listener, which passes it on
                    // as a string rather than a one-based rating.
                    int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setStarNumber(finalI + "", type);
                            Log.e("number", finalI + "");
                        }
                    });
                }
                addView(imageView);
                starBean.mImageView = imageView;
                mViewList.add(starBean);
            }
        }
        if (!StringUtils.isEmpty(startText)) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.service_yellow));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setText(startText);
            textView.setPadding(DensityUtil.dip2px(mContext, 4), 0, 0, 0);
            addView(textView);
        }
    }

    public interface IStarOnclick {
        void starNumber(int number, int type);
    }

}
