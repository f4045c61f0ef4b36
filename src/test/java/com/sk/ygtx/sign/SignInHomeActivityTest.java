/*
 * Drives the sign-in calendar screen under Robolectric against a stub server, checking both the
 * requests it sends and what it shows. setUp gives each test a fresh server and a saved session.
 * open() builds the screen, waits for the month-record request (module 19002000) and idles the
 * main looper so the answer is rendered. text() reads a label by id, and markedDays() counts the
 * month's day cells that carry a scheme, so tests can compare server records with calendar marks.
 * Tests edit the server's canned answers before or between calls to open() to steer what the
 * screen receives.
 */
package com.sk.ygtx.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.dialog.SignInDialogActivity;
import com.sk.ygtx.login.RegisterActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignInHomeActivityTest {
    private StubServer server;
    private SignInHomeActivity activity;
    /**
     * Taken once per test, so every date string the test formats from it refers to the same
     * instant.
     */
    private final Date now = new Date();

    @Before
    public void setUp() {
        // Runs before each test, so every open() within one test talks to this same server and
        // session.
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    private void open() {
        activity = Robolectric.buildActivity(SignInHomeActivity.class).setup().get();
        // Waits until the month request has gone out, then idles the main looper so queued UI work
        // runs before any label is read.
        TestSupport.await(() -> "19002000".equals(server.lastModule()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int markedDays() {
        // The calendar view's second child is read reflectively for its mItems list of day cells;
        // this ties the helper to the calendar library's internal layout.
        View month = ((CalendarView) activity.findViewById(R.id.calendarView)).getChildAt(1);
        int marked = 0;
        for (Calendar day : ReflectionHelpers.<List<Calendar>>getField(month, "mItems")) {
            // A day counts only when hasScheme() is true, so one signed day in the shown month
            // gives 1.
            marked += day.hasScheme() ? 1 : 0;
        }
        return marked;
    }

    @Test
    public void showsTheMonthWithTheDaysSignedInAndTodaysState() {
        JsonObject today = new JsonObject();
        // Builds a record for today in the two formats the answer carries: a full timestamp, and
        // the account name followed by the date.
        today.addProperty("createdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        today.addProperty("signed", "student01 " + new SimpleDateFormat("yyyy-MM-dd").format(now));
        // Appending to the canned signlist makes the next month answer report today as already
        // signed.
        server.answer("19002000").getAsJsonArray("signlist").add(today);
        open();
        TestSupport.await(() -> "已签到".equals(text(R.id.sign_in_today_state_text_view)));
        // The month is sent as yyyy-MM with a zero-padded month, while the title uses yyyy年M月 with
        // no padding.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(now), server.lastParams().get("datetime").getAsString());
        assertEquals(new SimpleDateFormat("yyyy年M月").format(now), text(R.id.sign_in_mon_title_view));
        assertEquals("今日已签到，获得1积分", text(R.id.sign_in_state_info_text_view));
        // Exactly one day is marked, matching the single record added for today.
        assertEquals(1, markedDays());
        // signed already: the button sends nothing
        activity.findViewById(R.id.sign_bt).performClick();
        // The last module is still the month request, so the tap sent no sign-in request
        // (19001000).
        assertEquals("19002000", server.lastModule());
    }

    @Test
    public void signingInShowsThePointsGained() {
        open();
        activity.findViewById(R.id.sign_bt).performClick();
        TestSupport.await(() -> "已签到".equals(text(R.id.sign_in_today_state_text_view)));
        // The sign-in goes out as module 19001000, and its answer sets both labels and the
        // dialog's points.
        assertEquals("19001000", server.lastModule());
        assertEquals("今日已签到，获得5积分", text(R.id.sign_in_state_info_text_view));
        // A successful sign-in starts SignInDialogActivity and passes the points as the string
        // extra integral.
        Intent dialog = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("5", dialog.getStringExtra("integral"));

        // a second tap the same day is refused: no second dialog
        JsonObject first = server.lastParams();
        activity.findViewById(R.id.sign_bt).performClick();
        TestSupport.await(() -> server.lastParams() != first && "签到失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The list holds 3 entries, and the next accepted sign-in raises it to 4, so each accepted
        // sign-in adds one entry and the refused tap added none.
        assertEquals(3, server.answer("19002000").getAsJsonArray("signlist").size());
        // and the day is kept: the month shows it signed
        open();
        TestSupport.await(() -> "已签到".equals(text(R.id.sign_in_today_state_text_view)));
        assertEquals(1, markedDays());

        // on the next day (today's sign-in moved back a day) signing in is accepted again
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now.getTime() - 24 * 3600_000L));
        // Index 2 is the third entry, the record the accepted sign-in added.
        JsonObject kept = server.answer("19002000").getAsJsonArray("signlist").get(2).getAsJsonObject();
        kept.addProperty("createdate", yesterday + " 08:00:00");
        kept.addProperty("signed", "student01 " + yesterday);
        // The screen must be rebuilt so it reads the edited record before the button is tapped.
        open();
        activity.findViewById(R.id.sign_bt).performClick();
        TestSupport.await(() -> "已签到".equals(text(R.id.sign_in_today_state_text_view)));
        assertEquals(SignInDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, server.answer("19002000").getAsJsonArray("signlist").size());
    }

    @Test
    public void eachAccountSignsInForItself() {
        open();
        activity.findViewById(R.id.sign_bt).performClick();
        // The first account signs in before the second account exists, so today's record belongs
        // to it alone.
        TestSupport.await(() -> "已签到".equals(text(R.id.sign_in_today_state_text_view)));
        // an account registered the same day has signed in on no day, and then signs in for itself
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.user)).setText("lilei0918");
        ((EditText) register.findViewById(R.id.pw)).setText("123456");
        register.findViewById(R.id.register).performClick();
        // Waits until the register screen finishes before opening the calendar again.
        TestSupport.await(register::isFinishing);
        open();
        // For the new account the state label stays empty and no day is marked, so the first
        // account's sign-in is not shown for it.
        assertEquals("", text(R.id.sign_in_today_state_text_view));
        assertEquals(0, markedDays());
        activity.findViewById(R.id.sign_bt).performClick();
        TestSupport.await(() -> "已签到".equals(text(R.id.sign_in_today_state_text_view)));
        assertEquals(SignInDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        open();
        // After its own sign-in and a reopen, the new account sees exactly one marked day.
        assertEquals(1, markedDays());
    }

    @Test
    public void theMonthButtonsShowAnotherMonthsSignIns() {
        open();
        activity.findViewById(R.id.sign_in_mon_left_bt).performClick();
        // One month before the current date, computed the same way the title and request are
        // expected to show it.
        java.util.Calendar before = java.util.Calendar.getInstance();
        before.add(java.util.Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy年M月").format(before.getTime()), text(R.id.sign_in_mon_title_view));
        // The request is sent after the click, so the test polls for it instead of asserting at
        // once.
        TestSupport.await(() -> new SimpleDateFormat("yyyy-MM").format(before.getTime())
                .equals(server.lastParams().get("datetime").getAsString()));
    }

    @Test
    public void failuresAreReported() {
        // A result of "1" turns both the month answer and the sign-in answer into failures.
        server.answer("19002000").addProperty("result", "1");
        server.answer("19001000").addProperty("result", "1");
        open();
        TestSupport.await(() -> "获取打卡记录失败".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.sign_bt).performClick();
        TestSupport.await(() -> "签到失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed sign-in leaves the state label empty.
        assertEquals("", text(R.id.sign_in_today_state_text_view));
    }
}
