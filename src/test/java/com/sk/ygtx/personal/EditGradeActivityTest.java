/*
 * Tests the school-stage picker. The stage stored under "xd" in the "info" preferences preselects
 * a radio button. Submitting another choice sends it to the server, stores it back under "xd" and
 * closes the screen. With nothing chosen, submit only shows a toast and sends no request.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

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
public class EditGradeActivityTest {

    /**
     * This is the same preference file the screen reads the current stage from and writes the new
     * one to.
     */
    private SharedPreferences info() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Test
    public void changesTheSchoolStage() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // A stored "3" must leave the junior button checked, as the assertion below requires.
        info().edit().putString("xd", "3").apply();
        EditGradeActivity a = Robolectric.buildActivity(EditGradeActivity.class).setup().get();
        RadioGroup group = a.findViewById(R.id.grade_group_view);
        assertEquals(R.id.grade_junior_view, group.getCheckedRadioButtonId());

        group.check(R.id.grade_senior_view);
        a.findViewById(R.id.submit).performClick();
        // Submitting is asynchronous, and the screen finishes only once the server's reply has
        // been handled.
        TestSupport.await(a::isFinishing);
        assertEquals("10014005", server.lastModule());
        // Choosing senior sends "4" in the xueduan parameter, and the same "4" is expected in the
        // stored xd value on the next line.
        assertEquals("4", server.lastParams().get("xueduan").getAsString());
        assertEquals("4", info().getString("xd", ""));
    }

    @Test
    public void withNoStageChosenNothingIsSent() {
        StubServer server = TestSupport.server();
        // Nothing is stored under "xd" in this test, so no button is checked. A null last module
        // afterwards proves the click stopped at the toast without a request.
        EditGradeActivity a = Robolectric.buildActivity(EditGradeActivity.class).setup().get();
        a.findViewById(R.id.submit).performClick();
        assertEquals("请选择学段", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastModule());
    }
}
