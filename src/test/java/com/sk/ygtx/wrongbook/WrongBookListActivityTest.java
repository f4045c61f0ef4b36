/*
 * Opens the wrong-book list without a stub server or saved session and checks the title, that the
 * add button leaves the screen open, and that back finishes it.
 */
package com.sk.ygtx.wrongbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.os.Looper;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrongBookListActivityTest {

    @Test
    public void showsTheWrongBookAndBackCloses() {
        WrongBookListActivity activity = Robolectric.buildActivity(WrongBookListActivity.class).setup().get();
        assertEquals("错题本", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        activity.findViewById(R.id.activity_wrong_book_add_text_view).performClick();
        // Idles the main looper so any work the click posted has run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
