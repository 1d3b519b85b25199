/*
 * Opens AboutActivity and checks three texts against their string resources: the action bar title,
 * the heading and the body. It also checks the font file that each text view uses, and that the
 * home menu item leads back to the inquiry screen.
 */
package com.torbeto.pricing;

import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutActivityTest extends AppTest {

    @Test
    public void showsItsTextsInTheAppFontsAndGoesHome() {
        AboutActivity about = start(AboutActivity.class);

        TextView title = about.getSupportActionBar().getCustomView().findViewById(R.id.title);
        assertEquals(about.getString(R.string.use_title), title.getText().toString());
        TextView heading = about.findViewById(R.id.aboutText2);
        TextView text = about.findViewById(R.id.aboutText3);
        assertEquals(about.getString(R.string.about_text2), heading.getText().toString());
        assertEquals(about.getString(R.string.about_text3), text.getText().toString());
        // Robolectric's shadow typeface records the asset path a font was loaded from, so the
        // family name is the font file's path. The heading and the body use different files.
        assertEquals("fonts/majallab.ttf", shadowOf(heading.getTypeface()).getFontDescription().getFamilyName());
        assertEquals("fonts/majalla.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());

        assertHomeReturnsToInquiry(about);
    }
}
