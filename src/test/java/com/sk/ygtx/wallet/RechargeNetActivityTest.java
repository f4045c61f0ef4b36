/*
 * Drives the recharge screen under Robolectric against a StubServer and checks what each payment
 * choice sends. Both tests save session "s1", open the screen, press the pay button and then read
 * the last module code and params the stub server received. The Alipay case first picks the second
 * amount row and checks the total shown. The WeChat case changes nothing, so it checks the default
 * amount and the default payment path.
 */
package com.sk.ygtx.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeNetActivityTest {

    @Test
    public void aRechargeByAlipayStaysUnpaidWhenAlipayIsLeft() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        RechargeNetActivity a = Robolectric.buildActivity(RechargeNetActivity.class).setup().get();
        RecyclerView amounts = a.findViewById(R.id.recharge_net_recycler_view);
        // Runs the posted main-looper work so the amount list lays out its rows; without this the
        // holder at position 1 can be null.
        ShadowLooper.idleMainLooper();
        // Position 1 is the second amount row, which the test expects to show 58.8元.
        amounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("58.8元", ((TextView) a.findViewById(R.id.recharge_net_money_text_view)).getText().toString());

        ((RadioButton) a.findViewById(R.id.recharge_net_zfb_radio_view)).setChecked(true);
        a.findViewById(R.id.recharge_net_bt).performClick();
        // String.valueOf turns a missing toast into the text "null", so the condition stays false
        // instead of throwing until the payment-failed toast appears.
        TestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        assertEquals("21002100", server.lastModule());
        assertEquals("58.8", server.lastParams().get("money").getAsString());
        // The Alipay choice is expected to send tradetype "1" with module 21002100.
        assertEquals("1", server.lastParams().get("tradetype").getAsString());
        // A failed payment leaves the screen open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void aRechargeByWeChatNeedsTheWeChatApp() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        RechargeNetActivity a = Robolectric.buildActivity(RechargeNetActivity.class).setup().get();
        // No amount row or payment button is touched, so the request carries the screen's
        // defaults.
        a.findViewById(R.id.recharge_net_bt).performClick();
        // equals is called on the literal, so a null toast text gives false and does not throw.
        TestSupport.await(() -> "您尚未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("21002000", server.lastModule());
        // 29.9 is the amount selected by default.
        assertEquals("29.9", server.lastParams().get("money").getAsString());
    }
}
