/*
 * Tests the practice catalog for a book. A single activity lists the sections and, in a layout
 * hidden until a row's practise button is tapped, pages through that section's questions. setUp
 * opens book 7 with useNum 2 and waits for the catalog adapter. Each test then opens a section,
 * marks questions and ends, reading the submit request through sent(). After a successful submit
 * the catalog shows again. After a failed one the questions stay until back, which returns to the
 * catalog without finishing. KnowledgeSumActivityTest also uses sent().
 */
package com.sk.ygtx.wrongbook_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
public class ExerciseCatalogActivityTest {
    private StubServer server;
    private ExerciseCatalogActivity activity;
    private RecyclerView catalog;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseCatalogActivity.class)
                .putExtra("bookId", 7).putExtra("useNum", 2);
        activity = Robolectric.buildActivity(ExerciseCatalogActivity.class, intent).setup().get();
        catalog = activity.findViewById(R.id.exercise_catalog_recycler_view);
        // The adapter is set only after the catalog reply has been handled.
        TestSupport.await(() -> catalog.getAdapter() != null);
    }

    /** The params of the request with this code, read before its answer is let in (a reload follows it). */
    static JsonObject sent(StubServer server, String module) throws InterruptedException {
        // Checks up to 500 times, 10 ms apart (about five seconds), with plain Thread.sleep, so
        // nothing on the main looper is run while it waits.
        for (int i = 0; i < 500 && !module.equals(server.lastModule()); i++) {
            Thread.sleep(10);
        }
        // If the loop ran out, this fails and shows the expected and the actual module code.
        assertEquals(module, server.lastModule());
        return server.lastParams();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBooksCatalogAndTheTrialUsesLeft() {
        // After setUp, the last request is the catalog load, module 16000100.
        assertEquals("16000100", server.lastModule());
        assertEquals("7", server.lastParams().get("bookid").getAsString());
        assertEquals("七年级数学上册同步练习", text(R.id.exercise_catalog_book_text_view));
        // The count in the text matches the useNum extra of 2.
        assertEquals("剩余试用2次", text(R.id.exercise_catalog_use_num_text_view));
        // The book's catalog has three rows.
        assertEquals(3, catalog.getAdapter().getItemCount());
    }

    @Test
    public void theEnglishBookListsItsOwnUnits() {
        // Builds a second activity for book 8 without a useNum extra and makes it the field. The
        // one from setUp stays open.
        activity = Robolectric.buildActivity(ExerciseCatalogActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExerciseCatalogActivity.class)
                .putExtra("bookId", 8)).setup().get();
        RecyclerView own = activity.findViewById(R.id.exercise_catalog_recycler_view);
        // Waits for both the adapter and a bound first row, since the row's title is read next.
        TestSupport.await(() -> own.getAdapter() != null && own.findViewHolderForAdapterPosition(0) != null);
        assertEquals("七年级英语上册课时作业", text(R.id.exercise_catalog_book_text_view));
        assertEquals("Unit 1 This is me!", ((TextView) own.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_exercise_catalog_title_view)).getText().toString());
        // its section 802 (as the catalog lists it) opens its own questions
        TestSupport.await(() -> own.findViewHolderForAdapterPosition(1) != null);
        own.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_exercise_catalog_lx_bt).performClick();
        ViewPager pager = activity.findViewById(R.id.exercise_topic_view_pager);
        // Waits until a question page has been inflated inside the pager.
        TestSupport.await(() -> pager.getAdapter() != null && pager.findViewById(R.id.exercise_topic_item_type_text_view) != null);
        // Row 1 of this book is section 802, and opening it sends that id.
        assertEquals("802", server.lastParams().get("bookcontentid").getAsString());
        assertEquals(2, pager.getAdapter().getCount());
        // Child 0 is the first question's page while only the first pages have been added.
        assertEquals("选择题", ((TextView) pager.getChildAt(0).findViewById(R.id.exercise_topic_item_type_text_view)).getText().toString());
    }

    @Test
    public void marksTheQuestionsOfASectionAndSendsThem() throws InterruptedException {
        TestSupport.await(() -> catalog.findViewHolderForAdapterPosition(1) != null);
        // Row 1 of book 7 is section 102, as the sent bookcontentid confirms.
        catalog.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_exercise_catalog_lx_bt).performClick();
        ViewPager pager = activity.findViewById(R.id.exercise_topic_view_pager);
        // Waits for the pager to hold a page with a wrong button, which is clicked next.
        TestSupport.await(() -> pager.getAdapter() != null && pager.findViewById(R.id.exercise_topic_wrong_bt) != null);
        // The catalog is hidden while a section's questions are shown.
        assertEquals(View.GONE, catalog.getVisibility());
        assertEquals(2, pager.getAdapter().getCount());
        // the first page is the first question: mark it wrong for 计算错误; the second keeps its earlier "right"
        pager.getChildAt(0).findViewById(R.id.exercise_topic_wrong_bt).performClick();
        // Marking wrong shows a list of reasons inside the same page.
        RecyclerView reasons = pager.getChildAt(0).findViewById(R.id.wrong_tag_recycler_view);
        TestSupport.await(() -> reasons.findViewHolderForAdapterPosition(1) != null);
        // Reason row 1 is sent as reasonid "2" in this data: row positions count from 0 and reason
        // ids from 1.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Here the end button sends at once, with no confirm dialog.
        activity.findViewById(R.id.exercise_topic_end_bt).performClick();
        JsonObject sent = sent(server, "16005000");
        assertEquals("102", sent.get("bookcontentid").getAsString());
        // This screen sends examtype "1", where ClearExerciseTopicActivity sends "2".
        assertEquals("1", sent.get("examtype").getAsString());
        // The question marked wrong is sent as type "1" with its reasonid, and the untouched one
        // as type "0".
        assertTrue(sent.get("answer").toString().contains("{\"type\":\"1\",\"questionid\":1001,\"reasonid\":\"2\"}"));
        assertTrue(sent.get("answer").toString().contains("{\"type\":\"0\",\"questionid\":1002}"));
        // The success toast comes after the reload, and by then the catalog is visible again.
        TestSupport.await(() -> "提交成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, catalog.getVisibility());
        // opened again, the section shows the marks sent
        View before = pager.getChildAt(0);
        catalog.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_exercise_catalog_lx_bt).performClick();
        // More than one child is needed because both pages' colours are checked.
        TestSupport.await(() -> pager.getChildCount() > 1 && pager.getChildAt(0) != before);
        int marked = activity.getResources().getColor(R.color.c_f);
        // The first question shows wrong chosen and the second shows right chosen, both in colour
        // c_f.
        assertEquals(marked, ((TextView) pager.getChildAt(0).findViewById(R.id.exercise_topic_wrong_bt)).getCurrentTextColor());
        assertEquals(marked, ((TextView) pager.getChildAt(1).findViewById(R.id.exercise_topic_right_bt)).getCurrentTextColor());
    }

    @Test
    public void backFromTheQuestionsReturnsToTheCatalogAndAFailedSubmitStaysThere() {
        TestSupport.await(() -> catalog.findViewHolderForAdapterPosition(2) != null);
        // Row 2 is section 103, a different section from the other tests.
        catalog.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_exercise_catalog_lx_bt).performClick();
        View topics = activity.findViewById(R.id.exercise_topic_layout);
        ViewPager pager = activity.findViewById(R.id.exercise_topic_view_pager);
        // Waits for the question layout to show and a page to be inflated.
        TestSupport.await(() -> topics.getVisibility() == View.VISIBLE && pager.findViewById(R.id.exercise_topic_item_type_text_view) != null);
        // this section's own questions
        assertEquals("103", server.lastParams().get("bookcontentid").getAsString());
        assertEquals("判断题", ((TextView) pager.getChildAt(0).findViewById(R.id.exercise_topic_item_type_text_view)).getText().toString());
        // Makes the submit reply fail with the error text that the toast then shows.
        server.answer("16005000").addProperty("result", "1");
        server.answer("16005000").addProperty("error", "提交失败");
        activity.findViewById(R.id.exercise_topic_end_bt).performClick();
        TestSupport.await(() -> "提交失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After a failed submit the question layout stays visible.
        assertEquals(View.VISIBLE, topics.getVisibility());
        // Back while the questions show only hides them; the activity does not finish.
        activity.onBackPressed();
        assertEquals(View.GONE, topics.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
