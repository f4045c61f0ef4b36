/*
 * Checks the course list screen: it fills a RecyclerView from one stub request, formats each
 * course's lesson count, learner count and prices, opens the course page for a tapped row, and
 * closes on back. A second test makes the stub answer with an error result and waits for the
 * "nothing found" toast. The session is saved before the activity is built in both tests.
 */
package com.sk.ygtx.teacher_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FamousTeacherCourseListActivityTest {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCoursesOnceAndOpensOne() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        FamousTeacherCourseListActivity a = Robolectric.buildActivity(FamousTeacherCourseListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.famous_course_book_recycler_view);
        // Waiting only for a non-empty list is not enough, since a second answer may still be on
        // its way.
        TestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        // the list loads on creation and again on resume: both answers must leave each course once
        long settled = System.currentTimeMillis() + 1500;
        // Lets wall-clock time pass for about 1.5 seconds so the reload on resume can answer
        // before the rows are counted.
        TestSupport.await(() -> System.currentTimeMillis() > settled);
        // Three courses after both loads means the second answer replaced the rows instead of
        // adding them again.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("60003100", server.lastModule());
        assertEquals("知识讲解", a.titleText.getText().toString());

        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder for view type 0 at position 0 fills the first row without
        // a layout pass.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("七年级数学名师精讲", text(row.itemView, R.id.famous_course_list_title_text_view));
        assertEquals("24课时", text(row.itemView, R.id.famous_course_list_node_num_text_view));
        assertEquals("128人学习", text(row.itemView, R.id.famous_course_list_student_num_text_view));
        // The current price is shown with a ¥ sign and the original price is shown in brackets, as
        // 29.9 and [原价39.9].
        assertEquals("¥29.9", text(row.itemView, R.id.famous_course_list_price_text_view));
        assertEquals("[原价39.9]", text(row.itemView, R.id.famous_course_list_price_explain_text_view));

        row.itemView.performClick();
        Intent course = shadowOf(a).getNextStartedActivity();
        assertEquals(FamousCourseActivity.class.getName(), course.getComponent().getClassName());
        // The course id goes out under the lowercase extra key bookid.
        assertEquals("7001", course.getStringExtra("bookid"));

        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void anErrorAnswerSaysNothingWasFound() {
        // answer returns the reply object the stub will send for that module; a result of "1"
        // turns it into an error answer before the activity asks.
        TestSupport.server().answer("60003100").addProperty("result", "1");
        TestSupport.saveSession("s1");
        Robolectric.buildActivity(FamousTeacherCourseListActivity.class).setup();
        TestSupport.await(() -> "未发现数据，请稍后重试。".equals(ShadowToast.getTextOfLatestToast()));
    }
}
