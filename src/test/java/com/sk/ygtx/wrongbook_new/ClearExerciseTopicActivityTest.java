/*
 * Tests the screen that re-practises one section's wrong questions, one question per pager page,
 * against a StubServer. open() starts it for book 7 and section 102, and the tests read pages
 * through the fragments the pager's adapter registers under tags. Marking a question turns the
 * page. Ending asks for confirmation in a dialog and then sends all marks with module 16005000.
 * The screen finishes only when that send succeeds. A second open() in the same test checks that
 * the sent marks come back as the starting state.
 */
package com.sk.ygtx.wrongbook_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ClearExerciseTopicActivityTest {
    /**
     * Set anew for each test in setUp; activity and pager are replaced on every open() call.
     */
    private StubServer server;
    private ClearExerciseTopicActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() {
        // setUp does not open the screen, so a test can change the stub's answers first, as the
        // failed-send test does.
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    private void open() {
        // a phone is used by touch: no view holds key focus, so the pager turns pages
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The extras are ints here, and the request params read back as the strings "7" and "102".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ClearExerciseTopicActivity.class)
                .putExtra("bookId", 7).putExtra("bookcontentid", 102);
        activity = Robolectric.buildActivity(ClearExerciseTopicActivity.class, i).setup().get();
        pager = activity.findViewById(R.id.exercise_topic_view_pager);
        // Page 0 has a view only once the question list has arrived and the adapter has created
        // the first page.
        TestSupport.await(() -> page(0) != null);
    }

    /**
     * Looks a page up by the tag FragmentPagerAdapter gives its fragments,
     * "android:switcher:<pager id>:<position>". It returns null while that page's fragment or view
     * has not been created yet.
     */
    private View page(int position) {
        android.support.v4.app.Fragment f = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.exercise_topic_view_pager + ":" + position);
        return f == null ? null : f.getView();
    }

    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Marks the shown question and waits for the page to turn. */
    private void mark(int position, int button) {
        page(position).findViewById(button).performClick();
        // idleFor runs main-looper tasks due within the next 200 ms, which covers a page turn
        // posted with a delay after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void endAndConfirm() {
        // Runs pending main-looper work before the end button is tapped.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.exercise_topic_end_bt).performClick();
        // Only the dialog's confirm button triggers the send; the end tap alone just opens the
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.exercise_topic_dialog_confirm_bt).performClick();
    }

    @Test
    public void showsTheSectionsWrongQuestionsOneToAPage() {
        open();
        assertEquals("16000500", server.lastModule());
        assertEquals("7", server.lastParams().get("bookid").getAsString());
        assertEquals("102", server.lastParams().get("bookcontentid").getAsString());
        // Two questions in the section give two pages, and the counter reads position/total, so
        // the first page shows "1/2".
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("填空题", text(page(0), R.id.exercise_topic_item_type_text_view));
        assertEquals("1/2", text(page(0), R.id.exercise_topic_item_num_text_view));
    }

    @Test
    public void markingMovesOnAndEndingSendsTheMarks() {
        open();
        mark(0, R.id.exercise_topic_right_bt);
        // Marking page 0 moves the pager to item 1, whose counter then reads "2/2".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", text(page(1), R.id.exercise_topic_item_num_text_view));
        mark(1, R.id.exercise_topic_wrong_bt);
        endAndConfirm();
        TestSupport.await(activity::isFinishing);
        assertEquals("16005000", server.lastModule());
        // This screen sends examtype "2".
        assertEquals("2", server.lastParams().get("examtype").getAsString());
        // toString gives the JSON text of the array, so contains() matches serialised objects.
        // Here "right" on question 2001 is sent as type "0" and "wrong" on 2002 as type "1".
        String answer = server.lastParams().get("answer").toString();
        assertTrue(answer, answer.contains("{\"type\":\"0\",\"questionid\":2001}"));
        assertTrue(answer, answer.contains("{\"type\":\"1\",\"questionid\":2002}"));
        // opened again, the section shows the marks sent
        open();
        // The second page is created lazily, so the test waits for it too before its button colour
        // is read.
        TestSupport.await(() -> page(1) != null);
        // A chosen mark button is drawn in colour c_f.
        int marked = activity.getResources().getColor(R.color.c_f);
        assertEquals(marked, ((TextView) page(0).findViewById(R.id.exercise_topic_right_bt)).getCurrentTextColor());
        assertEquals(marked, ((TextView) page(1).findViewById(R.id.exercise_topic_wrong_bt)).getCurrentTextColor());
    }

    @Test
    public void anEarlierMarkIsSentWhenLeftAsItIsAndAFailedSendStays() {
        // A reply with result "1" and error text for module 16005000 makes the send fail, and that
        // error is shown as a toast.
        server.answer("16005000").addProperty("result", "1");
        server.answer("16005000").addProperty("error", "提交失败");
        open();
        // Nothing is marked before ending, yet the sent answer holds question 2001 as type "1",
        // its mark from before.
        endAndConfirm();
        TestSupport.await(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[{\"type\":\"1\",\"questionid\":2001}]", server.lastParams().get("answer").toString());
        // A failed send keeps the screen open.
        assertFalse(activity.isFinishing());
    }
}
