/*
 * Robolectric tests of the card recharge screen. recharge() types a card number and password,
 * clicks the button and runs the main looper. The first test checks that the card number is sent
 * trimmed together with the password, and that a refusal is shown as a toast while the screen
 * stays open. The second checks that an empty field stops the request before anything is sent.
 */
package com.sk.ygtx.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeCardActivityTest {

    private StubServer server;
    private RechargeCardActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(RechargeCardActivity.class).setup().get();
    }

    /**
     * Running the main looper after the click lets the toast or request the click posts take place
     * before the test looks.
     */
    private void recharge(String card, String password) {
        ((EditText) a.findViewById(R.id.zh)).setText(card);
        ((EditText) a.findViewById(R.id.mm)).setText(password);
        a.findViewById(R.id.recharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCardAndItsPasswordAreSentAndAnUnknownCardIsRefused() {
        // The spaces around the card number are there to show trimming: "cardno" is sent as
        // 8800123.
        recharge(" 8800123 ", "654321");
        TestSupport.await(() -> "充值失败，充值卡不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("500011000", server.lastModule());
        assertEquals("8800123", server.lastParams().get("cardno").getAsString());
        assertEquals("654321", server.lastParams().get("password").getAsString());
        // On refusal the screen stays open so the user can retry.
        assertFalse(a.isFinishing());
    }

    @Test
    public void bothFieldsAreNeeded() {
        recharge("8800123", "");
        assertEquals("卡号或密码不能为空", ShadowToast.getTextOfLatestToast());
        // A null module means no request reached the server at all. The empty password is caught
        // on the device.
        assertNull(server.lastModule());
    }
}
