// Stand-in for the chart library that ChartActivity uses; written from ChartActivity's calls only.
package com.torbeto.pricing.org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/** The series a chart draws, in the order they were added. */
public class XYMultipleSeriesDataset {

    private final List<XYSeries> series = new ArrayList<>();

    public void addSeries(XYSeries s) { series.add(s); }
    public int getSeriesCount() { return series.size(); }
    public XYSeries getSeriesAt(int index) { return series.get(index); }
}
