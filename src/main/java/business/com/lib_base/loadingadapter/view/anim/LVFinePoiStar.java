/*
 * Draws a 300-degree arc and a five-pointed star around the view's centre, both stroked 4 px wide
 * and white by default. A ValueAnimator repeating from 0 to 1 sets mProgress and redraws; the
 * arc's start angle follows it, and in path mode so does the drawn share of the star outline.
 * Until startAnim runs, mProgress stays 1, so the star is whole and the arc starts at 360 degrees.
 */
package business.com.lib_base.loadingadapter.view.anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading animation: a five-pointed star drawn stroke by stroke inside a turning circle.
 */
public class LVFinePoiStar extends View {

    private final Paint mStarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawPath;
    private float mProgress = 1f;
    private ValueAnimator mAnimator;

    public LVFinePoiStar(Context context) {
        this(context, null);
    }

    public LVFinePoiStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStarPaint.setStyle(Paint.Style.STROKE);
        mStarPaint.setStrokeWidth(4);
        mStarPaint.setColor(0xFFFFFFFF);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(4);
        mCirclePaint.setColor(0xFFFFFFFF);
    }

    /**
     * The star and the circle each have their own paint, so they can be coloured separately.
     */
    public void setViewColor(int color) {
        mStarPaint.setColor(color);
        invalidate();
    }

    public void setCircleColor(int color) {
        mCirclePaint.setColor(color);
        invalidate();
    }

    /**
     * true draws the star's outline growing with the animation; false draws it whole.
     */
    public void setDrawPath(boolean drawPath) {
        mDrawPath = drawPath;
        invalidate();
    }

    public void startAnim(int duration) {
        if (mAnimator != null) {
            // Cancelling the old animator first keeps two animators from both driving mProgress.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(duration);
        // Each repeat restarts from 0, so the arc moves from 360 to 0 degrees, the same angle,
        // while the star outline starts empty again in path mode.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The endless updates stop on detach; startAnim must be called again to animate after
        // reattaching.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting 4 keeps the 4 px stroke inside the view, e.g. a 100 by 60 view gives radius
        // min(50, 30) - 4 = 26; a view too small for that draws nothing.
        float radius = Math.min(cx, cy) - 4;
        if (radius <= 0) {
            return;
        }
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius,
                360 * mProgress, 300, false, mCirclePaint);
        Path star = new Path();
        for (int i = 0; i < 5; i++) {
            // Stepping 144 degrees from the top links every second of five points on a circle of
            // 0.8 times the radius, tracing the crossing star shape rather than a pentagon.
            double angle = Math.toRadians(-90 + i * 144);
            float x = cx + (float) (radius * 0.8 * Math.cos(angle));
            float y = cy + (float) (radius * 0.8 * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        // Closing the path adds the fifth stroke back to the top point, so in path mode the
        // outline length covers all five strokes.
        star.close();
        if (mDrawPath) {
            PathMeasure measure = new PathMeasure(star, false);
            Path part = new Path();
            // getSegment takes the first progress share of the outline's length, e.g. 0.5 draws
            // two and a half strokes; true begins the segment with a moveTo.
            measure.getSegment(0, measure.getLength() * mProgress, part, true);
            canvas.drawPath(part, mStarPaint);
        } else {
            canvas.drawPath(star, mStarPaint);
        }
    }
}
