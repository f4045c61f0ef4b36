/*
 * Tests the trial lesson screen: its grid of lessons from the stub, the title, starting
 * PlayVideoActivity for a tapped lesson, sending the search word, and showing the server's error
 * text. open() is kept out of setUp so a test can change the stub's answer before the activity
 * asks.
 */
package com.sk.ygtx.testcourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.play.PlayVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TestCourseActivityTest {

    private StubServer server;
    private TestCourseActivity a;
    private GridView grid;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    private void open() {
        a = Robolectric.buildActivity(TestCourseActivity.class).setup().get();
        grid = a.findViewById(R.id.gridView);
    }

    @Test
    public void listsTheTrialLessonsAndPlaysTheOneTapped() {
        open();
        // The stub's answer holds two trial lessons.
        TestSupport.await(() -> grid.getAdapter().getCount() == 2);
        assertEquals("试听专享", ((TextView) a.findViewById(R.id.titleText)).getText().toString());
        assertEquals("初一英语试听课", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.title)).getText().toString());
        // Tapping position 1 passes that lesson's auditionid, 702, to the player.
        grid.performItemClick(null, 1, 1);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("702", play.getStringExtra("auditionid"));
    }

    @Test
    public void theSearchKeyIsSentWithTheRequest() {
        open();
        TestSupport.await(() -> grid.getAdapter().getCount() == 2);
        EditText keyword = a.findViewById(R.id.homeKw);
        keyword.setText("英语");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search word travels under the xueduan parameter of the same module, and the grid
        // then narrows to one lesson.
        TestSupport.await(() -> "英语".equals(server.lastParams().get("xueduan").getAsString()));
        assertEquals("2001", server.lastModule());
        TestSupport.await(() -> grid.getAdapter().getCount() == 1);
    }

    @Test
    public void aServerErrorIsShown() {
        // The two properties go into one reply: result "1" marks failure and error is the text the
        // toast must show.
        server.answer("2001").addProperty("result", "1");
        server.answer("2001").addProperty("error", "暂无试听课程");
        open();
        TestSupport.await(() -> "暂无试听课程".equals(ShadowToast.getTextOfLatestToast()));
    }
}
