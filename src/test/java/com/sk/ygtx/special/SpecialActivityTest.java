/*
 * Checks the book grid screen against a stub server: the first load, filtering by subject from a
 * popup, keyword search, opening a book, and showing the server's error text. The tests drive the
 * real activity through Robolectric and read back the server's last module and params.
 */
package com.sk.ygtx.special;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SpecialActivityTest {

    @Test
    public void listsTheBooksFiltersAndSearchesThemAndOpensOne() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        SpecialActivity a = Robolectric.buildActivity(SpecialActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.gridView);
        // The canned list answer (module 10001) yields two books, and the adapter is set only once
        // that answer has arrived.
        TestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals("10001", server.lastModule());

        a.findViewById(R.id.subject).performClick();
        // The subject button opens a PopupWindow, which is found through the application shadow.
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView subjects = popup.getContentView().findViewById(R.id.fillGridView);
        assertEquals(3, subjects.getCount());
        // Picking position 1 of the three subjects sends a new list request with subjectid "2",
        // and the grid shrinks to one book.
        subjects.performItemClick(null, 1, 1);
        TestSupport.await(() -> "10001".equals(server.lastModule()));
        assertEquals("2", server.lastParams().get("subjectid").getAsString());
        TestSupport.await(() -> grid.getAdapter().getCount() == 1);

        EditText kw = a.findViewById(R.id.homeKw);
        kw.setText("数学");
        // Search is triggered by the IME search action rather than by a button.
        kw.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> server.lastParams().has("keywords")
                && "数学".equals(server.lastParams().get("keywords").getAsString()));
        JsonObject sent = server.lastParams();
        // The search keeps the chosen subject and sends pagenum 0, so a search starts from the
        // first page under the current filter.
        assertEquals("2", sent.get("subjectid").getAsString());
        assertEquals(0, sent.get("pagenum").getAsInt());

        TestSupport.await(() -> grid.getAdapter().getCount() == 1);
        grid.performItemClick(null, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SpecialContentActivity.class.getName(), next.getComponent().getClassName());
        // Opening a book passes its id as the string extra bookid.
        assertEquals("301", next.getStringExtra("bookid"));
    }

    @Test
    public void aServerErrorIsShown() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // A result of "1" marks the answer as failed, and the screen shows the answer's error
        // field as a toast.
        server.answer("10001").addProperty("result", "1");
        server.answer("10001").addProperty("error", "专题加载失败");
        Robolectric.buildActivity(SpecialActivity.class).setup();
        TestSupport.await(() -> "专题加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
