/*
 * Drives the learner report screen against the stub server, which receives module 16007000 with
 * the "bookId" extra sent as "bookid". The main test reads the header texts and counts, the
 * chapter mastery rows, the progress rows and the study-record trend for book 7. It then opens
 * book 8 to check that the counts and class follow that book's answer. The two failure tests check
 * that a server error text, or a book the stub does not know, appears as a toast. In both, the
 * chapter list is left without an adapter. Every test shares the session saved in setUp.
 */
package com.sk.ygtx.report;

import static org.junit.Assert.assertEquals;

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

/**
 * The very tall screen qualifier gives the recycler views room to lay out every row, so
 * findViewHolderForAdapterPosition returns a holder instead of null for lower rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ReportMainActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /**
     * Book 7 is the default, and its answer carries two study records and two chapters.
     */
    private ReportMainActivity open() {
        return open(7);
    }

    /**
     * The book id goes in as an int extra, and setup() takes the activity through create, start
     * and resume before returning it.
     */
    private ReportMainActivity open(int bookId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportMainActivity.class).putExtra("bookId", bookId);
        return Robolectric.buildActivity(ReportMainActivity.class, i).setup().get();
    }

    /**
     * Reads the text of one child view of a bound row; the cast fails if the id is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLearnersReportOfTheBook() {
        ReportMainActivity a = open();
        RecyclerView chapters = a.findViewById(R.id.report_main_body_recycler_view);
        RecyclerView progress = a.findViewById(R.id.report_progress_recycler_view);
        RecyclerView trend = a.findViewById(R.id.report_main_user_study_record_list_view);
        // Waiting for the second trend row means the whole answer has been bound before any header
        // text or list is read.
        TestSupport.await(() -> trend.findViewHolderForAdapterPosition(1) != null);
        assertEquals("16007000", server.lastModule());
        assertEquals("7", server.lastParams().get("bookid").getAsString());
        assertEquals("小明", ((TextView) a.findViewById(R.id.report_main_user_base_name_text_view)).getText().toString());
        assertEquals("数学  七年级", ((TextView) a.findViewById(R.id.report_main_user_base_class_text_view)).getText().toString());
        // its own records (次) and chapters (节)
        assertEquals("2", ((TextView) a.findViewById(R.id.report_main_user_base_time_text_view)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.report_main_user_base_course_number_text_view)).getText().toString());
        // mastery per chapter; only a chapter marked "go" offers its wrong questions
        View first = chapters.findViewHolderForAdapterPosition(0).itemView;
        View second = chapters.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("第一章 有理数", text(first, R.id.report_main_chapter_item_title_view));
        assertEquals("80%", text(first, R.id.report_main_chapter_item_master_view));
        assertEquals(2, chapters.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, first.findViewById(R.id.report_main_chapter_item_wrong_bt).getVisibility());
        // The second chapter's button is INVISIBLE rather than GONE, so its row keeps the same
        // layout as a chapter that shows it.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.report_main_chapter_item_wrong_bt).getVisibility());
        // progress: mastery, watched, cleared
        View press = progress.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("95%", text(press, R.id.report_main_chapter_item_master_view));
        // In progress rows the view with the wrong-button id shows a percentage text instead of
        // acting as a button.
        assertEquals("30%", text(press, R.id.report_main_chapter_item_wrong_bt));
        assertEquals("100%", text(press, R.id.report_main_chapter_item_video_bt));
        View record = trend.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2024-03-05", text(record, R.id.report_main_trend_item_time_view));
        assertEquals("完成第二章错题通关", text(record, R.id.report_main_trend_item_title_view));

        // book 8: one record, one chapter
        ReportMainActivity english = open(8);
        // A new activity is built for book 8, so its counts of 1 come from that book's answer and
        // not from the first screen.
        TestSupport.await(() -> ((RecyclerView) english.findViewById(R.id.report_main_user_study_record_list_view)).getAdapter() != null);
        assertEquals("1", ((TextView) english.findViewById(R.id.report_main_user_base_time_text_view)).getText().toString());
        assertEquals("1", ((TextView) english.findViewById(R.id.report_main_user_base_course_number_text_view)).getText().toString());
        assertEquals("英语  七年级", ((TextView) english.findViewById(R.id.report_main_user_base_class_text_view)).getText().toString());
    }

    @Test
    public void aServerErrorIsShown() {
        server.answer("16007000").addProperty("result", "1");
        // Both properties are added to the stubbed answer for the same module, so the reply
        // carries a failing result together with the text to show.
        server.answer("16007000").addProperty("error", "暂无学习报告");
        ReportMainActivity a = open();
        TestSupport.await(() -> "暂无学习报告".equals(ShadowToast.getTextOfLatestToast()));
        // The chapter adapter is only set when the answer succeeds.
        assertEquals(null, ((RecyclerView) a.findViewById(R.id.report_main_body_recycler_view)).getAdapter());
    }

    @Test
    public void anUnknownBookIsRefused() {
        ReportMainActivity a = open(999);
        // With no answer for book 999, the toast carries the stub's not-found text naming the
        // module.
        TestSupport.await(() -> "没有找到: 16007000".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((RecyclerView) a.findViewById(R.id.report_main_body_recycler_view)).getAdapter());
    }
}
