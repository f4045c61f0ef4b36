/*
 * Opens the courseware activity and reaches the first subject page inside its home fragment's
 * child pager, then checks that page's book list against the stub server. The page is found by the
 * tag the fragment pager adapter gives position 0. The tests cover three cases: a book row
 * starting the content screen with the book's extras, a page whose view is destroyed and rebuilt
 * without doubling its rows, and a failed load leaving the list empty. Where a test needs a
 * different shape, it edits the stub's answers before open().
 */
package com.sk.ygtx.courseware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CoursewareFragmentTest {

    private StubServer server;
    /**
     * Set by open() so a test can read which activity a tapped row started.
     */
    private CoursewareActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /** The first subject's page of the courseware tab, as the tab's pager shows it. */
    private RecyclerView open() {
        activity = Robolectric.buildActivity(CoursewareActivity.class).setup().get();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.courseware_home_fragment);
        // A FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // names the first subject's page.
        String tag = "android:switcher:" + R.id.course_book_view_pager + ":0";
        TestSupport.await(() -> home.getChildFragmentManager().findFragmentByTag(tag) != null);
        Fragment page = home.getChildFragmentManager().findFragmentByTag(tag);
        // The first subject in the stub's list has id 2, so this page was created for that
        // subject.
        assertEquals("2", page.getArguments().getString("id"));
        return page.getView().findViewById(R.id.famous_course_book_recycler_view);
    }

    @Test
    public void listsTheSubjectsBooksAndOpensOne() {
        RecyclerView list = open();
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);

        // Row 1 is created and bound directly through the adapter, rather than taken from the
        // laid-out list.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals("5个课件", ((TextView) row.itemView.findViewById(R.id.hearing_book_list_node_num_text_view)).getText().toString());
        row.itemView.performClick();
        Intent content = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoursewareContentActivity.class.getName(), content.getComponent().getClassName());
        // bookid and the two counts num1 and num2 travel as strings; num1 of 5 matches the 5 in
        // the row's label.
        assertEquals("5002", content.getStringExtra("bookid"));
        assertEquals("5", content.getStringExtra("num1"));
        assertEquals("30", content.getStringExtra("num2"));
    }

    @Test
    public void aPageWhoseViewComesBackListsItsBooksOnce() {
        // A third subject makes the pager three pages long, so index 2 is far enough away for page
        // 0 to lose its view, as the assertNull below confirms.
        JsonObject third = new JsonObject();
        third.addProperty("subjectid", 4);
        third.addProperty("subjectname", "语文");
        server.answer("20001000").getAsJsonArray("subjectList").add(third);
        RecyclerView first = open();
        TestSupport.await(() -> first.getAdapter().getItemCount() == 2);
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.courseware_home_fragment);
        Fragment page = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.course_book_view_pager + ":0");
        ViewPager pager = activity.findViewById(R.id.course_book_view_pager);
        // two pages away the first page loses its view; back on it, the view and its books load again
        pager.setCurrentItem(2, false);
        // Lets the page change finish before page 0's view is checked.
        TestSupport.settle();
        assertNull(page.getView());
        pager.setCurrentItem(0, false);
        TestSupport.settle();
        RecyclerView list = page.getView().findViewById(R.id.famous_course_book_recycler_view);
        // Still 2, not 4: the rebuilt view loads its books again without appending to the old
        // rows.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aServerErrorIsShownAndTheListStaysEmpty() {
        // Marks the stub's book answer 20001002 as failed; no error text is added, so the expected
        // toast is a fixed message.
        server.answer("20001002").addProperty("result", "1");
        RecyclerView list = open();
        TestSupport.await(() -> "加载失败...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
