/*
 * Robolectric tests for the Chinese poem book list against a stub server. The first checks the
 * list request, how a book row is filled, and where a row click and the bottom bar tabs lead. The
 * second checks that a failed list answer is shown as a toast.
 */
package com.sk.ygtx.hearing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HearingCNActivityTest {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePoemBooksAndOpensOne() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        HearingCNActivity a = Robolectric.buildActivity(HearingCNActivity.class).setup().get();
        RecyclerView books = a.famousCourseBookRecyclerView;
        // The adapter is filled by an asynchronous request, so the test waits for the two books
        // before checking which module was asked.
        TestSupport.await(() -> books.getAdapter().getItemCount() == 2);
        assertEquals("40001000", server.lastModule());
        assertEquals("语文古诗词", a.titleText.getText().toString());

        // Creates and binds row 0 by hand instead of relying on layout, so its text views hold the
        // first book's data.
        RecyclerView.ViewHolder row = books.getAdapter().createViewHolder(books, 0);
        books.getAdapter().bindViewHolder(row, 0);
        assertEquals("小学必背古诗词75首", text(row.itemView, R.id.hearing_book_list_title_text_view));
        assertEquals("75个听力", text(row.itemView, R.id.hearing_book_list_node_num_text_view));
        assertEquals("512人学习", text(row.itemView, R.id.hearing_book_list_student_num_text_view));
        row.itemView.performClick();
        Intent content = shadowOf(a).getNextStartedActivity();
        assertEquals(HearingContentListActivity.class.getName(), content.getComponent().getClassName());
        // The book id and type travel to the content list as strings, here "8501" and "3".
        assertEquals("8501", content.getStringExtra("bookid"));
        assertEquals("3", content.getStringExtra("type"));

        a.findViewById(R.id.home_rb_mall).performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The mall tab goes to the home screen with rd 16 rather than opening a mall screen
        // directly.
        assertEquals(16, home.getIntExtra("rd", 0));
        // the courseware tab's jump opens the courseware section (11)
        a.findViewById(R.id.home_rb_courseware).performClick();
        assertEquals(11, shadowOf(a).getNextStartedActivity().getIntExtra("rd", 0));
    }

    @Test
    public void anErrorAnswerIsReported() {
        // A result of "1" in the list answer counts as an error; the test passes once 请求出错 is the
        // latest toast.
        TestSupport.server().answer("40001000").addProperty("result", "1");
        TestSupport.saveSession("s1");
        Robolectric.buildActivity(HearingCNActivity.class).setup();
        TestSupport.await(() -> "请求出错".equals(ShadowToast.getTextOfLatestToast()));
    }
}
