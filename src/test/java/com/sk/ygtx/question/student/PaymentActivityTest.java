/*
 * Robolectric tests of the payment screen. setUp opens it with an amount, question 303 and order
 * 9, then waits for the price text to fill. click() taps a view and runs the main looper. The
 * tests check the price breakdown and that confirming sends the order and question while an unpaid
 * result keeps the screen. They also check that cancelling closes the screen and still sends one
 * request.
 */
package com.sk.ygtx.question.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    private StubServer server;
    private PaymentActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("money", "10").putExtra("questionid", 303).putExtra("orderid", 9);
        a = Robolectric.buildActivity(PaymentActivity.class, i).setup().get();
        // The price text is filled after the screen's own load, so every test starts after it has
        // text.
        TestSupport.await(() -> ((TextView) a.findViewById(R.id.body)).getText().length() > 0);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void explainsThePriceAndAnUnpaidOrderKeepsTheScreen() {
        // The amount passed in is 10; 10 × 0.8 × 0.5 = 4.0, the amount to pay shown at the end.
        assertEquals("金额10元，折扣0.8，比例0.5，实付4.0元", ((TextView) a.findViewById(R.id.body)).getText().toString());
        click(R.id.qr);
        // The stub's answer leaves the order unpaid, so the failure toast appears and the screen
        // stays.
        TestSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1008", server.lastModule());
        assertEquals(9, server.lastParams().get("orderid").getAsInt());
        assertEquals(303, server.lastParams().get("questionid").getAsInt());
        assertFalse(a.isFinishing());
    }

    @Test
    public void cancellingLeavesWithoutPaying() {
        // Cancelling finishes the screen at once, and the request with module 10080100 is already
        // recorded when the click returns.
        click(R.id.qx);
        assertTrue(a.isFinishing());
        assertEquals("10080100", server.lastModule());
    }
}
