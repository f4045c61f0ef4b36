/*
 * Tests ExerciseBookListActivity, whose grade and version filters, keyword search and book grid
 * all go through StubServer. pick opens a filter's popup and taps an entry in its grid. The test
 * chains grade, version and search, then checks that the last request still carries the earlier
 * choices before it opens a book. ComExerciseBookListActivityTest reuses pick for its subject
 * filter.
 */
package com.sk.ygtx.exercisebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExerciseBookListActivityTest {

    /** Picks an entry of the filter list that the view opens. */
    static void pick(StubServer server, TextView filter, int position) {
        // Tapping the filter view opens its popup, which shows asynchronously.
        filter.performClick();
        // The test waits until the latest popup exists and is showing, so an older one is not
        // used.
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The popup's grid lives in its content view, and the item click passes the position as
        // the row id too.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((GridView) popup.getContentView().findViewById(R.id.fillGridView)).performItemClick(null, position, position);
    }

    @Test
    public void listsTheBooksFiltersAndSearchesThemAndOpensOne() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        ExerciseBookListActivity a = Robolectric.buildActivity(ExerciseBookListActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.gridView);
        TestSupport.await(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getCount());
        assertEquals("精品微课作业本", ((TextView) a.findViewById(R.id.titleText)).getText());

        // Grade entry 1 is sent as cxueduanid "7", and version entry 1 is sent as "11".
        pick(server, a.findViewById(R.id.grade), 1);
        TestSupport.await(() -> "7".equals(server.lastParams().get("cxueduanid").getAsString()));
        pick(server, a.findViewById(R.id.version), 1);
        TestSupport.await(() -> "11".equals(server.lastParams().get("version").getAsString()));
        EditText kw = a.findViewById(R.id.homeKw);
        kw.setText("英语");
        kw.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> "英语".equals(server.lastParams().get("keywords").getAsString()));
        // Read after the search, this snapshot shows the keyword request still carries the grade
        // chosen earlier.
        JsonObject sent = server.lastParams();
        assertEquals("2002", server.lastModule());
        assertEquals("7", sent.get("cxueduanid").getAsString());
        // The untouched subject filter is sent as an empty string, not left out.
        assertEquals("", sent.get("subjectid").getAsString());

        // The searched answer holds one book, book 202, which opens ExerciseBookContentActivity.
        TestSupport.await(() -> grid.getCount() == 1);
        grid.performItemClick(null, 0, 0);
        Intent content = shadowOf(a).getNextStartedActivity();
        assertEquals(ExerciseBookContentActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("202", content.getStringExtra("bookid"));
    }
}
