/*
 * Shows the outcome of one price calculation passed in the starting Intent. It shows an estimated
 * value and one receipt table entry, formatted with digit grouping and followed by the qr string,
 * plus the building number held in GlobalVars. Buttons open details (passing the same result), a
 * chart or feedback. For a virtual result the building number and chart button are hidden. The
 * home menu item returns to InquiryActivity.
 */
package com.torbeto.pricing;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torbeto.pricing.classes.CalculateResultClass;
import com.torbeto.pricing.classes.GlobalVars;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class ResultActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The starting Intent must carry extras with a Serializable CalculateResultClass under this
     * key; VIRTUAL_RESULT is optional and defaults to false.
     */
    private static final String ARG_CALCULATION_RESULT = "CALCULATE_RESULT";
    private static final String ARG_VIRTUAL_RESULT = "VIRTUAL_RESULT";
    private TextView propertyNumLabel;
    private TextView propertyNumValue;
    private TextView estematedLabel;
    private TextView estematedValue;
    private TextView rosomElBe3Label;
    private TextView rosomElBe3Value;
    private Button resultDetailButton;
    private Button chartButton;
    private Button feedbackButton;
    private CalculateResultClass calculateResultClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Typeface tp = GlobalVars.setTypeface(this, false);
        Typeface boldTypeface = GlobalVars.setTypeface(this, true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_custom_layout, null);
        TextView textview = (TextView) v.findViewById(R.id.title);
        textview.setText(getResources().getString(R.string.title_activity_result));
        textview.setTypeface(GlobalVars.setTypeface(this, false));
        getSupportActionBar().setCustomView(v);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(getResources(), R.drawable.header));
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        getSupportActionBar().setBackgroundDrawable(bitmapDrawable);

        // Set before the DecimalFormat is created, so its grouping and decimal symbols come from
        // English: 1234567.891 formats as "1,234,567.89".
        Locale.setDefault(new Locale("en"));

        // Shows at most two fraction digits and drops trailing zeros: 1500.5 becomes "1,500.5" and
        // 2000.0 becomes "2,000".
        NumberFormat formatter = new DecimalFormat("###,###,###.##");

        propertyNumLabel = (TextView) findViewById(R.id.propertyNumLabel);
        propertyNumValue = (TextView) findViewById(R.id.propertyNumValue);
        estematedLabel = (TextView) findViewById(R.id.estematedLabel);
        estematedValue = (TextView) findViewById(R.id.estematedValue);
        rosomElBe3Label = (TextView) findViewById(R.id.rosomElBe3Label);
        rosomElBe3Value = (TextView) findViewById(R.id.rosomElBe3Value);
        resultDetailButton = (Button) findViewById(R.id.detailsButton);
        chartButton = (Button) findViewById(R.id.chartButton);
        feedbackButton = (Button) findViewById(R.id.feedbackButton);

        propertyNumLabel.setTypeface(tp);
        propertyNumValue.setTypeface(tp);
        estematedLabel.setTypeface(tp);
        estematedValue.setTypeface(boldTypeface);
        rosomElBe3Label.setTypeface(tp);
        rosomElBe3Value.setTypeface(tp);
        resultDetailButton.setTypeface(tp);
        chartButton.setTypeface(tp);
        feedbackButton.setTypeface(tp);

        calculateResultClass = (CalculateResultClass) getIntent().getExtras().getSerializable(ARG_CALCULATION_RESULT);
        boolean virtualResult = getIntent().getExtras().getBoolean(ARG_VIRTUAL_RESULT, false);

        // Building number comes from GlobalVars, filled when InquiryActivity found a price
        // equation, not from this Intent.
        propertyNumValue.setText(GlobalVars.buildingNum);
        estematedValue.setText(formatter.format(calculateResultClass.getResult().getEsitmateValue()) + " " + getResources().getString(R.string.qr));

        // Uses the receipt table entry at index 20 when the table has more than 20 rows, and the
        // entry at index 18 otherwise.
        if (calculateResultClass.getResult().getReceiptTable().size() > 20) {
            rosomElBe3Value.setText(formatter.format(calculateResultClass.getResult().getReceiptTable().get(20).getValue()) + " " + getResources().getString(R.string.qr));
        } else {
            rosomElBe3Value.setText(formatter.format(calculateResultClass.getResult().getReceiptTable().get(18).getValue()) + " " + getResources().getString(R.string.qr));
        }


        resultDetailButton.setOnClickListener(ResultActivity.this);
        chartButton.setOnClickListener(ResultActivity.this);
        feedbackButton.setOnClickListener(ResultActivity.this);

        // Virtual results have no real building, so its number and the chart button are hidden;
        // GONE also removes the space they took.
        if (virtualResult) {
            propertyNumLabel.setVisibility(View.GONE);
            propertyNumValue.setVisibility(View.GONE);
            chartButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The details screen gets the same result object under a different extra key,
            // CALCULATION_RESULT_DETAILS.
            case R.id.detailsButton:
                Intent intent = new Intent(ResultActivity.this, ResultDetailsActivity.class);
                intent.putExtra("CALCULATION_RESULT_DETAILS", calculateResultClass);
                startActivity(intent);
                break;
            // The chart and feedback screens are started without extras.
            case R.id.chartButton:
                Intent intent2 = new Intent(ResultActivity.this, ChartActivity.class);
                startActivity(intent2);
                break;
            case R.id.feedbackButton:
                Intent intent3 = new Intent(ResultActivity.this, FeedbackActivity.class);
                startActivity(intent3);
                break;


        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // Returning true makes the inflated home menu appear.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The home item returns to the inquiry screen, clearing the activities above it.
        if (id == R.id.ic_action_home) {
            // If InquiryActivity is still in the back stack, CLEAR_TOP removes the screens above
            // it and SINGLE_TOP delivers the Intent to that instance instead of recreating it, so
            // its loaded lookup state is kept.
            Intent intent = new Intent(ResultActivity.this, InquiryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
