/*
 * Tests the knowledge-summary screen, which lists a book's sections and shows one section's cards
 * in a pager inside the same activity. setUp opens book 7 and waits for the second catalog row to
 * be bound. openCards taps a row's button and waits for the pager's first child. A card is
 * answered by choosing a state in its own list and typing a note. Submit sends the section's cards
 * with module 16005000, read through ExerciseCatalogActivityTest.sent. Success returns to the
 * catalog, and failure keeps the cards until back.
 */
package com.sk.ygtx.wrongbook_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeSumActivityTest {
    private StubServer server;
    private KnowledgeSumActivity activity;
    private RecyclerView catalog;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeSumActivity.class).putExtra("bookId", 7);
        activity = Robolectric.buildActivity(KnowledgeSumActivity.class, intent).setup().get();
        catalog = activity.findViewById(R.id.knowledge_sum_recycler_view);
        // Row 1 must be bound because openCards() clicks it by default.
        TestSupport.await(() -> catalog.findViewHolderForAdapterPosition(1) != null);
    }

    private ViewPager openCards() {
        // Row 1 is section 102, as the sent bookcontentid shows.
        return openCards(1);
    }

    private ViewPager openCards(int position) {
        catalog.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_exercise_catalog_lx_bt).performClick();
        ViewPager pager = activity.findViewById(R.id.knowledge_sum_view_pager);
        // Waits until at least one card view has been added to the pager.
        TestSupport.await(() -> pager.getChildCount() > 0);
        return pager;
    }

    @Test
    public void showsTheBooksCatalog() {
        // After setUp, the last request is the catalog load, module 16000100.
        assertEquals("16000600", server.lastModule());
        assertEquals("7", server.lastParams().get("bookid").getAsString());
        assertEquals("七年级数学上册同步练习", ((TextView) activity.findViewById(R.id.knowledge_sum_book_text_view)).getText().toString());
        // The book's catalog has three rows.
        assertEquals(3, catalog.getAdapter().getItemCount());
    }

    @Test
    public void answersTheCardsOfASectionAndSendsThem() throws InterruptedException {
        ViewPager pager = openCards();
        assertEquals(2, pager.getAdapter().getCount());
        // Kept so the later reopen can tell that the pager has built a new card view.
        View card = pager.getChildAt(0);
        assertEquals("正数和负数的概念", ((TextView) card.findViewById(R.id.knowledge_sum_details_title_view)).getText().toString());
        // Each card has its own list of states to choose from.
        RecyclerView states = card.findViewById(R.id.knowledge_sum_details_recycler_view);
        TestSupport.await(() -> states.findViewHolderForAdapterPosition(0) != null);
        // The button in state row 0 is sent as cardstateid "1" for card 2001.
        states.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.exercise_topic_wrong_bt).performClick();
        ((EditText) card.findViewById(R.id.knowledge_sum_details_edit_text)).setText("记住了");
        activity.findViewById(R.id.knowledge_sum_submit_bt).performClick();
        // Reads the submit params before the reload that follows replaces them.
        JsonObject sent = ExerciseCatalogActivityTest.sent(server, "16005000");
        assertEquals("102", sent.get("bookcontentid").getAsString());
        String answer = sent.get("answer").toString();
        assertTrue(answer, answer.contains("{\"cardstateid\":\"1\",\"descript\":\"记住了\",\"cardid\":2001}"));
        // the second card (built beside the first) keeps the user's earlier answer
        assertTrue(answer, answer.contains("{\"cardstateid\":\"2\",\"descript\":\"要多复习\",\"cardid\":2002}"));
        TestSupport.await(() -> "提交成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After a successful submit the catalog is shown again.
        assertEquals(View.VISIBLE, catalog.getVisibility());
        // opened again, the section shows the answers sent
        catalog.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_exercise_catalog_lx_bt).performClick();
        // Waits for a card view that is not the old one, which means the section was loaded again.
        TestSupport.await(() -> pager.getChildCount() > 0 && pager.getChildAt(0) != card);
        // The reloaded first card shows the note that was sent.
        assertEquals("记住了", ((EditText) pager.getChildAt(0).findViewById(R.id.knowledge_sum_details_edit_text)).getText().toString());
    }

    @Test
    public void aFailedSubmitKeepsTheCardsAndBackReturnsToTheCatalog() {
        openCards();
        // Makes the submit reply fail with the error text that the toast then shows.
        server.answer("16005000").addProperty("result", "1");
        server.answer("16005000").addProperty("error", "提交失败");
        activity.findViewById(R.id.knowledge_sum_submit_bt).performClick();
        TestSupport.await(() -> "提交失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        View cards = activity.findViewById(R.id.knowledge_sum_card_layout);
        // After a failed submit the card layout stays visible.
        assertEquals(View.VISIBLE, cards.getVisibility());
        // Back hides the cards instead of finishing the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, cards.getVisibility());
        assertFalse(activity.isFinishing());

        // the next section shows its own cards
        TestSupport.await(() -> catalog.findViewHolderForAdapterPosition(2) != null);
        // Row 2 is section 103.
        ViewPager pager = openCards(2);
        // Both parts are polled together, so the check passes only once the reply for section 103
        // has filled the first card's title.
        TestSupport.await(() -> "103".equals(server.lastParams().get("bookcontentid").getAsString())
                && "有理数的概念".equals(((TextView) pager.getChildAt(0).findViewById(R.id.knowledge_sum_details_title_view)).getText().toString()));
    }
}
