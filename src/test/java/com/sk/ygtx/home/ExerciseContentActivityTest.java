/*
 * Drives the keyword search results screen under Robolectric against a stub server, with session
 * "s1" saved before each test. Each test opens the screen through open with a keyword, waits for
 * the list adapter or the empty view, then checks what the server was sent (keywords, searchtype,
 * pagenum) and what the rows show. The tabs are exercised by clicking views, and paging by calling
 * the list's scroll listener by hand. The row and rows helpers read the adapter directly, so they
 * may only be called after it has been set.
 */
package com.sk.ygtx.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.play.PlayVideoComActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExerciseContentActivityTest {

    /**
     * Every test reads the request through lastParams and lastModule, which hold whichever request
     * reached the stub last, so each assertion has to follow the call it checks.
     */
    private StubServer server;
    private ExerciseContentActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /**
     * Setup runs the full create, start and resume cycle, so the first search request leaves here
     * with the keyword under the "kw" extra. HomeFragmentTest checks that the home tab sends this
     * same extra.
     */
    private void open(String keyword) {
        // as the home tab opens it with the searched keyword
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExerciseContentActivity.class).putExtra("kw", keyword);
        a = Robolectric.buildActivity(ExerciseContentActivity.class, i).setup().get();
    }

    /**
     * Passing no recycled view makes the adapter build a fresh row from the item's data,
     * independent of what is laid out on screen.
     */
    private View row(int position) {
        ListView list = a.findViewById(R.id.listView);
        return list.getAdapter().getView(position, null, list);
    }

    private int rows() {
        return ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount();
    }

    @Test
    public void listsTheLessonsFoundForTheKeywordAndOpensThem() {
        open("勾股定理");
        // The adapter is only set once the first answer arrives, and row and rows would throw
        // before that.
        TestSupport.await(() -> ((ListView) a.findViewById(R.id.listView)).getAdapter() != null);
        JsonObject sent = server.lastParams();
        assertEquals("勾股定理", sent.get("keywords").getAsString());
        // A plain keyword search goes out as searchtype "0". The grade tab sends "1" and the
        // version tab "2", as the tab test checks.
        assertEquals("0", sent.get("searchtype").getAsString());
        assertEquals(2, rows());
        assertEquals("勾股定理 第2课时", ((TextView) row(1).findViewById(R.id.title)).getText().toString());

        // Row 0 hides its buy view, but its tag1 still opens the player with that row's
        // bookcontentid. Row 1's buy view opens the player with its own id, "1013".
        assertEquals(View.GONE, row(0).findViewById(R.id.buy).getVisibility());
        row(0).findViewById(R.id.tag1).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoComActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1012", play.getStringExtra("bookcontentid"));
        row(1).findViewById(R.id.buy).performClick();
        assertEquals("1013", shadowOf(a).getNextStartedActivity().getStringExtra("bookcontentid"));
    }

    @Test
    public void eachSearchListsItsOwnLessonsAndAPagePastTheEndNone() {
        open("英语语法");
        TestSupport.await(() -> ((ListView) a.findViewById(R.id.listView)).getAdapter() != null);
        assertEquals(2, rows());
        assertEquals("英语语法：被动语态", ((TextView) row(1).findViewById(R.id.title)).getText().toString());
        ListView list = a.findViewById(R.id.listView);
        // Reports a scroll whose window covers the last row (first visible 0, 2 visible, 2 in
        // total), then an idle scroll state. Together these make the screen ask for the next page.
        shadowOf(list).getOnScrollListener().onScroll(list, 0, 2, 2);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestSupport.await(() -> "没有更多数据了!".equals(ShadowToast.getTextOfLatestToast()));
        // The first load was page 0, so the next request asks for page 1. The stub has nothing
        // there, so the no-more-data toast appears and the row count stays at 2.
        assertEquals(1, server.lastParams().get("pagenum").getAsInt());
        assertEquals(2, rows());
    }

    @Test
    public void theTabsSearchByGradeOrVersion() {
        open("七年级");
        TextView empty = a.findViewById(R.id.em);
        // no lesson's title or subject holds 七年级
        TestSupport.await(() -> "暂无数据".equals(empty.getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Resetting the stub means the await below can only pass on a request sent by the tab
        // click.
        server.reset();
        a.findViewById(R.id.grade).performClick();
        // Runs the main-thread work posted by the click before waiting on the server.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.await(() -> "10021000".equals(server.lastModule()));
        assertEquals("1", server.lastParams().get("searchtype").getAsString());
        TestSupport.await(() -> ((ListView) a.findViewById(R.id.listView)).getAdapter() != null);
        assertEquals(3, rows());
        assertEquals("1.1 正数和负数", ((TextView) row(2).findViewById(R.id.title)).getText().toString());
        server.reset();
        a.findViewById(R.id.version).performClick();
        TestSupport.await(() -> "10021000".equals(server.lastModule()));
        assertEquals("2", server.lastParams().get("searchtype").getAsString());
        // Switching tabs restarts paging at page 0.
        assertEquals(0, server.lastParams().get("pagenum").getAsInt());
        // no version's name holds 七年级: the grade tab's rows go and the empty view shows
        TestSupport.await(() -> ((ListView) a.findViewById(R.id.listView)).getAdapter() == null);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void nothingFoundSaysThereIsNoData() {
        open("物理");
        TextView empty = a.findViewById(R.id.em);
        TestSupport.await(() -> "暂无数据".equals(empty.getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
