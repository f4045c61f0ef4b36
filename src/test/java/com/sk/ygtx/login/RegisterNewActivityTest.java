/*
 * Tests RegisterNewActivity, the form opened after a WeChat login with no linked account, against
 * the stub server. setUp passes the WeChat token and ids as extras and waits for the grade grid's
 * adapter, which is filled from a server answer, before any test touches it. The first test
 * follows the saved session through PersonalFragment and a fresh MainActivity start that logs in
 * again with the saved encrypted credentials. The second test covers the form checks and two
 * server refusals.
 */
package com.sk.ygtx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.MainActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.personal.PersonalFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.codec.DesCipher;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterNewActivityTest {

    private StubServer server;
    private RegisterNewActivity a;
    private GridView grades;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // as LoginActivity opens it after a WeChat login without an account
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RegisterNewActivity.class)
                .putExtra("access_token", "token1").putExtra("openId", "open1").putExtra("unionId", "union1");
        a = Robolectric.buildActivity(RegisterNewActivity.class, i).setup().get();
        grades = a.findViewById(R.id.register_new_grade_grid);
        // The grid only gets its adapter once the grade list arrives; clicking or counting before
        // then would hit a null adapter.
        TestSupport.await(() -> grades.getAdapter() != null);
    }

    private void fill(String account, String password, String mobile) {
        ((EditText) a.findViewById(R.id.register_new_account)).setText(account);
        ((EditText) a.findViewById(R.id.register_new_password)).setText(password);
        ((EditText) a.findViewById(R.id.register_new_name)).setText("李雷");
        ((EditText) a.findViewById(R.id.register_new_mobile)).setText(mobile);
    }

    @Test
    public void registersWithTheWechatIdsAndChosenGradeThenSavesTheSession() {
        // The stub server answers with three grades.
        assertEquals(3, grades.getAdapter().getCount());
        fill("lilei01", "123456", "13800000002");
        // Position 1 is the second grade, sent below as gradeid "8".
        grades.performItemClick(null, 1, 1);
        a.findViewById(R.id.register_new_submit).performClick();
        TestSupport.await(a::isFinishing);

        JsonObject sent = server.lastParams();
        assertEquals("1000002", server.lastModule());
        assertEquals("lilei01", sent.get("loginname").getAsString());
        assertEquals("李雷", sent.get("username").getAsString());
        assertEquals("13800000002", sent.get("mobile").getAsString());
        assertEquals("union1", sent.get("unionid").getAsString());
        assertEquals("open1", sent.get("appopenid").getAsString());
        assertEquals("8", sent.get("gradeid").getAsString());
        // the saved session is the new account's: 我的 shows it
        assertMineShowsTheNewAccount();
        // the next start logs in again with what is saved: the salted md5 the account login sends
        String saved = DesCipher.decrypt(a.getSharedPreferences("info", Context.MODE_PRIVATE).getString("lp", ""), StubServer.REQUEST_KEY);
        assertEquals("0f1f92845340934ba5e0d52c224d4520", new JsonParser().parse(saved).getAsJsonObject().get("password").getAsString());
        // the next start logs the new account in with it and goes home
        a.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("is_first", false).apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Each poll advances the main looper by 200 ms until some activity is recorded as started.
        // peek leaves that intent for the assertion below to take.
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        assertEquals(HomePageActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // "1001" is the module the saved login sends, so the home screen was reached through a
        // fresh login rather than only the stored session.
        assertEquals("1001", server.lastModule());
        assertMineShowsTheNewAccount();
    }

    /**
     * Shows PersonalFragment in a plain host activity and waits until it shows the name from the
     * server. The login name and the saved "phone" must then be the new account's.
     */
    private void assertMineShowsTheNewAccount() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalFragment()).commitNow();
        TestSupport.await(() -> "李雷".equals(((TextView) host.findViewById(R.id.name)).getText().toString()));
        assertEquals("lilei01", ((TextView) host.findViewById(R.id.loginName)).getText().toString());
        assertEquals("13800000002", a.getSharedPreferences("info", Context.MODE_PRIVATE).getString("phone", ""));
    }

    @Test
    public void theFormIsCheckedAndARefusalIsShown() {
        // A 3-character password is refused before any request.
        fill("lilei01", "123", "13800000002");
        a.findViewById(R.id.register_new_submit).performClick();
        assertEquals("密码须为6-12位", ShadowToast.getTextOfLatestToast());

        fill("lilei01", "123456", "13800000002");
        a.findViewById(R.id.register_new_submit).performClick();
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        // lastModule is still the grade-list request from setUp, so the missing-grade check also
        // sent nothing.
        assertEquals("1001400625", server.lastModule());

        fill("student01", "123456", "13800000002");
        grades.performItemClick(null, 0, 0);
        a.findViewById(R.id.register_new_submit).performClick();
        // "student01" already exists, and the server's refusal appears as a toast.
        TestSupport.await(() -> "该账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        // 13800000001 is already registered on the stub server, so the second refusal concerns the
        // phone.
        fill("lilei01", "123456", "13800000001");
        a.findViewById(R.id.register_new_submit).performClick();
        TestSupport.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
