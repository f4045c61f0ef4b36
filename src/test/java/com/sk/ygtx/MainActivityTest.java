/*
 * Drives the app's start under Robolectric against the stub server that TestSupport.server()
 * resets. Each test builds a real activity. nextStarted() then turns the main looper until the app
 * has recorded a started activity, and the test checks which screen that was. Robolectric does not
 * run the screens the app opens, so a test builds the next one itself from the captured intent and
 * passes any result back with receiveResult. The saved-session tests fill the "config" and "info"
 * preferences before MainActivity is built, because its choice of screen depends on them.
 */
package com.sk.ygtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.sk.ygtx.dialog.InformDialogActivity;
import com.sk.ygtx.login.LoginAccountActivity;
import com.sk.ygtx.login.LoginActivity;
import com.sk.ygtx.net.RequestBuilder;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The app's path from its launcher: agreement, login, home; and the start with a saved session. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Passed with "student01" to RequestBuilder.login in savedSession to make the saved "lp"
     * login. The stub server accepts it until a test changes that account's password with
     * setPassword.
     */
    private static final String PASSWORD_HASH = "0f1f92845340934ba5e0d52c224d4520";

    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        // server() runs first so that an earlier test's late answers and static leftovers are
        // cleared before this test saves anything.
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** Runs the looper, its clock included, until the app starts an activity; returns its intent. */
    private Intent nextStarted() {
        TestSupport.await(() -> {
            // idleFor, unlike idle, also moves the looper clock forward (200 ms per poll), so
            // delayed posts get to run as well as immediate ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        // peek left the intent queued; get removes it, so the next call to nextStarted waits for a
        // new start instead of returning this one again.
        return shadowOf(app).getNextStartedActivity();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private void savedSession() {
        // Setting is_first to false keeps the first-start agreement screen from showing, so
        // MainActivity goes straight to the saved-session path.
        prefs("config").edit().putBoolean("is_first", false).apply();
        // The session id "old" with stamp 1 is the earlier session. "lp" holds the login request
        // that the app can send again without typing.
        prefs("info").edit().putString("sessionid", "old").putLong("stamp", 1L)
                .putString("lp", RequestBuilder.login("student01", PASSWORD_HASH)).apply();
    }

    @Test
    public void firstStartShowsTheAgreementAndAcceptingItLeadsToLogin() {
        // The preferences start empty, so is_first is missing and MainActivity treats this as a
        // first start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent agreement = nextStarted();
        assertEquals(InformDialogActivity.class.getName(), agreement.getComponent().getClassName());

        InformDialogActivity inform = Robolectric.buildActivity(InformDialogActivity.class, agreement).setup().get();
        inform.findViewById(R.id.agreement).performClick();
        assertTrue(inform.isFinishing());
        // The dialog's result code and intent are handed to MainActivity by hand, since
        // Robolectric does not pass results between built activities.
        shadowOf(main).receiveResult(agreement, shadowOf(inform).getResultCode(), shadowOf(inform).getResultIntent());

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After acceptance is_first is stored as false; the default of true makes a missing key
        // fail the assertion.
        assertFalse(prefs("config").getBoolean("is_first", true));
    }

    @Test
    public void loggingInOpensTheHomeScreenOnItsHomeTab() {
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.loginName)).setText("student01");
        ((TextView) login.findViewById(R.id.passWord)).setText("123456");
        login.findViewById(R.id.login_flag_bt).performClick();
        login.findViewById(R.id.login).performClick();

        Intent home = nextStarted();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // Only a successful login stores a session id, so a non-null value shows that the login
        // answer was handled before the home screen was opened.
        assertNotNull(prefs("info").getString("sessionid", null));

        HomePageActivity homePage = Robolectric.buildActivity(HomePageActivity.class, home).setup().get();
        // the home tab's first answer (10021) fills the grade; the version check (9001) finds no update
        TextView grade = homePage.findViewById(R.id.home_select_grade_text_view);
        TestSupport.await(() -> "七年级".contentEquals(grade.getText()));
        // The home screen adds its home-tab fragment under the tag "tab1".
        assertTrue(homePage.getSupportFragmentManager().findFragmentByTag("tab1") instanceof com.sk.ygtx.home.HomeFragment);
    }

    @Test
    public void aSavedSessionLogsInAgainAndGoesStraightHome() {
        savedSession();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(HomePageActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The default of "old" makes both an unchanged id and a missing key fail, so this passes
        // only when the auto-login stored a new session id.
        assertFalse("old".equals(prefs("info").getString("sessionid", "old")));
    }

    @Test
    public void aRefusedAutoLoginLandsOnLoginWithTheSessionCleared() {
        savedSession();
        // The saved "lp" still carries the old hash, so after this change the server refuses the
        // auto-login.
        server.setPassword("student01", "changed");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // contains() checks that the key was removed, not just set to an empty or other value.
        assertFalse(prefs("info").contains("sessionid"));
    }
}
