/*
 * Checks the order-result screen without a server. Given an "orderNo" extra it shows the number
 * with a prefix, and its records button opens ExchangeRecordActivity and finishes the screen.
 * Without the extra it shows a toast and finishes at once.
 */
package com.sk.ygtx.activity_score;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoreOrderResultActivityTest {

    @Test
    public void showsTheOrderNumberAndOpensTheRecords() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreOrderResultActivity.class).putExtra("orderNo", "JF201903120001");
        ScoreOrderResultActivity activity = Robolectric.buildActivity(ScoreOrderResultActivity.class, intent).setup().get();
        assertEquals("订单号：JF201903120001", ((TextView) activity.findViewById(R.id.order_result_order_no_text_view)).getText().toString());
        activity.findViewById(R.id.order_records_bt).performClick();
        // Idling lets the click's handler start the records screen before the queue of started
        // activities is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ExchangeRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes itself after opening the records, so back does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnOrderItCloses() {
        // buildActivity without an intent gives the screen no orderNo extra, which leads to the
        // toast-and-finish case.
        ScoreOrderResultActivity activity = Robolectric.buildActivity(ScoreOrderResultActivity.class).setup().get();
        assertEquals("未获取到订单信息，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
