/*
 * Shows a property pricing form, fills it from the first entry of the price-equation data held in
 * GlobalVars, checks what the user entered, and posts it as JSON to a calculate endpoint, then
 * opens ResultActivity with the answer. onCreate captures the shared data; onCreateView builds the
 * views, lookup spinners and presets, and installs listeners; onClick handles the date picker, the
 * info list and the calculate request. Square price, land area and building price are parsed once
 * in onCreateView and kept in Double fields that validation and the request read later. For most
 * spinners the selected position itself is the code sent to the server.
 */
package com.torbeto.pricing.Fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torbeto.pricing.R;
import com.torbeto.pricing.ResultActivity;
import com.torbeto.pricing.adapers.SPAdapter;
import com.torbeto.pricing.classes.CalculateResultClass;
import com.torbeto.pricing.classes.CalculateSendObject;
import com.torbeto.pricing.classes.FinishingStatusClass;
import com.torbeto.pricing.classes.GetPriceEquationData;
import com.torbeto.pricing.classes.GlobalHttpRequest;
import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.classes.InputFilterMinMax;
import com.torbeto.pricing.classes.ResponseClass;
import com.torbeto.pricing.classes.StatusClass;
import com.torbeto.pricing.classes.TypeClass;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is the click listener for the date button, the info button and the calculate
 * button, which onCreateView registers. The spinner listeners are separate anonymous classes.
 */
public class PricingItemsFragment extends Fragment implements View.OnClickListener {

    /**
     * Built in onCreateView with the "0.00" pattern after the default locale is set to English. It
     * rounds the server values to two places and normalizes typed numbers before they are sent.
     */
    DecimalFormat decimalFormat;

    /**
     * These labels are fields, unlike the other labels, because the building-status listener hides
     * and shows them after onCreateView returns.
     */
    TextView piAreaAroundTV, piBuildingAreaTV,
            piBuildingDateTV, piBuildingFinishingTV,
            piWallBuildingFinishingTV, piElectricityTV,
            piCarsCountTV, piCentralAirconditioningFinishingTV,
            piSwimmingPoolFinishingTV, piActualFloorsTV, piElectricitySubTV;
    /**
     * Holds the building date as text, either the server value or a picker choice. The calculate
     * step reads the text back, so the text is the only store of the date.
     */
    private Button piBuildingDateB;
    /**
     * The values typed here are read as text in the calculate step. Empty boxes become "0" there,
     * or fail validation where the value is required.
     */
    private EditText piMainStreetCountET, piSubStreetCountET, piAreaAroundET, piBuildingAreaET, piCarsCountET, piMaximumFloorsET, piActualFloorsET,
            piBuildingPriceET, piShareCountET, piSquarePriceET, piLandAreaET;
    /**
     * Most of these spinners send their selected position as a code. Building type is the
     * exception, because it sends the id of the selected TypeClass.
     */
    private Spinner piElectricitySP, piWallBuildingFinishingSP, piBuildingFinishingSP, piBuildingStatusSP,
            piBuildingTypeSP, piCentralAirconditioningFinishingSP, piSwimmingPoolFinishingSP,
            piSeaViewSP, piShareCountSP;
    /**
     * A copy of the GlobalVars reference taken in onCreate. Every read in this class uses only its
     * first entry.
     */
    private GetPriceEquationData getPriceEquationData;
    /**
     * Static, so it is shared by all instances, and each onCreate overwrites it with the Wi-Fi
     * connection's MAC address string.
     */
    public static String uniqueID = "";

    /**
     * Attaches an empty arguments bundle. The fragment reads no arguments, and all of its input
     * comes from GlobalVars.
     */
    public static PricingItemsFragment newInstance() {
        PricingItemsFragment fragment = new PricingItemsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android needs a public no-argument constructor to recreate a fragment after it is destroyed.
     */
    public PricingItemsFragment() {
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Wi-Fi service is taken from the application context rather than the activity, so the
        // service object does not hold on to the activity.
        WifiManager wm = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        uniqueID = wm.getConnectionInfo().getMacAddress();
        // onCreate runs before onCreateView, so this reference is already set when the view fills
        // its fields from it.
        getPriceEquationData = GlobalVars.getPriceEquationData;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_pricing_items, container, false);

        // Both typefaces come from GlobalVars, the regular one for inputs and sub-labels and the
        // bold one for field titles.
        Typeface typeface = GlobalVars.setTypeface(getActivity(), false);
        Typeface boldTypeface = GlobalVars.setTypeface(getActivity(), true);

        // These labels are only styled once, so they stay local to this method.
        TextView piSquarePriceTV = (TextView) v.findViewById(R.id.piSquarePriceTV);
        TextView piLandAreaTV = (TextView) v.findViewById(R.id.piLandAreaTV);
        TextView piBuildingStatusTV = (TextView) v.findViewById(R.id.piBuildingStatusTV);
        TextView piBuildingStatusSubTV = (TextView) v.findViewById(R.id.piBuildingStatusSubTV);
        TextView piBuildingPriceTV = (TextView) v.findViewById(R.id.piBuildingPriceTV);
        piBuildingAreaTV = (TextView) v.findViewById(R.id.piBuildingAreaTV);
        piBuildingDateTV = (TextView) v.findViewById(R.id.piBuildingDateTV);
        TextView piMainStreetCountTV = (TextView) v.findViewById(R.id.piMainStreetCountTV);
        TextView piSubStreetCountTV = (TextView) v.findViewById(R.id.piSubStreetCountTV);
        TextView piBuildingTypeTV = (TextView) v.findViewById(R.id.piBuildingTypeTV);
        TextView piBuildingTypeSubTV = (TextView) v.findViewById(R.id.piBuildingTypeSubTV);
        piElectricityTV = (TextView) v.findViewById(R.id.piElectricityTV);
        piElectricitySubTV = (TextView) v.findViewById(R.id.piElectricitySubTV);
        piCentralAirconditioningFinishingTV = (TextView) v.findViewById(R.id.piCentralAirconditioningTV);
        piSwimmingPoolFinishingTV = (TextView) v.findViewById(R.id.piSwimmingPoolTV);
        piCarsCountTV = (TextView) v.findViewById(R.id.piCarsCountTV);
        piBuildingFinishingTV = (TextView) v.findViewById(R.id.piBuildingFinishingTV);
        piWallBuildingFinishingTV = (TextView) v.findViewById(R.id.piWallBuildingFinishingTV);
        piAreaAroundTV = (TextView) v.findViewById(R.id.piAreaAroundTV);
        TextView piMaximumFloorsTV = (TextView) v.findViewById(R.id.piMaximumFloorsTV);
        piActualFloorsTV = (TextView) v.findViewById(R.id.piActualFloorsTV);
        TextView piSeaViewTV = (TextView) v.findViewById(R.id.piSeaViewTV);
        TextView piShareCountTV = (TextView) v.findViewById(R.id.piShareCountTV);
        ImageButton infoButton = (ImageButton) v.findViewById(R.id.infoButton);
        TextView piStar1TV = (TextView) v.findViewById(R.id.piStar1TV);
        TextView piStar2TV = (TextView) v.findViewById(R.id.piStar2TV);
        TextView piStar3TV = (TextView) v.findViewById(R.id.piStar3TV);

        piSquarePriceET = (EditText) v.findViewById(R.id.piSquarePriceET);
        // The square price and land area boxes align their text to the view's end edge, which
        // follows the layout direction for right-to-left text.
        piSquarePriceET.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        piLandAreaET = (EditText) v.findViewById(R.id.piLandAreaET);
        piLandAreaET.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        piBuildingStatusSP = (Spinner) v.findViewById(R.id.piBuildingStatusSP);
        piBuildingPriceET = (EditText) v.findViewById(R.id.piBuildingPriceET);
        piBuildingAreaET = (EditText) v.findViewById(R.id.piBuildingAreaET);
        piBuildingDateB = (Button) v.findViewById(R.id.piBuildingDateB);
        piMainStreetCountET = (EditText) v.findViewById(R.id.piMainStreetCountET);
        piSubStreetCountET = (EditText) v.findViewById(R.id.piSubStreetCountET);
        piBuildingTypeSP = (Spinner) v.findViewById(R.id.piBuildingTypeSP);
        piElectricitySP = (Spinner) v.findViewById(R.id.piElectricitySP);
        piCentralAirconditioningFinishingSP = (Spinner) v.findViewById(R.id.piCentralAirconditioningSP);
        piSwimmingPoolFinishingSP = (Spinner) v.findViewById(R.id.piSwimmingPoolSP);
        piCarsCountET = (EditText) v.findViewById(R.id.piCarsCountET);
        piBuildingFinishingSP = (Spinner) v.findViewById(R.id.piBuildingFinishingSP);
        piWallBuildingFinishingSP = (Spinner) v.findViewById(R.id.piWallBuildingFinishingSP);
        piAreaAroundET = (EditText) v.findViewById(R.id.piAreaAroundET);
        piMaximumFloorsET = (EditText) v.findViewById(R.id.piMaximumFloorsET);
        piActualFloorsET = (EditText) v.findViewById(R.id.piActualFloorsET);
        piSeaViewSP = (Spinner) v.findViewById(R.id.piSeaViewSP);
        piShareCountSP = (Spinner) v.findViewById(R.id.piShareCountSP);
        piShareCountET = (EditText) v.findViewById(R.id.piShareCountET);
        // Each street-count box gets an InputFilterMinMax with bounds "1" and "4". Their sum is
        // checked separately in allMandatoryDataFilled, where it may not go above 4.
        piMainStreetCountET.setFilters(new InputFilter[]{new InputFilterMinMax("1", "4")});
        piSubStreetCountET.setFilters(new InputFilter[]{new InputFilterMinMax("1", "4")});
        Button calculateButton = (Button) v.findViewById(R.id.calculateButton);


        // Field titles are set in bold. Sub-labels, inputs and the buttons get the regular face
        // below.
        piSquarePriceTV.setTypeface(boldTypeface);
        piLandAreaTV.setTypeface(boldTypeface);
        piBuildingStatusTV.setTypeface(boldTypeface);
        piBuildingPriceTV.setTypeface(boldTypeface);
        piBuildingAreaTV.setTypeface(boldTypeface);
        piBuildingDateTV.setTypeface(boldTypeface);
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
        piAreaAroundTV.setTypeface(boldTypeface);
        piMaximumFloorsTV.setTypeface(boldTypeface);
        piActualFloorsTV.setTypeface(boldTypeface);
        piSeaViewTV.setTypeface(boldTypeface);
        piShareCountTV.setTypeface(boldTypeface);


        // The two sub-labels list the lookup choices in parentheses under their titles and use the
        // regular face, like the input boxes.
        piBuildingStatusSubTV.setTypeface(typeface);
        piBuildingTypeSubTV.setTypeface(typeface);
        piSquarePriceET.setTypeface(typeface);
        piLandAreaET.setTypeface(typeface);
        piBuildingPriceET.setTypeface(typeface);
        piBuildingAreaET.setTypeface(typeface);
        piBuildingDateB.setTypeface(typeface);
        piMainStreetCountET.setTypeface(typeface);
        piSubStreetCountET.setTypeface(typeface);
        piCarsCountET.setTypeface(typeface);
        piMaximumFloorsET.setTypeface(typeface);
        piActualFloorsET.setTypeface(typeface);
        piAreaAroundET.setTypeface(typeface);
        piShareCountET.setTypeface(typeface);


        calculateButton.setTypeface(typeface);


        // Joins the Arabic descriptions with " - " and puts no separator after the last one. Two
        // entries A and B give "( A - B)", and an empty lookup gives "( )".
        StringBuilder statusSb = new StringBuilder();
        statusSb.append("( ");
        for (int j = 0; j < GlobalVars.statusLookup.size(); j++) {
            if (j < GlobalVars.statusLookup.size() - 1) {
                statusSb.append(GlobalVars.statusLookup.get(j).getDescrAr());
                statusSb.append(" - ");
            } else {
                statusSb.append(GlobalVars.statusLookup.get(j).getDescrAr());
            }
        }
        statusSb.append(")");
        piBuildingStatusSubTV.setText(statusSb);


        // Builds the type sub-label the same way as the status sub-label, from
        // GlobalVars.typeLookup.
        StringBuilder typeSb = new StringBuilder();
        typeSb.append("( ");
        for (int j = 0; j < GlobalVars.typeLookup.size(); j++) {
            if (j < GlobalVars.typeLookup.size() - 1) {
                typeSb.append(GlobalVars.typeLookup.get(j).getDescrAr());
                typeSb.append(" - ");
            } else {
                typeSb.append(GlobalVars.typeLookup.get(j).getDescrAr());
            }
        }
        typeSb.append(")");
        piBuildingTypeSubTV.setText(typeSb);


        // Sets the process-wide default locale to English before the formats are built. The
        // DecimalFormat instances then use '.' and ',' symbols, which Double.parseDouble can read
        // back.
        Locale.setDefault(new Locale("en"));
        // Groups digits by thousands and keeps at most two decimals without trailing zeros, so
        // 1234.5 shows as "1,234.5" and 92.90 shows as "92.9".
        NumberFormat nf = new DecimalFormat("###,###,###.##");
        decimalFormat = new DecimalFormat("0.00");


        // A placeholder with id 0 sits at position 0, so lookup entry k appears at position k + 1.
        // The presets below and the request both use positions.
        ArrayList<Object> buildingStatus = new ArrayList<>();
        buildingStatus.add(new StatusClass(getResources().getString(R.string.select), 0));
        buildingStatus.addAll(GlobalVars.statusLookup);
        SPAdapter buildingStatusAdapter = new SPAdapter(getActivity(),
                android.R.layout.simple_spinner_item, buildingStatus, "status");


        // The placeholder TypeClass has id 0. The info button finds no list for it, and validation
        // rejects position 0.
        ArrayList<Object> buildingType = new ArrayList<>();
        buildingType.add(new TypeClass(getResources().getString(R.string.select), 0, 0));
        buildingType.addAll(GlobalVars.typeLookup);
        SPAdapter buildingTypeAdapter = new SPAdapter(getActivity(),
                android.R.layout.simple_spinner_item, buildingType, "type");


        // Position 0 here is labelled "not exist" rather than "select", so it is a valid answer
        // that sends "0", not an unchosen value. This one list backs all four finishing spinners.
        ArrayList<Object> buildingFinishingStatus = new ArrayList<>();
        buildingFinishingStatus.add(new FinishingStatusClass(getResources().getString(R.string.not_exist), "Select", 0));
        buildingFinishingStatus.addAll(GlobalVars.finishingStatusLookup);
        SPAdapter buildingFinishingStatusAdapter = new SPAdapter(getActivity(),
                android.R.layout.simple_spinner_item, buildingFinishingStatus, "finish-status");


        // There is no placeholder here. Index 0 means the whole property (all) and index 1 means a
        // part of it, and the share-count listener depends on exactly these two indexes.
        ArrayList<Object> shareCountOptions = new ArrayList<>();
        shareCountOptions.add(getResources().getString(R.string.all));
        shareCountOptions.add(getResources().getString(R.string.partial));
        SPAdapter shareCountOptionsAdapter = new SPAdapter(getActivity(),
                android.R.layout.simple_spinner_item, shareCountOptions, "string");


        // Index 0 is the "select" placeholder, 1 is yes and 2 is no. Electricity sends the index
        // itself, while sea view sends "1" only for index 1.
        ArrayList<Object> yesNoOptions = new ArrayList<>();
        yesNoOptions.add(getResources().getString(R.string.select));
        yesNoOptions.add(getResources().getString(R.string.yes));
        yesNoOptions.add(getResources().getString(R.string.no));
        SPAdapter yesNoOptionsAdapter = new SPAdapter(getActivity(),
                android.R.layout.simple_spinner_item, yesNoOptions, "string");


        // Sets the layout used for the open drop-down list; the closed spinner keeps the
        // simple_spinner_item layout.
        buildingStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        buildingTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        buildingFinishingStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yesNoOptionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        shareCountOptionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The adapters must be set before the setSelection presets below, or those positions would
        // not exist yet.
        piBuildingStatusSP.setAdapter(buildingStatusAdapter);
        piBuildingTypeSP.setAdapter(buildingTypeAdapter);
        piElectricitySP.setAdapter(yesNoOptionsAdapter);
        piShareCountSP.setAdapter(shareCountOptionsAdapter);
        piCentralAirconditioningFinishingSP.setAdapter(buildingFinishingStatusAdapter);
        // The four finishing spinners share one adapter and its items, but each spinner keeps its
        // own selection.
        piSwimmingPoolFinishingSP.setAdapter(buildingFinishingStatusAdapter);
        piBuildingFinishingSP.setAdapter(buildingFinishingStatusAdapter);
        piWallBuildingFinishingSP.setAdapter(buildingFinishingStatusAdapter);
        piSeaViewSP.setAdapter(yesNoOptionsAdapter);


        // 0.0929 is the number of square meters in one square foot
        try {
            // The field keeps the server square price divided by 0.0929 and rounded to two places,
            // while the box shows it multiplied back. For a server value of 100: 100 / 0.0929 =
            // 1076.4262, rounded to 1076.43, and 1076.43 × 0.0929 = 100.0003, shown as "100". If
            // the value is missing or not numeric, the field stays null, the box is not filled and
            // the calculation is refused.
            piSquarePriceDouble = Double.parseDouble(decimalFormat.format(Double.parseDouble(getPriceEquationData.getPriceEquationData().get(0).getSquarePrice()) / 0.0929));
            piSquarePriceET.setText(nf.format(piSquarePriceDouble * 0.0929));
        } catch (Exception e) {
        }

        try {
            // The server land area is multiplied by 0.0929 and rounded to two places. For 1000,
            // that gives 92.9, which is stored and shown as "92.9". If the value does not parse,
            // the field stays null.
            piLandAreaDouble = Double.parseDouble(decimalFormat.format(Double.parseDouble(getPriceEquationData.getPriceEquationData().get(0).getLandArea()) * 0.0929));
            piLandAreaET.setText(nf.format(piLandAreaDouble));
        } catch (Exception e) {
        }

        try {
            // The server building price is only rounded to two places, so "1234567.891" is stored
            // as 1234567.89 and shown as "1,234,567.89".
            piBuildingPriceDouble = Double.parseDouble(decimalFormat.format(Double.parseDouble(getPriceEquationData.getPriceEquationData().get(0).getBuildingPrice())));
            piBuildingPriceET.setText(nf.format(piBuildingPriceDouble));
        } catch (Exception e) {
        }

        // The parsed status id is used directly as a spinner position. A value that is not a
        // number falls back to the placeholder at position 0.
        if (getPriceEquationData.getPriceEquationData().get(0).getBuildingStatus_ID() != null) {
            try {
                piBuildingStatusSP.setSelection((Integer.parseInt(getPriceEquationData.getPriceEquationData().get(0).getBuildingStatus_ID())));
            } catch (Exception e) {
                piBuildingStatusSP.setSelection(0);
            }
        }
        // The plain text fields are copied as given, with no parsing. A null value leaves the box
        // empty.
        if (getPriceEquationData.getPriceEquationData().get(0).getBulidingArea() != null) {

            piBuildingAreaET.setText(getPriceEquationData.getPriceEquationData().get(0).getBulidingArea());
        }
        // The stored date may be in yyyy-MM-dd form. The calculate step detects the '-' and parses
        // it with that pattern instead of dd/MM/yyyy.
        if (getPriceEquationData.getPriceEquationData().get(0).getBulidingDate() != null) {
            piBuildingDateB.setText(getPriceEquationData.getPriceEquationData().get(0).getBulidingDate());
        }
        if (getPriceEquationData.getPriceEquationData().get(0).getStreetCountMain() != null) {
            piMainStreetCountET.setText(getPriceEquationData.getPriceEquationData().get(0).getStreetCountMain());
        }
        if (getPriceEquationData.getPriceEquationData().get(0).getStreetCountSub() != null) {
            piSubStreetCountET.setText(getPriceEquationData.getPriceEquationData().get(0).getStreetCountSub());
        }
        if (getPriceEquationData.getPriceEquationData().get(0).getBuildingType_ID() != null) {
            try {
                // Searches the lookup for the matching id and selects i + 1 to step over the
                // placeholder. If no id matches, the spinner stays on the placeholder.
                for (int i = 0; i < GlobalVars.typeLookup.size(); i++) {
                    if (GlobalVars.typeLookup.get(i).getId() ==
                            Integer.parseInt(getPriceEquationData.getPriceEquationData().get(0).getBuildingType_ID())) {
                        piBuildingTypeSP.setSelection(i + 1);
                        break;
                    }
                }
            } catch (Exception e) {
                piBuildingTypeSP.setSelection(0);
            }

        }
        // The electricity value is used as a position in the select/yes/no list, so 1 selects yes
        // and 2 selects no.
        if (getPriceEquationData.getPriceEquationData().get(0).getElectricity() != null) {
            try {
                piElectricitySP.setSelection((Integer.parseInt(getPriceEquationData.getPriceEquationData().get(0).getElectricity())));
            } catch (Exception e) {
                piElectricitySP.setSelection(0);
            }
        }
        // Finishing ids are used directly as positions in the shared finishing list, with 0
        // meaning not present.
        if (getPriceEquationData.getPriceEquationData().get(0).getCentralAirconditioningFinishing_ID() != null) {
            try {
                piCentralAirconditioningFinishingSP.setSelection((Integer.parseInt(getPriceEquationData.getPriceEquationData().get(0).getCentralAirconditioningFinishing_ID())));
            } catch (Exception e) {
                piCentralAirconditioningFinishingSP.setSelection(0);
            }
        }
        if (getPriceEquationData.getPriceEquationData().get(0).getSwimmingPoolFinishing_ID() != null) {
            try {
                piSwimmingPoolFinishingSP.setSelection((Integer.parseInt(getPriceEquationData.getPriceEquationData().get(0).getSwimmingPoolFinishing_ID())));
            } catch (Exception e) {
                piSwimmingPoolFinishingSP.setSelection(0);
            }
        }
        // Cars count is copied as text. The calculate step sends it unchanged.
        if (getPriceEquationData.getPriceEquationData().get(0).getCarsCount() != null) {
            piCarsCountET.setText(getPriceEquationData.getPriceEquationData().get(0).getCarsCount());
        }
        if (getPriceEquationData.getPriceEquationData().get(0).getBuildingFinishing_ID() != null) {
            try {
                piBuildingFinishingSP.setSelection((Integer.parseInt(getPriceEquationData.getPriceEquationData().get(0).getBuildingFinishing_ID())));
            } catch (Exception e) {
                piBuildingFinishingSP.setSelection(0);
            }
        }
        if (getPriceEquationData.getPriceEquationData().get(0).getWallBuildingFinishing_ID() != null) {
            try {
                piWallBuildingFinishingSP.setSelection((Integer.parseInt(getPriceEquationData.getPriceEquationData().get(0).getWallBuildingFinishing_ID())));
            } catch (Exception e) {
                piWallBuildingFinishingSP.setSelection(0);
            }
        }
        if (getPriceEquationData.getPriceEquationData().get(0).getAreaAround() != null) {
            piAreaAroundET.setText(getPriceEquationData.getPriceEquationData().get(0).getAreaAround());
        }
        if (getPriceEquationData.getPriceEquationData().get(0).getMaxmumFloors() != null) {
            piMaximumFloorsET.setText(getPriceEquationData.getPriceEquationData().get(0).getMaxmumFloors());
        }
        if (getPriceEquationData.getPriceEquationData().get(0).getFloorActualCount() != null) {
            piActualFloorsET.setText(getPriceEquationData.getPriceEquationData().get(0).getFloorActualCount());
        }
        // Any nonzero value selects position 1 (yes), and zero selects the placeholder rather than
        // no. Either way, the calculate step sends "1" only for position 1.
        if (getPriceEquationData.getPriceEquationData().get(0).getNewValue() != null) {
            try {
                if (Integer.parseInt(getPriceEquationData.getPriceEquationData().get(0).getNewValue()) == 0) {
                    piSeaViewSP.setSelection(0);
                } else {
                    piSeaViewSP.setSelection(1);
                }
            } catch (Exception e) {
                piSeaViewSP.setSelection(0);
            }
        }


        // The listener is set after the preset, so the spinner's first callback reports the preset
        // position. A server status at position 1 therefore clears the building values that were
        // just filled in.
        piBuildingStatusSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clears any error icon that validation left on the building area box, because
                // that box may be hidden next.
                piBuildingAreaET.setError(null);
                // Position 1 hides every building field and clears them, so values entered earlier
                // are gone when switching back. The maximum-floors box stays visible.
                if (position == 1) {
                    piBuildingAreaTV.setVisibility(View.GONE);
                    piBuildingDateTV.setVisibility(View.GONE);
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
                    piBuildingDateB.setVisibility(View.GONE);
                    piElectricitySP.setVisibility(View.GONE);
                    piCentralAirconditioningFinishingSP.setVisibility(View.GONE);
                    piSwimmingPoolFinishingSP.setVisibility(View.GONE);
                    piCarsCountET.setVisibility(View.GONE);
                    piBuildingFinishingSP.setVisibility(View.GONE);
                    piWallBuildingFinishingSP.setVisibility(View.GONE);
                    piActualFloorsET.setVisibility(View.GONE);
                    piAreaAroundET.setVisibility(View.GONE);

                    piBuildingAreaET.setText("");
                    piBuildingDateB.setText("");
                    piElectricitySP.setSelection(0);
                    piCentralAirconditioningFinishingSP.setSelection(0);
                    piSwimmingPoolFinishingSP.setSelection(0);
                    piCarsCountET.setText("");
                    piBuildingFinishingSP.setSelection(0);
                    piWallBuildingFinishingSP.setSelection(0);
                    piActualFloorsET.setText("");
                    piAreaAroundET.setText("");
                    // The three star labels are hidden together with the building fields.
                    piStar1TV.setVisibility(View.GONE);
                    piStar2TV.setVisibility(View.GONE);
                    piStar3TV.setVisibility(View.GONE);
                } else {
                    // Any other position, including the placeholder, shows every building field
                    // again. The cleared values are not restored.
                    piBuildingAreaTV.setVisibility(View.VISIBLE);
                    piBuildingDateTV.setVisibility(View.VISIBLE);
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
                    piBuildingDateB.setVisibility(View.VISIBLE);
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
                    piStar3TV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The first callback on layout reports position 0, so the box starts at "2400" and is
        // disabled until the user picks the partial option.
        piShareCountSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // 2400 is also the upper bound that allMandatoryDataFilled enforces, so the
                    // full-share value always passes that check.
                    piShareCountET.setText("2400");
                    piShareCountET.setEnabled(false);
                } else if (position == 1) {
                    // Choosing partial empties the box and enables it, so the user must type a
                    // count; an empty box fails validation.
                    piShareCountET.setText("");
                    piShareCountET.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // These three views are the only ones routed to onClick, which dispatches on the view id.
        piBuildingDateB.setOnClickListener(this);
        calculateButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);


        return v;

    }


    /**
     * These three values are fixed when the view is built, and they are what the calculate request
     * sends. Edits in the matching text boxes are only checked for emptiness and never reach the
     * request. Each stays null when its server value could not be parsed, and
     * allMandatoryDataFilled then refuses to calculate.
     */
    private Double piSquarePriceDouble;
    private Double piLandAreaDouble;
    private Double piBuildingPriceDouble;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.piBuildingDateB:
                Log.d("DOE", "JDKDJ");
                // The picker opens on today's date, not on the date already shown on the button.
                final Calendar c = Calendar.getInstance();
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                int mMonth = c.get(Calendar.MONTH);
                int mYear = c.get(Calendar.YEAR);
                final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                // Pads the day to two digits. dayOfMonth 5 becomes "05", and 12
                                // stays "12".
                                StringBuilder sDay = new StringBuilder();
                                if (dayOfMonth < 10) {
                                    sDay.append("0");
                                    sDay.append(dayOfMonth);
                                } else {
                                    sDay.append(dayOfMonth);
                                }
                                StringBuilder sMonth = new StringBuilder();
                                // DatePicker months are zero-based, so 1 is added. monthOfYear 2
                                // becomes "03", which gives "05/03/" followed by the year.
                                if (monthOfYear + 1 < 10) {
                                    sMonth.append("0");
                                    sMonth.append(monthOfYear + 1);
                                } else {
                                    sMonth.append(monthOfYear + 1);
                                }
                                StringBuilder date = new StringBuilder();
                                date.append(sDay);
                                date.append("/");
                                date.append(sMonth);
                                date.append("/");
                                date.append(year);


                                // The picker always writes dd/MM/yyyy, which matches the default
                                // parse pattern in the calculate step.
                                piBuildingDateB.setText(date.toString());
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.setTitle("التاريخ");

                // Cancelling only closes the dialog and leaves the button text unchanged.
                datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        datePickerDialog.dismiss();
                    }
                });
                datePickerDialog.show();
                break;
            case R.id.infoButton:

                // Casts the selected item to TypeClass; position 0 is the id-0 placeholder, so the
                // cast holds. Ids 1 to 4 each open their own string-array list, and any other id
                // shows nothing.
                if (((TypeClass) piBuildingTypeSP.getSelectedItem()).getId() == 1) {
                    ShowAlertDialogWithListview(R.array.skany);
                } else if (((TypeClass) piBuildingTypeSP.getSelectedItem()).getId() == 2) {
                    ShowAlertDialogWithListview(R.array.togary);
                } else if (((TypeClass) piBuildingTypeSP.getSelectedItem()).getId() == 3) {
                    ShowAlertDialogWithListview(R.array.edary);
                } else if (((TypeClass) piBuildingTypeSP.getSelectedItem()).getId() == 4) {
                    ShowAlertDialogWithListview(R.array.skany_estesmary);
                }
                break;

            case R.id.calculateButton:
                Log.v("onClick", "PricingItemsActivity CLASS");


                // Position 1 (yes) sends "1" together with the sea-view label text. Positions 0
                // and 2 send "0" and an empty string.
                String piSeaViewStr = "";
                String piSeaView = "0";

                if (piSeaViewSP.getSelectedItemPosition() == 1) {
                    piSeaView = "1";
                    piSeaViewStr = getResources().getString(R.string.piSeaView);
                }

                // Empty boxes count as 0, so max 5 and actual 3 give 2 remaining floors. If either
                // parse fails, remainingFloors stays 0, because the subtraction is skipped.
                int maximumFloors = 0;
                int actualFloors = 0;
                int remainingFloors = 0;
                try {
                    if (!piMaximumFloorsET.getText().toString().equals("")) {
                        maximumFloors = Integer.parseInt(piMaximumFloorsET.getText().toString());
                    }
                    if (!piActualFloorsET.getText().toString().equals("")) {
                        actualFloors = Integer.parseInt(piActualFloorsET.getText().toString());
                    }
                    remainingFloors = maximumFloors - actualFloors;

                } catch (Exception e) {
                }

                // Accepts the server form yyyy-MM-dd, detected by the '-', or the picker form
                // dd/MM/yyyy, and converts both to MM/dd/yyyy.
                String dateText = piBuildingDateB.getText().toString();
                SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                if (dateText.contains("-")) {
                    originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                }

                SimpleDateFormat targetFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());

                Date date = null;
                String formattedDate = "";
                // An empty or unparseable date leaves formattedDate as "". Validation requires a
                // date only for status position 2, and it checks the button text, not the parse.
                if (!dateText.isEmpty()) {
                    try {
                        date = originalFormat.parse(dateText);
                        formattedDate = targetFormat.format(date);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Each value defaults to "0" and is sent that way when its box is empty.
                String piBuildingAreaString = "0";
                String piMainStreetCountString = "0";
                String piSubStreetCountString = "0";
                String piCarsCountString = "0";

                String piAreaAroundString = "0";
                String piShareCountString = "0";
                String piElectricity = "0";


                // Building area, surrounding area and share count are normalized to two decimals,
                // so "120" becomes "120.00". The street and car counts are sent as typed. Empty
                // boxes send "0". A box holding no number, such as a lone ".", is emptied and
                // counts as empty, so the checks below ask for it where it is required.
                if (piBuildingAreaET.getText().toString().length() > 0) {
                    try {
                        piBuildingAreaString = decimalFormat.format(Double.parseDouble(piBuildingAreaET.getText().toString()));
                    } catch (NumberFormatException e) {
                        piBuildingAreaET.setText("");
                    }
                }

                // Street and car counts are sent exactly as typed, with no numeric check here.
                if (piMainStreetCountET.getText().toString().length() > 0) {
                    piMainStreetCountString = piMainStreetCountET.getText().toString();
                }

                if (piSubStreetCountET.getText().toString().length() > 0) {
                    piSubStreetCountString = piSubStreetCountET.getText().toString();
                }

                if (piCarsCountET.getText().toString().length() > 0) {
                    piCarsCountString = piCarsCountET.getText().toString();
                }

                if (piAreaAroundET.getText().toString().length() > 0) {
                    try {
                        piAreaAroundString = decimalFormat.format(Double.parseDouble(piAreaAroundET.getText().toString()));
                    } catch (NumberFormatException e) {
                        piAreaAroundET.setText("");
                    }
                }

                if (piShareCountET.getText().toString().length() > 0) {
                    try {
                        piShareCountString = decimalFormat.format(Double.parseDouble(piShareCountET.getText().toString()));
                    } catch (NumberFormatException e) {
                        piShareCountET.setText("");
                    }
                }

                // Sends the select/yes/no position, 0, 1 or 2. The same value fills four slots of
                // the request.
                piElectricity = String.valueOf(piElectricitySP.getSelectedItemPosition());

                // All the strings above are built even when validation fails. They only reach the
                // server when it passes.
                if (allMandatoryDataFilled()) {
                    // Location fields and ids come from the first server entry. Square price, land
                    // area and building price come from the Double fields. Status and finishing
                    // are sent as spinner positions, and building type as its TypeClass id.
                    CalculateSendObject calculateSendObject = new CalculateSendObject(getPriceEquationData.getPriceEquationData().get(0).getCity(),
                            getPriceEquationData.getPriceEquationData().get(0).getRegion(),
                            getPriceEquationData.getPriceEquationData().get(0).getDistrict(),
                            getPriceEquationData.getPriceEquationData().get(0).getSquare(),
                            getPriceEquationData.getPriceEquationData().get(0).getBulidingNumber(),
                            GlobalVars.convertToWesternDigits(String.valueOf(piLandAreaDouble)),
                            String.valueOf(piBuildingStatusSP.getSelectedItemPosition()),
                            "",
                            String.valueOf(((TypeClass) piBuildingTypeSP.getSelectedItem()).getId()),
                            formattedDate,
                            getPriceEquationData.getPriceEquationData().get(0).getPrcCityId(),
                            getPriceEquationData.getPriceEquationData().get(0).getPrcRegionId(),
                            getPriceEquationData.getPriceEquationData().get(0).getPrcDistrictId(),
                            getPriceEquationData.getPriceEquationData().get(0).getPrcSquareId(),
                            String.valueOf(piSquarePriceDouble),
                            String.valueOf(piBuildingPriceDouble),
                            piBuildingAreaString,
                            String.valueOf(piCentralAirconditioningFinishingSP.getSelectedItemPosition()),
                            String.valueOf(piSwimmingPoolFinishingSP.getSelectedItemPosition()),
                            String.valueOf(piBuildingFinishingSP.getSelectedItemPosition()),
                            String.valueOf(piWallBuildingFinishingSP.getSelectedItemPosition()),
                            "",
                            piCarsCountString,
                            String.valueOf(remainingFloors),
                            piSeaView,
                            piSeaViewStr,
                            piElectricity,
                            piElectricity,
                            piElectricity,
                            piElectricity,
                            piSeaView,
                            piMainStreetCountString,
                            piSubStreetCountString,
                            piAreaAroundString,
                            piShareCountString,
                            "",
                            "MobilePricing");

                    // Gson turns the object's fields into JSON, and the same string is both logged
                    // and posted.
                    Gson gson = new Gson();
                    String jsonObject = gson.toJson(calculateSendObject);
                    Log.v("JSONOBJECT: ", "JSONOBJECT: " + jsonObject);

                    // The JSON is stored in GlobalVars before sending, so it stays available to
                    // other code after this call.
                    GlobalVars.calculateSendObject = jsonObject;
                    // The URL is built by concatenating GlobalVars parts and ends with the device
                    // id from GlobalVars.getDeviceUDID.
                    String url = GlobalVars.host + GlobalVars.ip + GlobalVars.statusDomain + GlobalVars.CALCULATEACTION + GlobalVars.PARAMS + GlobalVars.getDeviceUDID(getActivity());

                    // Builds a POST with the JSON content type, using an anonymous subclass of
                    // GlobalHttpRequest.
                    GlobalHttpRequest globalHttpRequestClass = new GlobalHttpRequest(getActivity(),
                            url, "", GlobalVars.JSON_CONTENT_TYPE, "POST", jsonObject) {
                    };

                    // The listener is attached before execute, so both callbacks are in place when
                    // the request finishes.
                    globalHttpRequestClass.setListener(new GlobalHttpRequest.GlobalHttpRequestClassListener() {

                        @Override
                        public void handleRequestSuccess(ResponseClass responseObject) {

                            Log.v("responseObject", responseObject.getResponse());
                            // The user may have left the screen before the answer came.
                            if (!isAdded()) {
                                return;
                            }

                            Gson gson = new Gson();
                            // The response is parsed as CalculateResultClass, and its nested
                            // result string decides between success and a message.
                            CalculateResultClass result = gson.fromJson(responseObject.getResponse(), CalculateResultClass.class);
                            // Only the exact string "OK" opens ResultActivity, which receives the
                            // whole parsed result under the key CALCULATE_RESULT.
                            if (result.getResult().getResult().equals("OK")) {
                                Intent intent = new Intent(getActivity(), ResultActivity.class);
                                intent.putExtra("CALCULATE_RESULT", result);
                                startActivity(intent);
                            } else {
                                // Any other result value shows a fixed Arabic message in a long
                                // toast instead of opening the result screen.
                                Toast.makeText(getActivity(), "لقد تجاوزت الحد المسموح به لإستخدام خدمة التسعير اليوم", Toast.LENGTH_LONG).show();

                            }

                        }

                        @Override
                        public void handleRequestError(ResponseClass responseObject) {
                            // Like the success path, this checks isAdded before touching
                            // getActivity or getResources.
                            if (!isAdded()) {
                                return;
                            }
                            Toast.makeText(getActivity(), getResources().getString(R.string.no_server_access), Toast.LENGTH_LONG).show();
                        }

                    });

                    // Starts the request. The result arrives later through the listener above.
                    globalHttpRequestClass.execute();
                }

                break;
        }
    }

    /**
     * Loads the given string array and shows its entries as a list in a dialog.
     */
    public void ShowAlertDialogWithListview(int array) {
        List<String> dialog_keyList = Arrays.asList(getResources().getStringArray(array));
        CharSequence[] dialog_key = dialog_keyList.toArray(new String[dialog_keyList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // No click listener is passed, so the list is only for reading.
        builder.setItems(dialog_key, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Checks run in this order and stop at the first failure, so each tap shows one message.
     * Square price, land area, status, type and share count are always required. Building price,
     * area and date are required only for status position 2. A price or land area that the server
     * did not give counts as missing, as only the server's value is sent.
     */
    private boolean allMandatoryDataFilled() {
        if (piSquarePriceET.getText().toString().isEmpty() || piSquarePriceDouble == null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.square_price_error), Toast.LENGTH_LONG).show();
            return false;
        }
        if (piLandAreaET.getText().toString().isEmpty() || piLandAreaDouble == null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.land_area_error), Toast.LENGTH_LONG).show();
            return false;
        }
        if (piBuildingStatusSP.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), getResources().getString(R.string.building_status_error), Toast.LENGTH_LONG).show();
            return false;
        }
        try {
            // Runs only when both boxes hold integers; an empty or non-numeric box skips the
            // check. For example, 3 main streets and 2 side streets sum to 5, which is refused.
            if ((Integer.parseInt(piMainStreetCountET.getText().toString()) + Integer.parseInt(piSubStreetCountET.getText().toString())) > 4) {
                Toast.makeText(getActivity(), getResources().getString(R.string.street_num_error), Toast.LENGTH_LONG).show();
                return false;
            }
        } catch (Exception e) {

        }
        if (piBuildingTypeSP.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), getResources().getString(R.string.building_type_error), Toast.LENGTH_LONG).show();
            return false;
        }


        try {
            // Refuses more actual floors than the maximum, for example 6 against 5, and marks the
            // actual-floors box with the error. If either box is empty, the check is skipped.
            if (Integer.parseInt(piActualFloorsET.getText().toString()) > Integer.parseInt(piMaximumFloorsET.getText().toString())) {
                Toast.makeText(getActivity(), getResources().getString(R.string.floors_count_error), Toast.LENGTH_LONG).show();
                piActualFloorsET.requestFocus();
                piActualFloorsET.setError(getResources().getString(R.string.floors_count_error));
                return false;
            }
        } catch (Exception e) {

        }

        // In full-share mode the box holds "2400", so this check only fails in partial mode.
        if (piShareCountET.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.share_count_empty_error), Toast.LENGTH_LONG).show();
            return false;
        }

        try {
            // "0" or a negative count is refused. Text that does not parse skips this check and
            // the upper-bound check below.
            if (Double.parseDouble(piShareCountET.getText().toString()) <= 0.0) {
                Toast.makeText(getActivity(), getResources().getString(R.string.share_count_zero_error), Toast.LENGTH_LONG).show();
                return false;
            }
        } catch (Exception e) {

        }

        try {
            // A value such as 2500 is refused; 2400, the full-share value, is the largest count
            // accepted.
            if (Double.parseDouble(piShareCountET.getText().toString()) > 2400.0) {
                Toast.makeText(getActivity(), getResources().getString(R.string.share_count_bigger_error), Toast.LENGTH_LONG).show();
                return false;
            }
        } catch (Exception e) {

        }


        // Only status position 2 requires the building fields. Position 1 hides and clears them,
        // and other positions leave them optional.
        if (piBuildingStatusSP.getSelectedItemPosition() == 2) {
            if (piBuildingPriceET.getText().toString().isEmpty() || piBuildingPriceDouble == null) {
                Toast.makeText(getActivity(), getResources().getString(R.string.building_price_error), Toast.LENGTH_LONG).show();
                return false;
            }
            // A building area that did not parse was emptied in the calculate step, so it is
            // caught here as missing.
            if (piBuildingAreaET.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), getResources().getString(R.string.building_area_error), Toast.LENGTH_LONG).show();
                piBuildingAreaET.requestFocus();
                piBuildingAreaET.setError(getResources().getString(R.string.building_area_error));
                return false;
            }
            if (piBuildingDateB.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), getResources().getString(R.string.building_date_error), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // Reached only when every check above passed or was skipped because its text did not
        // parse.
        return true;
    }
}
