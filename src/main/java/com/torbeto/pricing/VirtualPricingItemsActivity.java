/*
 * Collects a property's location and features on one form and sends them for a price estimate.
 * Four spinners cascade from city to region to district to square, and each is refilled from the
 * nested lists in GlobalVars.cityLookup. Choosing a square calls getPrice, which fetches that
 * square's land and building prices and stores them in GlobalVars. Other spinners hide or reveal
 * the building fields and fix or free the share count. Pressing calculate reads the boxes and runs
 * allMandatoryDataFilled. Only when that passes does it post the form as JSON and open
 * ResultActivity on an OK answer, so a land price must have been fetched before any calculation
 * goes out.
 */
package com.torbeto.pricing;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torbeto.pricing.adapers.SPAdapter;
import com.torbeto.pricing.classes.CalculateResultClass;
import com.torbeto.pricing.classes.CityClass;
import com.torbeto.pricing.classes.CityObjectDetail;
import com.torbeto.pricing.classes.DistrictClass;
import com.torbeto.pricing.classes.DistrictObjectDetail;
import com.torbeto.pricing.classes.FinishingStatusClass;
import com.torbeto.pricing.classes.GetPriceClass;
import com.torbeto.pricing.classes.GetPriceObject;
import com.torbeto.pricing.classes.GlobalHttpRequest;
import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.classes.InputFilterMinMax;
import com.torbeto.pricing.classes.RegionClass;
import com.torbeto.pricing.classes.RegionObjectDetail;
import com.torbeto.pricing.classes.ResponseClass;
import com.torbeto.pricing.classes.SquareClass;
import com.torbeto.pricing.classes.StatusClass;
import com.torbeto.pricing.classes.TypeClass;
import com.torbeto.pricing.classes.VirtualCalculateSendObject;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lookup lists, host parts and the fetched prices live in static fields of GlobalVars. This
 * activity reads them and writes landPrice, buildingPrice and calculateSendObject.
 */
public class VirtualPricingItemsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Spinners whose selection index is read later. For city, region, district and square, index 0
     * is always a placeholder, so index n maps to entry n - 1 of the backing lookup list.
     */
    private Spinner piCitySP, piRegionSP, piDistrictSP, piSquareSP, piBuildingStatusSP, piBuildingTypeSP,
            piElectricitySP, piCentralAirconditioningFinishingSP, piSwimmingPoolFinishingSP, piBuildingFinishingSP,
            piWallBuildingFinishingSP, piSeaViewSP, piShareCountSP;
    /**
     * Text boxes read as strings in onClick. An empty box is mostly sent as "0", and onClick may
     * empty a box whose text does not parse as a number.
     */
    private EditText piBuildingPriceET, piBuildingAreaET, piBuildingAgeET, piCarsCountET, piAreaAroundET,
            piActualFloorsET, piShareCountET, piMainStreetCountET, piSubStreetCountET, piLandAreaET,
            piMaximumFloorsET, piSquarePriceET;
    /**
     * Labels are kept as fields because the building-status listener hides and shows them together
     * with their input boxes.
     */
    TextView piBuildingAreaTV, piBuildingAgeTV, piElectricityTV, piElectricitySubTV,
            piCentralAirconditioningFinishingTV, piSwimmingPoolFinishingTV, piCarsCountTV, piBuildingFinishingTV,
            piWallBuildingFinishingTV, piAreaAroundTV, piActualFloorsTV;
    /**
     * Formats areas and the share count with exactly two decimals before they are sent, so 120.5
     * becomes "120.50" and 7 becomes "7.00". Its symbols come from the default locale at the
     * moment onCreate builds it.
     */
    DecimalFormat decimalFormat;

    /**
     * Builds the action bar, looks up the views, applies typefaces, fills the spinners from
     * GlobalVars lookups and wires the listeners. The lookup lists are read directly here, so they
     * must already be loaded when this screen opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_pricing_items);
        // Hides the plain title and allows a custom view, so the title text can use the app's own
        // typeface.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //inflate your custom view
        LayoutInflater inflator = LayoutInflater.from(VirtualPricingItemsActivity.this);
        View v = inflator.inflate(R.layout.actionbar_custom_layout, null);
        ((TextView) v.findViewById(R.id.title)).setText(getResources().getString(R.string.virtual_pricing));
        ((TextView) v.findViewById(R.id.title)).setTypeface(GlobalVars.setTypeface(VirtualPricingItemsActivity.this, false));
        //set it as ActionBar
        getSupportActionBar().setCustomView(v);
        BitmapDrawable bg = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(
                getResources(), R.drawable.header));
        // Repeats the header bitmap horizontally so it covers the whole width of the bar.
        bg.setTileModeX(Shader.TileMode.REPEAT);
        getSupportActionBar().setBackgroundDrawable(bg);
        // Both faces come from GlobalVars.setTypeface. Labels take the bold one, while input
        // boxes, hint lines and the button take the regular one.
        Typeface typeface = GlobalVars.setTypeface(VirtualPricingItemsActivity.this, false);
        Typeface boldTypeface = GlobalVars.setTypeface(VirtualPricingItemsActivity.this, true);
        TextView piCityTV = (TextView) findViewById(R.id.pi_cityTV);
        TextView piRegionTV = (TextView) findViewById(R.id.pi_regionTV);
        TextView piDistrictTV = (TextView) findViewById(R.id.pi_districtTV);
        TextView piSquareTV = (TextView) findViewById(R.id.pi_squareTV);
        TextView piSquarePriceTV = (TextView) findViewById(R.id.piSquarePriceTV);
        TextView piLandAreaTV = (TextView) findViewById(R.id.piLandAreaTV);
        TextView piBuildingStatusTV = (TextView) findViewById(R.id.piBuildingStatusTV);
        TextView piBuildingStatusSubTV = (TextView) findViewById(R.id.piBuildingStatusSubTV);
        TextView piBuildingPriceTV = (TextView) findViewById(R.id.piBuildingPriceTV);
        piBuildingAreaTV = (TextView) findViewById(R.id.piBuildingAreaTV);
        piBuildingAgeTV = (TextView) findViewById(R.id.piBuildingAgeTV);
        TextView piMainStreetCountTV = (TextView) findViewById(R.id.piMainStreetCountTV);
        TextView piSubStreetCountTV = (TextView) findViewById(R.id.piSubStreetCountTV);
        TextView piBuildingTypeTV = (TextView) findViewById(R.id.piBuildingTypeTV);
        TextView piBuildingTypeSubTV = (TextView) findViewById(R.id.piBuildingTypeSubTV);
        piElectricityTV = (TextView) findViewById(R.id.piElectricityTV);
        piElectricitySubTV = (TextView) findViewById(R.id.piElectricitySubTV);
        piCentralAirconditioningFinishingTV = (TextView) findViewById(R.id.piCentralAirconditioningTV);
        piSwimmingPoolFinishingTV = (TextView) findViewById(R.id.piSwimmingPoolTV);
        piCarsCountTV = (TextView) findViewById(R.id.piCarsCountTV);
        piBuildingFinishingTV = (TextView) findViewById(R.id.piBuildingFinishingTV);
        piWallBuildingFinishingTV = (TextView) findViewById(R.id.piWallBuildingFinishingTV);
        piAreaAroundTV = (TextView) findViewById(R.id.piAreaAroundTV);
        TextView piMaximumFloorsTV = (TextView) findViewById(R.id.piMaximumFloorsTV);
        piActualFloorsTV = (TextView) findViewById(R.id.piActualFloorsTV);
        TextView piSeaViewTV = (TextView) findViewById(R.id.piSeaViewTV);
        TextView piShareCountTV = (TextView) findViewById(R.id.piShareCountTV);
        TextView piStar1TV = (TextView) findViewById(R.id.piStar1TV);
        TextView piStar2TV = (TextView) findViewById(R.id.piStar2TV);
        ImageButton infoButton = (ImageButton) findViewById(R.id.infoButton);
        piCitySP = (Spinner) findViewById(R.id.pi_citySP);
        piRegionSP = (Spinner) findViewById(R.id.pi_regionSP);
        piDistrictSP = (Spinner) findViewById(R.id.pi_districtSP);
        piSquareSP = (Spinner) findViewById(R.id.pi_squareSP);
        piSquarePriceET = (EditText) findViewById(R.id.piSquarePriceET);
        piLandAreaET = (EditText) findViewById(R.id.piLandAreaET);
        piBuildingStatusSP = (Spinner) findViewById(R.id.piBuildingStatusSP);
        piBuildingPriceET = (EditText) findViewById(R.id.piBuildingPriceET);
        piBuildingAreaET = (EditText) findViewById(R.id.piBuildingAreaET);
        piBuildingAgeET = (EditText) findViewById(R.id.piBuildingAgeET);
        piMainStreetCountET = (EditText) findViewById(R.id.piMainStreetCountET);
        piSubStreetCountET = (EditText) findViewById(R.id.piSubStreetCountET);
        piBuildingTypeSP = (Spinner) findViewById(R.id.piBuildingTypeSP);
        piElectricitySP = (Spinner) findViewById(R.id.piElectricitySP);
        piCentralAirconditioningFinishingSP = (Spinner) findViewById(R.id.piCentralAirconditioningSP);
        piSwimmingPoolFinishingSP = (Spinner) findViewById(R.id.piSwimmingPoolSP);
        piCarsCountET = (EditText) findViewById(R.id.piCarsCountET);
        piBuildingFinishingSP = (Spinner) findViewById(R.id.piBuildingFinishingSP);
        piWallBuildingFinishingSP = (Spinner) findViewById(R.id.piWallBuildingFinishingSP);
        piAreaAroundET = (EditText) findViewById(R.id.piAreaAroundET);
        piMaximumFloorsET = (EditText) findViewById(R.id.piMaximumFloorsET);
        piActualFloorsET = (EditText) findViewById(R.id.piActualFloorsET);
        piSeaViewSP = (Spinner) findViewById(R.id.piSeaViewSP);
        piShareCountSP = (Spinner) findViewById(R.id.piShareCountSP);
        piShareCountET = (EditText) findViewById(R.id.piShareCountET);
        // Both street boxes get an InputFilterMinMax built from 1 and 4. The sum of the two boxes
        // is checked separately in allMandatoryDataFilled.
        piMainStreetCountET.setFilters(new InputFilter[]{new InputFilterMinMax("1", "4")});
        piSubStreetCountET.setFilters(new InputFilter[]{new InputFilterMinMax("1", "4")});
        Button calculateButton = (Button) findViewById(R.id.calculateButton);
        decimalFormat = new DecimalFormat("0.00");
        piCityTV.setTypeface(boldTypeface);
        piRegionTV.setTypeface(boldTypeface);
        piDistrictTV.setTypeface(boldTypeface);
        piSquareTV.setTypeface(boldTypeface);
        piSquarePriceTV.setTypeface(boldTypeface);
        piLandAreaTV.setTypeface(boldTypeface);
        piBuildingStatusTV.setTypeface(boldTypeface);
        piBuildingPriceTV.setTypeface(boldTypeface);
        piBuildingAreaTV.setTypeface(boldTypeface);
        piBuildingAgeTV.setTypeface(boldTypeface);
        piMainStreetCountTV.setTypeface(boldTypeface);
        piSubStreetCountTV.setTypeface(boldTypeface);
        piBuildingTypeTV.setTypeface(boldTypeface);
        piElectricityTV.setTypeface(boldTypeface);
        piElectricitySubTV.setTypeface(typeface);
        piCentralAirconditioningFinishingTV.setTypeface(boldTypeface);
        piSwimmingPoolFinishingTV.setTypeface(boldTypeface);
        piCarsCountTV.setTypeface(boldTypeface);
        piBuildingFinishingTV.setTypeface(boldTypeface);
        piWallBuildingFinishingTV.setTypeface(boldTypeface);
        piMaximumFloorsTV.setTypeface(boldTypeface);
        piActualFloorsTV.setTypeface(boldTypeface);
        piSeaViewTV.setTypeface(boldTypeface);
        piAreaAroundTV.setTypeface(boldTypeface);
        piShareCountTV.setTypeface(boldTypeface);
        piBuildingStatusSubTV.setTypeface(typeface);
        piBuildingTypeSubTV.setTypeface(typeface);
        piSquarePriceET.setTypeface(typeface);
        piLandAreaET.setTypeface(typeface);
        piBuildingPriceET.setTypeface(typeface);
        piBuildingAreaET.setTypeface(typeface);
        piBuildingAgeET.setTypeface(typeface);
        piMainStreetCountET.setTypeface(typeface);
        piSubStreetCountET.setTypeface(typeface);
        piCarsCountET.setTypeface(typeface);
        piMaximumFloorsET.setTypeface(typeface);
        piActualFloorsET.setTypeface(typeface);
        piAreaAroundET.setTypeface(typeface);
        piShareCountET.setTypeface(typeface);
        calculateButton.setTypeface(typeface);
        // Builds a hint such as "( A - B - C)" from the Arabic descriptions in statusLookup, in
        // list order. The separator is skipped after the last entry, and an empty lookup gives "(
        // )".
        StringBuilder piBuildingStatusSubTVText = new StringBuilder();
        piBuildingStatusSubTVText.append("( ");
        for (int i = 0; i < GlobalVars.statusLookup.size(); i++) {
            piBuildingStatusSubTVText.append(GlobalVars.statusLookup.get(i).getDescrAr());
            if (i < GlobalVars.statusLookup.size() - 1) {
                piBuildingStatusSubTVText.append(" - ");
            }
        }
        piBuildingStatusSubTVText.append(")");
        piBuildingStatusSubTV.setText(piBuildingStatusSubTVText);
        // Builds the same kind of hint for building types. Its order matches the type spinner
        // below, whose entry n + 1 is typeLookup entry n.
        StringBuilder piBuildingTypeSubTVText = new StringBuilder();
        piBuildingTypeSubTVText.append("( ");
        for (int i = 0; i < GlobalVars.typeLookup.size(); i++) {
            piBuildingTypeSubTVText.append(GlobalVars.typeLookup.get(i).getDescrAr());
            if (i < GlobalVars.typeLookup.size() - 1) {
                piBuildingTypeSubTVText.append(" - ");
            }
        }
        piBuildingTypeSubTVText.append(")");
        piBuildingTypeSubTV.setText(piBuildingTypeSubTVText);
        // Each lookup spinner gets a leading placeholder with id 0. Position 0 therefore means
        // nothing is chosen, and allMandatoryDataFilled rejects it for status and type.
        ArrayList<Object> statusArray = new ArrayList<>();
        statusArray.add(new StatusClass(getResources().getString(R.string.select), 0));
        statusArray.addAll(GlobalVars.statusLookup);
        SPAdapter piStatusAdapter = new SPAdapter(VirtualPricingItemsActivity.this,
                android.R.layout.simple_spinner_item, statusArray, "status");
        ArrayList<Object> typeArray = new ArrayList<>();
        typeArray.add(new TypeClass(getResources().getString(R.string.select), 0, 0));
        typeArray.addAll(GlobalVars.typeLookup);
        SPAdapter piTypeAdapter = new SPAdapter(VirtualPricingItemsActivity.this,
                android.R.layout.simple_spinner_item, typeArray, "type");
        ArrayList<Object> finishingStatusArray = new ArrayList<>();
        // This leading entry is labelled as not existing rather than as a prompt, so position 0 is
        // a real answer. It is sent as 0, and no check rejects it.
        finishingStatusArray.add(new FinishingStatusClass(getResources().getString(R.string.not_exist), "Select", 0));
        finishingStatusArray.addAll(GlobalVars.finishingStatusLookup);
        SPAdapter piFinishingStatusAdapter = new SPAdapter(VirtualPricingItemsActivity.this,
                android.R.layout.simple_spinner_item, finishingStatusArray, "finish-status");
        // Only the city list is filled now. Region, district and square start with just their
        // placeholder. The selection listeners below refill these lists in place and then notify
        // the adapter built on each list.
        final ArrayList piCityArray = new ArrayList();
        piCityArray.add(new CityClass(new CityObjectDetail(0, "", getResources().getString(R.string.select))));
        piCityArray.addAll(GlobalVars.cityLookup);
        SPAdapter piCityAdapter = new SPAdapter(VirtualPricingItemsActivity.this,
                android.R.layout.simple_spinner_item, piCityArray, "city");
        final ArrayList piRegionArray = new ArrayList();
        piRegionArray.add(new RegionClass(new RegionObjectDetail(0, getResources().getString(R.string.select), 0)));
        SPAdapter piRegionAdapter = new SPAdapter(VirtualPricingItemsActivity.this,
                android.R.layout.simple_spinner_item, piRegionArray, "region");
        final ArrayList piDistrictArray = new ArrayList();
        piDistrictArray.add(new DistrictClass(new DistrictObjectDetail(0, 0, getResources().getString(R.string.select))));
        SPAdapter piDistrictAdapter = new SPAdapter(VirtualPricingItemsActivity.this,
                android.R.layout.simple_spinner_item, piDistrictArray, "district");
        final ArrayList piSquareArray = new ArrayList();
        piSquareArray.add(new SquareClass(0, getResources().getString(R.string.select)));
        SPAdapter piSquareAdapter = new SPAdapter(VirtualPricingItemsActivity.this,
                android.R.layout.simple_spinner_item, piSquareArray, "square");
        piStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        piTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        piFinishingStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Plain string choices: position 0 is the prompt, 1 is yes and 2 is no. onClick sends the
        // electricity position itself and tests sea view for position 1 only.
        ArrayList<Object> piElectricityArray = new ArrayList<>();
        piElectricityArray.add(getResources().getString(R.string.select));
        piElectricityArray.add(getResources().getString(R.string.yes));
        piElectricityArray.add(getResources().getString(R.string.no));
        SPAdapter piElectricityAdapter = new SPAdapter(VirtualPricingItemsActivity.this,
                android.R.layout.simple_spinner_item, piElectricityArray, "string");
        ArrayList<Object> piSeaViewArray = new ArrayList<>();
        piSeaViewArray.add(getResources().getString(R.string.select));
        piSeaViewArray.add(getResources().getString(R.string.yes));
        piSeaViewArray.add(getResources().getString(R.string.no));
        SPAdapter piSeaViewAdapter = new SPAdapter(VirtualPricingItemsActivity.this,
                android.R.layout.simple_spinner_item, piSeaViewArray, "string");
        // This spinner has no prompt. Position 0 means the whole property and 1 means a part, and
        // the listener below turns these into a fixed or an editable share count.
        ArrayList<Object> piShareCountItem = new ArrayList<>();
        piShareCountItem.add(getResources().getString(R.string.all));
        piShareCountItem.add(getResources().getString(R.string.partial));
        SPAdapter piShareCountAdapter = new SPAdapter(VirtualPricingItemsActivity.this,
                android.R.layout.simple_spinner_item, piShareCountItem, "string");
        piElectricityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        piSeaViewAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        piCityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        piRegionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        piDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        piSquareAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        piShareCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        piCitySP.setAdapter(piCityAdapter);
        piRegionSP.setAdapter(piRegionAdapter);
        piDistrictSP.setAdapter(piDistrictAdapter);
        piSquareSP.setAdapter(piSquareAdapter);
        piBuildingStatusSP.setAdapter(piStatusAdapter);
        piBuildingTypeSP.setAdapter(piTypeAdapter);
        piElectricitySP.setAdapter(piElectricityAdapter);
        // The four finishing spinners share one adapter and so one list of entries, but each
        // spinner keeps its own selection.
        piCentralAirconditioningFinishingSP.setAdapter(piFinishingStatusAdapter);
        piSwimmingPoolFinishingSP.setAdapter(piFinishingStatusAdapter);
        piBuildingFinishingSP.setAdapter(piFinishingStatusAdapter);
        piWallBuildingFinishingSP.setAdapter(piFinishingStatusAdapter);
        piSeaViewSP.setAdapter(piSeaViewAdapter);
        piShareCountSP.setAdapter(piShareCountAdapter);
        // Picking a city rebuilds the region list from that city's regions; for example, position
        // 3 reads cityLookup.get(2). The region spinner is first put back on its placeholder. When
        // it was on an entry, that change normally reaches the region listener, which clears
        // district and square in turn.
        piCitySP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                piRegionSP.setSelection(0);
                if (position != 0) {
                    // The list is cleared and the placeholder re-added in both branches. This
                    // keeps index 0 as the placeholder and keeps position - 1 a valid lookup
                    // index.
                    piRegionArray.clear();
                    piRegionArray.add(new RegionClass(new RegionObjectDetail(0, getResources()
                            .getString(R.string.select), 0)));
                    piRegionArray.addAll(GlobalVars.cityLookup.get(position - 1).getCdeRegions());
                } else {
                    piRegionArray.clear();
                    piRegionArray.add(new RegionClass(new RegionObjectDetail(0, getResources()
                            .getString(R.string.select), 0)));
                }
                piRegionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Fills the district list from the region at position - 1 of the selected city. The city
        // position is read again to locate that region. If the city is on its placeholder, only
        // the placeholder is kept.
        piRegionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                piDistrictSP.setSelection(0);
                if (position != 0) {
                    piDistrictArray.clear();
                    piDistrictArray.add(new DistrictClass(new DistrictObjectDetail(0, 0, getResources()
                            .getString(R.string.select))));
                    if (piCitySP.getSelectedItemPosition() != 0) {
                        // Example: city at position 2 and region at position 1 read
                        // cityLookup.get(1).getCdeRegions().get(0).getDistricts().
                        piDistrictArray.addAll(GlobalVars.cityLookup
                                .get(piCitySP.getSelectedItemPosition() - 1).getCdeRegions()
                                .get(position - 1).getDistricts());
                    }
                } else {
                    piDistrictArray.clear();
                    piDistrictArray.add(new DistrictClass(new DistrictObjectDetail(0, 0, getResources()
                            .getString(R.string.select))));
                }
                piDistrictAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Fills the square list from the district at position - 1 inside the selected city and
        // region. Both parent positions must be past their placeholder, otherwise the list stays
        // at the placeholder alone.
        piDistrictSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                piSquareSP.setSelection(0);
                if (position != 0) {
                    piSquareArray.clear();
                    piSquareArray.add(new SquareClass(0, getResources()
                            .getString(R.string.select)));
                    if (piCitySP.getSelectedItemPosition() != 0 &&
                            piRegionSP.getSelectedItemPosition() != 0) {
                        piSquareArray.addAll(GlobalVars.cityLookup
                                .get(piCitySP.getSelectedItemPosition() - 1).getCdeRegions()
                                .get(piRegionSP.getSelectedItemPosition() - 1).getDistricts()
                                .get(position - 1).getPricingMobileCdeSquare());
                    }
                } else {
                    piSquareArray.clear();
                    piSquareArray.add(new SquareClass(0, getResources()
                            .getString(R.string.select)));
                }
                piSquareAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Each choice of a real square fetches its prices at once, so GlobalVars and the price
        // boxes follow the latest square. Choosing the placeholder fetches nothing, and
        // allMandatoryDataFilled rejects it before any price is used.
        piSquareSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    getPrice();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Position 1, the first status in statusLookup, hides every building-only label and box
        // and empties them. Any other position, including the placeholder, shows them again.
        piBuildingStatusSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    // The building price box is emptied here and refilled from
                    // GlobalVars.buildingPrice in the other branch. onClick always takes the price
                    // it sends from GlobalVars, not from this box.
                    piBuildingPriceET.setText("");
                    piBuildingAreaTV.setVisibility(View.GONE);
                    piBuildingAgeTV.setVisibility(View.GONE);
                    piElectricityTV.setVisibility(View.GONE);
                    piElectricitySubTV.setVisibility(View.GONE);
                    piCentralAirconditioningFinishingTV.setVisibility(View.GONE);
                    piSwimmingPoolFinishingTV.setVisibility(View.GONE);
                    piCarsCountTV.setVisibility(View.GONE);
                    piBuildingFinishingTV.setVisibility(View.GONE);
                    piWallBuildingFinishingTV.setVisibility(View.GONE);
                    piActualFloorsTV.setVisibility(View.GONE);
                    piAreaAroundTV.setVisibility(View.GONE);
                    piBuildingAreaET.setVisibility(View.GONE);
                    piBuildingAgeET.setVisibility(View.GONE);
                    piElectricitySP.setVisibility(View.GONE);
                    piCentralAirconditioningFinishingSP.setVisibility(View.GONE);
                    piSwimmingPoolFinishingSP.setVisibility(View.GONE);
                    piCarsCountET.setVisibility(View.GONE);
                    piBuildingFinishingSP.setVisibility(View.GONE);
                    piWallBuildingFinishingSP.setVisibility(View.GONE);
                    piActualFloorsET.setVisibility(View.GONE);
                    piAreaAroundET.setVisibility(View.GONE);
                    // Resetting the hidden inputs makes onClick send "0" for the texts and
                    // position 0 for the spinners, exactly as it does for boxes the user left
                    // empty.
                    piBuildingAreaET.setText("");
                    piBuildingAgeET.setText("");
                    piAreaAroundET.setText("");
                    piElectricitySP.setSelection(0);
                    piCentralAirconditioningFinishingSP.setSelection(0);
                    piSwimmingPoolFinishingSP.setSelection(0);
                    piCarsCountET.setText("");
                    piBuildingFinishingSP.setSelection(0);
                    piWallBuildingFinishingSP.setSelection(0);
                    piActualFloorsET.setText("");
                    piStar1TV.setVisibility(View.GONE);
                    piStar2TV.setVisibility(View.GONE);
                } else {
                    // Concatenation prints the raw double, so 1500.0 gives "1500.0". getPrice
                    // fills the same box with grouping and would show "1,500".
                    String formattedBuildingPrice = GlobalVars.buildingPrice + "";
                    piBuildingPriceET.setText(formattedBuildingPrice);
                    piBuildingAreaTV.setVisibility(View.VISIBLE);
                    piBuildingAgeTV.setVisibility(View.VISIBLE);
                    piElectricityTV.setVisibility(View.VISIBLE);
                    piElectricitySubTV.setVisibility(View.VISIBLE);
                    piCentralAirconditioningFinishingTV.setVisibility(View.VISIBLE);
                    piSwimmingPoolFinishingTV.setVisibility(View.VISIBLE);
                    piCarsCountTV.setVisibility(View.VISIBLE);
                    piBuildingFinishingTV.setVisibility(View.VISIBLE);
                    piWallBuildingFinishingTV.setVisibility(View.VISIBLE);
                    piActualFloorsTV.setVisibility(View.VISIBLE);
                    piAreaAroundTV.setVisibility(View.VISIBLE);
                    piBuildingAreaET.setVisibility(View.VISIBLE);
                    piBuildingAgeET.setVisibility(View.VISIBLE);
                    piElectricitySP.setVisibility(View.VISIBLE);
                    piCentralAirconditioningFinishingSP.setVisibility(View.VISIBLE);
                    piSwimmingPoolFinishingSP.setVisibility(View.VISIBLE);
                    piCarsCountET.setVisibility(View.VISIBLE);
                    piBuildingFinishingSP.setVisibility(View.VISIBLE);
                    piWallBuildingFinishingSP.setVisibility(View.VISIBLE);
                    piActualFloorsET.setVisibility(View.VISIBLE);
                    piAreaAroundET.setVisibility(View.VISIBLE);
                    piStar1TV.setVisibility(View.VISIBLE);
                    piStar2TV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Position 0 fixes the count at 2400 and locks the box, and 2400 is also the largest count
        // allMandatoryDataFilled accepts. Position 1 empties the box, so a part must be typed
        // before calculating. A spinner reports its first selection once laid out, so the box
        // normally starts at 2400.
        piShareCountSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    piShareCountET.setText("2400");
                    piShareCountET.setEnabled(false);
                } else if (position == 1) {
                    piShareCountET.setText("");
                    piShareCountET.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Both buttons share this activity as their click listener, and onClick tells them apart
        // by view id.
        calculateButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
    }

    /**
     * For calculate, every box is first turned into the string the request needs, then the form is
     * validated, then it is posted. Reading comes first because a box that fails to parse is
     * emptied there, and the check that follows sees it empty.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.calculateButton) {
            Log.v("onClick", "PricingItemsActivity CLASS");
            // Sea view counts as yes only at position 1. The prompt and no both send "0" with an
            // empty label.
            String piSeaViewStr = "";
            String piSeaView = "0";
            if (piSeaViewSP.getSelectedItemPosition() == 1) {
                piSeaViewStr = getResources().getString(R.string.piSeaView);
                piSeaView = "1";
            }
            // Floors are optional. With maximum 5 and actual 3, remainingFloors is 2, and an empty
            // box counts as 0. If a box does not parse, the catch keeps whatever was set before
            // it: maximum "5" with actual "x" leaves maximumFloors 5, actualFloors 0 and
            // remainingFloors 0.
            int maximumFloors = 0;
            int actualFloors = 0;
            int remainingFloors = 0;
            try {
                if (!piMaximumFloorsET.getText().toString().equals("")) {
                    maximumFloors = Integer.parseInt(piMaximumFloorsET.getText().toString());
                } else {
                    maximumFloors = 0;
                }
                if (!piActualFloorsET.getText().toString().equals("")) {
                    actualFloors = Integer.parseInt(piActualFloorsET.getText().toString());
                } else {
                    actualFloors = 0;
                }
                remainingFloors = maximumFloors - actualFloors;
            } catch (Exception e) {
            }
            // Age, street counts and car count are sent as typed, without parsing. Only an empty
            // box becomes "0".
            String buildingAge = "0";
            if (piBuildingAgeET.getText().toString().length() > 0) {
                buildingAge = piBuildingAgeET.getText().toString();
            }
            // A box holding no number, such as a lone ".", is emptied and counts as empty, so
            // allMandatoryDataFilled asks for it where it is required.
            String landArea = "0";
            if (piLandAreaET.getText().toString().length() > 0) {
                try {
                    // Example: "250" becomes "250.00" and "12.346" becomes "12.35". Only the land
                    // area is later passed through GlobalVars.convertToWesternDigits.
                    landArea = decimalFormat.format(Double.parseDouble(piLandAreaET.getText().toString()));
                } catch (NumberFormatException e) {
                    piLandAreaET.setText("");
                }
            }
            // Building area is parsed the same way. It is empty whenever status position 1 has
            // hidden and cleared it, so "0" is sent then.
            String buildingArea = "0";
            if (piBuildingAreaET.getText().toString().length() > 0) {
                try {
                    buildingArea = decimalFormat.format(Double.parseDouble(piBuildingAreaET.getText().toString()));
                } catch (NumberFormatException e) {
                    piBuildingAreaET.setText("");
                }
            }
            // Both prices come from GlobalVars as getPrice stored them, not from the visible
            // boxes, so editing those boxes does not change what is sent.
            String formattedLandPrice = decimalFormat.format(GlobalVars.landPrice);
            String formattedBuildingPrice = decimalFormat.format(GlobalVars.buildingPrice);
            String piMainStreetCount = "0";
            if (piMainStreetCountET.getText().toString().length() > 0) {
                piMainStreetCount = piMainStreetCountET.getText().toString();
            }
            String piSubStreetCount = "0";
            if (piSubStreetCountET.getText().toString().length() > 0) {
                piSubStreetCount = piSubStreetCountET.getText().toString();
            }
            String carsCount = "0";
            if (piCarsCountET.getText().toString().length() > 0) {
                carsCount = piCarsCountET.getText().toString();
            }
            // Area around the property follows the same rule: parse it, or empty the box if it is
            // not a number.
            String aroundPropertyArea = "0";
            if (piAreaAroundET.getText().toString().length() > 0) {
                try {
                    aroundPropertyArea = decimalFormat.format(Double.parseDouble(piAreaAroundET.getText().toString()));
                } catch (NumberFormatException e) {
                    piAreaAroundET.setText("");
                }
            }
            // The share count is only formatted here. Its range, above 0 and at most 2400, is
            // checked in allMandatoryDataFilled.
            String shareCount = "0";
            if (piShareCountET.getText().toString().length() > 0) {
                try {
                    shareCount = decimalFormat.format(Double.parseDouble(piShareCountET.getText().toString()));
                } catch (NumberFormatException e) {
                    piShareCountET.setText("");
                }
            }
            // The electricity position (0 for the prompt, 1 for yes, 2 for no) is sent unchanged
            // in four argument slots.
            String electricityCount = String.valueOf(piElectricitySP.getSelectedItemPosition());
            // Nothing is sent unless every check passes. On failure, allMandatoryDataFilled has
            // already shown the reason.
            if (allMandatoryDataFilled()) {
                // Arguments are positional. The square id and the type id come from the selected
                // objects, while building status and the four finishing fields are sent as spinner
                // positions. The empty strings are slots this form does not fill.
                VirtualCalculateSendObject item = new VirtualCalculateSendObject("",
                        "",
                        "",
                        String.valueOf(((SquareClass) piSquareSP.getSelectedItem()).getCdeSquareId()),
                        "",
                        GlobalVars.convertToWesternDigits(landArea),
                        String.valueOf(piBuildingStatusSP.getSelectedItemPosition()),
                        "",
                        String.valueOf(((TypeClass) piBuildingTypeSP.getSelectedItem()).getId()),
                        "",
                        "",
                        "",
                        "",
                        "",
                        formattedLandPrice,
                        formattedBuildingPrice,
                        buildingArea,
                        String.valueOf(piCentralAirconditioningFinishingSP.getSelectedItemPosition()),
                        String.valueOf(piSwimmingPoolFinishingSP.getSelectedItemPosition()),
                        String.valueOf(piBuildingFinishingSP.getSelectedItemPosition()),
                        String.valueOf(piWallBuildingFinishingSP.getSelectedItemPosition()),
                        "",
                        carsCount,
                        remainingFloors + "",
                        "0",
                        piSeaViewStr,
                        electricityCount,
                        electricityCount,
                        electricityCount,
                        electricityCount,
                        piSeaView,
                        buildingAge,
                        actualFloors + "",
                        maximumFloors + "",
                        "", piMainStreetCount,
                        piSubStreetCount,
                        aroundPropertyArea,
                        shareCount,
                        "",
                        "MobilePricing");
                // Gson serialises the object's fields into the request body, and the same JSON
                // text is also kept in GlobalVars.calculateSendObject.
                Gson gson = new Gson();
                String jsonObject = gson.toJson(item);
                Log.v("JSONOBJECT: ", "JSONOBJECT: " + jsonObject);
                GlobalVars.calculateSendObject = jsonObject;
                // The URL joins the GlobalVars host parts, the calculate action and the parameter
                // suffix, and ends with the device id from GlobalVars.getDeviceUDID.
                String url = GlobalVars.host + GlobalVars.ip + GlobalVars.statusDomain
                        + GlobalVars.VIRTUALCALCULATEACTION + GlobalVars.PARAMS
                        + GlobalVars.getDeviceUDID(VirtualPricingItemsActivity.this);
                // An empty anonymous subclass of GlobalHttpRequest that posts the JSON with the
                // JSON content type. The listener is attached before execute is called.
                GlobalHttpRequest httpRequest = new GlobalHttpRequest(VirtualPricingItemsActivity.this,
                        url, "", GlobalVars.JSON_CONTENT_TYPE, "POST", jsonObject) {
                };
                httpRequest.setListener(new GlobalHttpRequest.GlobalHttpRequestClassListener() {
                    @Override
                    public void handleRequestSuccess(ResponseClass responseObject) {
                        Log.v("responseObject", responseObject.getResponse());
                        CalculateResultClass result = new Gson().fromJson(responseObject.getResponse(),
                                CalculateResultClass.class);
                        // The nested result string decides the outcome. "OK" opens ResultActivity;
                        // anything else shows a fixed Arabic message and leaves the user on this
                        // form.
                        if (result.getResult().getResult().equals("OK")) {
                            Intent resultIntent = new Intent(VirtualPricingItemsActivity.this, ResultActivity.class);
                            // ResultActivity receives VIRTUAL_RESULT set to true along with the
                            // parsed result object. Passing an object to putExtra needs
                            // CalculateResultClass to be Serializable or Parcelable.
                            resultIntent.putExtra("VIRTUAL_RESULT", true);
                            resultIntent.putExtra("CALCULATE_RESULT", result);
                            startActivity(resultIntent);
                        } else {
                            Toast.makeText(VirtualPricingItemsActivity.this,
                                    "لقد تجاوزت الحد المسموح به لإستخدام خدمة التسعير اليوم", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void handleRequestError(ResponseClass responseObject) {
                        // A failed request shows the no-server message. Nothing is stored, and the
                        // form keeps its values for another try.
                        Toast.makeText(VirtualPricingItemsActivity.this, getResources()
                                .getString(R.string.no_server_access), Toast.LENGTH_LONG).show();
                    }

                });
                httpRequest.execute();
            }
        } else if (id == R.id.infoButton) {
            // The info button lists help text for the chosen building type. Ids 1 to 4 each pick a
            // string array, while the placeholder with id 0, or any other id, shows nothing.
            if (((TypeClass) piBuildingTypeSP.getSelectedItem()).getId() == 1) {
                ShowAlertDialogWithListview(R.array.skany);
            } else if (((TypeClass) piBuildingTypeSP.getSelectedItem()).getId() == 2) {
                ShowAlertDialogWithListview(R.array.togary);
            } else if (((TypeClass) piBuildingTypeSP.getSelectedItem()).getId() == 3) {
                ShowAlertDialogWithListview(R.array.edary);
            } else if (((TypeClass) piBuildingTypeSP.getSelectedItem()).getId() == 4) {
                ShowAlertDialogWithListview(R.array.skany_estesmary);
            }
        }
    }

    /**
     * Shows the strings of a resource array as a plain list dialog. No item listener is given, so
     * choosing an item runs no code of this class.
     */
    public void ShowAlertDialogWithListview(int array) {
        List<String> items = Arrays.asList(getResources().getStringArray(array));
        // setItems takes a CharSequence array, so the list is turned into a String array first.
        final CharSequence[] charSequenceItems = items.toArray(new String[items.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(charSequenceItems, null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, showing its toast. For land
     * area, floors and building area it also moves focus to the box and marks it with an error.
     * The order is city, region, district, square, square price text, stored land price, land
     * area, building status, street sum, building type, floors, share count, then building area.
     * It returns true only when no check fails.
     */
    private boolean allMandatoryDataFilled() {
        if (piCitySP.getSelectedItemPosition() == 0) {
            Toast.makeText(VirtualPricingItemsActivity.this,
                    getResources().getString(R.string.city_error), Toast.LENGTH_LONG).show();
            return false;
        } else if (piRegionSP.getSelectedItemPosition() == 0) {
            Toast.makeText(VirtualPricingItemsActivity.this,
                    getResources().getString(R.string.region_error), Toast.LENGTH_LONG).show();
            return false;
        } else if (piDistrictSP.getSelectedItemPosition() == 0) {
            Toast.makeText(VirtualPricingItemsActivity.this,
                    getResources().getString(R.string.district_error), Toast.LENGTH_LONG).show();
            return false;
        } else if (piSquareSP.getSelectedItemPosition() == 0) {
            Toast.makeText(VirtualPricingItemsActivity.this,
                    getResources().getString(R.string.square_error), Toast.LENGTH_LONG).show();
            return false;
        } else if (piSquarePriceET.getText().toString().isEmpty()) {
            Toast.makeText(VirtualPricingItemsActivity.this,
                    getResources().getString(R.string.square_price_error), Toast.LENGTH_LONG).show();
            return false;
        } else if (GlobalVars.landPrice == 0) {
            Toast.makeText(VirtualPricingItemsActivity.this,
                    getResources().getString(R.string.square_price_error), Toast.LENGTH_LONG).show();
            return false;
        } else if (piLandAreaET.getText().toString().isEmpty()) {
            Toast.makeText(VirtualPricingItemsActivity.this,
                    getResources().getString(R.string.select_land_area_error), Toast.LENGTH_LONG).show();
            piLandAreaET.requestFocus();
            piLandAreaET.setError(getResources().getString(R.string.land_area_error));
            return false;
        } else if (piBuildingStatusSP.getSelectedItemPosition() == 0) {
            Toast.makeText(VirtualPricingItemsActivity.this,
                    getResources().getString(R.string.building_status_error), Toast.LENGTH_LONG).show();
            return false;
        } else {
            try {
                // Example: main 3 and sub 2 sum to 5 and are refused, while 2 and 2 pass. If
                // either box is empty or not a number, parseInt throws, the catch swallows it and
                // the sum check is skipped.
                if (Integer.parseInt(piMainStreetCountET.getText().toString()) +
                        Integer.parseInt(piSubStreetCountET.getText().toString()) > 4) {
                    Toast.makeText(VirtualPricingItemsActivity.this,
                            getResources().getString(R.string.street_num_error), Toast.LENGTH_LONG).show();
                    return false;
                }
            } catch (Exception e) {
            }
            if (piBuildingTypeSP.getSelectedItemPosition() == 0) {
                Toast.makeText(VirtualPricingItemsActivity.this,
                        getResources().getString(R.string.building_type_error), Toast.LENGTH_LONG).show();
                return false;
            } else {
                try {
                    // Example: actual 6 over maximum 5 is refused. If either box is empty, the
                    // parse fails and the check is skipped, matching onClick, where empty floor
                    // boxes count as 0.
                    if (Integer.parseInt(piActualFloorsET.getText().toString()) >
                            Integer.parseInt(piMaximumFloorsET.getText().toString())) {
                        Toast.makeText(VirtualPricingItemsActivity.this,
                                getResources().getString(R.string.floors_count_error), Toast.LENGTH_LONG).show();
                        piActualFloorsET.requestFocus();
                        piActualFloorsET.setError(getResources().getString(R.string.floors_count_error));
                        return false;
                    }
                } catch (Exception e) {
                }
                if (piShareCountET.getText().toString().isEmpty()) {
                    Toast.makeText(VirtualPricingItemsActivity.this,
                            getResources().getString(R.string.share_count_empty_error), Toast.LENGTH_LONG).show();
                    return false;
                } else {
                    try {
                        // Example: "0" or "-3" is refused as zero or less. A text that is not a
                        // number makes both range checks throw and be skipped.
                        if (Double.parseDouble(piShareCountET.getText().toString()) <= 0) {
                            Toast.makeText(VirtualPricingItemsActivity.this,
                                    getResources().getString(R.string.share_count_zero_error), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    } catch (Exception e) {
                    }
                    try {
                        // The limit equals the fixed count set when the whole property is chosen,
                        // so that locked value passes, while 2400.5 is refused.
                        if (Double.parseDouble(piShareCountET.getText().toString()) > 2400) {
                            Toast.makeText(VirtualPricingItemsActivity.this,
                                    getResources().getString(R.string.share_count_bigger_error), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    } catch (Exception e) {
                    }
                    // Building area is required only at status position 2, the second entry of
                    // statusLookup. Position 1 hides the box, and other positions leave it
                    // optional.
                    if (piBuildingStatusSP.getSelectedItemPosition() == 2 &&
                            piBuildingAreaET.getText().toString().isEmpty()) {
                        Toast.makeText(VirtualPricingItemsActivity.this,
                                getResources().getString(R.string.building_area_error), Toast.LENGTH_LONG).show();
                        piBuildingAreaET.requestFocus();
                        piBuildingAreaET.setError(getResources().getString(R.string.building_area_error));
                        return false;
                    }
                }
                return true;
            }
        }
    }

    /**
     * Fetches prices for the selected square. It stores the land price and building price in
     * GlobalVars, which onClick later sends and allMandatoryDataFilled checks. Only the first
     * returned item is read. An empty item list drops the prices, as a failed request does.
     */
    private void getPrice() {
        if (piSquareSP.getSelectedItemPosition() == 0) {
            Toast.makeText(VirtualPricingItemsActivity.this,
                    getResources().getString(R.string.square_error), Toast.LENGTH_LONG).show();
        } else {
            // The square id goes into the query as squarid, before the parameter suffix and the
            // device id. This is a GET with an empty body.
            String url = GlobalVars.host + GlobalVars.ip + GlobalVars.statusDomain + GlobalVars.GETPRICES + "&squarid="
                    + ((SquareClass) piSquareSP.getSelectedItem()).getCdeSquareId() +
                    GlobalVars.PARAMS + GlobalVars.getDeviceUDID(this);
            GlobalHttpRequest httpRequest = new GlobalHttpRequest(VirtualPricingItemsActivity.this,
                    url, "", GlobalVars.DEFAULT_CONTENT_TYPE, "GET", "") {
            };
            httpRequest.setListener(new GlobalHttpRequest.GlobalHttpRequestClassListener() {
                @Override
                public void handleRequestSuccess(ResponseClass responseObject) {
                    // Gson maps the response text into GetPriceClass, whose result holds the list
                    // of price items.
                    GetPriceClass result = new Gson().fromJson(responseObject.getResponse(), GetPriceClass.class);
                    if (result.getResult().getItems().size() > 0) {
                        try {
                            // A null, zero, negative or unreadable land price is stored as 0. A
                            // stored 0 makes allMandatoryDataFilled refuse to calculate.
                            if (result.getResult().getItems().get(0).getLandPrice() != null) {
                                if (Double.parseDouble(result.getResult().getItems().get(0).getLandPrice()) > 0) {
                                    GlobalVars.landPrice = Double.parseDouble(result.getResult().getItems().get(0).getLandPrice());
                                } else {
                                    GlobalVars.landPrice = 0;
                                }
                            } else {
                                GlobalVars.landPrice = 0;
                            }
                        } catch (Exception e) {
                            GlobalVars.landPrice = 0;
                        }
                        // A missing or unreadable building price is stored as 0, so the previous
                        // square's price is not kept.
                        try {
                            // Unlike the land price, any value that parses is kept, a negative one
                            // included.
                            GlobalVars.buildingPrice = Double.parseDouble(result.getResult()
                                    .getItems().get(0).getBuildingPrice());
                        } catch (Exception e) {
                            GlobalVars.buildingPrice = 0;
                        }
                        // Locale.setDefault changes the default for the whole app process, not
                        // only this screen. DecimalFormat objects built after it, like formatter,
                        // use English symbols, while decimalFormat keeps the symbols it got in
                        // onCreate.
                        Locale locale = new Locale("en");
                        Locale.setDefault(locale);
                        // Groups thousands and keeps at most two decimals: 1234567.891 shows as
                        // "1,234,567.89", 1500.0 as "1,500", and a stored 0 as "0".
                        NumberFormat formatter = new DecimalFormat("###,###,###.##");
                        piSquarePriceET.setText(formatter.format(GlobalVars.landPrice));
                        piBuildingPriceET.setText(formatter.format(GlobalVars.buildingPrice));
                    } else {
                        // Runs the error branch of this same listener directly, with the response
                        // received.
                        handleRequestError(responseObject);
                    }
                }

                @Override
                public void handleRequestError(ResponseClass responseObject) {
                    // The prices of the square chosen before are not this square's: they are
                    // dropped, and allMandatoryDataFilled refuses until a request succeeds.
                    GlobalVars.landPrice = 0;
                    GlobalVars.buildingPrice = 0;
                    // The boxes are emptied as well, so the square price test in
                    // allMandatoryDataFilled fails along with the land price test.
                    piSquarePriceET.setText("");
                    piBuildingPriceET.setText("");
                }
            });
            httpRequest.execute();
        }
    }

    /**
     * The home action returns to InquiryActivity. CLEAR_TOP removes the activities above an
     * existing InquiryActivity in the task, and SINGLE_TOP lets that instance receive the intent
     * instead of being created again. finish then ends this screen, and other items go to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.ic_action_home) {
            Intent initIntent = new Intent(VirtualPricingItemsActivity.this, InquiryActivity.class);
            initIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            initIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(initIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates home_menu into the action bar. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home_menu, menu);
        return true;
    }
}
