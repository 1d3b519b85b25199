// Stand-in for the chart library that ChartActivity uses; written from ChartActivity's calls only.
package com.torbeto.pricing.org.achartengine;

import android.content.Context;
import android.view.View;

import com.torbeto.pricing.org.achartengine.chart.BarChart;
import com.torbeto.pricing.org.achartengine.model.XYMultipleSeriesDataset;
import com.torbeto.pricing.org.achartengine.renderer.XYMultipleSeriesRenderer;

/** Builds chart views. */
public final class ChartFactory {

    private ChartFactory() {
    }

    /** Returns a view that draws the dataset as bars, styled by the renderer. */
    public static View getBarChartView(Context context, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer renderer, BarChart.Type type) {
        return new BarChart(context, dataset, renderer, type);
    }
}
