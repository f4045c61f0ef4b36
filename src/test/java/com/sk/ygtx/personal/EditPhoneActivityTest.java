/*
 * Robolectric test of the change-phone screen against a stub server. A too-short number is refused
 * without a request, a valid one gets a code, and a wrong code keeps the screen open. The right
 * code binds, and stores, the number the code was sent to.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditPhoneActivityTest {

    @Test
    public void bindsTheNewNumberOnceTheTextedCodeIsTyped() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        EditPhoneActivity a = Robolectric.buildActivity(EditPhoneActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.editPhone);
        EditText code = a.findViewById(R.id.message);

        phone.setText("1390000");
        click(a, R.id.sendMessage);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        // lastModule is still null, so the length check stopped the send before any request.
        assertNull(server.lastModule());

        phone.setText("13900000002");
        click(a, R.id.sendMessage);
        TestSupport.await(() -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10010210", server.lastModule());
        assertEquals("13900000002", server.lastParams().get("mobile").getAsString());

        code.setText("111111");
        // 111111 is not the code the stub texted, 246810, so the screen toasts and stays open.
        click(a, R.id.submit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // the number the code went to is bound, though the field was edited since
        phone.setText("13900000003");
        code.setText("246810");
        click(a, R.id.submit);
        TestSupport.await(a::isFinishing);
        assertEquals("10014004", server.lastModule());
        // The stub's send reply carried sms id 31, which comes back here as a number.
        assertEquals(31, server.lastParams().get("smsid").getAsInt());
        assertEquals("13900000002", server.lastParams().get("mobile").getAsString());
        // The stored phone is the texted number, not the 13900000003 left in the field.
        assertEquals("13900000002", RuntimeEnvironment.getApplication()
                .getSharedPreferences("info", Context.MODE_PRIVATE).getString("phone", ""));
    }

    // ButterKnife takes one click per frame: let the looper run between clicks
    private static void click(EditPhoneActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
