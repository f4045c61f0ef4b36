/*
 * Tests the wrong-book catalog of book 7, whose rows have preview, download and add buttons. The
 * h2000dp qualifier gives a screen 2000dp tall, so all four rows are laid out and bound at once.
 * Preview and add start other activities with the section's ids as extras. Download sends a save
 * request with module 18003000, and a section with no wrong questions answers its download button
 * with a toast instead.
 */
package com.sk.ygtx.wrongbook_new;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WrongBookDetailsActivityTest {
    private StubServer server;
    private WrongBookDetailsActivity activity;
    private RecyclerView catalog;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongBookDetailsActivity.class).putExtra("bookId", 7);
        activity = Robolectric.buildActivity(WrongBookDetailsActivity.class, intent).setup().get();
        catalog = activity.findViewById(R.id.wrong_book_details_recycler_view);
        // Row 3 is the last of four, so every row is bound before the tests run.
        TestSupport.await(() -> catalog.findViewHolderForAdapterPosition(3) != null);
    }

    private View row(int position, int id) {
        // The row must already be bound, or findViewHolderForAdapterPosition returns null; setUp
        // waits for all four.
        return catalog.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void showsTheCatalogWithEachChaptersWrongQuestions() {
        assertEquals("18001000", server.lastModule());
        assertEquals("7", server.lastParams().get("bookid").getAsString());
        assertEquals(4, catalog.getAdapter().getItemCount());
        // Row 3 is a chapter row whose title gives the chapter's count of wrong questions.
        assertEquals("本章错题共2题", ((TextView) row(3, R.id.item_exercise_catalog_title_view)).getText().toString());
    }

    @Test
    public void previewOpensTheSectionsWrongQuestions() {
        // Row 1 is section 102. Its preview intent carries bookId as an int and bookcontentid as a
        // string.
        row(1, R.id.item_exercise_catalog_lx_bt).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WrongBookDetailsTmActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("bookId", 0));
        assertEquals("102", started.getStringExtra("bookcontentid"));
    }

    @Test
    public void downloadSavesTheChaptersWrongQuestions() {
        row(3, R.id.item_exercise_catalog_down_bt).performClick();
        // The toast appears after the save reply is handled, so the test waits for it.
        TestSupport.await(() -> "保存成功，请在【我的错题】中下载".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("18003000", server.lastModule());
        // toString gives the JSON array text, so the chapter row is expected to send the single id
        // "101".
        assertEquals("[\"101\"]", server.lastParams().get("bookcontentids").toString());
    }

    @Test
    public void aSectionWithoutWrongQuestionsCanOnlyHaveSomeAdded() {
        // Row 2 is section 103, which has no wrong questions.
        row(2, R.id.item_exercise_catalog_down_not_bt).performClick();
        // Read with no wait, so the toast is shown during the click itself.
        assertEquals("本节暂无错题", ShadowToast.getTextOfLatestToast());
        row(2, R.id.item_exercise_catalog_add_bt).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WrongBookDetailsTmSubActivity.class.getName(), started.getComponent().getClassName());
        // The add screen gets the row's own id as maincontentid.
        assertEquals("103", started.getStringExtra("maincontentid"));
    }
}
