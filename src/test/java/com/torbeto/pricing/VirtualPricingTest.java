/*
 * Robolectric tests of the virtual pricing form, reached from the inquiry screen: the cascading
 * city, region, district and square choices with the prices they load, the ordered checks behind
 * the calculate button, the request stored in GlobalVars.calculateSendObject and the result screen
 * that follows. fill sets views one pair at a time and drains the main looper after each, so
 * listeners and price lookups finish before the next step, and assertRefused expects a toast and
 * no started activity. The inherited service both answers the form and, in one test, is stopped to
 * make a price lookup fail.
 */
package com.torbeto.pricing;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torbeto.pricing.classes.DistrictClass;
import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.classes.RegionClass;
import com.torbeto.pricing.classes.SquareClass;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class VirtualPricingTest extends AppTest {

    /** What only a building has: status 1 (empty land) hides it. */
    private static final int[] BUILDING_FIELDS = {R.id.piBuildingAreaTV, R.id.piBuildingAreaET, R.id.piBuildingAgeTV,
            R.id.piBuildingAgeET, R.id.piElectricityTV, R.id.piElectricitySubTV, R.id.piElectricitySP,
            R.id.piCentralAirconditioningTV, R.id.piCentralAirconditioningSP, R.id.piSwimmingPoolTV, R.id.piSwimmingPoolSP,
            R.id.piCarsCountTV, R.id.piCarsCountET, R.id.piBuildingFinishingTV, R.id.piBuildingFinishingSP,
            R.id.piWallBuildingFinishingTV, R.id.piWallBuildingFinishingSP, R.id.piActualFloorsTV, R.id.piActualFloorsET,
            R.id.piAreaAroundTV, R.id.piAreaAroundET, R.id.piStar1TV, R.id.piStar2TV};

    @Test
    public void aChosenSquareIsPricedAndItsEstimateShown() {
        VirtualPricingItemsActivity form = openForm();
        fill(form, R.id.pi_citySP, 1);
        // Choices are read back as ids after the placeholder: city 1 offers regions 11 and 12.
        assertEquals("11 12", listed(form, R.id.pi_regionSP));
        // Region 2 is picked first and city 2 after it, so the city change must reset the region
        // spinner to its placeholder and reload it with region 21 only.
        fill(form, R.id.pi_regionSP, 2, R.id.pi_citySP, 2);
        assertEquals(0, ((Spinner) form.findViewById(R.id.pi_regionSP)).getSelectedItemPosition());
        assertEquals("21", listed(form, R.id.pi_regionSP));
        fill(form, R.id.pi_regionSP, 1);
        assertEquals("211 212", listed(form, R.id.pi_districtSP));
        fill(form, R.id.pi_districtSP, 1);
        assertEquals("2111 2112", listed(form, R.id.pi_squareSP));
        fill(form, R.id.pi_squareSP, 2);
        // Square 2112 loads a land price of 1,100 and a building price of 1,950, shown with
        // grouping.
        assertEquals("1,100 1,950", text(form, R.id.piSquarePriceET) + " " + text(form, R.id.piBuildingPriceET));

        fill(form, R.id.piLandAreaET, "500", R.id.piBuildingStatusSP, 2, R.id.piBuildingAreaET, "300",
                R.id.piBuildingAgeET, "10", R.id.piMainStreetCountET, "2", R.id.piSubStreetCountET, "1",
                R.id.piBuildingTypeSP, 2, R.id.piElectricitySP, 1, R.id.piBuildingFinishingSP, 1, R.id.piCarsCountET, "3",
                R.id.piAreaAroundET, "40", R.id.piMaximumFloorsET, "4", R.id.piActualFloorsET, "3", R.id.piSeaViewSP, 1);
        click(form, R.id.calculateButton);

        // Area and price values go out with two decimals (land area 500 as 500.00, price 1,100 as
        // 1100.00), spinner choices as their positions, FloorAvailableCount is 1 for maximum 4 and
        // actual 3 floors, and QuotasNumber is the locked 2400 of the default share choice.
        JsonObject sent = JsonParser.parseString(GlobalVars.calculateSendObject).getAsJsonObject();
        assertEquals("2112 500.00 1100.00 1950.00 2 300.00 10 2 1 2 1 1 3 40.00 1 1 2400.00", values(sent, "Square",
                "LandArea", "SquarePrice", "BuildingPrice", "Bulidingstatus", "BulidingArea", "BuildingAge", "StreetCountMain",
                "StreetCountSub", "Bulidingtype", "Electricity", "BuildingFinishing", "CarsCount", "AreaAround",
                "FloorAvailableCount", "SeaViewFlag", "QuotasNumber"));
        ResultActivity result = follow(form, ResultActivity.class);
        // The expected figures come from asking the service for the same request, so the result
        // screen is checked against its estimate and the last receiptTable row's value through
        // money, not against fixed numbers.
        JsonObject priced = service.calculate(sent);
        JsonArray rows = priced.getAsJsonArray("receiptTable");
        assertEquals(money(result, priced.get("esitmateValue").getAsDouble()), text(result, R.id.estematedValue));
        assertEquals(money(result, rows.get(rows.size() - 1).getAsJsonObject().get("value").getAsDouble()), text(result, R.id.rosomElBe3Value));
        // Property number and chart button stay hidden for a virtual pricing result.
        for (int id : new int[]{R.id.propertyNumLabel, R.id.propertyNumValue, R.id.chartButton}) {
            assertEquals(View.GONE, result.findViewById(id).getVisibility());
        }
    }

    @Test
    public void theChecksRunInOrderUntilTheRequestIsSent() {
        VirtualPricingItemsActivity form = openForm();
        // Each refusal names the first failing check, and filling exactly that field moves the
        // refusal to the next, which fixes the order: city, region, district, square, square
        // price, land area, building status, streets, building type, floors, shares, building
        // area.
        assertRefused(form, R.string.city_error);
        fill(form, R.id.pi_citySP, 1);
        assertRefused(form, R.string.region_error);
        fill(form, R.id.pi_regionSP, 1);
        assertRefused(form, R.string.district_error);
        fill(form, R.id.pi_districtSP, 1);
        assertRefused(form, R.string.square_error);
        fill(form, R.id.pi_squareSP, 2); // square 1112 has no land price
        assertEquals("0", text(form, R.id.piSquarePriceET));
        assertRefused(form, R.string.square_price_error);
        fill(form, R.id.pi_squareSP, 1);
        assertRefused(form, R.string.select_land_area_error);
        // A missing land area also marks the box with land_area_error besides the toast.
        assertEquals(form.getString(R.string.land_area_error), ((EditText) form.findViewById(R.id.piLandAreaET)).getError().toString());
        fill(form, R.id.piLandAreaET, "400");
        assertRefused(form, R.string.building_status_error);
        // Three main and two sub streets are refused, while three and one pass.
        fill(form, R.id.piBuildingStatusSP, 2, R.id.piMainStreetCountET, "3", R.id.piSubStreetCountET, "2");
        assertRefused(form, R.string.street_num_error);
        fill(form, R.id.piSubStreetCountET, "1");
        assertRefused(form, R.string.building_type_error);
        // Actual floors above the maximum are refused; equal to it, 2 and 2, passes.
        fill(form, R.id.piBuildingTypeSP, 1, R.id.piMaximumFloorsET, "2", R.id.piActualFloorsET, "3");
        assertRefused(form, R.string.floors_count_error);
        fill(form, R.id.piActualFloorsET, "2");
        EditText shares = form.findViewById(R.id.piShareCountET); // "all" is 2400 and locked, "partial" is typed
        assertEquals("2400 false", shares.getText() + " " + shares.isEnabled());
        // Typed counts must lie in 1 to 2400: empty, 0 and 2401 each get their own message and
        // 1200 passes.
        fill(form, R.id.piShareCountSP, 1);
        assertEquals(" true", shares.getText() + " " + shares.isEnabled());
        assertRefused(form, R.string.share_count_empty_error);
        fill(form, R.id.piShareCountET, "0");
        assertRefused(form, R.string.share_count_zero_error);
        fill(form, R.id.piShareCountET, "2401");
        assertRefused(form, R.string.share_count_bigger_error);
        fill(form, R.id.piShareCountET, "1200");
        // Building area is the last check reached with status 2; once 250 is typed the form starts
        // the result screen.
        assertRefused(form, R.string.building_area_error);
        fill(form, R.id.piBuildingAreaET, "250");

        click(form, R.id.calculateButton);
        follow(form, ResultActivity.class);
    }

    @Test
    public void aBoxWithNoNumberCountsAsEmpty() {
        VirtualPricingItemsActivity form = openForm();
        // A lone dot has no digits, so land area, share count and building area each treat it as
        // empty, while area around accepts it and sends 0.
        fill(form, R.id.pi_citySP, 1, R.id.pi_regionSP, 1, R.id.pi_districtSP, 1, R.id.pi_squareSP, 1,
                R.id.piLandAreaET, ".", R.id.piBuildingStatusSP, 2, R.id.piBuildingTypeSP, 1);
        assertRefused(form, R.string.select_land_area_error);
        fill(form, R.id.piLandAreaET, "400", R.id.piShareCountSP, 1, R.id.piShareCountET, ".");
        assertRefused(form, R.string.share_count_empty_error);
        fill(form, R.id.piShareCountET, "1200", R.id.piBuildingAreaET, ".");
        assertRefused(form, R.string.building_area_error);
        fill(form, R.id.piBuildingAreaET, "250", R.id.piAreaAroundET, ".");

        click(form, R.id.calculateButton);

        follow(form, ResultActivity.class);
        assertEquals("0", values(JsonParser.parseString(GlobalVars.calculateSendObject).getAsJsonObject(), "AreaAround"));
    }

    @Test
    public void aFailedPriceRequestKeepsNoPriceOfTheSquareBefore() throws IOException {
        VirtualPricingItemsActivity form = openForm();
        fill(form, R.id.pi_citySP, 1, R.id.pi_regionSP, 1, R.id.pi_districtSP, 1, R.id.pi_squareSP, 1,
                R.id.piLandAreaET, "400", R.id.piBuildingStatusSP, 1, R.id.piBuildingTypeSP, 1);
        // Stopping the service makes the price lookup for the district 2 square fail; finally
        // starts it again even if fill throws.
        service.stop();
        try {
            fill(form, R.id.pi_districtSP, 2, R.id.pi_squareSP, 1);
        } finally {
            service.start();
        }

        // Both price boxes end empty rather than keeping the prices of the square chosen before,
        // so calculate is refused on the square price.
        assertEquals("", text(form, R.id.piSquarePriceET) + text(form, R.id.piBuildingPriceET));
        assertRefused(form, R.string.square_price_error);
    }

    @Test
    public void emptyLandHidesAndClearsTheBuildingFieldsAndABuildingShowsThemAgain() {
        VirtualPricingItemsActivity form = openForm();
        fill(form, R.id.pi_citySP, 1, R.id.pi_regionSP, 1, R.id.pi_districtSP, 1, R.id.pi_squareSP, 1,
                R.id.piBuildingStatusSP, 2, R.id.piBuildingAreaET, "300", R.id.piCarsCountET, "2",
                R.id.piElectricitySP, 1, R.id.piWallBuildingFinishingSP, 2);

        // Status 1 hides every building field and empties building price, area and cars count, and
        // the electricity and wall finishing spinners are checked back at the start.
        fill(form, R.id.piBuildingStatusSP, 1);
        for (int id : BUILDING_FIELDS) {
            assertEquals(View.GONE, form.findViewById(id).getVisibility());
        }
        assertEquals("", text(form, R.id.piBuildingPriceET) + text(form, R.id.piBuildingAreaET) + text(form, R.id.piCarsCountET));
        assertEquals(0, ((Spinner) form.findViewById(R.id.piElectricitySP)).getSelectedItemPosition()
                + ((Spinner) form.findViewById(R.id.piWallBuildingFinishingSP)).getSelectedItemPosition());

        // Choosing status 2 again shows every building field.
        fill(form, R.id.piBuildingStatusSP, 2);
        for (int id : BUILDING_FIELDS) {
            assertEquals(View.VISIBLE, form.findViewById(id).getVisibility());
        }
        assertEquals("1800.0", text(form, R.id.piBuildingPriceET)); // the stored price, unformatted
    }

    @Test
    public void theStreetBoxesTakeOnly1To4() {
        VirtualPricingItemsActivity form = openForm();
        for (int id : new int[]{R.id.piMainStreetCountET, R.id.piSubStreetCountET}) {
            StringBuilder kept = new StringBuilder();
            for (String count : new String[]{"0", "1", "4", "5"}) {
                fill(form, id, count);
                kept.append('[').append(text(form, id)).append(']');
            }
            // Out-of-range 0 and 5 leave the box empty instead of keeping the earlier 4, while 1
            // and 4 stay.
            assertEquals("[][1][4][]", kept.toString());
        }
    }

    @Test
    public void homeReturnsToInquiry() {
        assertHomeReturnsToInquiry(openForm());
    }

    /** The form as the inquiry screen opens it, with the lookups loaded. */
    private static VirtualPricingItemsActivity openForm() {
        InquiryActivity inquiry = start(InquiryActivity.class);
        click(inquiry, R.id.virtualPricingButton);
        return follow(inquiry, VirtualPricingItemsActivity.class);
    }

    /**
     * Refusal means both the toast text and no started activity; a click that passed every check
     * would fail the second assertion.
     */
    private static void assertRefused(Activity form, int message) {
        click(form, R.id.calculateButton);
        assertEquals(form.getString(message), toast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Pairs of a view id and its value: a position for a spinner, a text for a box; listeners run after each. */
    private static void fill(Activity form, Object... idsAndValues) {
        // The arguments must alternate an Integer id and a value fitting the view, an Integer
        // position for a spinner and a String otherwise; anything else fails a cast.
        for (int i = 0; i < idsAndValues.length; i += 2) {
            View view = form.findViewById((Integer) idsAndValues[i]);
            if (view instanceof Spinner) {
                ((Spinner) view).setSelection((Integer) idsAndValues[i + 1]);
            } else {
                ((EditText) view).setText((String) idsAndValues[i + 1]);
            }
            // Idling after each pair lets selection listeners and lookups finish before the next
            // view is set, which is why the city reset in the first test works.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The ids of the region, district or square choices after the placeholder. */
    private static String listed(Activity form, int spinner) {
        Spinner choices = form.findViewById(spinner);
        StringBuilder ids = new StringBuilder();
        // Position 0 is the placeholder and is skipped; any item that is neither a region nor a
        // district is cast to SquareClass.
        for (int i = 1; i < choices.getCount(); i++) {
            Object item = choices.getItemAtPosition(i);
            ids.append(' ').append(item instanceof RegionClass ? ((RegionClass) item).getMobCdeRegion().getCdeRegionId()
                    : item instanceof DistrictClass ? ((DistrictClass) item).getMobCdeDistrict().getCdeDistrictId()
                    : ((SquareClass) item).getCdeSquareId());
        }
        return ids.toString().trim();
    }

    private static String values(JsonObject sent, String... keys) {
        StringBuilder values = new StringBuilder();
        for (String key : keys) {
            // A key missing from the request makes get return null and the call fail.
            values.append(' ').append(sent.get(key).getAsString());
        }
        return values.toString().trim();
    }
}
