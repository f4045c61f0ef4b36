/*
 * Tests the paper list screen against the test server. It covers the first page and how a row
 * opens its paper. It also covers loading past the last page and the grade and year filters, each
 * chosen from a popup grid. setUp waits until the list has an adapter, since the first page
 * arrives asynchronously. choose opens a filter, checks how many options it has, taps one and
 * waits until the popup closes.
 */
package com.sk.ygtx.papers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PapersListActivityTest {

    private StubServer server;
    private PapersListActivity a;
    private ListView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(PapersListActivity.class).setup().get();
        list = a.findViewById(R.id.listView);
        // The adapter is set only once the first reply arrives.
        TestSupport.await(() -> list.getAdapter() != null);
    }

    @Test
    public void listsThePapersAndOpensOne() {
        // The first page is requested with module "4001" and type "1".
        assertEquals("4001", server.lastModule());
        assertEquals("1", server.lastParams().get("type").getAsString());
        assertEquals(2, list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row for position 0.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("数学", ((android.widget.TextView) row.findViewById(R.id.subjectname)).getText().toString());
        assertEquals("2019", ((android.widget.TextView) row.findViewById(R.id.theyear)).getText().toString());
        assertEquals("北京", ((android.widget.TextView) row.findViewById(R.id.area)).getText().toString());

        // The clicked view is passed as null; position 0 is the paper "3001", which is passed on
        // as the "fileid" extra.
        list.performItemClick(null, 0, 0);
        Intent content = shadowOf(a).getNextStartedActivity();
        assertEquals(PapersContentActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("3001", content.getStringExtra("fileid"));
    }

    @Test
    public void aPagePastTheEndAddsNoPapers() {
        // The scroll listener is called directly: rows 0 to 1 of 2 are on screen, meaning the end
        // of the list, and the idle state then asks for the next page.
        android.widget.AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        scroll.onScroll(list, 0, 2, 2);
        scroll.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestSupport.await(() -> "没有更多数据了!".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.lastParams().get("pagenum").getAsString());
        // The page past the end shows the "no more data" toast and adds no rows, so the count
        // stays at 2.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void aGradeChosenInItsListFiltersThePapers() {
        // The grade grid has four options; index 2 sends gradeid "8".
        choose(R.id.grade, 4, 2);
        assertEquals("8", server.lastParams().get("gradeid").getAsString());
        // 八年级's paper alone
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("语文", ((android.widget.TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.subjectname)).getText().toString());
    }

    @Test
    public void aYearChosenInItsListFiltersThePapers() {
        // The year grid has three options; index 2 sends theyear "2018", and pagenum goes back to
        // "0".
        choose(R.id.year, 3, 2);
        assertEquals("2018", server.lastParams().get("theyear").getAsString());
        assertEquals("0", server.lastParams().get("pagenum").getAsString());
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
    }

    /** Opens a filter's list from its button, checks its length and picks a row: the list is asked for again. */
    private void choose(int button, int rows, int position) {
        a.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        // The popup may only appear after posted work runs, so the test waits for it after running
        // the looper.
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView choices = popup.getContentView().findViewById(R.id.fillGridView);
        assertEquals(rows, choices.getAdapter().getCount());
        choices.performItemClick(null, position, position);
        // setUp's request already made "4001" the last module, so it is the popup closing that
        // makes this wait hold.
        TestSupport.await(() -> !popup.isShowing() && "4001".equals(server.lastModule()));
    }
}
