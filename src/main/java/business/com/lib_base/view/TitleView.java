/*
 * Builds a title bar entirely in code: a single-line title centred in the bar, plus a left and a
 * right group, each a horizontal LinearLayout holding an image followed by a text. Both groups and
 * their children start GONE. Each set*Button call fills one child and makes both it and its group
 * visible, while the colour setters only restyle text. The getters hand out the views so callers
 * can attach click handlers, typically to a whole group.
 */
package business.com.lib_base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a centred title, a left button area (image and/or text) and a right button area
 * (image and/or text). The button areas stay hidden until something is put in them.
 */
public class TitleView extends RelativeLayout {

    private TextView titleText;
    private LinearLayout leftTitleView;
    private ImageView leftImage;
    private TextView leftText;
    private LinearLayout rightTitleView;
    private ImageView rightImage;
    private TextView rightText;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal padding of each button group, 12dp converted to pixels.
        int pad = dp(12);

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setTextColor(Color.BLACK);
        titleText.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // Added first, so the side groups added after it draw above the title where a long title
        // runs under them.
        addView(titleText, titleParams);

        leftTitleView = new LinearLayout(context);
        leftTitleView.setGravity(Gravity.CENTER_VERTICAL);
        leftTitleView.setPadding(pad, 0, pad, 0);
        // Hidden until a setter puts an image or text in it, so an empty side takes no space.
        leftTitleView.setVisibility(GONE);
        leftImage = new ImageView(context);
        leftImage.setVisibility(GONE);
        leftText = new TextView(context);
        leftText.setVisibility(GONE);
        // The image is added before the text, so it sits to the left of the text inside the group.
        leftTitleView.addView(leftImage);
        leftTitleView.addView(leftText);
        // Full bar height means a click listener on the group covers the whole side strip, and the
        // group's CENTER_VERTICAL gravity centres its content.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftTitleView, leftParams);

        rightTitleView = new LinearLayout(context);
        rightTitleView.setGravity(Gravity.CENTER_VERTICAL);
        rightTitleView.setPadding(pad, 0, pad, 0);
        rightTitleView.setVisibility(GONE);
        rightImage = new ImageView(context);
        rightImage.setVisibility(GONE);
        rightText = new TextView(context);
        rightText.setVisibility(GONE);
        rightTitleView.addView(rightImage);
        rightTitleView.addView(rightText);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightTitleView, rightParams);

        // Even with wrap_content height, the bar stays at least 48dp tall.
        setMinimumHeight(dp(48));
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 12dp at density 2.625 is 31.5, plus 0.5 gives 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTColor(int color) {
        titleText.setTextColor(color);
    }

    public void setLeftImageButton(int resId) {
        leftImage.setImageResource(resId);
        leftImage.setVisibility(VISIBLE);
        // Both calls are needed, because the group starts GONE and showing only the image would
        // leave it invisible.
        leftTitleView.setVisibility(VISIBLE);
    }

    public void setLeftTextButton(String text) {
        leftText.setText(text);
        leftText.setVisibility(VISIBLE);
        leftTitleView.setVisibility(VISIBLE);
    }

    public void setLeftTextColor(int color) {
        // Only changes the colour; the text stays hidden until setLeftTextButton runs.
        leftText.setTextColor(color);
    }

    public void hiddenLeftImageButton() {
        // Affects only the image; the group's visibility is left as it is.
        leftImage.setVisibility(GONE);
    }

    public void hiddenLeftTextButton() {
        leftText.setVisibility(GONE);
    }

    public void setRightImageButton(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
        rightTitleView.setVisibility(VISIBLE);
    }

    public void setRightTextButton(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightTitleView.setVisibility(VISIBLE);
    }

    public void setRightTextCorlr(int color) {
        rightText.setTextColor(color);
    }

    public View getLeftImage() {
        return leftImage;
    }

    public View getLeftText() {
        return leftText;
    }

    /**
     * The whole left area, image and text together, e.g. for one click handler covering both.
     */
    public View getLeftTitleView() {
        return leftTitleView;
    }

    public View getRightTitleView() {
        return rightTitleView;
    }
}
