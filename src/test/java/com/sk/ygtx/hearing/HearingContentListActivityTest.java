/*
 * Robolectric tests for a book's listening page, opened with the same extras the edition list
 * sends. One checks the header, the intro video and the chapter rows, and that a row's 收听 button
 * starts playback with the chapter and book ids. The other checks that a chapter-list error is
 * toasted and leaves the list without an adapter.
 */
package com.sk.ygtx.hearing;

import static org.junit.Assert.assertEquals;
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
public class HearingContentListActivityTest {

    private final StubServer server = TestSupport.server();
    private HearingContentListActivity a;

    /** Opens a book as the edition list does, with its audio and listener counts. */
    private void open() {
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HearingContentListActivity.class)
                .putExtra("bookid", "8001").putExtra("type", "1").putExtra("num1", "12").putExtra("num2", "300");
        a = Robolectric.buildActivity(HearingContentListActivity.class, i).setup().get();
    }

    /**
     * The chapter list lives in a fragment's view, so this returns null until that fragment has a
     * view, and callers wait for it.
     */
    private RecyclerView chapters() {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof HearingContentChapterFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.hearing_content_chapter_list_view);
            }
        }
        return null;
    }

    private View row(int position) {
        RecyclerView.Adapter adapter = chapters().getAdapter();
        // Asks the adapter for the position's own view type, so rows of different kinds, such as
        // row 0 and row 2 here, each get their matching layout before binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(chapters(), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBookAndItsChaptersAndPlaysOne() throws Exception {
        open();
        // Waits until the header title is filled and the chapter fragment has an adapter, since
        // both are set after startup.
        TestSupport.await(() -> a.audioPreviewTitleTextView.length() > 0 && chapters() != null && chapters().getAdapter() != null);
        assertEquals("8001", server.lastParams().get("bookid").getAsString());
        assertEquals("听力详情", a.title.getText().toString());
        assertEquals("七年级英语上册（人教版）", a.audioPreviewTitleTextView.getText().toString());
        assertEquals("300次下载", a.audioPreviewSeeNumTextView.getText().toString());
        assertEquals("12个课件", a.audioPreviewNodeNumTextView.getText().toString());
        TestSupport.assertServes(a.videoPreviewVideoPlayer.url, "files/video/8001-intro.mp4");
        assertEquals("简介", a.audioPreviewTabLayout.getTitleView(1).getText().toString());

        assertEquals(5, chapters().getAdapter().getItemCount());
        assertEquals("Starter Unit 1", text(row(0), R.id.title));
        assertEquals("1a-1c", text(row(2), R.id.title));
        assertEquals("收听", text(row(2), R.id.function));
        row(2).findViewById(R.id.function).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayAudioActivity.class.getName(), play.getComponent().getClassName());
        // The play intent carries the clicked chapter's id, 8102, plus the book id and type from
        // the opening intent.
        assertEquals("8102", play.getStringExtra("bookcontentid"));
        assertEquals("8001", play.getStringExtra("bookid"));
        assertEquals("1", play.getStringExtra("type"));
        a.findViewById(R.id.home_rb_courseware).performClick();
        assertEquals(11, shadowOf(a).getNextStartedActivity().getIntExtra("rd", 0));
    }

    @Test
    public void aChapterErrorIsShown() {
        // Both properties go on the same stub answer, so the chapter request gets result 1
        // together with the text the toast must show.
        server.answer("100001002").addProperty("result", "1");
        server.answer("100001002").addProperty("error", "目录加载失败");
        open();
        TestSupport.await(() -> "目录加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the error no adapter is ever set, so the list stays empty.
        assertEquals(null, chapters().getAdapter());
    }
}
