/*
 * Tests the teaching-settings overview. It waits for the settings list, reloaded from the server,
 * to fill the subject and grade labels of the first two slots. Clicking a filled slot opens the
 * stage editor with that setting's teachingid, and clicking an empty slot opens it without one.
 * After the stub reply is changed and the activity is stopped and restarted, the new subject must
 * appear, which shows the list is fetched again on return.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditTeacherActivityTest {

    @Test
    public void showsTheTeachingSettingsAndOpensOneToEdit() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        ActivityController<EditTeacherActivity> controller = Robolectric.buildActivity(EditTeacherActivity.class).setup();
        EditTeacherActivity a = controller.get();
        // The second slot's subject is the last label awaited, so once it shows, the other three
        // labels are already expected to be set.
        TestSupport.await(() -> "英语".equals(text(a, R.id.set2Xk)));
        assertEquals("数学", text(a, R.id.set1XK));
        assertEquals("七年级", text(a, R.id.set1Nj));
        assertEquals("八年级", text(a, R.id.set2Nj));

        click(a.findViewById(R.id.set2));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditTeacherStageActivity.class.getName(), edit.getComponent().getClassName());
        // The second slot carries teachingid 12. The default of -1 would surface if the extra were
        // missing.
        assertEquals(12, edit.getIntExtra("teachingid", -1));
        click(a.findViewById(R.id.set3));
        // The third slot has no setting, so the editor opens without a teachingid and treats the
        // entry as new.
        assertFalse(shadowOf(a).getNextStartedActivity().hasExtra("teachingid"));

        // back from the setting screen: the list is asked again and shows what changed
        server.answer("10014006").getAsJsonArray("teachinglist").get(1).getAsJsonObject().addProperty("subjectname", "化学");
        // Walking the controller through pause, stop, restart and resume simulates coming back
        // from the editor. The assertion needs the screen to reload on this path, not only on
        // first creation.
        controller.pause().stop().restart().resume();
        TestSupport.await(() -> "化学".equals(text(a, R.id.set2Xk)));
    }

    /**
     * Reads a label's current text, used for each of the four slot labels.
     */
    private static String text(EditTeacherActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        // Running the main looper's pending posts re-enables clicks, so the next click in the test
        // is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
