/*
 * Checks FeedbackActivity against the list of opinions the test service has received. That list is
 * shared across tests, so each test counts it first and reads only the entries it added. The first
 * test checks that each radio answer is sent as its type number, with the comment kept only for
 * the other answer. The second checks that sending with nothing chosen, or with a blank other
 * comment, is refused and nothing reaches the service. The last checks the home menu item.
 */
package com.torbeto.pricing;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FeedbackActivityTest extends AppTest {

    @Test
    public void eachAnswerIsSentAsItsTypeAndTheCommentOnlyForOther() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        EditText comment = feedback.findViewById(R.id.commentET);
        RadioGroup answers = feedback.findViewById(R.id.radioGroup);
        int before = service.getOpinions().size();

        // A comment typed under "other" is dropped when a preset answer is chosen instead.
        click(feedback, R.id.otherRadioButton);
        comment.setText("not sent");
        // In this order the buttons become openionType 1 to 4. After every send, the group is
        // unchecked and the comment box emptied, so each pass starts from a blank form.
        int[] buttons = {R.id.rightRadioButton, R.id.moretRadioButton, R.id.lessRadioButton, R.id.otherRadioButton};
        for (int button : buttons) {
            click(feedback, button);
            if (button == R.id.otherRadioButton) {
                comment.setText("السعر مرتفع قليلاً");
            }
            click(feedback, R.id.sendButton);
            assertEquals(feedback.getString(R.string.feed_back_sent), toast());
            assertEquals(-1, answers.getCheckedRadioButtonId());
            // An empty comment box after the send shows the form was reset, not just that the send
            // happened.
            assertEquals("", comment.getText().toString());
        }

        // Only the four opinions added by this loop are read. Earlier entries come from other
        // tests.
        List<JsonObject> sent = service.getOpinions().subList(before, service.getOpinions().size());
        StringBuilder got = new StringBuilder();
        for (JsonObject opinion : sent) {
            got.append(opinion.get("openionType").getAsInt()).append(':').append(opinion.get("openionText").getAsString()).append(' ');
        }
        // Types 1 to 3 carry empty text even though "not sent" was typed before the first send.
        // This shows the comment is dropped for the preset answers.
        assertEquals("1: 2: 3: 4:السعر مرتفع قليلاً ", got.toString());
    }

    @Test
    public void nothingChosenOrAnEmptyOtherCommentIsNotSent() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        int before = service.getOpinions().size();

        click(feedback, R.id.sendButton);
        assertEquals(feedback.getString(R.string.please_select_feedback), toast());

        click(feedback, R.id.otherRadioButton);
        ((EditText) feedback.findViewById(R.id.commentET)).setText("   ");
        click(feedback, R.id.sendButton);
        assertEquals(feedback.getString(R.string.please_insert_feedback), toast());

        // After both refusals the opinion count is unchanged and the screen stays open.
        assertEquals(before, service.getOpinions().size());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void homeReturnsToInquiry() {
        assertHomeReturnsToInquiry(start(FeedbackActivity.class));
    }
}
