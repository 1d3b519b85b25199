/*
 * Prices building 12 through the inquiry, pricing items and result screens, then opens the chart
 * screen from the result. One test checks that the single bar equals the estimate per square
 * metre, recomputed from the same request sent to the test service. The other test resends with a
 * land area of 0. It checks that the chart screen then reports no server access, draws nothing and
 * closes.
 */
package com.torbeto.pricing;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.org.achartengine.chart.BarChart;
import com.torbeto.pricing.org.achartengine.model.XYSeries;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChartActivityTest extends AppTest {

    @Test
    public void drawsTheEstimatePerSquareMeterOfTheCalculation() {
        ResultActivity result = propertyResult();
        JsonObject sent = JsonParser.parseString(GlobalVars.calculateSendObject).getAsJsonObject();

        click(result, R.id.chartButton);
        ChartActivity chart = follow(result, ChartActivity.class);

        LinearLayout container = chart.findViewById(R.id.chart);
        assertEquals(1, container.getChildCount());
        XYSeries bars = ((BarChart) container.getChildAt(0)).getDataset().getSeriesAt(0);
        assertEquals(1, bars.getItemCount());
        // service.calculate recomputes the answer for the exact request JSON, so the expected bar
        // needs no fixed number. 0.0929 converts square feet to square metres, and the result is
        // rounded to two decimals. For example, an estimate of 1000 on a LandArea of 0.929 gives
        // areaPerFoot 10, and a bar of 1000 / 10 * 0.0929 = 9.29.
        double estimate = service.calculate(sent).get("esitmateValue").getAsDouble();
        double areaPerFoot = sent.get("LandArea").getAsDouble() / 0.0929;
        assertTrue(estimate > 0);
        assertEquals(Math.round(estimate / areaPerFoot * 0.0929 * 100) / 100.0, bars.getY(0), 1e-9);

        assertHomeReturnsToInquiry(chart);
    }

    @Test
    public void anAnswerItCannotReadShowsNoServerAccessAndCloses() {
        ResultActivity result = propertyResult();
        // A building on no land: the service answers an area of 0, so the price per area is infinite.
        JsonObject sent = JsonParser.parseString(GlobalVars.calculateSendObject).getAsJsonObject();
        // The changed request is written back to GlobalVars.calculateSendObject before the chart
        // button is clicked, so the chart's request uses the zero area.
        sent.addProperty("LandArea", "0");
        GlobalVars.calculateSendObject = sent.toString();

        click(result, R.id.chartButton);
        ChartActivity chart = follow(result, ChartActivity.class);

        assertEquals(chart.getString(R.string.no_server_access), toast());
        assertTrue(chart.isFinishing());
        // When the answer can't be read, no chart view is added to the container.
        assertEquals(0, ((LinearLayout) chart.findViewById(R.id.chart)).getChildCount());
    }

    /** Building 12 priced through the inquiry and pricing items screens, as they are filled in. */
    private static ResultActivity propertyResult() {
        // Each screen is opened with the intent the previous one started, so the result screen
        // holds the data the form actually sent.
        InquiryActivity inquiry = start(InquiryActivity.class);
        ((EditText) inquiry.findViewById(R.id.propertyNumET)).setText("12");
        click(inquiry, R.id.propertyNumButton);
        PricingItemsActivity items = follow(inquiry, PricingItemsActivity.class);
        click(items, R.id.calculateButton);
        return follow(items, ResultActivity.class);
    }
}
