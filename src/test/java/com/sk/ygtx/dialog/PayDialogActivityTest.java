/*
 * Checks that the payment password dialog stays open while fewer than six digits are typed. On the
 * sixth digit it must finish with RESULT_OK and the full password in the pw extra.
 */
package com.sk.ygtx.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayDialogActivityTest {

    @Test
    public void theSixthDigitHandsThePasswordBack() {
        PayDialogActivity a = Robolectric.buildActivity(PayDialogActivity.class).setup().get();
        EditText pw = a.findViewById(R.id.edit_pay_view);
        pw.setText("12345");
        // Five digits are not enough to close the dialog.
        assertFalse(a.isFinishing());
        // append adds to the existing text rather than replacing it, so the field reaches 123456.
        pw.append("6");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("123456", shadowOf(a).getResultIntent().getStringExtra("pw"));
    }
}
