/*
 * Tests the bought-courseware list. It waits for the two stub items to be both counted and laid
 * out, then checks the second row's title and its node and download texts. Clicking the row opens
 * the courseware content screen with the bookid and the two counts as string extras. A failed
 * reply produces a generic error toast.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.courseware.CoursewareContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HaveCourseWareActivityTest {

    @Test
    public void listsTheCoursewareAndOpensOne() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        HaveCourseWareActivity a = Robolectric.buildActivity(HaveCourseWareActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.have_course_ware_recycler_view);
        // The adapter must report 2 items and row 1 must be laid out. The count alone would let
        // row() return null.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        // The first page is requested with pagenum "0".
        assertEquals("0", server.lastParams().get("pagenum").getAsString());
        View row = row(list, 1);
        assertEquals("八年级数学上册课件", text(row, R.id.hearing_book_list_title_text_view));
        // The row shows each count with a unit, while the extras checked below carry the bare
        // numbers, for example "5" and "30".
        assertEquals("5个课件", text(row, R.id.hearing_book_list_node_num_text_view));
        assertEquals("30次下载", text(row, R.id.hearing_book_list_student_num_text_view));

        row.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(CoursewareContentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5002", open.getStringExtra("bookid"));
        assertEquals("5", open.getStringExtra("num1"));
        assertEquals("30", open.getStringExtra("num2"));
    }

    @Test
    public void tellsWhenTheServerFails() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // A result of "1" with no error text falls back to the screen's own message, which is
        // awaited below.
        server.answer("10016000").addProperty("result", "1");
        Robolectric.buildActivity(HaveCourseWareActivity.class).setup();
        TestSupport.await(() -> "请求出错".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 size so the RecyclerView binds the
     * rows that fit. It returns null while the requested position has no holder yet, which lets it
     * serve as an await condition.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
