/*
 * Draws a single line series on an MPAndroidChart LineChart and sets the chart's description text;
 * each call replaces the chart's data and redraws.
 */
package lanralix.app.com.chart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图管理: one line of (x, y) points; the y axis runs from min to max with a reference line at mid.
 */
public class LineChartManager {
    private LineChart lineChart;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    public void showLineChart(List<Float> xAxisValues, List<Float> yAxisValues, String label, int color, int min, int mid, int max) {
        List<Entry> entries = new ArrayList<>();
        // Points are paired by index. If yAxisValues is shorter, get throws; any extra y values
        // are ignored.
        for (int i = 0; i < xAxisValues.size(); i++) {
            entries.add(new Entry(xAxisValues.get(i), yAxisValues.get(i)));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, label);
        lineDataSet.setColor(color);
        YAxis leftAxis = lineChart.getAxisLeft();
        // The left axis uses a fixed min..max range instead of one fitted to the data.
        leftAxis.setAxisMinimum(min);
        leftAxis.setAxisMaximum(max);
        // Clearing first keeps repeated calls from stacking reference lines.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(new LimitLine(mid));
        lineChart.setData(new LineData(lineDataSet));
        // invalidate makes the new data and axis settings show at once.
        lineChart.invalidate();
    }

    /**
     * Replaces the whole Description object, so earlier description settings are lost.
     */
    public void setDescription(String str) {
        Description description = new Description();
        description.setText(str);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }
}
