/*
 * Robolectric tests of the question list. setUp opens the list under a title given by the caller
 * and waits for the first page. pick() opens a filter's popup, taps a choice and returns the
 * params of the request it causes. nextListRequest() waits for a request whose params object
 * differs from the one seen before. The tests check the opening request, how each filter and the
 * keyword reach the request, how filters narrow the stub's rows, and how a row opens its details.
 */
package com.sk.ygtx.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QuestionListActivityTest {

    private StubServer server;
    private QuestionListActivity a;
    private ListView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class).putExtra("title", "在线答疑");
        a = Robolectric.buildActivity(QuestionListActivity.class, i).setup().get();
        list = a.findViewById(R.id.listView);
        // Every test starts after the first page has arrived, so lastParams at the start of a test
        // is the opening request.
        TestSupport.await(() -> list.getAdapter() != null);
    }

    /**
     * The application shadow keeps the popup shown last. Comparing it with the one seen before a
     * click tells when the filter's popup has opened.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for the next list request the screen sends and its answer, and returns its params. */
    private JsonObject nextListRequest(JsonObject before) {
        // The check compares by reference, so a new request is detected even when its params equal
        // the previous ones, as with a repeated filter.
        TestSupport.await(() -> "1002".equals(server.lastModule()) && server.lastParams() != before);
        JsonObject params = server.lastParams();
        // the loading dialog keeps the next choice back until the list has come
        TestSupport.settle();
        return params;
    }

    /** Picks a choice in the popup that the filter view opens; the list is asked anew. */
    private JsonObject pick(int filterId, int position) {
        // The old popup and params are captured before the click, so the waits below can tell the
        // new ones from them.
        PopupWindow old = latestPopup();
        JsonObject before = server.lastParams();
        a.findViewById(filterId).performClick();
        TestSupport.await(() -> latestPopup() != old);
        PopupWindow popup = latestPopup();
        ((GridView) popup.getContentView().findViewById(R.id.fillGridView)).performItemClick(null, position, 0);
        // Choosing closes the popup at once, before the new list has been requested or answered.
        assertFalse(popup.isShowing());
        return nextListRequest(before);
    }

    @Test
    public void listsTheQuestionsUnderTheCallersTitle() {
        assertEquals("在线答疑", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("1002", server.lastModule());
        // pagenum 0 is the first page. The absence of replystatus means no answer-status filter
        // has been applied yet.
        assertEquals(0, server.lastParams().get("pagenum").getAsInt());
        assertFalse(server.lastParams().has("replystatus"));
        assertEquals(4, list.getAdapter().getCount());
        // replystatus 1 is what the 已答 filter asks for
        assertEquals("已答", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.zt)).getText().toString());
        assertEquals("未答", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.zt)).getText().toString());
    }

    @Test
    public void filtersAndKeywordGoIntoTheRequest() {
        // Filters add up. Each pick changes one key and keeps the earlier ones: the later search
        // request still carries replystatus 0.
        assertEquals(0, pick(R.id.zt, 1).get("replystatus").getAsInt());
        assertEquals("未答", ((TextView) a.findViewById(R.id.zt)).getText().toString());
        assertEquals(1, pick(R.id.zf, 2).get("money").getAsInt());
        assertEquals(3, pick(R.id.subject, 3).get("subjectid").getAsInt());
        // Grade position 2 gives gradeid 8, while position 1 gives 7 in the grade test below.
        assertEquals(8, pick(R.id.grade, 2).get("gradeid").getAsInt());
        // the unanswered paid English question of 八年级
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("现在完成时的用法", title(0));

        JsonObject before = server.lastParams();
        ((EditText) a.findViewById(R.id.kw)).setText("方程");
        a.findViewById(R.id.search).performClick();
        JsonObject params = nextListRequest(before);
        assertEquals("方程", params.get("keywords").getAsString());
        assertEquals(0, params.get("replystatus").getAsInt());
        // The keyword matches none of the questions left by the four filters, so the list empties.
        TestSupport.await(() -> list.getAdapter().getCount() == 0);
    }

    /**
     * Reads a row's title through a freshly built view, as the other checks here do.
     */
    private String title(int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aGradeListsItsOwnQuestionsAndTheChargeFilterTheFreeOnes() {
        // Only the grade filter is set here, so both of that grade's questions are listed before
        // the charge filter leaves the free one.
        assertEquals(7, pick(R.id.grade, 1).get("gradeid").getAsInt());
        TestSupport.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("一元一次方程怎么解？", title(0));
        assertEquals("七年级", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.nj)).getText().toString());
        assertEquals(0, pick(R.id.zf, 1).get("money").getAsInt());
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("一元一次方程怎么解？", title(0));
    }

    @Test
    public void aRowOpensTheQuestionsDetails() {
        // Position 1 is the second row, whose question id 302 must be passed on as the
        // "questionid" extra.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(302, next.getIntExtra("questionid", 0));
    }
}
