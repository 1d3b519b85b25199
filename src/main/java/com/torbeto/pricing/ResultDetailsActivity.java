/*
 * Shows a calculation result, passed in the launching intent as a serialized CalculateResultClass,
 * as an expandable list whose groups all start open. onCreate sets up a custom action bar, then
 * reads section titles and row data from fixed indexes of the result's receipt table, choosing one
 * of two layouts by the table's size. Each section is a list of PropertyDataClass label and value
 * pairs formatted by one shared number formatter. The title list and the section list are passed
 * together to SectionedListViewAdapter. The home menu item returns to InquiryActivity.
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
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.torbeto.pricing.adapers.SectionedListViewAdapter;
import com.torbeto.pricing.classes.CalculateResultClass;
import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.classes.PropertyDataClass;
import com.torbeto.pricing.classes.ReceiptTableObject;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ResultDetailsActivity extends AppCompatActivity {
    private CalculateResultClass calculateResultClass;
    private SectionedListViewAdapter sectionedListViewAdapter;
    private ExpandableListView resultDetailedSectionedListView;
    /**
     * One inner list per expandable group, in the same order as the title list built in onCreate,
     * because the adapter pairs the two lists by position.
     */
    private ArrayList<ArrayList< PropertyDataClass>> resultDetailedSectionedList;
    Typeface typeFace;
    /**
     * Extra key the launching intent must use for the serialized result; onCreate reads it with no
     * fallback, so the caller has to put the result under this exact string.
     */
    private String ARG_RESULT_DETAILS = "CALCULATION_RESULT_DETAILS";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_details);
        typeFace = GlobalVars.setTypeface(this, false);
        // The cast assumes the extra under this key holds a CalculateResultClass; every later step
        // reads its receipt table.
        calculateResultClass = (CalculateResultClass) getIntent().getExtras().getSerializable(ARG_RESULT_DETAILS);
        // The default title is turned off so the custom view inflated below supplies the title
        // text instead.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);

        // Inflated with a null parent because setCustomView attaches it to the action bar
        // afterwards.
        View mCustomView = mInflater.inflate(R.layout.actionbar_custom_layout, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title);
        mTitleTextView.setText(getResources().getString(R.string.result_details));
        mTitleTextView.setTypeface(GlobalVars.setTypeface(this, false));
        getSupportActionBar().setCustomView(mCustomView);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.header));
        // Repeating the header bitmap along X lets a narrow image fill the whole width of the bar.
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        getSupportActionBar().setBackgroundDrawable(bitmapDrawable);
        resultDetailedSectionedListView=(ExpandableListView) findViewById(R.id.resultDetailedSectionedListView);

        // DecimalFormat takes its grouping and decimal symbols from the default locale when it is
        // built, so this call must come before the formatter is created to get comma grouping and
        // a dot decimal.
        Locale.setDefault(new Locale("en"));
        // Optional digits only, so at most two decimals are kept and trailing zeros are dropped;
        // for example 1234567.891 formats as "1,234,567.89" and 1500.0 as "1,500".
        NumberFormat formatter = new DecimalFormat("###,###,###.##");
        // One title per group; its length sets how many groups the expand loop at the end opens,
        // so it must match the number of section lists.
        ArrayList<PropertyDataClass> resultDetailedSectionedTitle=new ArrayList<PropertyDataClass>();
        // Title entries carry only a title with an empty value; row 0 heads the earth rows and row
        // 10 heads the real estate rows.
        resultDetailedSectionedTitle.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(0).getTitle(), ""));
        resultDetailedSectionedTitle.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(10).getTitle(), ""));
        // A table with more than 20 rows is read as the long layout. It adds a sea-view section
        // and a final section titled by row 20.
        if(calculateResultClass.getResult().getReceiptTable().size()>20){
            // Long layout: rows 15, 17, 19 and 20 give four more titles, six groups in all, and
            // the table needs at least 21 rows.
            resultDetailedSectionedTitle.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(15).getTitle(), ""));
            resultDetailedSectionedTitle.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(17).getTitle(), ""));
            resultDetailedSectionedTitle.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(19).getTitle(), ""));
            resultDetailedSectionedTitle.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(20).getTitle(), ""));
        }
        else{
            // Short layout: rows 15, 17 and 18 give three more titles, five groups in all; index
            // 18 is read, so a table of 19 or 20 rows takes this branch.
            resultDetailedSectionedTitle.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(15).getTitle(), ""));
            resultDetailedSectionedTitle.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(17).getTitle(), ""));
            resultDetailedSectionedTitle.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(18).getTitle(), ""));
        }
        ArrayList<PropertyDataClass> earthData=new ArrayList<PropertyDataClass>();
        // The first earth row is labelled from a string resource rather than row 1's statement,
        // but its value still comes from row 1.
        earthData.add(new PropertyDataClass(getResources().getString(R.string.earth_data_01), formatter.format(calculateResultClass.getResult().getReceiptTable().get(1).getValue())));
        earthData.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(2).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(2).getValue())));
        earthData.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(3).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(3).getValue())));
        earthData.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(4).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(4).getValue())));
        earthData.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(5).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(5).getValue())));
        earthData.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(6).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(6).getValue())));
        earthData.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(7).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(7).getValue())));
        earthData.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(8).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(8).getValue())));
        earthData.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(9).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(9).getValue())));
        // Running total of rows 1 to 9; for example, nine rows of 1000 each give 9000, shown as
        // "9,000".
        Double earthDataTotal=0.0;
        // These bounds must match the nine rows added above, or the total would disagree with the
        // rows on screen.
        for(int i=1;i<=9;i++){
            earthDataTotal=earthDataTotal+calculateResultClass.getResult().getReceiptTable().get(i).getValue();
        }
        earthData.add(new PropertyDataClass(getResources().getString(R.string.earth_data_total), formatter.format(earthDataTotal)));



        ArrayList<PropertyDataClass> realEstateData=new ArrayList<PropertyDataClass>();
        realEstateData.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(11).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(11).getValue())));
        realEstateData.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(12).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(12).getValue())));
        realEstateData.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(13).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(13).getValue())));
        realEstateData.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(14).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(14).getValue())));
        Double realEstateDataTotal=0.0;
        // Sums rows 11 to 14, the same rows listed above; for example, 5000, 2500, 0 and 0 give
        // "7,500".
        for(int i=11;i<=14;i++){
            realEstateDataTotal=realEstateDataTotal+calculateResultClass.getResult().getReceiptTable().get(i).getValue();
        }
        realEstateData.add(new PropertyDataClass(getResources().getString(R.string.real_estate_data_total), formatter.format(realEstateDataTotal)));

        // Same size test as the title branch, so titles and sections always take matching layouts,
        // six groups or five.
        if(calculateResultClass.getResult().getReceiptTable().size()>20){

            ArrayList<PropertyDataClass> piSeaView=new ArrayList<PropertyDataClass>();
            // Only row 16's value is shown, under a string resource label, in the group titled by
            // row 15.
            piSeaView.add(new PropertyDataClass(getResources().getString(R.string.piSeaView), formatter.format(calculateResultClass.getResult().getReceiptTable().get(16).getValue())));
            ArrayList<PropertyDataClass>receipt18= new ArrayList<PropertyDataClass>();
            // Row 18 keeps its own statement and value, in the group titled by row 17.
            receipt18.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(18).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(18).getValue())));
            ArrayList<PropertyDataClass> receipt19= new ArrayList<PropertyDataClass>();
            // The estimate comes from the result itself, not the table, and is shown as the label
            // with an empty value, under row 19's title.
            receipt19.add(new PropertyDataClass(formatter.format(calculateResultClass.getResult().getEsitmateValue()), ""));
            ArrayList<PropertyDataClass> receipt20= new ArrayList<PropertyDataClass>();
            // Row 20's formatted value becomes the label of the last group, titled by row 20.
            receipt20.add(new PropertyDataClass(formatter.format(calculateResultClass.getResult().getReceiptTable().get(20).getValue()), ""));

            resultDetailedSectionedList=new ArrayList<ArrayList<PropertyDataClass>>();
            resultDetailedSectionedList.add(earthData);
            resultDetailedSectionedList.add(realEstateData);
            resultDetailedSectionedList.add(piSeaView);
            resultDetailedSectionedList.add(receipt18);
            resultDetailedSectionedList.add(receipt19);
            resultDetailedSectionedList.add(receipt20);
        }
        else{
            ArrayList<PropertyDataClass> receipt17= new ArrayList<PropertyDataClass>();
            // In the short layout row 16 keeps its statement, in the group titled by row 15.
            receipt17.add(new PropertyDataClass(calculateResultClass.getResult().getReceiptTable().get(16).getStatement(), formatter.format(calculateResultClass.getResult().getReceiptTable().get(16).getValue())));
            ArrayList<PropertyDataClass> receipt18= new ArrayList<PropertyDataClass>();
            // The estimate is placed under row 17's title here.
            receipt18.add(new PropertyDataClass(formatter.format(calculateResultClass.getResult().getEsitmateValue()), ""));
            ArrayList<PropertyDataClass>receipt19= new ArrayList<PropertyDataClass>();
            // Row 18's value sits under its own title as the last group.
            receipt19.add(new PropertyDataClass(formatter.format(calculateResultClass.getResult().getReceiptTable().get(18).getValue()), ""));

            resultDetailedSectionedList=new ArrayList<ArrayList<PropertyDataClass>>();
            resultDetailedSectionedList.add(earthData);
            resultDetailedSectionedList.add(realEstateData);
            resultDetailedSectionedList.add(receipt17);
            resultDetailedSectionedList.add(receipt18);
            resultDetailedSectionedList.add(receipt19);
        }

        sectionedListViewAdapter =new SectionedListViewAdapter(this,resultDetailedSectionedTitle, resultDetailedSectionedList);
        resultDetailedSectionedListView.setAdapter(sectionedListViewAdapter);
        // Opens each group by index up to the title count, so the list appears fully expanded.
        for(int i=0;i<resultDetailedSectionedTitle.size();i++) {
            resultDetailedSectionedListView.expandGroup(i);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Item defined in home_menu, inflated in onCreateOptionsMenu.
            case R.id.ic_action_home:

                Intent inquiryIntent = new Intent(this, InquiryActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an InquiryActivity already in the task has the
                // activities above it removed and receives this intent instead of a new instance
                // being created.
                inquiryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                inquiryIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(inquiryIntent);
                // Finishing closes this screen even when no InquiryActivity was in the stack to
                // clear back to.
                finish();
                return true;
        }
        // Any other item, such as the up button, goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);


        // Returning true lets the inflated menu be shown.
        return true;
    }
}
