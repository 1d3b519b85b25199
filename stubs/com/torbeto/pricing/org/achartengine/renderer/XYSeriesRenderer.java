// Stand-in for the chart library that ChartActivity uses; written from ChartActivity's calls only.
package com.torbeto.pricing.org.achartengine.renderer;

import android.graphics.Color;

/** How one series is drawn. Fill points, line width and legend item are only kept. */
public class XYSeriesRenderer {

    private int color = Color.BLUE;
    private boolean fillPoints;
    private float lineWidth = 1f;
    private boolean displayChartValues;
    private int displayChartValuesDistance = 10;
    private float chartValuesTextSize = 10f;
    private boolean showLegendItem = true;

    public void setColor(int color) { this.color = color; }
    public void setFillPoints(boolean fillPoints) { this.fillPoints = fillPoints; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
    public void setDisplayChartValues(boolean display) { this.displayChartValues = display; }
    public void setDisplayChartValuesDistance(int distance) { this.displayChartValuesDistance = distance; }
    public void setChartValuesTextSize(float size) { this.chartValuesTextSize = size; }
    public void setShowLegendItem(boolean show) { this.showLegendItem = show; }

    public int getColor() { return color; }
    public boolean isDisplayChartValues() { return displayChartValues; }
    /** Gap in pixels between the top of a bar and its value text. */
    public int getDisplayChartValuesDistance() { return displayChartValuesDistance; }
    public float getChartValuesTextSize() { return chartValuesTextSize; }
}
