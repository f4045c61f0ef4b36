package com.sk.ygtx.teaching_plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
        assertEquals("2", server.lastParams().get("type").getAsString());
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(null, 1, 1);
        Intent content = shadowOf(a).getNextStartedActivity();
        assertEquals(TeachingPlanContentActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("3002", content.getStringExtra("fileid"));
    }

    @Test
    public void aSubjectChosenInItsListFiltersThePlans() {
        choose(R.id.subject, 4, 2);
        assertEquals("2", server.lastParams().get("subjectid").getAsString());
        assertEquals("0", server.lastParams().get("pagenum").getAsString());
    }

    @Test
    public void aYearChosenInItsListFiltersThePlans() {
        choose(R.id.year, 3, 1);
        assertEquals("2019", server.lastParams().get("theyear").getAsString());
        assertEquals("2", server.lastParams().get("type").getAsString());
    }

    /** Opens a filter's list from its button, checks its length and picks a row: the list is asked for again. */
    private void choose(int button, int rows, int position) {
        a.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView choices = popup.getContentView().findViewById(R.id.fillGridView);
        assertEquals(rows, choices.getAdapter().getCount());
        choices.performItemClick(null, position, position);
        TestSupport.await(() -> !popup.isShowing() && "4001".equals(server.lastModule()));
    }
}
