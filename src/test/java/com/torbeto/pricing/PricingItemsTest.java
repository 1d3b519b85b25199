/*
 * Covers the pricing items screen, from the found property's data through to the result and
 * details screens. Buildings 12 and 7 come from the test service. The form is filled from them and
 * sent with calculateButton. The request left in GlobalVars.calculateSendObject is passed to
 * service.calculate, so expected amounts are recomputed rather than hard-coded. Other tests cover
 * the date picker, the order of the form's checks, boxes holding only a dot, a missing square
 * price, leaving mid-request, the details layout for each table length, a spinner given new items,
 * and the daily limit.
 */
package com.torbeto.pricing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torbeto.pricing.Fragments.ResultDetailsFragment;
import com.torbeto.pricing.adapers.SPAdapter;
import com.torbeto.pricing.classes.CalculateResultClass;
import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.classes.PropertyDataClass;
import com.torbeto.pricing.classes.ReceiptTableObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PricingItemsTest extends AppTest {

    /**
     * Uses the same pattern and English symbols as money, but without the currency suffix, because
     * detail rows show bare numbers. For example, 1800 formats as 1,800 and 88.256 as 88.26.
     */
    private static final DecimalFormat FORMAT = new DecimalFormat("###,###,###.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * Opens the pricing items screen with the intent the inquiry started, so the screen reads the
     * property the inquiry found.
     */
    private static PricingItemsActivity pricingItemsOf(String buildingNumber) {
        return follow(inquired(buildingNumber), PricingItemsActivity.class);
    }

    /** The inquiry screen once it has found the building and asked for its pricing items. */
    private static InquiryActivity inquired(String buildingNumber) {
        InquiryActivity inquiry = start(InquiryActivity.class);
        ((EditText) inquiry.findViewById(R.id.propertyNumET)).setText(buildingNumber);
        click(inquiry, R.id.propertyNumButton);
        return inquiry;
    }

    /**
     * Sets text directly, with no key events, so it also works on the date button.
     */
    private static void set(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void select(Activity screen, int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        // Idling the main looper runs the posted selection callback, so the form has reacted
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int selected(Activity screen, int id) {
        return ((Spinner) screen.findViewById(id)).getSelectedItemPosition();
    }

    /** What the stand-in computes for the calculation that the form sent last. */
    private static JsonObject computed() {
        // Parses the last request the form sent and asks the service object for its answer
        // directly, giving the same numbers the screens received.
        return service.calculate(JsonParser.parseString(GlobalVars.calculateSendObject).getAsJsonObject());
    }

    @Test
    public void showsThePropertyDataAndItsMapLink() {
        PricingItemsActivity items = pricingItemsOf("12");

        ListView rows = items.findViewById(R.id.propertyDataList);
        // There are six property rows. Row 3 is the square name and row 4 the building number.
        assertEquals(6, rows.getAdapter().getCount());
        PropertyDataClass square = (PropertyDataClass) rows.getAdapter().getItem(3);
        assertEquals(items.getString(R.string.square), square.getName());
        assertEquals("مربع الياسمين الأول", square.getValue());
        assertEquals("12", ((PropertyDataClass) rows.getAdapter().getItem(4)).getValue());

        // The map link starts a VIEW intent whose data is GlobalVars.myAddress followed by the
        // building's pin code.
        items.findViewById(R.id.openMapLinkTV).performClick();
        Intent map = shadowOf(items).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals(GlobalVars.myAddress + "61012345", map.getDataString());

        assertHomeReturnsToInquiry(items);
    }

    @Test
    public void theFormIsFilledFromTheFoundProperty() {
        PricingItemsActivity items = pricingItemsOf("12");

        // Square price and land area come in square feet and are shown per square metre.
        assertEquals("88.26", text(items, R.id.piSquarePriceET));
        assertEquals("603.85", text(items, R.id.piLandAreaET));
        // Amounts use the grouped format, so 1800 shows as 1,800.
        assertEquals("1,800", text(items, R.id.piBuildingPriceET));
        // Each spinner's expected position is where the found property's value sits in that
        // spinner's list.
        assertEquals(2, selected(items, R.id.piBuildingStatusSP));
        assertEquals(1, selected(items, R.id.piBuildingTypeSP));
        assertEquals(1, selected(items, R.id.piBuildingFinishingSP));
        assertEquals(2, selected(items, R.id.piWallBuildingFinishingSP));
        assertEquals(1, selected(items, R.id.piElectricitySP));
        assertEquals("3", text(items, R.id.piMaximumFloorsET));
        assertEquals("1", text(items, R.id.piMainStreetCountET));
        // A date loaded from the property shows as year-month-day. A date picked in the dialog is
        // written as day/month/year instead.
        assertEquals("2009-05-14", text(items, R.id.piBuildingDateB));
        assertEquals(0, selected(items, R.id.piSeaViewSP));
        assertEquals("2400", text(items, R.id.piShareCountET));

        // Building 7 has a sea view, so its sea view spinner sits at position 1, not 0.
        assertEquals(1, selected(pricingItemsOf("7"), R.id.piSeaViewSP));
    }

    @Test
    public void theDatePickerAndTheTypesInfoList() {
        PricingItemsActivity items = pricingItemsOf("12");

        click(items, R.id.piBuildingDateB);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, so 2010, 0, 5 is 5 January 2010, shown as 05/01/2010.
        picker.updateDate(2010, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05/01/2010", text(items, R.id.piBuildingDateB));

        click(items, R.id.infoButton);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The info dialog lists the skany array, one row per item, in the same order.
        String[] covered = items.getResources().getStringArray(R.array.skany);
        assertEquals(covered.length, list.getAdapter().getCount());
        assertEquals(covered[0], list.getAdapter().getItem(0));
    }

    @Test
    public void calculateShowsTheEstimateAndItsDetails() {
        PricingItemsActivity items = pricingItemsOf("12");
        click(items, R.id.calculateButton);
        ResultActivity result = follow(items, ResultActivity.class);

        JsonObject computed = computed();
        JsonArray rows = computed.getAsJsonArray("receiptTable");
        // Building 12 yields 19 receipt rows. The last row, index 18, is the amount shown in
        // rosomElBe3Value.
        assertEquals(19, rows.size());
        assertEquals("12", text(result, R.id.propertyNumValue));
        assertEquals(money(result, computed.get("esitmateValue").getAsDouble()), text(result, R.id.estematedValue));
        assertEquals(money(result, rows.get(18).getAsJsonObject().get("value").getAsDouble()), text(result, R.id.rosomElBe3Value));

        click(result, R.id.detailsButton);
        ResultDetailsActivity details = follow(result, ResultDetailsActivity.class);
        ExpandableListView sections = details.findViewById(R.id.resultDetailedSectionedListView);
        assertEquals(5, sections.getExpandableListAdapter().getGroupCount());
        // Rows 1 to 9 add up to the land section's total, shown as child 9 of group 0. For
        // example, rows summing to 12345.678 would show 12,345.68.
        double land = 0;
        for (int i = 1; i <= 9; i++) {
            land += rows.get(i).getAsJsonObject().get("value").getAsDouble();
        }
        TextView landTotal = (TextView) sections.getExpandableListAdapter().getChildView(0, 9, true, null, sections).findViewById(R.id.childValueTV);
        assertEquals(FORMAT.format(land), landTotal.getText().toString());

        assertHomeReturnsToInquiry(details);
        // The home item is checked on each screen separately, because each screen has its own
        // shadow and started intents.
        assertHomeReturnsToInquiry(result);
    }

    @Test
    public void aSeaViewGivesTheLongTable() {
        PricingItemsActivity items = pricingItemsOf("7");
        click(items, R.id.calculateButton);
        ResultActivity result = follow(items, ResultActivity.class);

        JsonArray rows = computed().getAsJsonArray("receiptTable");
        // With a sea view the table has 21 rows, and the last is the amount shown. The details
        // gain a sixth group, and group 2's first child is row 16, the sea view amount.
        assertEquals(21, rows.size());
        assertEquals(money(result, rows.get(20).getAsJsonObject().get("value").getAsDouble()), text(result, R.id.rosomElBe3Value));

        click(result, R.id.detailsButton);
        ExpandableListView sections = follow(result, ResultDetailsActivity.class).findViewById(R.id.resultDetailedSectionedListView);
        assertEquals(6, sections.getExpandableListAdapter().getGroupCount());
        PropertyDataClass seaView = (PropertyDataClass) ((java.util.List<?>) sections.getExpandableListAdapter().getChild(2, 0)).get(0);
        assertEquals(FORMAT.format(rows.get(16).getAsJsonObject().get("value").getAsDouble()), seaView.getValue());
    }

    @Test
    public void theFormsChecksRunInOrderWithTheirMessages() {
        PricingItemsActivity items = pricingItemsOf("12");
        set(items, R.id.piSquarePriceET, "");
        set(items, R.id.piLandAreaET, "");
        select(items, R.id.piBuildingStatusSP, 0);
        set(items, R.id.piMainStreetCountET, "3");
        set(items, R.id.piSubStreetCountET, "2");
        select(items, R.id.piBuildingTypeSP, 0);
        set(items, R.id.piMaximumFloorsET, "1");
        // Choosing position 1 of the share spinner makes the share count box required. That is
        // what brings on the three share errors.
        select(items, R.id.piShareCountSP, 1);
        set(items, R.id.piBuildingPriceET, "");
        set(items, R.id.piBuildingAreaET, "");
        set(items, R.id.piBuildingDateB, "");

        // The messages follow the order in which the form checks its fields. After each expected
        // message, the runnable at the same index corrects only that field, so the next click
        // stops at the next check. The share errors run empty, then 0 for zero, then 2401 for more
        // than the 2400 shares shown for this building.
        int[] messages = {R.string.square_price_error, R.string.land_area_error, R.string.building_status_error,
                R.string.street_num_error, R.string.building_type_error, R.string.floors_count_error,
                R.string.share_count_empty_error, R.string.share_count_zero_error, R.string.share_count_bigger_error,
                R.string.building_price_error, R.string.building_area_error, R.string.building_date_error};
        Runnable[] fixes = {
                () -> set(items, R.id.piSquarePriceET, "88.26"),
                () -> set(items, R.id.piLandAreaET, "603.85"),
                () -> select(items, R.id.piBuildingStatusSP, 2),
                () -> set(items, R.id.piSubStreetCountET, "1"),
                () -> select(items, R.id.piBuildingTypeSP, 1),
                () -> set(items, R.id.piMaximumFloorsET, "3"),
                () -> set(items, R.id.piShareCountET, "0"),
                () -> set(items, R.id.piShareCountET, "2401"),
                () -> set(items, R.id.piShareCountET, "1200"),
                () -> set(items, R.id.piBuildingPriceET, "1800"),
                () -> set(items, R.id.piBuildingAreaET, "420"),
                () -> set(items, R.id.piBuildingDateB, "14/05/2009")};
        for (int i = 0; i < messages.length; i++) {
            click(items, R.id.calculateButton);
            assertEquals(items.getString(messages[i]), toast());
            // A failed check never starts the result screen.
            assertNull(shadowOf(items).getNextStartedActivity());
            fixes[i].run();
        }

        click(items, R.id.calculateButton);
        follow(items, ResultActivity.class);
        JsonObject sent = JsonParser.parseString(GlobalVars.calculateSendObject).getAsJsonObject();
        // The date is sent as month/day/year, so 14/05/2009 typed as day/month/year goes out as
        // 05/14/2009. The share count is sent with two decimals.
        assertEquals("05/14/2009", sent.get("Bulidingdate").getAsString());
        assertEquals("1200.00", sent.get("QuotasNumber").getAsString());
    }

    @Test
    public void aBoxWithNoNumberCountsAsEmpty() {
        PricingItemsActivity items = pricingItemsOf("12");
        select(items, R.id.piShareCountSP, 1);
        set(items, R.id.piShareCountET, ".");
        click(items, R.id.calculateButton);
        assertEquals(items.getString(R.string.share_count_empty_error), toast());

        set(items, R.id.piShareCountET, "1200");
        set(items, R.id.piBuildingAreaET, ".");
        click(items, R.id.calculateButton);
        assertEquals(items.getString(R.string.building_area_error), toast());

        set(items, R.id.piBuildingAreaET, "420");
        set(items, R.id.piAreaAroundET, ".");
        click(items, R.id.calculateButton);
        follow(items, ResultActivity.class);
        assertEquals("0", JsonParser.parseString(GlobalVars.calculateSendObject).getAsJsonObject().get("AreaAround").getAsString());
    }

    @Test
    public void aSquarePriceTheServiceLacksIsRefusedNotSentAsNull() {
        InquiryActivity inquiry = inquired("12");
        // The square price is cleared in the shared data after the inquiry but before the pricing
        // screen is built, so the form loads an empty box.
        GlobalVars.getPriceEquationData.getPriceEquationData().get(0).setSquarePrice(null);
        PricingItemsActivity items = follow(inquiry, PricingItemsActivity.class);
        assertEquals("", text(items, R.id.piSquarePriceET));

        set(items, R.id.piSquarePriceET, "88.26");
        // Typing a price into the box does not help. The calculation is still refused with the
        // square price message, so the missing value is never sent as null.
        click(items, R.id.calculateButton);

        assertEquals(items.getString(R.string.square_price_error), toast());
        assertNull(shadowOf(items).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheEstimateComesBackIsNoCrash() {
        // Building the screen through a controller lets the test pause, stop and destroy it while
        // the calculation's result is still queued on the main looper.
        ActivityController<PricingItemsActivity> screen = Robolectric.buildActivity(PricingItemsActivity.class,
                shadowOf(inquired("12")).getNextStartedActivity()).setup();
        screen.get().findViewById(R.id.calculateButton).performClick();
        screen.pause().stop().destroy();

        // Idling delivers the result only after the screen is destroyed. The test passes if that
        // neither crashes nor starts a result screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void aTableOfTwentyRowsShowsTheShortDetails() {
        PricingItemsActivity items = pricingItemsOf("12");
        click(items, R.id.calculateButton);
        ResultActivity result = follow(items, ResultActivity.class);
        click(result, R.id.detailsButton);
        Intent details = shadowOf(result).getNextStartedActivity();
        // The details intent carries the calculation as a serializable extra. One empty row is
        // appended to make twenty, and the details still show five groups, as for nineteen rows.
        CalculateResultClass calculated = (CalculateResultClass) details.getSerializableExtra("CALCULATION_RESULT_DETAILS");
        calculated.getResult().getReceiptTable().add(new ReceiptTableObject());
        details.putExtra("CALCULATION_RESULT_DETAILS", calculated);

        ExpandableListView sections = Robolectric.buildActivity(ResultDetailsActivity.class, details).setup().get()
                .findViewById(R.id.resultDetailedSectionedListView);

        assertEquals(5, sections.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void aTappedSectionOfTheDetailsFragmentOpens() {
        // A bare FragmentActivity hosts only the details fragment. commitNow attaches it at once,
        // so its list exists before the click.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ResultDetailsFragment.newInstance(0)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView sections = host.findViewById(R.id.resultDetailedSectionedListView);

        // Clicking group 0's row expands that group.
        sections.performItemClick(sections.getChildAt(0), 0, 0);

        assertTrue(sections.isGroupExpanded(0));
    }

    @Test
    public void aSpinnerGivenNewItemsCountsAndShowsThemAll() {
        Spinner shares = pricingItemsOf("12").findViewById(R.id.piShareCountSP);
        SPAdapter adapter = (SPAdapter) shares.getAdapter();

        // After addAll, both the spinner's count and the view at index 2 come from the three new
        // items.
        adapter.addAll(new ArrayList<Object>(Arrays.asList("1", "2", "3")));

        assertEquals(3, shares.getCount());
        TextView last = (TextView) adapter.getView(2, null, shares).findViewById(R.id.st_tv_no);
        assertEquals("3", last.getText().toString());
    }

    @Test
    public void pastTheDailyLimitTheServiceRefusesAndTheLimitIsShown() {
        PricingItemsActivity items = pricingItemsOf("12");
        // Each new device id set in AppTest restarts the daily count, so exactly DAILY_LIMIT
        // calculations succeed in this test.
        for (int i = 0; i < DAILY_LIMIT; i++) {
            click(items, R.id.calculateButton);
            follow(items, ResultActivity.class);
        }

        // This request is one over the limit. It is refused with the message asserted below, and
        // no result screen opens.
        click(items, R.id.calculateButton);

        assertEquals("لقد تجاوزت الحد المسموح به لإستخدام خدمة التسعير اليوم", toast());
        assertNull(shadowOf(items).getNextStartedActivity());
    }
}
