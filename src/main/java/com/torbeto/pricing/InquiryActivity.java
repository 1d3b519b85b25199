/*
 * Runs the app's start screen, where the user enters a building number or pin code and either
 * requests a price or opens virtual pricing. On creation it fetches shared lookup data (statuses,
 * types, finishing statuses, cities) into GlobalVars, and lookupFlag records whether that
 * succeeded. A click on either action button goes straight ahead when lookupFlag is true;
 * otherwise it re-runs the lookup sync with a follow-up flag, so the action runs only after the
 * lookups are stored. A found price equation is also written into GlobalVars before
 * PricingItemsActivity opens, and later screens read it from there.
 */
package com.torbeto.pricing;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torbeto.pricing.classes.GetPriceEquationData;
import com.torbeto.pricing.classes.GlobalHttpRequest;
import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.classes.ResponseClass;
import com.torbeto.pricing.classes.SyncUserData;
import com.torbeto.pricing.classes.TypeClass;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class InquiryActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Becomes true only after a sync response has been parsed and every lookup stored in
     * GlobalVars; the parse-failure and request-error paths both set it false, so the next click
     * fetches the lookups again.
     */
    private boolean lookupFlag = false;

    TextView welcomeTV;
    TextView aboutTitle;
    TextView contactusTitle;
    EditText propertyNumET;
    Button propertyNumButton;
    Button virtualPricingButton;
    ImageView footerImageView;
    RadioButton buildingNumRB;
    RadioButton buildingCodeRB;

    /**
     * Last parsed price equation response; the same reference is copied to
     * GlobalVars.getPriceEquationData when it holds at least one entry.
     */
    private GetPriceEquationData getPriceEquationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry);
        // Replaces the default action bar title with a custom layout so the title can use the app
        // typeface from GlobalVars.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_custom_layout, null);
        TextView textview = (TextView) v.findViewById(R.id.title);
        textview.setText(getResources().getString(R.string.app_name_full));
        textview.setTypeface(GlobalVars.setTypeface(this, false));
        getSupportActionBar().setCustomView(v);


        // The header bitmap repeats horizontally, so a narrow image fills the full action bar
        // width on any screen.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(getResources(), R.drawable.header));
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        getSupportActionBar().setBackgroundDrawable(bitmapDrawable);


        Typeface tp = GlobalVars.setTypeface(this, false);

        welcomeTV = (TextView) findViewById(R.id.welcomeTV);
        aboutTitle = (TextView) findViewById(R.id.aboutTitle);
        contactusTitle = (TextView) findViewById(R.id.contactusTitle);
        propertyNumET = (EditText) findViewById(R.id.propertyNumET);
        propertyNumButton = (Button) findViewById(R.id.propertyNumButton);
        virtualPricingButton = (Button) findViewById(R.id.virtualPricingButton);
        footerImageView = (ImageView) findViewById(R.id.footerImageView);
        SegmentedGroup segmentedGroup = (SegmentedGroup) findViewById(R.id.numOrCodeSG);
        buildingNumRB = (RadioButton) findViewById(R.id.buildingNumRB);
        buildingCodeRB = (RadioButton) findViewById(R.id.buildingCodeRB);


        welcomeTV.setTypeface(tp);
        aboutTitle.setTypeface(tp);
        contactusTitle.setTypeface(tp);
        propertyNumET.setTypeface(tp);
        propertyNumButton.setTypeface(tp);
        virtualPricingButton.setTypeface(tp);
        buildingNumRB.setTypeface(tp);
        buildingCodeRB.setTypeface(tp);

        segmentedGroup.setTintColor(ContextCompat.getColor(this, R.color.buttons_color));

        // One onClick method serves all four clickable views and tells them apart by view id.
        propertyNumButton.setOnClickListener(InquiryActivity.this);
        aboutTitle.setOnClickListener(InquiryActivity.this);
        contactusTitle.setOnClickListener(InquiryActivity.this);
        virtualPricingButton.setOnClickListener(InquiryActivity.this);

        // Number mode is selected at start, so getPriceEquationData sends the BuildingNo parameter
        // until the user switches.
        buildingNumRB.setChecked(true);

        propertyNumET.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);

        // Switching mode clears the input, so text typed as a building number is not sent as a pin
        // code (or the other way round), and the hint changes to match the new mode.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                propertyNumET.setText("");

                if (checkedId == R.id.buildingCodeRB) {
                    propertyNumET.setHint(getResources().getString(R.string.enter_property_code));
                } else if (checkedId == R.id.buildingNumRB) {
                    propertyNumET.setHint(getResources().getString(R.string.enter_property_num));
                }


            }
        });

        // Reuses the header variable for the footer, which is tiled the same way.
        bitmapDrawable = new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(getResources(), R.drawable.footer));
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        footerImageView.setBackgroundDrawable(bitmapDrawable);


        // Get All lookups
        getAllLookups(false, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the English configuration is restored whenever the user
        // returns to this screen from another one.
        setDefaultLanguage("en");
    }

    /**
     * Sets the default locale of the app to the given language.
     * @param language language code of the locale
     */
    public void setDefaultLanguage(String language) {
        // Sets both the JVM default locale and the base context's resource configuration.
        // Resources looked up afterwards resolve for the given language, while views already on
        // screen keep the text they already show.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = getBaseContext().getResources().getConfiguration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * private method to Get all lookups
     * @param getEquationPriceData request the price equation data once the lookups are loaded
     * @param goToVirtualLookup open the virtual pricing screen once the lookups are loaded
     */
    private void getAllLookups(final boolean getEquationPriceData, final boolean goToVirtualLookup) {

        // GET request whose query ends with the device UDID; the body and the last constructor
        // argument are empty strings.
        String url = GlobalVars.host + GlobalVars.ip + GlobalVars.statusDomain + GlobalVars.SYNCUSERDATAACTION + GlobalVars.PARAMS + GlobalVars.getDeviceUDID(InquiryActivity.this);
        Log.v("URL IS: ", url);

        GlobalHttpRequest request = new GlobalHttpRequest(InquiryActivity.this, url, "", GlobalVars.DEFAULT_CONTENT_TYPE, "GET", "") {

        };
        request.setListener(new GlobalHttpRequest.GlobalHttpRequestClassListener() {
            @Override
            public void handleRequestSuccess(ResponseClass responseObject) {
                Log.v("responseObject", responseObject.getResponse());
                try {
                    Gson gson = new Gson();

                    // Any parse failure or missing field in this block lands in the catch, which
                    // leaves lookupFlag false and shows the no-server-access toast.
                    SyncUserData syncUserData = gson.fromJson(responseObject.getResponse(), SyncUserData.class);
                    GlobalVars.statusLookup = syncUserData.getSyncUserDataResult().getStatus();
                    // typeLookup is cleared and refilled so repeated syncs do not duplicate
                    // entries; the other lookups are replaced by assigning the new lists.
                    GlobalVars.typeLookup.clear();
                    // Sorts the parsed list in place, ascending by getSort, before filtering, so
                    // typeLookup keeps that order; sort values 3, 1, 2 become 1, 2, 3.
                    Collections.sort(syncUserData.getSyncUserDataResult().getType(), new Comparator<TypeClass>() {
                        @Override
                        public int compare(TypeClass lhs, TypeClass rhs) {
                            return lhs.getSort() - rhs.getSort();
                        }
                    });
                    for (TypeClass typeClass : syncUserData.getSyncUserDataResult().getType()) {
                        // Every type except the one with id 10 is added to typeLookup.
                        if (typeClass.getId() != 10) {
                            GlobalVars.typeLookup.add(typeClass);
                        }
                    }
                    GlobalVars.finishingStatusLookup = syncUserData.getSyncUserDataResult().getFinishingStatus();
                    GlobalVars.cityLookup = syncUserData.getSyncUserDataResult().getCities();

                    // Set only after all lookups are stored, so an exception in any earlier step
                    // leaves it false.
                    lookupFlag = true;

                    // Follow-up actions run only once the lookups are in place; onClick passes at
                    // most one of the two flags as true, and onCreate passes neither.
                    if (goToVirtualLookup) {
                        Intent intent = new Intent(InquiryActivity.this, VirtualPricingItemsActivity.class);
                        startActivity(intent);
                    }

                    if (getEquationPriceData) {
                        getPriceEquationData();
                    }
                } catch (Exception e) {
                    // Handle Error Here //
                    lookupFlag = false;
                    Toast.makeText(InquiryActivity.this, getResources().getString(R.string.no_server_access), Toast.LENGTH_LONG).show();
                }
            }

            // A failed request only resets the flag, with no message; the user's next click
            // triggers another sync.
            @Override
            public void handleRequestError(ResponseClass errorObject) {
                // Handle Error Here //
                lookupFlag = false;
            }
        });
        request.execute();
    }

    /**
     * Requests the price equation data for the entered building number or pin code
     * and opens the pricing items screen when data is found.
     */
    private void getPriceEquationData() {

        // The parameter for the unselected mode is sent as the literal text null, and the input is
        // escaped with Uri.encode, so "12 A" becomes "12%20A".
        String url = "";
        if (buildingNumRB.isChecked()) {
            url = GlobalVars.host + GlobalVars.ip + GlobalVars.statusDomain + GlobalVars.GETPRICEEQUATIONDATAACTION + "&BuildingNo=" + Uri.encode(propertyNumET.getText().toString()) + "&PinNo=null" + GlobalVars.PARAMS + GlobalVars.getDeviceUDID(InquiryActivity.this);
        } else {
            url = GlobalVars.host + GlobalVars.ip + GlobalVars.statusDomain + GlobalVars.GETPRICEEQUATIONDATAACTION + "&BuildingNo=null&PinNo=" + Uri.encode(propertyNumET.getText().toString()) + GlobalVars.PARAMS + GlobalVars.getDeviceUDID(InquiryActivity.this);
        }
        Log.v("PRICING URL", "Url: " + url);

        // The URL is built before this check, but with empty input no request is sent; only a
        // toast matching the selected mode is shown.
        if (propertyNumET.getText().toString().length() == 0) {
            if (buildingNumRB.isChecked()) {
                Toast.makeText(InquiryActivity.this, getResources().getString(R.string.enter_property_num), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(InquiryActivity.this, getResources().getString(R.string.enter_property_code), Toast.LENGTH_LONG).show();
            }
        } else {
            GlobalHttpRequest request = new GlobalHttpRequest(InquiryActivity.this, url, "", GlobalVars.DEFAULT_CONTENT_TYPE, "GET", "") {

            };
            request.setListener(new GlobalHttpRequest.GlobalHttpRequestClassListener() {
                @Override
                public void handleRequestSuccess(ResponseClass responseObject) {
                    try {

                        Gson gson = new Gson();
                        getPriceEquationData = gson.fromJson(responseObject.getResponse(), GetPriceEquationData.class);
                        // A non-empty list means a match: the first entry's building number and
                        // pin code are stored in GlobalVars (ResultActivity shows buildingNum),
                        // and the pricing screen opens.
                        if (getPriceEquationData.getPriceEquationData().size() > 0) {
                            GlobalVars.buildingNum = getPriceEquationData.getPriceEquationData().get(0).getBulidingNumber();
                            GlobalVars.buildingPinCode = getPriceEquationData.getPriceEquationData().get(0).getPinNo();
                            GlobalVars.getPriceEquationData = getPriceEquationData;
                            Intent intent = new Intent(InquiryActivity.this, PricingItemsActivity.class);
                            startActivity(intent);
                        } else {
                            // The mode is read when the response arrives, so if the user switched
                            // modes while the request was running, the error message follows the
                            // current selection.
                            if (buildingNumRB.isChecked()) {
                                Toast.makeText(InquiryActivity.this, getResources().getString(R.string.property_num_error), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(InquiryActivity.this, getResources().getString(R.string.property_code_error), Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        // Handle Error Here //
                        Toast.makeText(InquiryActivity.this, getResources().getString(R.string.no_server_access), Toast.LENGTH_LONG).show();
                    }
                }

                // Request errors are ignored here; no message is shown and no state changes.
                @Override
                public void handleRequestError(ResponseClass errorObject) {
                }
            });
            request.execute();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.aboutTitle) {
            Intent intent = new Intent(InquiryActivity.this, AboutActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.contactusTitle) {
            Intent intent = new Intent(InquiryActivity.this, TawasolActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.propertyNumButton) {
            // With lookups loaded, the price query runs at once; otherwise the sync runs first
            // with getEquationPriceData true, so the query starts from its success callback.
            if (lookupFlag) {
                getPriceEquationData();
            } else {
                getAllLookups(true, false);
            }
        } else if (v.getId() == R.id.virtualPricingButton) {
            // Same pattern as the property button: open virtual pricing directly, or sync first
            // with goToVirtualLookup true.
            if (lookupFlag) {
                Intent intent = new Intent(InquiryActivity.this, VirtualPricingItemsActivity.class);
                startActivity(intent);
            } else {
                getAllLookups(false, true);
            }
        }
    }

}
