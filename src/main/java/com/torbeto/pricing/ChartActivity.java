/*
 * Fetches a price figure from the server and draws it as a single bar. onCreate posts
 * GlobalVars.calculateSendObject as JSON to the graph URL through GlobalHttpRequest. On success it
 * parses the response into GraphResultClass, derives a value from the first item's price and area,
 * and hands it to openChart, which builds an achartengine bar chart inside the chart container. A
 * failure while parsing or charting shows a server-access message and closes the screen, while a
 * request error only shows the message.
 */
package com.torbeto.pricing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torbeto.pricing.classes.GlobalHttpRequest;
import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.classes.GraphResultClass;
import com.torbeto.pricing.classes.ResponseClass;
import com.torbeto.pricing.org.achartengine.ChartFactory;
import com.torbeto.pricing.org.achartengine.chart.BarChart;
import com.torbeto.pricing.org.achartengine.model.XYMultipleSeriesDataset;
import com.torbeto.pricing.org.achartengine.model.XYSeries;
import com.torbeto.pricing.org.achartengine.renderer.XYMultipleSeriesRenderer;
import com.torbeto.pricing.org.achartengine.renderer.XYSeriesRenderer;

import java.text.DecimalFormat;
import java.util.Locale;

public class ChartActivity extends AppCompatActivity {

	private View mChart;
	/**
	 * Holds the bar labels. Its length sets how many entries openChart reads from values, so any
	 * values array passed in must be at least this long.
	 */
	private String[] mBars;

	GlobalHttpRequest httpRequestAsync;
	LinearLayout chartContainer;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart);


		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		LayoutInflater inflator = LayoutInflater.from(this);
		View v = inflator.inflate(R.layout.actionbar_custom_layout,
				null);
		TextView titleTV = (TextView) v.findViewById(R.id.title);
		titleTV.setText(getResources().getString(R.string.chart));

        titleTV.setTypeface(GlobalVars.setTypeface(ChartActivity.this, false));

		getSupportActionBar().setCustomView(v);

		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.header);
		// Tile the header image horizontally across the action bar
		BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
		bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
		getSupportActionBar().setBackgroundDrawable(bitmapDrawable);


		chartContainer = (LinearLayout) findViewById(R.id.chart);
		mBars = new String[]{getResources().getString(R.string.chart_bar_01)};
		String postData = GlobalVars.calculateSendObject;
		String fullURL = GlobalVars.host + GlobalVars.ip + GlobalVars.statusDomain + GlobalVars.GRAPHCALCACTION + GlobalVars.PARAMS + GlobalVars.getDeviceUDID(ChartActivity.this);
		httpRequestAsync = new GlobalHttpRequest(ChartActivity.this, fullURL,
				"", GlobalVars.JSON_CONTENT_TYPE, "POST", postData) {};
		httpRequestAsync.setListener(new GlobalHttpRequest.GlobalHttpRequestClassListener() {
			@Override
			public void handleRequestSuccess(ResponseClass resObj) {

				// The default locale is forced to English before the DecimalFormat is built, so
				// the formatter uses a dot as its decimal separator, which Double.parseDouble
				// below accepts. A comma from another locale would make parsing throw. This
				// changes the default locale for the whole process, not just this screen.
				Locale.setDefault(new Locale("en"));
				DecimalFormat df = new DecimalFormat("#.##");

				Log.v("responseObject", resObj.getResponse());

				try {

					GraphResultClass graphResult = new Gson().fromJson(resObj.getResponse(), GraphResultClass.class);


					double firstBar = 0;

					// With null or empty items firstBar stays 0, which gives a zero bar on an axis
					// from 0 to 100. A null result object instead throws and ends in the catch
					// below.
					if(graphResult.getResult().getItems() != null && graphResult.getResult().getItems().size() > 0){

						// Divides price by area and scales the result by 0.0929. For example,
						// price 100000 and area 300 give 333.33… × 0.0929 ≈ 30.9667.
						firstBar = ((graphResult.getResult().getItems().get(0).getFinalEstimatedPrice()/graphResult.getResult().getItems().get(0).getAreaPerFoot())* 0.0929);
						Log.v("FIRSTBAR" , "firstBar: " + firstBar);

				}
					// The value is rounded to two decimals by formatting and parsing it back, so
					// 30.9667 becomes 30.97. The Y axis top is the unrounded value plus 100, here
					// about 130.97, which leaves headroom above the bar.
					openChart(firstBar + 100,0, new double[]{Double.parseDouble(df.format(firstBar))});

				}catch (Exception e){
					// Any exception from parsing, missing data or number conversion ends here, and
					// the activity closes after the message.
					Toast.makeText(ChartActivity.this, getResources().getString(R.string.no_server_access), Toast.LENGTH_LONG).show();
					finish();
				}

			}

			@Override
			public void handleRequestError(ResponseClass resObj) {
				// Unlike the parse-failure path, this keeps the screen open without drawing a
				// chart.
				Toast.makeText(ChartActivity.this, getResources().getString(R.string.no_server_access), Toast.LENGTH_LONG).show();
			}
		});

		httpRequestAsync.execute();

	}

	/**
	 * Builds one series whose point i is (i, values[i]) for each label in mBars. A values array
	 * shorter than mBars throws ArrayIndexOutOfBoundsException. maxY and minY fix the Y axis
	 * range.
	 */
	private void openChart(double maxY, double minY, double[] values) {

		XYSeries series = new XYSeries("");
		for (int i = 0; i < mBars.length; i++) {
			series.add(i, values[i]);
		}
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		dataset.addSeries(series);

		// Creating a XYSeriesRenderer to customize the series
		XYSeriesRenderer xYSeriesRenderer = new XYSeriesRenderer();
		xYSeriesRenderer.setColor(getResources().getColor(R.color.action_bar_line));
		xYSeriesRenderer.setFillPoints(true);
		xYSeriesRenderer.setLineWidth(2f);
		xYSeriesRenderer.setDisplayChartValues(true);
		xYSeriesRenderer.setDisplayChartValuesDistance(10);
		xYSeriesRenderer.setChartValuesTextSize(30f);
		xYSeriesRenderer.setShowLegendItem(false);


		// Creating an  XYMultipleSeriesRenderer to customize the whole chart
		XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
		multiRenderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
		// No automatic X labels; the bar names are added as text labels
		multiRenderer.setXLabels(0);
		multiRenderer.setGridColor(getResources().getColor(R.color.link_blue));
		multiRenderer.setAxesColor(Color.BLACK);
		multiRenderer.setLabelsColor(Color.BLACK);
		multiRenderer.setXLabelsColor(Color.BLACK);
		multiRenderer.setYLabelsColor(0,Color.BLACK);
		multiRenderer.setMarginsColor(Color.BLACK);
		multiRenderer.setXAxisColor(Color.BLACK);
		multiRenderer.setYAxisColor(Color.BLACK);
		multiRenderer.setXLabelsAlign(Paint.Align.CENTER);
		multiRenderer.setChartTitleTextSize(30);

		multiRenderer.setAxisTitleTextSize(30);
		multiRenderer.setLabelsTextSize(20);

		//Disable Zooming/Moving
		multiRenderer.setZoomButtonsVisible(false);
		multiRenderer.setPanEnabled(false, false);
		multiRenderer.setClickEnabled(false);
		multiRenderer.setZoomEnabled(false, false);


		multiRenderer.setShowGridY(false);
		multiRenderer.setShowGridX(false);
		multiRenderer.setFitLegend(true);
		multiRenderer.setShowGrid(false);
		multiRenderer.setZoomEnabled(false);
		multiRenderer.setExternalZoomEnabled(false);
		multiRenderer.setAntialiasing(true);
		multiRenderer.setInScroll(false);
		multiRenderer.setLegendHeight(30);
		multiRenderer.setXLabelsAlign(Paint.Align.CENTER);
		multiRenderer.setYLabelsAlign(Paint.Align.LEFT);
        multiRenderer.setTextTypeface(GlobalVars.setTypeface(ChartActivity.this, true));
		multiRenderer.setYLabels(10);
		multiRenderer.setYAxisMax(maxY);
		multiRenderer.setYAxisMin(minY);
		// The X range from -0.7 to 1.0 frames the single bar at x = 0 with space on both sides. A
		// bar at x = 1 or beyond would sit on or past the right edge.
		multiRenderer.setXAxisMin(-.7);
		multiRenderer.setXAxisMax(1.0);
		multiRenderer.setBarSpacing(0.5);
		multiRenderer.setBarWidth(50);
		multiRenderer.setBackgroundColor(Color.TRANSPARENT);
		multiRenderer.setMarginsColor(getResources().getColor(R.color.transparent_background));
		multiRenderer.setApplyBackgroundColor(true);
		multiRenderer.setMargins(new int[]{30, 30, 30, 30});

		for (int i = 0; i < mBars.length; i++) {
			// Places each label at its integer x position, taking the place of the numeric X
			// labels that setXLabels(0) turned off.
			multiRenderer.addXTextLabel(i, mBars[i]);
		}

		// Adding the XYSeriesRenderer to the XYMultipleSeriesRenderer
		multiRenderer.addSeriesRenderer(xYSeriesRenderer);

		// Clearing the container first means a repeated call replaces the chart instead of
		// stacking a second one below it.
		chartContainer.removeAllViews();
		// Creating the bar chart view from the dataset and multipleRenderer
		mChart =   ChartFactory.getBarChartView(this, dataset,multiRenderer, BarChart.Type.DEFAULT);
		// Adding the  View Object to the linear layout
		chartContainer.addView(mChart);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Same home handling as the other screens: return to an existing InquiryActivity, clear
		// what lies above it, and close this one.
		if (item.getItemId() == R.id.ic_action_home){
			Intent i = new Intent(ChartActivity.this, InquiryActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home_menu, menu);
		return true;
	}

}
