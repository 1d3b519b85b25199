/*
 * Shows the found property's screen. onCreate sets the layout and replaces the action bar title
 * with an inflated custom view, whose title text uses the typeface from GlobalVars. It also tiles
 * the header image across the bar. The options menu has one home item, which starts
 * InquiryActivity and finishes this screen. Any other menu item is passed to the superclass.
 */
package com.torbeto.pricing;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.torbeto.pricing.classes.GlobalVars;

/**
 * Shows the found property's data and its pricing items form. Both fragments read
 * GlobalVars.getPriceEquationData, which InquiryActivity sets before opening this screen.
 */
public class PricingItemsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pricing_items);

        // Turning off the built-in title leaves only the custom view's title in the bar. The
        // custom view is inflated with no parent because the action bar, not a layout, will hold
        // it.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_custom_layout, null);
        TextView textview = (TextView) v.findViewById(R.id.title);
        textview.setText(getResources().getString(R.string.title_activity_pricing_items));
        textview.setTypeface(GlobalVars.setTypeface(this, false));
        getSupportActionBar().setCustomView(v);

        // The header bitmap repeats along X only, so a narrow image still fills the full width of
        // the bar.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),
                BitmapFactory.decodeResource(getResources(), R.drawable.header));
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        getSupportActionBar().setBackgroundDrawable(bitmapDrawable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // Returning true makes the inflated home menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ic_action_home) {
            Intent intent = new Intent(PricingItemsActivity.this, InquiryActivity.class);
            // With CLEAR_TOP and SINGLE_TOP together, an InquiryActivity already on the back stack
            // is brought forward and every screen above it is removed, instead of a new inquiry
            // screen being stacked. finish() then closes this screen as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        // Items other than home, such as the up button, keep the default handling.
        return super.onOptionsItemSelected(item);
    }
}
