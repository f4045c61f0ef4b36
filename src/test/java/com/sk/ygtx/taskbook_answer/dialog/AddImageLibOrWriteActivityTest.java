/*
 * Checks that the way-chooser activity ends with RESULT_OK on each button and reports the choice
 * in the dialogBt extra: 1 for the photo button, 2 for the write button, and no extra at all for
 * cancel.
 */
package com.sk.ygtx.taskbook_answer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddImageLibOrWriteActivityTest {

    private static AddImageLibOrWriteActivity choose(int button) {
        // Called only so the stub server is set up; its return value is not needed here.
        TestSupport.server();
        AddImageLibOrWriteActivity a = Robolectric.buildActivity(AddImageLibOrWriteActivity.class).setup().get();
        a.findViewById(button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return a;
    }

    @Test
    public void theChosenWayOfAddingAPictureIsReturned() {
        assertEquals(1, shadowOf(choose(R.id.photo_bt)).getResultIntent().getIntExtra("dialogBt", 0));
        assertEquals(2, shadowOf(choose(R.id.write_bt)).getResultIntent().getIntExtra("dialogBt", 0));
        assertFalse(shadowOf(choose(R.id.cancel_bt)).getResultIntent().hasExtra("dialogBt"));
    }
}
