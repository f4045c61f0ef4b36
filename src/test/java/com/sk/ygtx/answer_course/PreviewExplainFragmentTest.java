/*
 * Checks the description tab of the book preview screen. It must show the book's description and
 * its related course card, open the course screen for that course when the card is tapped, and
 * hide the card when the book has no course. Each open builds the real preview activity for a book
 * id and takes the PreviewExplainFragment from its fragment manager. It then waits until the
 * description is filled from the stub server before any view is read.
 */
package com.sk.ygtx.answer_course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.teacher_course.FamousCourseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PreviewExplainFragmentTest {

    private StubServer server;
    /**
     * Holds the activity from the latest open, so started-activity checks always look at the
     * newest screen.
     */
    private BookVideoPreviewActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /** Opens the book's preview screen, whose second tab this is, and waits for the description. */
    private View open() {
        return open(5001);
    }

    private View open(int bookId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BookVideoPreviewActivity.class).putExtra("bookId", bookId);
        activity = Robolectric.buildActivity(BookVideoPreviewActivity.class, i).setup().get();
        View view = null;
        // The loop keeps the last matching fragment. If none matches, view stays null and the
        // findViewById below throws a NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PreviewExplainFragment) {
                view = f.getView();
            }
        }
        TextView introduce = view.findViewById(R.id.preview_explain_introduce_text_view);
        // A non-empty description is the sign that the book request has finished, so the other
        // fields can be read right after.
        TestSupport.await(() -> introduce.length() > 0);
        return view;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDescriptionAndOpensTheRelatedCourse() {
        View view = open();
        assertEquals("本书配套同步讲解视频，逐题精讲。", text(view, R.id.preview_explain_introduce_text_view));
        assertEquals("七年级数学名师精讲", text(view, R.id.preview_explain_ms_title_text_view));
        assertEquals("24课时", text(view, R.id.preview_explain_ms_node_num_text_view));
        assertEquals("¥39.9", text(view, R.id.preview_explain_ms_price_text_view));

        view.findViewById(R.id.preview_explain_ms_course_view).performClick();
        // Runs pending main-thread tasks so the start caused by the click is recorded before it is
        // read.
        ShadowLooper.idleMainLooper();
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamousCourseActivity.class.getName(), course.getComponent().getClassName());
        // The course screen receives its id as a string under lowercase "bookid", while the
        // preview screen gets an int under "bookId".
        assertEquals("7001", course.getStringExtra("bookid"));

        // the task book's 试题精讲 (book 8): its own description and course
        view = open(8);
        assertEquals("课时作业试题精讲，每课单词、句型逐题讲解。", text(view, R.id.preview_explain_introduce_text_view));
        assertEquals("七年级英语语法精讲", text(view, R.id.preview_explain_ms_title_text_view));
    }

    @Test
    public void withoutARelatedCourseTheCardIsHidden() {
        // Book 802 is one the stub serves without a related course.
        View view = open(802);
        assertEquals(View.GONE, view.findViewById(R.id.preview_explain_ms_course_view).getVisibility());
    }
}
