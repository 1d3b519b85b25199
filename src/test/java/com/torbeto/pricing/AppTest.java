package com.torbeto.pricing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

import pricingws.PricingWebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app at the pricing service stand-in, started once on a free port of 127.0.0.1 before
 * GlobalVars reads its address, and runs each request as soon as it is made. Each test is a new
 * device, so the stand-in's daily count starts again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final int DAILY_LIMIT = 2;
    static PricingWebService service;

    @BeforeClass
    public static void startService() throws IOException {
        if (service == null) {
            service = new PricingWebService(0, DAILY_LIMIT);
            service.start();
            System.setProperty("pricing.host", "http://");
            System.setProperty("pricing.ip", "127.0.0.1:" + service.getPort() + "/pricingws/");
        }
    }

    @Before
    public void newDevice() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that the given one asked for, with the intent it sent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** An amount as the result screens show it. */
    static String money(Activity screen, double amount) {
        return new DecimalFormat("###,###,###.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(amount)
                + " " + screen.getString(R.string.qr);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The home item of the screen's menu goes back to the inquiry screen and closes this one. */
    static void assertHomeReturnsToInquiry(Activity screen) {
        assertTrue(shadowOf(screen).clickMenuItem(R.id.ic_action_home));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(InquiryActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(screen.isFinishing());
    }
}
