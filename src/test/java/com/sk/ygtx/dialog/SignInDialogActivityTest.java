/*
 * Checks that the sign-in result dialog shows the count passed in its "integral" extra as "获得5积分",
 * finishes when its close button is tapped, and leaves the result text empty when no count is
 * passed.
 */
package com.sk.ygtx.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignInDialogActivityTest {

    /**
     * Builds and fully sets up the activity; a null count leaves the "integral" extra out of the
     * intent rather than putting a null value in it.
     */
    private static SignInDialogActivity open(String integral) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SignInDialogActivity.class);
        if (integral != null) {
            i.putExtra("integral", integral);
        }
        return Robolectric.buildActivity(SignInDialogActivity.class, i).setup().get();
    }

    @Test
    public void showsThePointsEarnedAndCloses() {
        TestSupport.server();
        SignInDialogActivity a = open("5");
        assertEquals("获得5积分", ((TextView) a.findViewById(R.id.sign_in_result_text_view)).getText().toString());
        a.findViewById(R.id.sign_in_result_close_bt).performClick();
        // Runs the work posted to the main looper so the close click has taken effect before
        // isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        // without a count the text stays as laid out
        assertEquals("", ((TextView) open(null).findViewById(R.id.sign_in_result_text_view)).getText().toString());
    }
}
