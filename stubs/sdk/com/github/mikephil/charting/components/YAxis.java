// Replacement for MPAndroidChart's YAxis: the value range of a chart and its reference lines.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis {
    /**
     * Unset bounds stay NaN here; MPAndroidChart's getters return the computed range instead.
     */
    private float min = Float.NaN;
    private float max = Float.NaN;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setAxisMinimum(float min) {
        this.min = min;
    }

    public void setAxisMaximum(float max) {
        this.max = max;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public float getAxisMinimum() {
        return min;
    }

    public float getAxisMaximum() {
        return max;
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
