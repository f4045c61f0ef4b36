/*
 * Fills RegisterActivity's form, submits it to the stub server, and checks the fields sent, the
 * validation toasts and what gets saved. The first test then logs the new account in through
 * LoginAccountActivity against the same server, so it relies on the server keeping the
 * registration. submit sets both fields, clicks register and drains the main looper, so
 * client-side toasts can be read right after it. Server answers arrive later and are awaited with
 * TestSupport.await.
 */
package com.sk.ygtx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private StubServer server;
    private RegisterActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private void submit(String user, String password) {
        ((EditText) a.findViewById(R.id.user)).setText(user);
        ((EditText) a.findViewById(R.id.pw)).setText(password);
        a.findViewById(R.id.register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registersWithTheChosenRoleStageAndSexThenReturnsToLogin() {
        // Picks the second role, first stage and second sex button. The asserts below show these
        // are sent as usertype "2", xueduan "3" and sex "1", so the sent values are codes, not
        // button positions.
        a.findViewById(R.id.sf2).performClick();
        a.findViewById(R.id.xd1).performClick();
        a.findViewById(R.id.xb2).performClick();
        submit("lilei02", "123456");
        // The answer arrives asynchronously, and the activity finishes only after a successful
        // registration.
        TestSupport.await(a::isFinishing);

        assertEquals("1000", server.lastModule());
        JsonObject sent = server.lastParams();
        assertEquals("2", sent.get("usertype").getAsString());
        assertEquals("3", sent.get("xueduan").getAsString());
        assertEquals("1", sent.get("sex").getAsString());
        assertEquals("lilei02", sent.get("username").getAsString());
        assertEquals("123456", sent.get("password").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        SharedPreferences info = a.getSharedPreferences("info", Context.MODE_PRIVATE);
        // The stub server gives registrations session ids starting with "reg-", and "rln" keeps
        // the registered login name.
        assertTrue(info.getString("sessionid", "").startsWith("reg-"));
        assertEquals("lilei02", info.getString("rln", ""));
        // the new account logs in with what was registered; having no phone yet, it is asked to bind one
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginName)).setText("lilei02");
        ((EditText) login.findViewById(R.id.passWord)).setText("123456");
        login.findViewById(R.id.login_flag_bt).performClick();
        // Logs in with the same name and password. The "usertype" of "2" saved afterwards shows
        // the server answered with the role chosen at registration.
        login.findViewById(R.id.login).performClick();
        TestSupport.await(login::isFinishing);
        assertEquals(RegisterPNActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", info.getString("usertype", ""));
    }

    @Test
    public void theFormIsCheckedAndARefusedRegistrationKeepsTheScreen() {
        submit("", "123456");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        submit("lilei02", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        submit("lilei02", "12345");
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        submit("lilei02", "1234567890123");
        assertEquals("密码不能多于12位", ShadowToast.getTextOfLatestToast());
        // None of the four bad forms reached the server. Passwords of 5 and 13 characters are both
        // refused, so the accepted length is 6 to 12.
        assertNull(server.lastModule());

        // "student01" already exists on the stub server, so this registration is refused.
        submit("student01", "123456");
        // Waits until the request was sent and the latest dialog has closed, after which the
        // refusal is handled; the screen stays open and no session is saved.
        TestSupport.await(() -> "1000".equals(server.lastModule()) && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        assertFalse(a.getSharedPreferences("info", Context.MODE_PRIVATE).contains("sessionid"));
    }
}
