/*
 * Collects one of four feedback choices, with free text allowed only for the fourth, and posts it
 * as JSON to the feedback insert URL built from GlobalVars. onCreate sets up the action bar, the
 * shared typeface and a radio-group listener that enables the comment box only for the "other"
 * button. onClick checks the selection and maps the checked button to a code from 1 to 4.
 * sendFeedbackType serializes a FeedbackClass and sends it with GlobalHttpRequest, and when the
 * server answers "OK" it confirms and resets the form.
 */
package com.torbeto.pricing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torbeto.pricing.classes.FeedbackClass;
import com.torbeto.pricing.classes.FeedbackResult;
import com.torbeto.pricing.classes.GlobalHttpRequest;
import com.torbeto.pricing.classes.GlobalVars;
import com.torbeto.pricing.classes.ResponseClass;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView questionTV;
    private RadioButton rightRB, moreRB, lessRB, otherRB;
    private EditText commentET;
    private Button sendButton;
    private RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);


        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_custom_layout,
                null);
        TextView titleTV = (TextView) v.findViewById(R.id.title);
        titleTV.setText(getResources().getString(R.string.feed_back));

        titleTV.setTypeface(GlobalVars.setTypeface(FeedbackActivity.this, false));

        getSupportActionBar().setCustomView(v);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.header);
        // Tile the header image horizontally across the action bar
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        getSupportActionBar().setBackgroundDrawable(bitmapDrawable);



        // A single typeface is fetched once and shared by every view of the form.
        Typeface typeface = GlobalVars.setTypeface(FeedbackActivity.this, false);

        questionTV = (TextView) findViewById(R.id.questionTV);
        rightRB = (RadioButton) findViewById(R.id.rightRadioButton);
        moreRB = (RadioButton) findViewById(R.id.moretRadioButton);
        lessRB = (RadioButton) findViewById(R.id.lessRadioButton);
        otherRB = (RadioButton) findViewById(R.id.otherRadioButton);
        commentET = (EditText) findViewById(R.id.commentET);
        sendButton = (Button) findViewById(R.id.sendButton);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);



        questionTV.setTypeface(typeface);
        rightRB.setTypeface(typeface);
        moreRB.setTypeface(typeface);
        lessRB.setTypeface(typeface);
        otherRB.setTypeface(typeface);
        commentET.setTypeface(typeface);
        sendButton.setTypeface(typeface);




        sendButton.setOnClickListener(this);
        // The comment box starts disabled and stays that way until the fourth button is checked.
        commentET.setEnabled(false);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing any of the first three buttons empties and disables the comment box, so
                // text typed under "other" is never sent with those types.
                if (checkedId == R.id.rightRadioButton || checkedId == R.id.moretRadioButton || checkedId == R.id.lessRadioButton) {
                    commentET.setText("");
                    commentET.setEnabled(false);
                }

                // Re-enables the box without clearing it; any earlier text was already emptied
                // when another button was chosen.
                if (checkedId == R.id.otherRadioButton) {
                    commentET.setEnabled(true);
                }
            }
        });

       
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.ic_action_home) {
            Intent i = new Intent(FeedbackActivity.this, InquiryActivity.class);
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

    /**
     * Builds the request body from the given type and the current comment text, passing null and
     * empty strings for the other constructor arguments. For types 1 to 3 the comment was emptied
     * when that button was checked, so the text sent with them is empty.
     */
    private void sendFeedbackType(int feedbackType){
        FeedbackClass feedbackObject = new FeedbackClass(null , feedbackType , "" , commentET.getText().toString() , "");
        String postData = new Gson().toJson(feedbackObject);

        Log.v("FEEDBACK JSON STRING: ", postData);

        String fullURL = GlobalVars.host + GlobalVars.ip + GlobalVars.feedbackDomain +
                GlobalVars.INSERT + GlobalVars.PARAMS + GlobalVars.getDeviceUDID(FeedbackActivity.this);

        GlobalHttpRequest httpRequestAsync = new GlobalHttpRequest(FeedbackActivity.this ,
                fullURL, "", GlobalVars.JSON_CONTENT_TYPE,
                "POST", postData) {};

        httpRequestAsync.setListener(new GlobalHttpRequest.GlobalHttpRequestClassListener() {
            @Override
            public void handleRequestSuccess(ResponseClass resObj) {
                try {
                    Gson gson = new Gson();

                    FeedbackResult response = gson.fromJson(resObj.getResponse(),
                            FeedbackResult.class);

                    // Only a nested result of exactly "OK" confirms and resets the form. Any other
                    // value leaves the form as it is with no message, and a missing result object
                    // throws into the catch below.
                    if (response.getResult().getResult().equals("OK")) {
                        Toast.makeText(FeedbackActivity.this, getResources()
                                        .getString(R.string
                                                .feed_back_sent),
                                Toast.LENGTH_LONG).show();

                        // Checking -1 clears the group. The listener then receives -1, which
                        // matches none of its branches, so the comment box keeps its enabled state
                        // and is emptied by the next line.
                        radioGroup.check(-1);
                        commentET.setText("");
                    }
                } catch (Exception e) {
                    Toast.makeText(FeedbackActivity.this, getResources()
                                    .getString(R.string.no_server_access),
                            Toast.LENGTH_LONG).show();
                }
            }

            // Request errors leave the selection and text as they are, so the user can press send
            // again.
            @Override
            public void handleRequestError(ResponseClass resObj) {

            }
        });

        httpRequestAsync.execute();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.sendButton:

                // -1 is the value RadioGroup returns when no button is checked.
                int selectedID = radioGroup.getCheckedRadioButtonId();

                if (selectedID == -1) {
                    Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.please_select_feedback), Toast.LENGTH_LONG).show();
                } else {
                    // Each button maps to a fixed code: right 1, more 2, less 3, other 4. These
                    // are separate if statements, but at most one can match because the ids
                    // differ.
                    if (selectedID == R.id.rightRadioButton) {
                        sendFeedbackType(1);
                    }

                    if (selectedID == R.id.moretRadioButton) {
                        sendFeedbackType(2);
                    }

                    if (selectedID == R.id.lessRadioButton) {
                        sendFeedbackType(3);
                    }

                    if (selectedID == R.id.otherRadioButton) {
                        // Only space characters are removed before the emptiness test, so a
                        // comment of "   " is rejected while any other character lets it through.
                        if (!commentET.getText().toString().replace(" ", "").isEmpty()) {
                            sendFeedbackType(4);
                        } else {
                            Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.please_insert_feedback), Toast.LENGTH_LONG).show();
                        }

                    }
                }

                break;
        }
    }
}
