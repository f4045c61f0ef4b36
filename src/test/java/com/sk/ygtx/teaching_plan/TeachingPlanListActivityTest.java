/*
 * Covers the teaching plan list: the first request and its rows, opening a plan's detail screen
 * from a row, keyword search, and the subject and year filters chosen from popup grids. setUp
 * builds the activity and waits for the list's adapter, so each test starts after the first
 * answer. choose() opens a filter popup, checks how many choices it shows, picks one and waits for
 * the popup to close and the list to be requested again, leaving that request as the stub's last.
 */
package com.sk.ygtx.teaching_plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
public class TeachingPlanListActivityTest {

    private StubServer server;
    private TeachingPlanListActivity a;
    private ListView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(TeachingPlanListActivity.class).setup().get();
        list = a.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter() != null);
    }

    @Test
    public void listsThePlansAndOpensOne() {
        assertEquals("4001", server.lastModule());
        // Plans are requested with type 2.
        assertEquals("2", server.lastParams().get("type").getAsString());
        // the plans' own list, none of 精品试卷's papers
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("七年级数学上册《有理数》特级教案", name(0));

        // Position 1 with id 1 and no row view is enough for the item click listener; the second
        // row's file id is 3502.
        list.performItemClick(null, 1, 1);
        Intent content = shadowOf(a).getNextStartedActivity();
        assertEquals(TeachingPlanContentActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("3502", content.getStringExtra("fileid"));
        // Building the detail screen from the very intent checks that the id passed leads to that
        // plan's name.
        TeachingPlanContentActivity plan = Robolectric.buildActivity(TeachingPlanContentActivity.class, content).setup().get();
        TestSupport.await(() -> "八年级英语下册 Unit 1 特级教案".equals(((TextView) plan.findViewById(R.id.teaching_plan_name)).getText().toString()));
    }

    private String name(int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.filename)).getText().toString();
    }

    @Test
    public void searchedWordsListThePlansNamingThem() {
        EditText words = a.findViewById(R.id.homeKw);
        words.setText("英语");
        // The search action on the keyword field starts a new request; the wait covers both the
        // keyword being sent and the list narrowing to one plan.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> "英语".equals(server.lastParams().get("keywords").getAsString()) && list.getAdapter().getCount() == 1);
        assertEquals("八年级英语下册 Unit 1 特级教案", name(0));
    }

    @Test
    public void aSubjectChosenInItsListFiltersThePlans() {
        // The subject popup has four choices; picking index 2 sends subjectid 2 and restarts at
        // page 0.
        choose(R.id.subject, 4, 2);
        assertEquals("2", server.lastParams().get("subjectid").getAsString());
        assertEquals("0", server.lastParams().get("pagenum").getAsString());
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("七年级数学上册《有理数》特级教案", name(0));
    }

    @Test
    public void aYearChosenInItsListFiltersThePlans() {
        // The year popup has three choices; index 1 sends theyear 2019 and keeps type 2.
        choose(R.id.year, 3, 1);
        assertEquals("2019", server.lastParams().get("theyear").getAsString());
        assertEquals("2", server.lastParams().get("type").getAsString());
    }

    /** Opens a filter's list from its button, checks its length and picks a row: the list is asked for again. */
    private void choose(int button, int rows, int position) {
        a.findViewById(button).performClick();
        // The popup is shown from posted work, so the main looper runs it before the shadow is
        // asked for the latest popup.
        ShadowLooper.idleMainLooper();
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView choices = popup.getContentView().findViewById(R.id.fillGridView);
        assertEquals(rows, choices.getAdapter().getCount());
        choices.performItemClick(null, position, position);
        // Picking a choice must close the popup and send the list request again.
        TestSupport.await(() -> !popup.isShowing() && "4001".equals(server.lastModule()));
    }
}
