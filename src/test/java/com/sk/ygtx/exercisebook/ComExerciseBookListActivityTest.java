/*
 * Checks under Robolectric that ComExerciseBookListActivity loads a grid of books from StubServer,
 * reloads it when a subject is picked, and opens a book's content on a tap. The subject filter is
 * driven through ExerciseBookListActivityTest.pick. A second test turns the list answer into an
 * error and expects the error text as a toast.
 */
package com.sk.ygtx.exercisebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ComExerciseBookListActivityTest {

    @Test
    public void listsTheBooksBySubjectAndOpensOne() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        ComExerciseBookListActivity a = Robolectric.buildActivity(ComExerciseBookListActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.gridView);
        TestSupport.await(() -> grid.getAdapter() != null);
        assertEquals("解题微课", ((TextView) a.findViewById(R.id.titleText)).getText());
        // The server's default answer holds two books.
        assertEquals(2, grid.getCount());

        // Entry 1 of the subject popup maps to subjectid "2".
        ExerciseBookListActivityTest.pick(server, a.findViewById(R.id.subject), 1);
        // The reload is asynchronous, so the test waits until the new request has been recorded.
        TestSupport.await(() -> "2".equals(server.lastParams().get("subjectid").getAsString()));
        assertEquals("2003", server.lastModule());

        // The filtered answer holds one book, and tapping it opens BookContentActivity with that
        // book's id.
        TestSupport.await(() -> grid.getCount() == 1);
        grid.performItemClick(null, 0, 0);
        Intent content = shadowOf(a).getNextStartedActivity();
        assertEquals(BookContentActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("211", content.getStringExtra("bookid"));
    }

    @Test
    public void aServerErrorIsShown() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // A result of "1" with an error field makes the activity toast the error text.
        server.answer("2003").addProperty("result", "1");
        server.answer("2003").addProperty("error", "暂无权限");
        Robolectric.buildActivity(ComExerciseBookListActivity.class).setup();
        TestSupport.await(() -> "暂无权限".equals(ShadowToast.getTextOfLatestToast()));
    }
}
