/*
 * Builds the application result screen from a status and a courier number passed as intent extras,
 * and checks the texts it shows. Each case builds a new activity, so the cases do not share state.
 */
package com.sk.ygtx.stylebook;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StyleBookResultActivityTest {

    /**
     * Returns the state text at index 0 and the courier text at index 1. The courier text is read
     * even when the case only looks at the state.
     */
    private static String[] shown(String status, String courierNumber) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StyleBookResultActivity.class)
                .putExtra("status", status).putExtra("courierNumber", courierNumber);
        StyleBookResultActivity a = Robolectric.buildActivity(StyleBookResultActivity.class, i).setup().get();
        return new String[]{((TextView) a.findViewById(R.id.style_book_result_state)).getText().toString(),
                ((TextView) a.findViewById(R.id.style_book_result_courier)).getText().toString()};
    }

    @Test
    public void showsWhereTheApplicationStands() {
        assertEquals("提交申请成功，请等待审核", shown("ok", "")[0]);
        assertEquals("申请已通过，样书待寄出", shown("0", "")[0]);
        // Only status "1" is checked for the courier line, which shows the number after a fixed
        // prefix.
        String[] sent = shown("1", "SF1234567890");
        assertEquals("样书已寄出", sent[0]);
        assertEquals("快递单号：SF1234567890", sent[1]);
    }
}
