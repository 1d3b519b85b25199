/*
 * Shows a static information screen. onCreate replaces the action bar title with a custom view
 * that carries a heading from resources and a tiled header image. It then finds the layout's text
 * views and gives each one a typeface from GlobalVars. The options menu handles only the home
 * action, which returns to InquiryActivity and closes this screen.
 */
package com.torbeto.pricing;

import android.content.Intent;
import android.graphics.Bitmap;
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

public class AboutActivity extends AppCompatActivity {
	TextView title1,aboutText1,aboutText2,aboutText3,aboutText4,aboutText5,aboutText6,aboutText7,aboutText8,
			useTitle,aboutTitle,useText,moreTitle,moreText,extraTitle,extraText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		// Custom display has to be switched on and the stock title switched off, or the custom
		// view set below would not show and the default title would appear instead.
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		LayoutInflater inflator = LayoutInflater.from(this);
		// The view is inflated with no parent; setCustomView attaches it to the action bar
		// afterwards.
		View v = inflator.inflate(R.layout.actionbar_custom_layout,
				null);
		TextView titleTV = (TextView) v.findViewById(R.id.title);
		titleTV.setText(getResources().getString(R.string.use_title));

        titleTV.setTypeface(GlobalVars.setTypeface(AboutActivity.this, false));

		getSupportActionBar().setCustomView(v);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.header);
		// Tile the header image horizontally across the action bar
		BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
		bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
		getSupportActionBar().setBackgroundDrawable(bitmapDrawable);

		// The boolean passed to GlobalVars.setTypeface changes from view to view. Every id must
		// exist in activity_about, or findViewById returns null and the setTypeface call throws.
		aboutText1 = (TextView)findViewById(R.id.aboutText1);
        aboutText1.setTypeface(GlobalVars.setTypeface(AboutActivity.this, false));

		aboutText2 = (TextView)findViewById(R.id.aboutText2);
        aboutText2.setTypeface(GlobalVars.setTypeface(AboutActivity.this, true));

		aboutText3 = (TextView)findViewById(R.id.aboutText3);
        aboutText3.setTypeface(GlobalVars.setTypeface(AboutActivity.this, false));


		title1 = (TextView)findViewById(R.id.title1);
        title1.setTypeface(GlobalVars.setTypeface(AboutActivity.this, true));

		aboutText6 = (TextView)findViewById(R.id.aboutText6);
        aboutText6.setTypeface(GlobalVars.setTypeface(AboutActivity.this, false));

		aboutText4 = (TextView)findViewById(R.id.aboutText4);
        aboutText4.setTypeface(GlobalVars.setTypeface(AboutActivity.this, true));


		aboutText5 = (TextView)findViewById(R.id.aboutText5);
        aboutText5.setTypeface(GlobalVars.setTypeface(AboutActivity.this, false));


		aboutText7 = (TextView)findViewById(R.id.aboutText7);
        aboutText7.setTypeface(GlobalVars.setTypeface(AboutActivity.this, false));


		aboutText8 = (TextView)findViewById(R.id.aboutText8);
        aboutText8.setTypeface(GlobalVars.setTypeface(AboutActivity.this, false));



	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// With CLEAR_TOP and SINGLE_TOP, an InquiryActivity already in the task is brought forward
		// and the activities above it are removed. It gets the intent through onNewIntent instead
		// of being created again, and finish() closes this screen either way.
		if (item.getItemId() == R.id.ic_action_home){
			Intent i = new Intent(AboutActivity.this, InquiryActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home_menu, menu);
		return true;
	}
}
