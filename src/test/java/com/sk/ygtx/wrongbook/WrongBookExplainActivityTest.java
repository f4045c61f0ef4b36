/*
 * Checks WrongBookExplainActivity's title and its three controls: the subject link starts
 * WrongBookSubjectActivity with is_auth set to 1, the auth link starts WrongBookAuthActivity, and
 * back finishes the screen. Each test builds the activity with no extras and no server.
 */
package com.sk.ygtx.wrongbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.os.Looper;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrongBookExplainActivityTest {

    @Test
    public void opensTheSubjectsToPayFor() {
        WrongBookExplainActivity activity = Robolectric.buildActivity(WrongBookExplainActivity.class).setup().get();
        assertEquals("开通作业本", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        activity.findViewById(R.id.wrong_book_to_subject_text_view).performClick();
        // Idling the main looper runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WrongBookSubjectActivity.class.getName(), started.getComponent().getClassName());
        // The default of 0 means a missing is_auth extra fails this check, as does any value other
        // than 1.
        assertEquals(1, started.getIntExtra("is_auth", 0));
    }

    @Test
    public void theAuthLinkOpensItsScreenAndBackCloses() {
        WrongBookExplainActivity activity = Robolectric.buildActivity(WrongBookExplainActivity.class).setup().get();
        activity.findViewById(R.id.wrong_book_to_auth_text_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WrongBookAuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back is checked on the same activity after the auth screen was started, so the started
        // screen does not keep it open.
        activity.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
