/*
 * Builds a horizontal row of star images with an optional trailing label, and recolours the row
 * from a rating. initData does the building: the constructor, setStarModel and setStartText all
 * call it, and it clears every child and mViewList before adding one image per star in show mode
 * or five in the other modes. setStarNumber only swaps images or trims stars from the existing
 * row, so call it after choosing the mode, because a later rebuild draws plain icons from the
 * stored count. In edit mode, tapping a star sets the rating to that star's position and reports
 * it to the registered listener.
 */
package lanralix.app.com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import business.com.commonutils.DensityUtil;
import business.com.commonutils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import lanralix.app.com.R;

/**
 * star 自定义控件
 */
public class StarLayout extends LinearLayoutCompat {
    /**
     * Mode values: 0 draws only the earned stars, 1 and 2 always draw five, and 2 also makes each
     * star clickable.
     */
    public static final int MODEL_SHOW = 0;
    public static final int MODEL_SHOW_All = 1;
    public static final int MODEL_EDIT = 2;
    private IStarOnclick mStarOnclick;
    /**
     * Holds the star images in the same order as the first children of the layout, which lets
     * setStarNumber remove index i from both at once.
     */
    private List<ImageView> mViewList;
    private int STAR_MODEL;
    private int starNumber = 0;
    private int resId = R.mipmap.star;
    private String startText;
    private Context mContext;

    public StarLayout(Context context) {
        this(context, null);
    }

    public StarLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLayout(Context context, @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        initView(attrs, defStyleAttr);
    }


    /**
     * The listener is called only from edit-mode taps, after the row has already been updated.
     */
    public void starOnclickListener(IStarOnclick starOnclick) {
        mStarOnclick = starOnclick;
    }

    public interface IStarOnclick {
        void starNumber(int number);
    }


    private void initView(AttributeSet attrs, int defStyleAttr) {
        TypedArray attributes = mContext.obtainStyledAttributes(attrs,
                R.styleable.StarLayout, defStyleAttr, 0

        );
        // Styleable attributes are read by index: 0 is the star drawable, 1 the mode and 2 the
        // initial count.
        starNumber = attributes.getInteger(2, 0);
        resId = attributes.getResourceId(0, R.mipmap.star);
        STAR_MODEL = attributes.getInt(1, 0);
        attributes.recycle();
        mViewList = new ArrayList<>();
        // The list must exist before initData runs, because initData clears it first.
        initData();
    }

    /**
     * @param starNumber 评分
     */
    public void setStarNumber(String starNumber, int model, boolean isShowFixed) {
        // A null or empty rating counts as zero; other non-numeric text makes parseFloat throw a
        // NumberFormatException.
        if (starNumber == null || starNumber.equals("")) {
            starNumber = "0";
        }

        // Math.round rounds half up, so "3.5" becomes 4 and "3.4" becomes 3. The value is stored
        // even when the branch below is skipped, so a later rebuild uses it.
        this.starNumber = Math.round(Float.parseFloat(starNumber));//帅选出一个最近的整数值
        // A rating above the number of drawn stars changes no image. For example, 6 against the
        // five stars of edit mode leaves the row as it was, so in show mode the row can only
        // shrink here.
        if (mViewList.size() >= this.starNumber) {
            switch (STAR_MODEL) {
                case MODEL_SHOW://列表的星级显示
                    // Trims from the end so the lower indices stay valid; with four stars and a
                    // rating of 2, indices 3 and then 2 are removed from both the list and the
                    // layout.
                    for (int i = mViewList.size() - 1; i >= this.starNumber; i--) {
                        mViewList.remove(i);//移除星星个数
                        removeViewAt(i);//移除界面的星星个数
                    }
                    for (int i = 0; i < mViewList.size(); i++) {
                        if (model == 100) {
                            mViewList.get(i).setImageResource(R.mipmap.star);

                        } else {
                            mViewList.get(i).setImageResource(R.mipmap.star);

                        }
                    }
                    break;
                case MODEL_EDIT://编辑添加评论得状态
                    // Stars before the rounded rating are lit. The star at position starNumber
                    // becomes a half star only when model is 100 and isShowFixed is set, and the
                    // rest use the unlit icon. For a rating of 3 with both set, indices 0 to 2 are
                    // lit, 3 is half and 4 is unlit.
                    for (int i = 0; i < mViewList.size(); i++) {
                        if (i < this.starNumber) {
                            if (model == 100) {
                                mViewList.get(i).setImageResource(R.mipmap.star);

                            } else {
                                mViewList.get(i).setImageResource(R.mipmap.star);

                            }
                        } else {
                            if (model == 100) {
                                if (isShowFixed) {
                                    if (i == this.starNumber) {
                                        mViewList.get(i).setImageResource(R.mipmap.half_star);
                                    } else {
                                        mViewList.get(i).setImageResource(R.mipmap.grade_normal_icon);
                                    }
                                } else {
                                    mViewList.get(i).setImageResource(R.mipmap.grade_normal_icon);
                                }
                            } else {
                                mViewList.get(i).setImageResource(R.mipmap.grade_normal_icon);
                            }
                        }
                    }
                    break;
                case MODEL_SHOW_All://详情的星级显示
                    //若评分为0显示5个灰色的星星组合框
                    for (int i = 0; i < mViewList.size(); i++) {
                        if (i < this.starNumber) {
                            if (model == 100) {
                                mViewList.get(i).setImageResource(R.mipmap.star);

                            } else {
                                mViewList.get(i).setImageResource(R.mipmap.star);

                            }
                        } else {
                            if (model == 100) {
                                if (isShowFixed) {
                                    if (i == this.starNumber) {
                                        mViewList.get(i).setImageResource(R.mipmap.half_star);
                                    } else {
                                        mViewList.get(i).setImageResource(R.mipmap.grade_normal_icon);
                                    }
                                } else {
                                    mViewList.get(i).setImageResource(R.mipmap.grade_normal_icon);
                                }
                            } else {
                                mViewList.get(i).setImageResource(R.mipmap.grade_normal_icon);
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 设置模式  0：显示  1：显示全部  2：填写评论
     *
     * @param styleModel 模式
     */
    public void setStarModel(int styleModel) {
        // Rebuilds at once, so images set by setStarNumber are replaced by the plain lit and unlit
        // icons for the stored count.
        STAR_MODEL = styleModel;
        initData();
    }

    /**
     * 设置文字  类似好评
     *
     * @param text 显示的文字
     */
    public void setStartText(String text) {
        // Rebuilds the whole row to place the label, which also resets star images to the plain
        // icons for the stored count.
        startText = text;
        initData();
    }

    /**
     * 设置初始样式数据
     */
    private void initData() {
        // Clearing first keeps mViewList aligned with the children and drops any earlier label,
        // because every call rebuilds the whole row.
        removeAllViews();
        mViewList.clear();
        switch (STAR_MODEL) {
            case MODEL_SHOW:
                resId = R.mipmap.star;
                // Adds one image per earned star and no unlit ones; a count of zero leaves only
                // the label, if any.
                for (int i = 0; i < starNumber; i++) {
                    ImageView imageView = new ImageView(mContext);
                    LayoutParams layoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                    );
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageResource(resId);
                    imageView.setPadding(0, 0, DensityUtil.dip2px(mContext, 8), 0);
                    addView(imageView);
                    mViewList.add(imageView);
                }
                break;
            case MODEL_EDIT:
            case MODEL_SHOW_All:

                // Always draws five images; with starNumber 2, indices 0 and 1 get the lit icon
                // and 2 to 4 the unlit one.
                for (int i = 0; i < 5; i++) {
                    if (i < starNumber) {
                        resId = R.mipmap.star;
                    } else {
                        resId = R.mipmap.grade_normal_icon;
                    }
                    final ImageView imageView = new ImageView(mContext);
                    LayoutParams layoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                    );
                    imageView.setPadding(0, 0, DensityUtil.dip2px(mContext, 8), 0);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageResource(resId);
                    // The one-based position is captured for each star, so tapping the third star
                    // reports 3.
                    final int finalI = i + 1;
                    if (STAR_MODEL == MODEL_EDIT) {
                        imageView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passing model 0 skips the half-star case, so a tap lights
                                // exactly that many stars and unlights the rest.
                                setStarNumber(finalI + "", 0, false);
                                Log.e("number", finalI + "");
                                if (mStarOnclick != null) mStarOnclick.starNumber(finalI);
                            }
                        });
                    }
                    addView(imageView);
                    mViewList.add(imageView);
                }

                break;
        }
        // The label is added after the stars, so trimming stars from the end by index never
        // removes it.
        if (!StringUtils.isEmpty(startText)) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.service_yellow));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setText(startText);
            // A left padding of 4 dp separates the label from the last star's 8 dp right padding.
            textView.setPadding(DensityUtil.dip2px(mContext, 4), 0, 0, 0);
            addView(textView);
        }
    }
}
