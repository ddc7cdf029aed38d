// Replacement for MPAndroidChart's LineChart (not on Maven Central here): draws its data sets as
// poly-lines over the x range of the data and the y range of the left axis, with the axis' limit
// lines dashed and the description in the lower right corner.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private Description description = new Description();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 24f;
        float w = getWidth() - 2 * pad;
        float h = getHeight() - 2 * pad;
        // When there is no data, nothing is drawn in this stub, unlike MPAndroidChart, which shows
        // its "No chart data available." text.
        if (data == null || w <= 0 || h <= 0) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        // Unset bounds give the exact data extremes here, with no headroom, unlike MPAndroidChart,
        // which by default adds space above and below the data.
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            minY = axisLeft.getAxisMinimum();
        }
        if (!Float.isNaN(axisLeft.getAxisMaximum())) {
            maxY = axisLeft.getAxisMaximum();
        }
        float spanX = maxX > minX ? maxX - minX : 1;
        float spanY = maxY > minY ? maxY - minY : 1;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(pad, pad + h, pad + w, pad + h, paint);
        canvas.drawLine(pad, pad, pad, pad + h, paint);
        // Limit lines are always dashed here; MPAndroidChart draws them solid unless dashing is
        // enabled.
        paint.setPathEffect(new DashPathEffect(new float[]{8f, 6f}, 0));
        for (LimitLine l : axisLeft.getLimitLines()) {
            float y = pad + h - (l.getLimit() - minY) / spanY * h;
            canvas.drawLine(pad, y, pad + w, y, paint);
        }
        paint.setPathEffect(null);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            Path path = new Path();
            // Only the lines are drawn: no point circles, grid, axis labels or legend, all of
            // which MPAndroidChart shows by default.
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry e = set.getEntries().get(i);
                float x = pad + (e.getX() - minX) / spanX * w;
                float y = pad + h - (e.getY() - minY) / spanY * h;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
        if (description != null && description.getText() != null && !description.getText().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF666666);
            paint.setTextSize(24f);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), pad + w, pad + h - 4, paint);
        }
    }
}
