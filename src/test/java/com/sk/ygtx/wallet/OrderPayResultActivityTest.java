/*
 * Opens the payment result screen with an orderId extra, checks that the number is shown after the
 * 订单编号： label and that the done button finishes the screen.
 */
package com.sk.ygtx.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderPayResultActivityTest {

    @Test
    public void showsThePaidOrderUntilDone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayResultActivity.class).putExtra("orderId", "5001");
        OrderPayResultActivity a = Robolectric.buildActivity(OrderPayResultActivity.class, intent).setup().get();
        // The extra's value is shown after the label, as 订单编号：5001.
        assertEquals("订单编号：5001", ((TextView) a.findViewById(R.id.order_pay_result_id_view)).getText().toString());
        a.findViewById(R.id.order_pay_result_done_view).performClick();
        assertTrue(a.isFinishing());
    }
}
