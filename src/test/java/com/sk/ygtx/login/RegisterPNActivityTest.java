/*
 * Robolectric tests for the bind-phone screen reached from login. They cover sending a code and
 * binding the texted number, the checks made on the fields before any request, and how server
 * refusals of either step are shown.
 */
package com.sk.ygtx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterPNActivityTest {

    private StubServer server;
    private RegisterPNActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Each test gets the stub server and saves session "s1" before any screen is built.
        TestSupport.saveSession("s1");
    }

    private void open() {
        a = Robolectric.buildActivity(RegisterPNActivity.class).setup().get();
    }

    private void type(String phone, String code) {
        ((EditText) a.findViewById(R.id.editPhone)).setText(phone);
        ((EditText) a.findViewById(R.id.message)).setText(code);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs the work the click queued, so a toast it raised can be read
        // at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sendCode(String toast) {
        click(R.id.sendMessage);
        TestSupport.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bindingThePhoneWithTheTextedCodeTakesTheLoginOnToHome() {
        // the login screen stays below and goes home on the binding's notice
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        open();
        assertEquals("绑定手机号", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.sendMessage)).getText().toString());
        type("13800000001", "");
        sendCode("短信已发送");
        assertEquals("10010210", server.lastModule());
        assertEquals("13800000001", server.lastParams().get("mobile").getAsString());
        // After a send the button turns into a countdown label, reading 59 straight away.
        assertEquals("59", ((TextView) a.findViewById(R.id.sendMessage)).getText().toString());

        // the number the code went to is bound, though the field was edited since
        type("13900000002", "246810");
        click(R.id.submit);
        TestSupport.await(() -> login.get().isFinishing());
        assertEquals("10014004", server.lastModule());
        // 31 is the sms id from the stub's send reply, sent back as a number.
        assertEquals(31, server.lastParams().get("smsid").getAsInt());
        assertEquals("13800000001", server.lastParams().get("mobile").getAsString());
        assertEquals(HomePageActivity.class.getName(), shadowOf(login.get()).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences info = a.getSharedPreferences("info", Context.MODE_PRIVATE);
        assertEquals("13800000001", info.getString("phone", ""));
        // Binding also sets isPhone true in the same info preferences.
        assertTrue(info.getBoolean("isPhone", false));
        login.destroy();
    }

    @Test
    public void thePhoneAndCodeAreCheckedBeforeAnythingIsSent() {
        open();
        click(R.id.submit);
        // The checks come in this order: empty phone, wrong length, empty code, wrong code; none
        // of them sends a request, as the null lastModule at the end confirms.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type("138000", "");
        click(R.id.sendMessage);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        type("13800000001", "");
        click(R.id.submit);
        assertEquals("验证码为空", ShadowToast.getTextOfLatestToast());
        type("13800000001", "246810");
        click(R.id.submit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastModule());
    }

    @Test
    public void serverRefusalsShowTheirReasonAndKeepTheScreen() {
        open();
        // A result of "2" on the send makes the screen show the server's reason instead of 短信已发送.
        server.answer("10010210").addProperty("result", "2");
        type("13800000001", "");
        sendCode("短信当天发送次数超限");
        // a second code only after the countdown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.sendMessage)).getText().toString());
        server.answer("10010210").addProperty("result", "0");
        sendCode("短信已发送");

        server.answer("10014004").addProperty("result", "2");
        type("13800000001", "246810");
        click(R.id.submit);
        TestSupport.await(() -> "短信验证码已超时".equals(ShadowToast.getTextOfLatestToast()));
        // With a default of true this passes only if isPhone is stored as false, so the refused
        // bind did not mark the phone as bound.
        assertFalse(a.getSharedPreferences("info", Context.MODE_PRIVATE).getBoolean("isPhone", true));
    }
}
