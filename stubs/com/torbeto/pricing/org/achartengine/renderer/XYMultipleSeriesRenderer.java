// Stand-in for the chart library that ChartActivity uses; written from ChartActivity's calls only.
package com.torbeto.pricing.org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * How the whole chart is drawn. BarChart draws with the axis ranges, bar width, margins, colours,
 * text sizes, typeface, X text labels and series renderers; every other setting is only kept.
 */
public class XYMultipleSeriesRenderer {

    /**
     * Only HORIZONTAL exists here; the library also has VERTICAL.
     */
    public enum Orientation { HORIZONTAL }

    private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<>();
    private final Map<Double, String> xTextLabels = new TreeMap<>();
    private Orientation orientation = Orientation.HORIZONTAL;
    /**
     * Both axes default to 0 to 1 here and BarChart uses them as set, whereas the library works
     * out ranges left unset from the data.
     */
    private double xAxisMin = 0, xAxisMax = 1, yAxisMin = 0, yAxisMax = 1;
    private float barWidth = 20f;
    private double barSpacing;
    /** Top, left, bottom, right, in pixels. */
    private int[] margins = {20, 30, 10, 20};
    private int marginsColor = Color.TRANSPARENT, backgroundColor = Color.BLACK;
    private boolean applyBackgroundColor;
    private Typeface textTypeface;
    private float labelsTextSize = 10f, chartTitleTextSize = 15f, axisTitleTextSize = 12f;
    private int xLabelsColor = Color.LTGRAY, labelsColor = Color.LTGRAY, axesColor = Color.LTGRAY;
    private int xAxisColor = Color.LTGRAY, yAxisColor = Color.LTGRAY, gridColor = Color.GRAY;
    private final Map<Integer, Integer> yLabelsColors = new TreeMap<>();
    private Paint.Align xLabelsAlign = Paint.Align.CENTER, yLabelsAlign = Paint.Align.RIGHT;
    private int xLabels = 5, yLabels = 5, legendHeight;
    private boolean zoomButtonsVisible, panXEnabled, panYEnabled, clickEnabled, zoomEnabled;
    private boolean zoomXEnabled, zoomYEnabled, externalZoomEnabled, showGrid, showGridX, showGridY;
    private boolean fitLegend, antialiasing = true, inScroll;

    public void addSeriesRenderer(XYSeriesRenderer renderer) { seriesRenderers.add(renderer); }
    public void addXTextLabel(double x, String text) { xTextLabels.put(x, text); }
    public void setOrientation(Orientation orientation) { this.orientation = orientation; }
    public void setXAxisMin(double min) { xAxisMin = min; }
    public void setXAxisMax(double max) { xAxisMax = max; }
    public void setYAxisMin(double min) { yAxisMin = min; }
    public void setYAxisMax(double max) { yAxisMax = max; }
    public void setBarWidth(float width) { barWidth = width; }
    public void setBarSpacing(double spacing) { barSpacing = spacing; }
    public void setMargins(int[] margins) { this.margins = margins; }
    public void setMarginsColor(int color) { marginsColor = color; }
    public void setBackgroundColor(int color) { backgroundColor = color; }
    public void setApplyBackgroundColor(boolean apply) { applyBackgroundColor = apply; }
    public void setTextTypeface(Typeface typeface) { textTypeface = typeface; }
    public void setLabelsTextSize(float size) { labelsTextSize = size; }
    public void setChartTitleTextSize(float size) { chartTitleTextSize = size; }
    public void setAxisTitleTextSize(float size) { axisTitleTextSize = size; }
    public void setXLabelsColor(int color) { xLabelsColor = color; }
    public void setYLabelsColor(int scale, int color) { yLabelsColors.put(scale, color); }
    public void setLabelsColor(int color) { labelsColor = color; }
    public void setAxesColor(int color) { axesColor = color; }
    public void setXAxisColor(int color) { xAxisColor = color; }
    public void setYAxisColor(int color) { yAxisColor = color; }
    public void setGridColor(int color) { gridColor = color; }
    public void setXLabelsAlign(Paint.Align align) { xLabelsAlign = align; }
    public void setYLabelsAlign(Paint.Align align) { yLabelsAlign = align; }
    public void setXLabels(int count) { xLabels = count; }
    public void setYLabels(int count) { yLabels = count; }
    public void setLegendHeight(int height) { legendHeight = height; }
    public void setZoomButtonsVisible(boolean visible) { zoomButtonsVisible = visible; }
    public void setPanEnabled(boolean x, boolean y) { panXEnabled = x; panYEnabled = y; }
    public void setClickEnabled(boolean enabled) { clickEnabled = enabled; }
    public void setZoomEnabled(boolean enabled) { zoomEnabled = enabled; }
    public void setZoomEnabled(boolean x, boolean y) { zoomXEnabled = x; zoomYEnabled = y; }
    public void setExternalZoomEnabled(boolean enabled) { externalZoomEnabled = enabled; }
    public void setShowGrid(boolean show) { showGrid = show; }
    public void setShowGridX(boolean show) { showGridX = show; }
    public void setShowGridY(boolean show) { showGridY = show; }
    public void setFitLegend(boolean fit) { fitLegend = fit; }
    public void setAntialiasing(boolean antialiasing) { this.antialiasing = antialiasing; }
    public void setInScroll(boolean inScroll) { this.inScroll = inScroll; }

    public int getSeriesRendererCount() { return seriesRenderers.size(); }
    public XYSeriesRenderer getSeriesRendererAt(int index) { return seriesRenderers.get(index); }
    /** X position to label text, sorted by X. */
    public Map<Double, String> getXTextLabels() { return xTextLabels; }
    public double getXAxisMin() { return xAxisMin; }
    public double getXAxisMax() { return xAxisMax; }
    public double getYAxisMin() { return yAxisMin; }
    public double getYAxisMax() { return yAxisMax; }
    public float getBarWidth() { return barWidth; }
    public int[] getMargins() { return margins; }
    public int getMarginsColor() { return marginsColor; }
    public int getBackgroundColor() { return backgroundColor; }
    public boolean isApplyBackgroundColor() { return applyBackgroundColor; }
    public Typeface getTextTypeface() { return textTypeface; }
    public float getLabelsTextSize() { return labelsTextSize; }
    public int getXLabelsColor() { return xLabelsColor; }
}
