/*
 * Tests the learned-courses screen. It checks the title, waits for the course module's two stub
 * courses to load into the RecyclerView, and reads the first row's title. Clicking that row must
 * open the famous-course screen with the course's bookid.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.teacher_course.FamousCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HaveCourseActivityTest {

    @Test
    public void listsTheUsersCoursesAndOpensOne() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        HaveCourseActivity a = Robolectric.buildActivity(HaveCourseActivity.class).setup().get();
        // The title is set at setup, before any reply arrives.
        assertEquals("已学课程", ((TextView) a.findViewById(R.id.title)).getText().toString());
        RecyclerView list = a.findViewById(R.id.answer_video_book_recycler_view);
        // The item count can reach 2 before the rows are laid out, so view holders are read only
        // after the idle below.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("70001000", server.lastModule());

        // Running the main looper's pending work lets the RecyclerView lay out its rows. Without
        // this, findViewHolderForAdapterPosition can return null.
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("初中数学函数精讲", ((TextView) first.itemView.findViewById(R.id.famous_course_list_title_text_view)).getText().toString());
        first.itemView.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(FamousCourseActivity.class.getName(), opened.getComponent().getClassName());
        // The bookid is passed as a string extra.
        assertEquals("301", opened.getStringExtra("bookid"));
    }
}
