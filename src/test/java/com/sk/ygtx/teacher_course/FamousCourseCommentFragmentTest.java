/*
 * Drives the comment tab of a course page under Robolectric against the stub server, checking the
 * first request, how a comment row is filled and how scrolling to the end pages in more comments.
 * The helper open() stores a session, adds the fragment with a bookId argument and returns the
 * list only once the first page of two comments has arrived, so each test starts from that state.
 */
package com.sk.ygtx.teacher_course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FamousCourseCommentFragmentTest {

    /** Shows the comment tab with the arguments FamousCourseActivity gives it, once the first page is in. */
    private ListView open() {
        TestSupport.saveSession("s1");
        Bundle b = new Bundle();
        b.putString("bookId", "7001");
        FamousCourseCommentFragment f = new FamousCourseCommentFragment();
        f.setArguments(b);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when the next line
        // looks up its list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ListView list = f.getView().findViewById(R.id.famous_course_comment_list_view);
        // The first page in the stub's answer holds two comments; a count of 2 means that page has
        // been bound.
        TestSupport.await(() -> list.getAdapter().getCount() == 2);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCoursesComments() {
        StubServer server = TestSupport.server();
        ListView list = open();
        assertEquals("60005000", server.lastModule());
        // The bookId argument goes out under the lowercase key bookid, and page numbers start at
        // 0.
        assertEquals("7001", server.lastParams().get("bookid").getAsString());
        assertEquals("0", server.lastParams().get("pagenum").getAsString());
        assertEquals("4", server.lastParams().get("type").getAsString());
        // Passing null as the recycled view makes the adapter inflate and fill a fresh row, so the
        // row can be read without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("王小明", text(row, R.id.name));
        assertEquals("老师讲得很清楚", text(row, R.id.content));
        assertEquals("2019-03-02", text(row, R.id.time));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageBelow() {
        StubServer server = TestSupport.server();
        ListView list = open();
        // The shadow hands back the listener the fragment registered, so the test can report
        // scroll events itself.
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // First visible 0, two visible, two in total: the last row is on screen, so the list
        // counts as scrolled to its end before the idle state arrives.
        scroll.onScroll(list, 0, 2, 2);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The count going from 2 to 4 shows page 1 was appended after the first two rows, not in
        // their place.
        TestSupport.await(() -> list.getAdapter().getCount() == 4);
        assertEquals("1", server.lastParams().get("pagenum").getAsString());
        assertEquals("张强", text(list.getAdapter().getView(2, null, list), R.id.name));
        // a page past the end adds none
        scroll.onScroll(list, 0, 4, 4);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The count cannot change here, so the wait is on the page-2 request itself before
        // checking that nothing was added.
        TestSupport.await(() -> "2".equals(server.lastParams().get("pagenum").getAsString()));
        assertEquals(4, list.getAdapter().getCount());
    }
}
