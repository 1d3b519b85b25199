/*
 * Drives InquiryActivity against the test service. The tests cover loading the lookups on start,
 * searching by building number and by pin code, the messages for an empty box or no match, and
 * reloading lookups after a failure. Each search types into propertyNumET and taps
 * propertyNumButton. A found building leaves buildingNum and buildingPinCode in GlobalVars and
 * starts PricingItemsActivity.
 */
package com.torbeto.pricing;

import android.widget.EditText;
import android.widget.RadioButton;

import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.classes.TypeClass;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InquiryActivityTest extends AppTest {

    private static InquiryActivity inquire(String text) {
        InquiryActivity inquiry = start(InquiryActivity.class);
        ((EditText) inquiry.findViewById(R.id.propertyNumET)).setText(text);
        click(inquiry, R.id.propertyNumButton);
        return inquiry;
    }

    @Test
    public void startLoadsTheLookups() {
        // Both lookups are emptied first, so the assertions see only what this start loaded, not
        // what an earlier test left in GlobalVars.
        GlobalVars.typeLookup.clear();
        GlobalVars.cityLookup = new ArrayList<>();

        start(InquiryActivity.class);

        // The latest dialog being dismissed shows that loading had finished when start returned.
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
        List<Integer> typeIds = new ArrayList<>();
        for (TypeClass type : GlobalVars.typeLookup) {
            typeIds.add(type.getId());
        }
        // Sorted by their sort order, and type 10 left out.
        assertEquals("[1, 2, 3, 4]", typeIds.toString());
        // These are the counts the test service supplies: two statuses, three finishing statuses,
        // and two cities, the first of which has two regions.
        assertEquals(2, GlobalVars.statusLookup.size());
        assertEquals(3, GlobalVars.finishingStatusLookup.size());
        assertEquals(2, GlobalVars.cityLookup.size());
        assertEquals(2, GlobalVars.cityLookup.get(0).getCdeRegions().size());
    }

    @Test
    public void aBuildingNumberOpensItsPricingItems() {
        InquiryActivity inquiry = inquire("12");

        follow(inquiry, PricingItemsActivity.class);
        // Searching by number 12 finds the building whose pin code is 61012345.
        assertEquals("12", GlobalVars.buildingNum);
        assertEquals("61012345", GlobalVars.buildingPinCode);
    }

    @Test
    public void theSwitchToPinCodeClearsTheBoxAndChangesTheHint() {
        InquiryActivity inquiry = start(InquiryActivity.class);
        EditText box = inquiry.findViewById(R.id.propertyNumET);
        box.setText("12");

        ((RadioButton) inquiry.findViewById(R.id.buildingCodeRB)).setChecked(true);

        assertEquals("", box.getText().toString());
        assertEquals(inquiry.getString(R.string.enter_property_code), box.getHint().toString());
        box.setText("62007788");
        click(inquiry, R.id.propertyNumButton);
        follow(inquiry, PricingItemsActivity.class);
        assertEquals("7", GlobalVars.buildingNum);
    }

    @Test
    public void anEmptyBoxOrNoMatchShowsItsMessage() {
        // The three failures are an empty box, a number with no building, and 12 entered as a pin
        // code, which matches nothing in that mode.
        InquiryActivity inquiry = inquire("");
        assertEquals(inquiry.getString(R.string.enter_property_num), toast());

        ((EditText) inquiry.findViewById(R.id.propertyNumET)).setText("999");
        click(inquiry, R.id.propertyNumButton);
        assertEquals(inquiry.getString(R.string.property_num_error), toast());

        ((RadioButton) inquiry.findViewById(R.id.buildingCodeRB)).setChecked(true);
        ((EditText) inquiry.findViewById(R.id.propertyNumET)).setText("12");
        click(inquiry, R.id.propertyNumButton);
        assertEquals(inquiry.getString(R.string.property_code_error), toast());
        // None of the three attempts started another screen.
        assertNull(shadowOf(inquiry).getNextStartedActivity());
    }

    @Test
    public void lookupsThatFailedAreLoadedAgainOnTheNextTap() throws IOException {
        InquiryActivity inquiry;
        // Stopping the service makes the lookup load on start fail. The finally block restarts it
        // even if an assertion fails, because every later test shares this service.
        service.stop();
        try {
            inquiry = start(InquiryActivity.class);
            assertEquals(inquiry.getString(R.string.no_server_access), toast());
        } finally {
            service.start();
        }

        // With the service back, tapping virtual pricing loads the lookups again and opens
        // VirtualPricingItemsActivity.
        click(inquiry, R.id.virtualPricingButton);

        follow(inquiry, VirtualPricingItemsActivity.class);
    }
}
