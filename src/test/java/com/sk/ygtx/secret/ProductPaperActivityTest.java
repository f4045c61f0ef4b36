/*
 * Opens the paper list for collection "1", type "2", area "110" and subject "2", as the subject
 * screen does. setUp waits for the first load of module 300015000, so both tests start with its
 * two papers shown. A clicked paper opens PapersContentActivity with its file id. Choosing a type
 * in the popup grid closes the popup and reloads with that "typeid", which narrows the list.
 */
package com.sk.ygtx.secret;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.papers.PapersContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProductPaperActivityTest {

    private StubServer server;
    private ProductPaperActivity a;
    private ListView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // as ProductSubjectActivity opens it for a subject
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductPaperActivity.class)
                .putExtra("secretid", "1").putExtra("secretTypeid", "2").putExtra("areaid", "110").putExtra("subjectid", "2");
        a = Robolectric.buildActivity(ProductPaperActivity.class, i).setup().get();
        list = a.findViewById(R.id.listView);
        // Waiting here means each test starts after the first request has been answered and bound.
        TestSupport.await(() -> list.getAdapter() != null);
    }

    @Test
    public void listsTheSubjectsPapersAndOpensOne() {
        // The area and subject sent come straight from the intent extras built above.
        JsonObject sent = server.lastParams();
        assertEquals("300015000", server.lastModule());
        assertEquals("110", sent.get("areaid").getAsString());
        assertEquals("2", sent.get("subjectid").getAsString());
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(null, 1, 1);
        Intent content = shadowOf(a).getNextStartedActivity();
        assertEquals(PapersContentActivity.class.getName(), content.getComponent().getClassName());
        // The second paper in the answer has file id "3102".
        assertEquals("3102", content.getStringExtra("fileid"));
    }

    @Test
    public void aTypeChosenInItsListFiltersThePapers() {
        // The type button shows a popup window. idleMainLooper runs the work the click posted, so
        // the popup can be found afterwards.
        a.findViewById(R.id.type).performClick();
        ShadowLooper.idleMainLooper();
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView types = popup.getContentView().findViewById(R.id.fillGridView);
        // The popup grid holds three type entries.
        assertEquals(3, types.getAdapter().getCount());

        // The third entry, at position 2, carries type id "12".
        types.performItemClick(null, 2, 2);
        // The wait covers both the popup closing and the new request, because the reload happens
        // after the choice.
        TestSupport.await(() -> !popup.isShowing() && "300015000".equals(server.lastModule()));
        assertEquals("12", server.lastParams().get("typeid").getAsString());
        // The filtered answer has one paper, and the count is awaited because binding follows the
        // response.
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
    }
}
