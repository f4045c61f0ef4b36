/*
 * Drives WrongClearanceCatalogActivity with bookId 7 against the stub server. open() runs inside
 * each test after any change the test makes to the canned reply, since the activity's request goes
 * out while it is being built. The tests check the request's module and bookid and the header
 * texts. They check the three section rows with their clear rate and button, and that a row's
 * button starts ClearExerciseTopicActivity with the book and section ids. They also check that a
 * failed load is toasted and leaves no adapter.
 */
package com.sk.ygtx.wrongbook_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
public class WrongClearanceCatalogActivityTest {
    private StubServer server;
    private WrongClearanceCatalogActivity activity;
    private RecyclerView catalog;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    private void open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WrongClearanceCatalogActivity.class).putExtra("bookId", 7);
        activity = Robolectric.buildActivity(WrongClearanceCatalogActivity.class, i).setup().get();
        catalog = activity.findViewById(R.id.exercise_catalog_recycler_view);
    }

    /**
     * Finds a view inside the bound row at this position; the holder is null for a row not laid
     * out, so callers wait for the row first.
     */
    private View row(int position, int id) {
        return catalog.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsTheSectionsWithHowFarEachIsCleared() {
        open();
        // Row 2 is the last of the three rows the assertions below read.
        TestSupport.await(() -> catalog.findViewHolderForAdapterPosition(2) != null);
        assertEquals("16000400", server.lastModule());
        // getAsString works on a JSON number as well as a string, so this passes whichever way the
        // id was put into the request.
        assertEquals("7", server.lastParams().get("bookid").getAsString());
        assertEquals("错题通关", text(activity.findViewById(R.id.title)));
        assertEquals("七年级数学上册同步练习", text(activity.findViewById(R.id.book_ctb_title_text_view)));
        assertEquals("128人学习", text(activity.findViewById(R.id.book_ctb_student_num_text_view)));
        assertEquals("第一章 有理数", text(row(0, R.id.item_exercise_catalog_title_view)));
        assertEquals(3, catalog.getAdapter().getItemCount());
        assertEquals("通关率50%", text(row(1, R.id.item_exercise_catalog_lx_clear_text_view)));
        assertEquals("通关", text(row(1, R.id.item_exercise_catalog_lx_bt)));
        // INVISIBLE rather than GONE: the button in row 2 is hidden but still takes its space in
        // the row.
        assertEquals(View.INVISIBLE, row(2, R.id.item_exercise_catalog_lx_bt).getVisibility());
    }

    @Test
    public void aSectionsButtonOpensItsWrongQuestions() {
        open();
        TestSupport.await(() -> catalog.findViewHolderForAdapterPosition(1) != null);
        row(1, R.id.item_exercise_catalog_lx_bt).performClick();
        // No wait here: the started intent is expected to be there as soon as performClick
        // returns.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClearExerciseTopicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("bookId", 0));
        // getIntExtra gives the default 0 when the extra is missing or was put under another type,
        // so this also checks that the section id is passed as an int.
        assertEquals(102, started.getIntExtra("bookcontentid", 0));
    }

    @Test
    public void aServerErrorIsShown() {
        server.answer("16000400").addProperty("result", "1");
        server.answer("16000400").addProperty("error", "暂无错题");
        open();
        TestSupport.await(() -> "暂无错题".equals(ShadowToast.getTextOfLatestToast()));
        // With result "1", no rows are built, so the test waits for the toast instead of a row and
        // expects the adapter to be still unset.
        assertNull(catalog.getAdapter());
    }
}
