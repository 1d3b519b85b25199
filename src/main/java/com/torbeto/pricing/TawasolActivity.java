/*
 * Shows a fixed list of contact entries built from string resources and literals, offers to place
 * a phone call when either of the first two entries is tapped, and opens web links from six image
 * buttons. onCreate sets up a custom action bar, fills the list, wires the item listener and
 * registers this activity as the click listener for all six buttons. The phone field carries the
 * tapped number from the list click to the dialog's confirm handler. dispatchTouchEvent hides the
 * soft keyboard when a touch lands outside a focused text field.
 */
package com.torbeto.pricing;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.torbeto.pricing.adapers.RequestDetailListAdapter;
import com.torbeto.pricing.utils.KeyValueClass;

import java.util.ArrayList;

public class TawasolActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Number of the most recently tapped phone entry; it is written in the item listener and read
     * later in the confirm callback, so it holds whichever entry opened the dialog.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.actionbar_custom_layout, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title);
        mTitleTextView.setText(getResources().getString(R.string.title_activity_tawasol));
        // The typeface is loaded straight from the assets font file each time the screen is
        // created.
        mTitleTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/DroidSansArabic.otf"));
        getSupportActionBar().setCustomView(mCustomView);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.header));
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        getSupportActionBar().setBackgroundDrawable(bitmapDrawable);

        // The content view must be set before the findViewById calls below, or those lookups would
        // find nothing.
        setContentView(R.layout.activity_tawasol);

        ListView contactsList=(ListView)findViewById(R.id.contacts_list);
        // Final so the anonymous item listener can read it; the order of the adds below fixes the
        // positions the listener switches on.
        final ArrayList< KeyValueClass> info = new ArrayList< KeyValueClass>();

        // The variable is reused, but each entry gets a new object, so list items never share one
        // instance.
        KeyValueClass keyValueClass=new KeyValueClass();
        keyValueClass.setKey(getString(R.string.tawasol_tel));
        keyValueClass.setValue(getString(R.string.tawasol_tel_no));
        info.add(keyValueClass);
        keyValueClass=new KeyValueClass();
        keyValueClass.setKey(getString(R.string.tawasol_tel1));
        keyValueClass.setValue(getString(R.string.tawasol_tel_no_2));
        info.add(keyValueClass);
        keyValueClass=new KeyValueClass();
        keyValueClass.setKey(getString(R.string.tawasol_fax));
        keyValueClass.setValue(getString(R.string.tawasol_fax_no));
        info.add(keyValueClass);
        keyValueClass=new KeyValueClass();
        keyValueClass.setKey(getString(R.string.tawasol_address));
        keyValueClass.setValue(getString(R.string.tawasol_address_text));
        info.add(keyValueClass);
        keyValueClass=new KeyValueClass();
        keyValueClass.setKey(getString(R.string.tawasol_mail));
        keyValueClass.setValue("info@agency.example");
        info.add(keyValueClass);
        keyValueClass=new KeyValueClass();
        keyValueClass.setKey(getString(R.string.tawasol_website));
        keyValueClass.setValue("www.agency.example");
        info.add(keyValueClass);


        // The adapter is given the application context rather than the activity.
        contactsList.setAdapter(new RequestDetailListAdapter(getApplicationContext(), info));
        contactsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // only the two phone entries are callable
                switch (position) {
                    // Positions 0 and 1 are the two telephone entries added first; reordering the
                    // adds would change which entries offer a call.
                    case 0:
                    case 1:
                        KeyValueClass keyValueClass=  info.get(position);
                        phone= keyValueClass.getValue();
                        // The confirmation message joins the call_msg text and the number with a
                        // space.
                        new AlertDialog.Builder(TawasolActivity.this).setMessage(getString(R.string.call_msg)+" "+phone)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int buttonId) {
                                        // CALL_PHONE needs a runtime grant; if it is missing, the
                                        // code asks for it with request code 1 and closes the
                                        // dialog without calling, so the user has to tap the entry
                                        // again after granting.
                                        if (ActivityCompat.checkSelfPermission(TawasolActivity.this, Manifest.permission.CALL_PHONE)
                                                != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(TawasolActivity.this,new String[]{Manifest.permission.CALL_PHONE},1);
                                            dialog.dismiss();
                                            return;
                                        }
                                        // ACTION_CALL starts the call at once rather than opening
                                        // the dialer, which is why the permission check above must
                                        // pass first.
                                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ phone));
                                        startActivity(callIntent);
                                    }
                                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int buttonId) {
                                    }
                                }).show();
                        break;

                }
            }

        });
        ImageButton fbBtn,twitterBtn,googleBtn,instagrambtn,whatsappbtn,snapchatbtn;

        fbBtn=(ImageButton)findViewById(R.id.fb_btn);
        twitterBtn=(ImageButton)findViewById(R.id.twitter_btn);
        googleBtn=(ImageButton)findViewById(R.id.google_btn);
         instagrambtn=(ImageButton)findViewById(R.id.instgram_btn);
        whatsappbtn=(ImageButton)findViewById(R.id.whatsapp_btn);
         snapchatbtn=(ImageButton)findViewById(R.id.snapchat_btn);

        // All six buttons share this activity's onClick, which tells them apart by view id.
        fbBtn.setOnClickListener(this);
        twitterBtn.setOnClickListener(this);
        googleBtn.setOnClickListener(this);
        instagrambtn.setOnClickListener(this);
        whatsappbtn.setOnClickListener(this);
        snapchatbtn.setOnClickListener(this);


    }
    @Override
    public void onClick(View view) {

        // Each case opens a VIEW intent on a fixed link and lets the system choose the app or
        // browser; an id not listed falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.fb_btn:
                Intent fbintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/agencyexample"));

                startActivity(fbintent);
                break;
            case R.id.twitter_btn:

                Intent twitterintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/agencyexample"));
                startActivity(twitterintent);
                break;
            case R.id.google_btn:
                Intent youtubeintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/agencyexample"));
                startActivity(youtubeintent);
                break;
            case R.id.instgram_btn:
                Intent instagramintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/agencyexample/"));
                startActivity(instagramintent);
                break;
            case R.id.whatsapp_btn:
                Intent whatsappintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone= 97400000000"));
                startActivity(whatsappintent);
                break;
            case R.id.snapchat_btn:
                Intent snapchatintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://snapchat.com/add/agencyexample"));
                startActivity(snapchatintent);
                break;

            default:
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 1 matches the request made from the call confirmation dialog.
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                }
                return;
            }
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard test runs once per gesture rather than on
        // every move.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // instanceof is false for null, so no focused view means nothing is done.
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // hide the keyboard when touching outside the focused field
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent( event );
    }
      }
