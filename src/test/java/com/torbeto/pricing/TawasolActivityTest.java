/*
 * Robolectric tests of the contact screen: its six list rows, a phone row that confirms in a
 * dialog and then either requests the call permission or places a call, and a social button that
 * opens a link. The phone test answers the dialog twice, before and after granting the permission,
 * each time through answerYes.
 */
package com.torbeto.pricing;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class TawasolActivityTest extends AppTest {

    @Test
    public void listsSixContactRows() {
        TawasolActivity tawasol = start(TawasolActivity.class);
        ListView list = tawasol.findViewById(R.id.contacts_list);

        assertEquals(6, list.getAdapter().getCount());
        // Rows are read by position, so reordering the adapter moves the address away from 3 and
        // the mail away from 4.
        View address = list.getAdapter().getView(3, null, list);
        assertEquals(tawasol.getString(R.string.tawasol_address), ((TextView) address.findViewById(R.id.key_tv)).getText().toString());
        assertEquals(tawasol.getString(R.string.tawasol_address_text), ((TextView) address.findViewById(R.id.value_tv)).getText().toString());
        View mail = list.getAdapter().getView(4, null, list);
        assertEquals("info@agency.example", ((TextView) mail.findViewById(R.id.value_tv)).getText().toString());
    }

    @Test
    public void aPhoneRowAsksFirstAndCallsOnceAllowed() {
        TawasolActivity tawasol = start(TawasolActivity.class);
        ListView list = tawasol.findViewById(R.id.contacts_list);
        String phone = tawasol.getString(R.string.tawasol_tel_no_2);

        // The prompt is call_msg, a space and the number, which ties row 1 to tawasol_tel_no_2.
        AlertDialog question = answerYes(list, 1);
        assertEquals(tawasol.getString(R.string.call_msg) + " " + phone, shadowOf(question).getMessage().toString());
        // Without the permission it is asked for, and no call is placed.
        assertEquals(1, shadowOf(tawasol).getLastRequestedPermission().requestCode);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(tawasol).getNextStartedActivity().getAction());

        // Once granted, the same answer starts an ACTION_CALL intent to tel: and the number shown
        // in the prompt.
        shadowOf(tawasol.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        answerYes(list, 1);
        Intent call = shadowOf(tawasol).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    /**
     * Clicks the row through the list's shadow, presses the positive button of the newest dialog,
     * then idles the main looper so work posted by the click runs before the caller checks; the
     * dialog is returned for its message.
     */
    private static AlertDialog answerYes(ListView list, int row) {
        shadowOf(list).performItemClick(row);
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return question;
    }

    @Test
    public void aSocialButtonOpensItsLink() {
        TawasolActivity tawasol = start(TawasolActivity.class);

        click(tawasol, R.id.whatsapp_btn);

        Intent view = shadowOf(tawasol).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://api.whatsapp.com/send?phone= 97400000000", view.getDataString());
    }
}
