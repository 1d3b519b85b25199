// Stand-in for the chart library that ChartActivity uses; written from ChartActivity's calls only.
package com.torbeto.pricing.org.achartengine.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.torbeto.pricing.org.achartengine.model.XYMultipleSeriesDataset;
import com.torbeto.pricing.org.achartengine.model.XYSeries;
import com.torbeto.pricing.org.achartengine.renderer.XYMultipleSeriesRenderer;
import com.torbeto.pricing.org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

/** A view drawing each series as vertical bars inside the renderer's axis ranges. */
public class BarChart extends View {

    /**
     * Only DEFAULT exists here; the library's BarChart.Type also offers stacked bars.
     */
    public enum Type { DEFAULT }

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Type type;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Takes a Context because this stub is itself a View, while the library's BarChart is not a
     * view and ChartFactory wraps it in a GraphicalView.
     */
    public BarChart(Context context, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer renderer, Type type) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
        this.type = type;
    }

    public XYMultipleSeriesDataset getDataset() {
        return dataset;
    }

    /**
     * Draws only the background, bars, value texts and X text labels, and never reads type; unlike
     * the library it draws no axes, grid, Y labels, titles or legend.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] m = renderer.getMargins();
        float left = m[1], top = m[0], right = getWidth() - m[3], bottom = getHeight() - m[2];
        paint.setStyle(Paint.Style.FILL);
        if (renderer.isApplyBackgroundColor()) {
            paint.setColor(renderer.getMarginsColor());
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            paint.setColor(renderer.getBackgroundColor());
            canvas.drawRect(left, top, right, bottom, paint);
        }
        double xMin = renderer.getXAxisMin(), xRange = renderer.getXAxisMax() - xMin;
        double yMin = renderer.getYAxisMin(), yMax = renderer.getYAxisMax();
        if (right <= left || bottom <= top || !(xRange > 0) || !(yMax > yMin)) {
            return;
        }
        float xScale = (float) ((right - left) / xRange);
        float yScale = (float) ((bottom - top) / (yMax - yMin));
        float base = bottom - (float) ((Math.min(Math.max(0, yMin), yMax) - yMin) * yScale);
        float barWidth = renderer.getBarWidth();
        int count = Math.min(dataset.getSeriesCount(), renderer.getSeriesRendererCount());
        paint.setTypeface(renderer.getTextTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < count; s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer r = renderer.getSeriesRendererAt(s);
            // Series sharing an X stand side by side, centred on it.
            float offset = (s - (count - 1) / 2f) * barWidth;
            paint.setColor(r.getColor());
            paint.setTextSize(r.getChartValuesTextSize());
            for (int i = 0; i < series.getItemCount(); i++) {
                double y = series.getY(i);
                float cx = left + (float) ((series.getX(i) - xMin) * xScale) + offset;
                float barTop = bottom - (float) ((Math.min(Math.max(y, yMin), yMax) - yMin) * yScale);
                canvas.drawRect(cx - barWidth / 2, Math.min(barTop, base),
                        cx + barWidth / 2, Math.max(barTop, base), paint);
                if (r.isDisplayChartValues()) {
                    canvas.drawText(format(y), cx,
                            Math.min(barTop, base) - r.getDisplayChartValuesDistance(), paint);
                }
            }
        }
        paint.setColor(renderer.getXLabelsColor());
        paint.setTextSize(renderer.getLabelsTextSize());
        for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
            float x = left + (float) ((label.getKey() - xMin) * xScale);
            if (x >= left && x <= right) {
                canvas.drawText(label.getValue(), x, bottom + renderer.getLabelsTextSize(), paint);
            }
        }
    }

    /** Whole numbers without a decimal part, others as Java prints them. */
    private static String format(double value) {
        return value == Math.rint(value) && !Double.isInfinite(value)
                ? String.valueOf((long) value) : String.valueOf(value);
    }
}
