/*
 * Tests the list of submitted style book applications, which loads module 15010000 from the stub
 * server. setUp installs the server and a session. Tests that change the server's canned answer do
 * so before building the activity, because the request is sent during setup(). laidOut measures
 * and lays out the list and drains the main looper, so the rows can be read through their view
 * holders.
 */
package com.sk.ygtx.stylebook;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StyleBooksResultListActivityTest {

    /**
     * Kept per test so cases can edit canned answers and read the module and params of the last
     * request.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    private static RecyclerView laidOut(StyleBooksResultListActivity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Idling after layout lets any work posted during layout run before rows are read.
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheApplicationsWithTheirState() {
        StyleBooksResultListActivity a = Robolectric.buildActivity(StyleBooksResultListActivity.class).setup().get();
        // Waits until position 0 reports view type 1, taken here as the sign that the loaded rows
        // have replaced the initial state. The empty-list test waits on the request instead.
        TestSupport.await(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemViewType(0) == 1);
        RecyclerView list = laidOut(a);

        assertEquals("15010000", server.lastModule());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2019春季样书申领", text(list, 0, R.id.title));
        assertEquals("处理中", text(list, 0, R.id.state));
        assertEquals("已处理", text(list, 1, R.id.state));
    }

    @Test
    public void anApplicationWithoutStatusShowsNotPassed() {
        // Drops "status" from the second application before the activity starts, so the second row
        // goes down the no-status branch while the first is unchanged.
        server.answer("15010000").getAsJsonArray("replaylist").get(1).getAsJsonObject().remove("status");
        StyleBooksResultListActivity a = Robolectric.buildActivity(StyleBooksResultListActivity.class).setup().get();
        TestSupport.await(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemViewType(0) == 1);
        RecyclerView list = laidOut(a);
        assertEquals("处理中", text(list, 0, R.id.state));
        assertEquals("未通过", text(list, 1, R.id.state));
    }

    @Test
    public void anEmptyListOffersARetryThatAsksAgain() {
        // Gson's add replaces the existing "replaylist" member, so the server answers with no
        // applications. The list then holds one row: the empty view.
        server.answer("15010000").add("replaylist", new JsonArray());
        StyleBooksResultListActivity a = Robolectric.buildActivity(StyleBooksResultListActivity.class).setup().get();
        TestSupport.await(() -> "15010000".equals(server.lastModule()));
        RecyclerView list = laidOut(a);
        assertEquals(1, list.getAdapter().getItemCount());

        // The await compares references, so it passes as soon as lastParams returns a different
        // object than before the tap. That shows the retry sent a new request.
        JsonObject before = server.lastParams();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.empty_view).performClick();
        TestSupport.await(() -> server.lastParams() != before);
    }
}
