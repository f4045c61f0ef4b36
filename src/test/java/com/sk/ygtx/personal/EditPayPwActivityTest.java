/*
 * Tests setting a six-digit pay password. The phone stored in preferences is shown on the screen.
 * Sending the code posts that phone to the server. Three invalid submits are each rejected by a
 * local toast: a wrong code, a five-digit password and a mismatched repeat. A final valid submit
 * sends the new password with an smsid and finishes the screen. Along the way it posts a
 * WalletNotifyEntity, which the nested PayScreen subscriber captures on the default EventBus.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.wallet.bean.WalletNotifyEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditPayPwActivityTest {

    /** Stands where the pay screens listen for a newly set pay password. */
    public static class PayScreen {
        /**
         * This holds the notify type of the last event received and stays 0 if no event arrives,
         * so the final assertion tells a missed event apart from type 1.
         */
        int notifyType;

        /**
         * EventBus finds this method by its annotation and its WalletNotifyEntity parameter, so
         * the class must be public and registered before the event is posted.
         */
        @Subscribe
        public void walletNotify(WalletNotifyEntity entity) {
            notifyType = entity.getNotifyType();
        }
    }

    @Test
    public void setsASixDigitPayPasswordWithTheTextedCode() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE).edit()
                .putString("phone", "13800000001").apply();
        EditPayPwActivity a = Robolectric.buildActivity(EditPayPwActivity.class).setup().get();
        assertEquals("13800000001", ((TextView) a.findViewById(R.id.pay_pw_phone_view)).getText().toString());

        // The code request is awaited through its toast. Its module and mobile are then read
        // before any later call replaces the stub's last request.
        a.findViewById(R.id.sendMessage).performClick();
        TestSupport.await(() -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10010210", server.lastModule());
        assertEquals("13800000001", server.lastParams().get("mobile").getAsString());

        EditText pw = a.findViewById(R.id.pay_pw_edit_view);
        EditText again = a.findViewById(R.id.pay_pw_again_edit_view);
        EditText code = a.findViewById(R.id.message);
        // Each bad case below changes one input from a valid set. Code "000000" is rejected, while
        // "246810" passes the code check in the later cases.
        code.setText("000000");
        pw.setText("123456");
        again.setText("123456");
        a.findViewById(R.id.submit).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        code.setText("246810");
        pw.setText("12345");
        again.setText("12345");
        a.findViewById(R.id.submit).performClick();
        assertEquals("请输入6位支付密码", ShadowToast.getTextOfLatestToast());
        pw.setText("123456");
        again.setText("123457");
        a.findViewById(R.id.submit).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The last module is still the code request, which proves that all three rejected submits
        // were stopped locally without a request.
        assertEquals("10010210", server.lastModule());

        // The subscriber is registered before the valid submit so the event it posts is not
        // missed, and it is unregistered afterwards so it doesn't stay on the shared default bus.
        PayScreen payScreen = new PayScreen();
        EventBus.getDefault().register(payScreen);
        again.setText("123456");
        a.findViewById(R.id.submit).performClick();
        TestSupport.await(a::isFinishing);
        EventBus.getDefault().unregister(payScreen);
        assertEquals("10014003", server.lastModule());
        assertEquals("123456", server.lastParams().get("newpassword").getAsString());
        // An smsid is sent along with the new password, and the stub side is expected to yield 31.
        assertEquals(31, server.lastParams().get("smsid").getAsInt());
        assertEquals(1, payScreen.notifyType);
    }
}
