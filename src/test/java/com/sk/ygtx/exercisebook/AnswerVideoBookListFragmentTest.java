/*
 * Checks the book-list fragment inside AnswerVideoBookListActivity. Position 0 of its list is a
 * header holding grade, term, subject and type tab bars, and the rows after it are books. Picking
 * a grade or term reloads with gradeid or part while keeping the other filter. Tapping a book
 * opens BookVideoPreviewActivity with its id, and HomeFragment's static jump fields preselect a
 * type tab. Failures of modules "20031310" and "20031301" each show their own toast, and a book
 * without subjectname shows an empty subject.
 */
package com.sk.ygtx.exercisebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AnswerVideoBookListFragmentTest {

    /**
     * Set by open and used by the tests to read the intents the activity started.
     */
    private AnswerVideoBookListActivity a;

    /** The book list as the home tab's and the classification's entries open it: its activity, which pages the fragment in. */
    private RecyclerView open() {
        a = Robolectric.buildActivity(AnswerVideoBookListActivity.class).setup().get();
        // The fragment's list exists only after the activity has paged the fragment in, so its id
        // is polled.
        TestSupport.await(() -> a.findViewById(R.id.answer_video_book_recycler_view) != null);
        return a.findViewById(R.id.answer_video_book_recycler_view);
    }

    private static View row(RecyclerView list, int position) {
        // Binds any position into a new holder, so a row's views can be read whether or not the
        // list has laid that position out.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void listsTheBooksFiltersThemAndOpensOne() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        RecyclerView books = open();
        View header = books.findViewHolderForAdapterPosition(0).itemView;
        CommonTabLayout grades = header.findViewById(R.id.hft_grade_recycler_view);
        // Six items means the header plus five books; each of the grade and term bars has three
        // tabs once the filter data arrives.
        TestSupport.await(() -> books.getAdapter().getItemCount() == 6 && grades.getTabCount() == 3
                && ((CommonTabLayout) header.findViewById(R.id.hft_term_recycler_view)).getTabCount() == 3);
        // Row 1 is the first book, after the header at position 0.
        assertEquals("七年级数学同步讲解(北京)", ((TextView) row(books, 1).findViewById(R.id.home_jt_title_text_view)).getText());
        assertEquals("七年级上册", ((TextView) row(books, 1).findViewById(R.id.home_jt_grade_text_view)).getText());
        assertEquals(3, ((CommonTabLayout) header.findViewById(R.id.hft_subject_recycler_view)).getTabCount());

        ((View) grades.getTitleView(2).getParent()).performClick();
        // The grade tab at index 2, clicked through its title view's parent, sends gradeid "8" and
        // leaves two books after the header.
        TestSupport.await(() -> books.getAdapter().getItemCount() == 3);
        assertEquals("8", server.lastParams().get("gradeid").getAsString());
        assertEquals("八年级数学系统复习(北京)", ((TextView) row(books, 2).findViewById(R.id.home_jt_title_text_view)).getText());
        ((View) ((CommonTabLayout) header.findViewById(R.id.hft_term_recycler_view)).getTitleView(1).getParent()).performClick();
        // The term tab at index 1 sends part "1" and leaves one book, while gradeid is still "8",
        // so a term pick keeps the grade already chosen.
        TestSupport.await(() -> "1".equals(server.lastParams().get("part").getAsString()) && books.getAdapter().getItemCount() == 2);
        assertEquals("8", server.lastParams().get("gradeid").getAsString());

        // The one remaining book opens the preview with bookId 402.
        row(books, 1).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(BookVideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(402, preview.getIntExtra("bookId", 0));
    }

    @Test
    public void eachHomeShortcutListsTheBooksOfItsType() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        // as the home tab's 检测卷 shortcut (and 分类's) leaves it
        HomeFragment.hasHomeJump = true;
        // Both static fields are set before open so the fragment finds them when it loads; with id
        // 26 the selected type tab reads "检测卷" and two books follow the header.
        HomeFragment.jtwkBookId = 26;
        RecyclerView books = open();
        CommonTabLayout types = books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hft_class_recycler_view);
        TestSupport.await(() -> books.getAdapter().getItemCount() == 3 && types.getTabCount() == 5);
        assertEquals("检测卷", types.getTitleView(types.getCurrentTab()).getText().toString());
        assertEquals("试题精讲·英语八上(北京)", ((TextView) row(books, 1).findViewById(R.id.home_jt_title_text_view)).getText());
        assertEquals("七年级数学单元检测(北京)", ((TextView) row(books, 2).findViewById(R.id.home_jt_title_text_view)).getText());

        // The flag is set again before the second open; with id 11 a single book follows the
        // header.
        HomeFragment.hasHomeJump = true;
        HomeFragment.jtwkBookId = 11;
        RecyclerView review = open();
        TestSupport.await(() -> review.getAdapter().getItemCount() == 2);
        assertEquals("八年级数学系统复习(北京)", ((TextView) row(review, 1).findViewById(R.id.home_jt_title_text_view)).getText());
    }

    @Test
    public void failedListsAreReported() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // A failed "20031310" shows "没有更多数据啦". That answer is then restored and "20031301" fails
        // instead, and ShadowToast.reset clears the first toast so the wait cannot match it.
        server.answer("20031310").addProperty("result", "1");
        open();
        TestSupport.await(() -> "没有更多数据啦".equals(ShadowToast.getTextOfLatestToast()));
        server.answer("20031310").addProperty("result", "0");
        server.answer("20031301").addProperty("result", "1");
        ShadowToast.reset();
        open();
        TestSupport.await(() -> "未发现数据，请稍后重试。".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBookWithoutASubjectShowsNone() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // Removes subjectname from the first jtwklist entry before opening, so the first book is
        // bound with that field absent and must show an empty subject.
        server.answer("20031310").getAsJsonArray("jtwklist").get(0).getAsJsonObject().remove("subjectname");
        RecyclerView books = open();
        TestSupport.await(() -> books.getAdapter().getItemCount() == 6);
        View first = row(books, 1);
        assertEquals("七年级数学同步讲解(北京)", ((TextView) first.findViewById(R.id.home_jt_title_text_view)).getText());
        assertEquals("", ((TextView) first.findViewById(R.id.home_jt_subject_text_view)).getText().toString());
    }
}
