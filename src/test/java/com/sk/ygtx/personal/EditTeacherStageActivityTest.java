/*
 * Tests the subject-and-grade editor for a teaching setting. The subjects load first, filtered by
 * the teachingid extra if one is passed. Clicking a subject loads its grades, and confirming sends
 * the teachingid, subjectid and gradeid, after which the screen finishes. Without a teachingid,
 * the fold view is hidden, no teachingid is sent, and a server refusal is toasted while the screen
 * stays open. Reset followed by confirm sends -1 for both subject and grade instead of the old
 * setting's values.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;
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
public class EditTeacherStageActivityTest {

    @Test
    public void choosesSubjectAndGradeAndSavesTheSetting() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTeacherStageActivity.class).putExtra("teachingid", 11);
        EditTeacherStageActivity a = Robolectric.buildActivity(EditTeacherStageActivity.class, intent).setup().get();
        GridView subjects = a.findViewById(R.id.gv_xk);
        GridView grades = a.findViewById(R.id.gv_nj);
        // Waiting for the adapter to exist and to hold the three stub subjects avoids a null
        // adapter while the load is still running.
        TestSupport.await(() -> subjects.getAdapter() != null && subjects.getAdapter().getCount() == 3);
        // The first request carries the teachingid extra as a string, even though the save below
        // reads it back as an int.
        assertEquals("11", server.lastParams().get("teachingid").getAsString());
        // The fold view is shown only when an existing setting is being edited.
        assertEquals(View.VISIBLE, a.findViewById(R.id.fold).getVisibility());

        // Clicking position 0 triggers the grade request for that subject, and the request is
        // expected to carry subjectid "1".
        subjects.performItemClick(null, 0, 0);
        TestSupport.await(() -> grades.getAdapter() != null && grades.getAdapter().getCount() == 3);
        assertEquals("1", server.lastParams().get("subjectid").getAsString());
        // Position 2 is the third grade, and the save below must send its gradeid, 9, rather than
        // the position.
        grades.performItemClick(null, 2, 2);
        click(a.findViewById(R.id.determine));
        TestSupport.await(a::isFinishing);
        JsonObject sent = server.lastParams();
        assertEquals(11, sent.get("teachingid").getAsInt());
        assertEquals(1, sent.get("subjectid").getAsInt());
        assertEquals(9, sent.get("gradeid").getAsInt());
    }

    @Test
    public void newSettingHidesGradesAndShowsAServerRefusal() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // The save module gets a refusal with result "2" and an error text, so the only visible
        // outcome is the toast.
        server.answer("100140063000").addProperty("result", "2");
        server.answer("100140063000").addProperty("error", "学科、年级已被设置");
        EditTeacherStageActivity a = Robolectric.buildActivity(EditTeacherStageActivity.class).setup().get();
        // Without a teachingid extra, the fold view is gone right after setup.
        assertEquals(View.GONE, a.findViewById(R.id.fold).getVisibility());
        GridView subjects = a.findViewById(R.id.gv_xk);
        TestSupport.await(() -> subjects.getAdapter() != null);
        // The subject request of a new setting omits teachingid altogether instead of sending a
        // placeholder.
        assertFalse(server.lastParams().has("teachingid"));
        subjects.performItemClick(null, 1, 1);
        GridView grades = a.findViewById(R.id.gv_nj);
        // A count above 0 is enough here, since this test only needs some grade to pick.
        TestSupport.await(() -> grades.getAdapter() != null && grades.getAdapter().getCount() > 0);
        grades.performItemClick(null, 0, 0);

        click(a.findViewById(R.id.determine));
        TestSupport.await(() -> "学科、年级已被设置".equals(ShadowToast.getTextOfLatestToast()));
        // The refused save also goes out without a teachingid, and the screen stays open.
        assertFalse(server.lastParams().has("teachingid"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void resetThenConfirmDoesNotSaveTheOldSetting() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTeacherStageActivity.class).putExtra("teachingid", 11);
        EditTeacherStageActivity a = Robolectric.buildActivity(EditTeacherStageActivity.class, intent).setup().get();
        GridView grades = a.findViewById(R.id.gv_nj);
        TestSupport.await(() -> grades.getAdapter() != null && grades.getAdapter().getCount() > 0);

        // Reset clears the subject and grade loaded for setting 11 before confirming.
        click(a.findViewById(R.id.reset));
        click(a.findViewById(R.id.determine));
        TestSupport.await(() -> "100140063000".equals(server.lastModule()));
        JsonObject sent = server.lastParams();
        // After a reset, -1 is sent for both ids. This is what shows that the old setting's ids
        // were not reused.
        assertEquals(-1, sent.get("subjectid").getAsInt());
        assertEquals(-1, sent.get("gradeid").getAsInt());
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
