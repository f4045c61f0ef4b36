/*
 * Tests HearingEditionActivity, which shows one tab per edition, each holding a
 * HearingEditionFragment with a recycler list of books loaded from StubServer. The type extra
 * selects English (1) or Chinese (2), which changes the title and the request. books() finds the
 * list of the fragment on the current page, so callers await until it exists. The server is
 * created with each test instance, so a test can edit its answers before calling open.
 */
package com.sk.ygtx.hearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
public class HearingEditionActivityTest {

    /**
     * Created when JUnit builds the test instance, which is before any test body runs.
     */
    private final StubServer server = TestSupport.server();
    private HearingEditionActivity a;

    /** Opens the listening books as the home page does for English (1) or Chinese (2). */
    private void open(int type) {
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HearingEditionActivity.class).putExtra("type", type);
        a = Robolectric.buildActivity(HearingEditionActivity.class, i).setup().get();
    }

    /**
     * Pages off screen also hold fragments, and the isMenuVisible check keeps only the one on the
     * current page.
     */
    private RecyclerView books() {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof HearingEditionFragment && f.getView() != null && f.isMenuVisible()) {
                return f.getView().findViewById(R.id.famous_course_book_recycler_view);
            }
        }
        // Null until that fragment has a view, which is why callers wait on it.
        return null;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheBooksOfEachEditionAndOpensOne() {
        open(1);
        assertEquals("英语听力", a.titleText.getText().toString());
        TestSupport.await(() -> books() != null && books().getAdapter().getItemCount() == 2);
        assertEquals(2, a.hearingResourcesSubjectTab.getTabCount());
        assertEquals("外研版", a.hearingResourcesSubjectTab.getTitleView(1).getText().toString());

        // The row is created and bound by hand, so its text can be read without laying out the
        // list.
        RecyclerView.ViewHolder row = books().getAdapter().createViewHolder(books(), 0);
        books().getAdapter().bindViewHolder(row, 0);
        assertEquals("七年级英语上册", text(row.itemView, R.id.hearing_book_list_title_text_view));
        assertEquals("12个听力", text(row.itemView, R.id.hearing_book_list_node_num_text_view));
        assertEquals("300人学习", text(row.itemView, R.id.hearing_book_list_student_num_text_view));
        // Clicking the row passes both counts as strings, num1 12 and num2 300.
        row.itemView.performClick();
        Intent content = shadowOf(a).getNextStartedActivity();
        assertEquals(HearingContentListActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("8001", content.getStringExtra("bookid"));
        assertEquals("1", content.getStringExtra("type"));
        assertEquals("12", content.getStringExtra("num1"));
        assertEquals("300", content.getStringExtra("num2"));

        ((View) a.hearingResourcesSubjectTab.getTitleView(1).getParent()).performClick();
        assertEquals(1, a.hearingResourcesViewPager.getCurrentItem());

        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void chineseListeningAsksForTheBooksOfItsEdition() {
        open(2);
        assertEquals("语文听力", a.titleText.getText().toString());
        TestSupport.await(() -> books() != null && books().getAdapter().getItemCount() == 2);
        // Chinese asks module 30001001 with areaid "3" and type "2".
        assertEquals("30001001", server.lastModule());
        assertEquals("3", server.lastParams().get("areaid").getAsString());
        assertEquals("2", server.lastParams().get("type").getAsString());
        assertEquals("部编版", a.hearingResourcesSubjectTab.getTitleView(0).getText().toString());
    }

    @Test
    public void anErrorAnswerIsShown() {
        // Setting the error on the edition answer stops loading and shows the text as a toast.
        server.answer("30001000").addProperty("result", "1");
        server.answer("30001000").addProperty("error", "暂无听力资源");
        open(1);
        TestSupport.await(() -> "暂无听力资源".equals(ShadowToast.getTextOfLatestToast()));
    }
}
