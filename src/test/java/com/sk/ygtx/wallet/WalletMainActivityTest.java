/*
 * Checks that the wallet home screen asks for the balance with the saved session id, shows the
 * balance and the coupon count, and that the recharge button starts RechargeNetActivity.
 */
package com.sk.ygtx.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletMainActivityTest {

    @Test
    public void showsTheBalanceAndCouponsAndOpensTheRecharge() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        WalletMainActivity a = Robolectric.buildActivity(WalletMainActivity.class).setup().get();
        TextView money = a.findViewById(R.id.wallet_main_money_text_view);
        // The balance is filled from the server reply after setup, so the test waits for it
        // instead of asserting at once.
        TestSupport.await(() -> "120.5".equals(money.getText().toString()));
        // The coupon count is read only after the balance has appeared.
        assertEquals("2张", ((TextView) a.findViewById(R.id.textView15)).getText().toString());
        assertEquals("21001000", server.lastModule());
        assertEquals("s1", server.lastParams().get("sessionid").getAsString());

        a.findViewById(R.id.wallet_recharge_ch_bt).performClick();
        // Runs any work the click posted before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(RechargeNetActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
