/*
 * Tests PersonalFragment inside a bare FragmentActivity against the stub server from TestSupport.
 * setUp saves a session, attaches the fragment with commitNow and waits until the name view shows
 * the loaded user, so every test starts from a filled summary. The tests then read the summary
 * views and the "info" preferences, click menu rows and check which activity each one starts. They
 * also feed results back to the host to drive the settings flow, and the click helper idles the
 * main looper after each click so later clicks still register.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.extend.ExtendMineActivity;
import com.sk.ygtx.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "mine" tab of the home screen, hosted here in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    /**
     * Plain host activity: the fragment is added to its content view, so findViewById on the host
     * reaches the fragment's views.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists before the wait below
        // polls the name field.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalFragment()).commitNow();
        // The name appears only after the stub server's answer is handled, so every test relies on
        // this condition having held before it runs.
        TestSupport.await(() -> "小明".equals(text(R.id.name)));
    }

    @Test
    public void showsTheSummaryAndKeepsTheUser() {
        assertEquals("36天", text(R.id.studyTime));
        assertEquals("120.5", text(R.id.mine_money_tv));
        assertEquals("3", text(R.id.mine_video_number_tv));
        assertEquals("5", text(R.id.mine_report_number_tv));
        assertEquals("student01", text(R.id.loginName));
        assertEquals("介绍一下自己吧～", text(R.id.explain));
        assertEquals("2025-12-31到期", text(R.id.vip_again_bg_dec));
        assertEquals(View.VISIBLE, host.findViewById(R.id._mine_vip_again_layout).getVisibility());
        // The loaded user must also be kept in the "info" preferences, not only shown on screen.
        assertEquals("小明", prefs().getString("name", ""));
        assertEquals("13800000001", prefs().getString("phone", ""));
    }

    @Test
    public void opensTheScreensOfTheMenu() {
        int[] rows = {R.id.mine_info_receive_address_view, R.id.mine_account_consume_record_view, R.id.mine_study_wrong_view,
                R.id.mine_study_courseware_view, R.id.mine_study_paper_view, R.id.mine_info_about_view,
                R.id.mine_info_feedback_view, R.id.mine_extend_view};
        Class<?>[] screens = {EditAddressActivity.class, MyMallOrderActivity.class, PersonalWrongBookActivity.class,
                HaveCourseWareActivity.class, HavePapersActivity.class, CustomerServiceActivity.class,
                FeedBackActivity.class, ExtendMineActivity.class};
        // rows and screens are parallel arrays: clicking the row at index i must start the
        // activity at index i, so the two arrays must be edited together.
        for (int i = 0; i < rows.length; i++) {
            click(host.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logsOutWhenTheSettingsSaySo() {
        click(host.findViewById(R.id.mine_info_set_view));
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(ModifyInforActivity.class.getName(), settings.getComponent().getClassName());
        // The preference changes before the result arrives, so the new name on screen shows that
        // RESULT_OK makes the fragment read the name again from preferences.
        prefs().edit().putString("name", "张小明").apply();
        shadowOf(host).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("张小明", text(R.id.name));

        click(host.findViewById(R.id.mine_info_set_view));
        // A result code of 9001 from the settings screen must clear every "info" preference, start
        // LoginActivity and finish the host.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivity(), 9001, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(host.isFinishing());
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /**
     * Reads the "info" preferences file, where the fragment's user fields are expected.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        // Without idling, the post that re-enables clicks never runs, and the next performClick in
        // the same test is ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
