/*
 * Tests the task book tab of the home page. open builds the host activity, switches to the task
 * book tab and waits for the first book row. tap rewrites the membership status in module
 * 16002000's canned answer, clicks the named tool in the first book's tag list, and waits until an
 * activity starts or a toast appears. The "h2000dp" qualifier gives a tall screen, so book rows
 * and their tag lists can be read through view holders without scrolling.
 */
package com.sk.ygtx.taskbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.answer_course.BookVideoPreviewActivityTest;
import com.sk.ygtx.dialog.TaskBookCourseDialogActivity;
import com.sk.ygtx.exercisebook.AnswerVideoBookListActivity;
import com.sk.ygtx.member.OpenMemberActivity;
import com.sk.ygtx.taskbook_answer.BookAnswerActivity;
import com.sk.ygtx.teacher_course.FamousCourseActivity;
import com.sk.ygtx.wrongbook_new.ExerciseCatalogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TaskBookHomeFragmentTest {
    private StubServer server;
    private HomePageActivity host;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /**
     * Each call builds a new host, so calling it again after other screens changed server state
     * shows the list as reloaded.
     */
    private void open() {
        host = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        host.findViewById(R.id.home_rb_taskbook).performClick();
        ShadowLooper.idleMainLooper();
        list = host.findViewById(R.id.task_book_home_recycler_view);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private RecyclerView tags(int position) {
        return row(position).findViewById(R.id.book_list_ctb_tag_recycler_view);
    }

    /** Taps a tool of the first book, with the membership the server reports. */
    private Intent tap(String tag, String status) {
        // The answer is edited before the tap, so the membership check that the tap triggers sees
        // this status. Other properties set earlier, such as "trynum", stay in place.
        server.answer("16002000").addProperty("status", status);
        // Resetting toasts makes the count in the await below reflect only what this tap produces.
        ShadowToast.reset();
        RecyclerView tags = tags(0);
        // Waits until the last tag is laid out, so every tag in the loop has a view holder.
        TestSupport.await(() -> tags.findViewHolderForAdapterPosition(tags.getAdapter().getItemCount() - 1) != null);
        // Every tag whose text equals the name is clicked. A tool name is expected to appear once
        // per book.
        for (int i = 0; i < tags.getAdapter().getItemCount(); i++) {
            View item = tags.findViewHolderForAdapterPosition(i).itemView;
            if (tag.equals(((TextView) item.findViewById(R.id.wrong_book_new_home_tag_text_view)).getText().toString())) {
                item.performClick();
            }
        }
        TestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        // Unlike the peek in the await, getNextStartedActivity consumes the intent. It returns
        // null when the tap only showed a toast, which the last lecture case relies on.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void showsTheBooksOfTheLearningSpaceWithTheirTools() {
        open();
        // Module 16001000 is the list request sent when the tab opens.
        assertEquals("16001000", server.lastModule());
        assertEquals("我的学习空间", ((TextView) host.findViewById(R.id.titleText)).getText().toString());
        assertEquals("七年级数学上册同步练习", text(0, R.id.book_list_ctb_title_text_view));
        assertEquals("128人学习", text(0, R.id.book_list_ctb_student_num_text_view));
        assertEquals("七年级 上册", text(0, R.id.book_list_ctb_cover_grade_text_view));
        // maths: 4 tools, a test paper, lectures, 3 more and oral sums; English: 3, listening, 3 more
        assertEquals(10, tags(0).getAdapter().getItemCount());
        assertEquals(7, tags(1).getAdapter().getItemCount());
    }

    @Test
    public void deletingABookTakesItOffTheList() {
        open();
        row(0).findViewById(R.id.del).performClick();
        // The list shrinks from two books to one once the delete request answers. That request is
        // module 16000001, carrying the first book's workid 301.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("16000001", server.lastModule());
        assertEquals("301", server.lastParams().get("workid").getAsString());
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("七年级英语上册课时作业", text(0, R.id.book_list_ctb_title_text_view));
    }

    @Test
    public void aBookDeletedAndAddedAgainKeepsItsOwnTypeAreaAndTools() {
        open();
        row(1).findViewById(R.id.del).performClick();
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // 名师课程 → 推荐 → book 8 → 加入作业本
        BookVideoPreviewActivityTest.addToTaskBook(host, 8);
        open();
        assertEquals("七年级英语上册课时作业", text(1, R.id.book_list_ctb_title_text_view));
        assertEquals("课时作业", text(1, R.id.book_list_ctb_cover_title_text_view));
        assertEquals("江苏", text(1, R.id.book_list_ctb_area_text_view));
        RecyclerView tags = tags(1);
        TestSupport.await(() -> tags.findViewHolderForAdapterPosition(tags.getAdapter().getItemCount() - 1) != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tags.getAdapter().getItemCount(); i++) {
            names.add(((TextView) tags.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.wrong_book_new_home_tag_text_view)).getText().toString());
        }
        assertEquals(Arrays.asList("练习核对", "订正本", "学习报告", "英语听力", "试题精讲", "知识梳理", "提问"), names);
    }

    @Test
    public void aToolOpensForMembersAndTrialsAndAsksOthersToJoin() {
        open();
        // Status "1" opens the check screen for book 7 with useNum -1. Status "3" with trynum 2
        // passes useNum 2 and a toast about two trials.
        Intent check = tap("练习核对", "1");
        assertEquals(ExerciseCatalogActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(7, check.getIntExtra("bookId", 0));
        assertEquals(-1, check.getIntExtra("useNum", 0));
        server.answer("16002000").addProperty("trynum", 2);
        assertEquals(2, tap("练习核对", "3").getIntExtra("useNum", 0));
        assertEquals("您还有2次试用机会", ShadowToast.getTextOfLatestToast());
        // With status "4", the correction tool sends the user to the membership screen, while the
        // question tool still opens the Q&A screen for book 7.
        assertEquals(OpenMemberActivity.class.getName(), tap("订正本", "4").getComponent().getClassName());
        Intent ask = tap("提问", "4");
        assertEquals(BookAnswerActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("7", ask.getStringExtra("bookid"));
    }

    @Test
    public void aLectureToolOpensTheLinkedCourse() {
        open();
        // The lecture tool first asks module 16001100 with type "3". The default answer links one
        // course, which opens directly with bookid "7001".
        Intent course = tap("同步讲解", "1");
        assertEquals("16001100", server.lastModule());
        assertEquals("3", server.lastParams().get("type").getAsString());
        assertEquals(FamousCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("7001", course.getStringExtra("bookid"));
        // With linknum 2, a chooser dialog activity opens instead. With 0, only a toast appears
        // and no activity starts.
        server.answer("16001100").addProperty("linknum", 2);
        assertEquals(TaskBookCourseDialogActivity.class.getName(), tap("同步讲解", "1").getComponent().getClassName());
        server.answer("16001100").addProperty("linknum", 0);
        tap("同步讲解", "1");
        assertEquals("未发现关联讲解", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoBooksATapLeadsToTheBookList() {
        // An empty "booklist" leaves the list with a single row. Tapping it leads to the book list
        // screen.
        server.answer("16001000").add("booklist", new JsonArray());
        open();
        row(0).performClick();
        assertEquals(AnswerVideoBookListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
