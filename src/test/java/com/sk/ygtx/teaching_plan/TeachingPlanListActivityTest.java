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
        a.findViewById(R.id.subject).performClick();
        ShadowLooper.idleMainLooper();
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView subjects = popup.getContentView().findViewById(R.id.fillGridView);
        assertEquals(4, subjects.getAdapter().getCount());

        subjects.performItemClick(null, 2, 2);
        TestSupport.await(() -> !popup.isShowing() && "4001".equals(server.lastModule()));
        assertEquals("2", server.lastParams().get("subjectid").getAsString());
        assertEquals("0", server.lastParams().get("pagenum").getAsString());
    }

    @Test
    public void aYearChosenInItsListFiltersThePlans() {
        a.findViewById(R.id.year).performClick();
        ShadowLooper.idleMainLooper();
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView years = popup.getContentView().findViewById(R.id.fillGridView);
        assertEquals(3, years.getAdapter().getCount());

        years.performItemClick(null, 1, 1);
        TestSupport.await(() -> !popup.isShowing() && "4001".equals(server.lastModule()));
        assertEquals("2019", server.lastParams().get("theyear").getAsString());
        assertEquals("2", server.lastParams().get("type").getAsString());
    }
}
