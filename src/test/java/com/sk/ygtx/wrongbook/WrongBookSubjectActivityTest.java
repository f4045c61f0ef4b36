/*
 * Starts the wrong-book subject screen with the extra is_auth set to 1. It checks that the pay
 * button neither starts an activity nor closes the screen, and that back closes it.
 */
package com.sk.ygtx.wrongbook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WrongBookSubjectActivityTest {

    @Test
    public void payingStartsNothingAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongBookSubjectActivity.class).putExtra("is_auth", 1);
        WrongBookSubjectActivity activity = Robolectric.buildActivity(WrongBookSubjectActivity.class, intent).setup().get();
        activity.findViewById(R.id.wrong_book_subject_pay_text_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null next intent means the pay click started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
