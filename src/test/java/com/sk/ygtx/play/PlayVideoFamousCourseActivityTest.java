/*
 * Robolectric tests for the lesson video player against a stub server. They cover which video
 * plays and how the catalog tab switches it, the comment tab's counts and per-rating lists, a
 * lesson with no videos, writing a comment, and the bottom bar's jumps home. Every test opens the
 * screen through the same helpers, which save a session, call TestSupport.onWifi, and wait until
 * the player has a url and both tabs have adapters.
 */
package com.sk.ygtx.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoFamousCourseActivityTest {

    private final StubServer server = TestSupport.server();
    private PlayVideoFamousCourseActivity a;
    private ListView videos;
    private ListView comments;

    /** Opens a lesson as the course catalog does and waits for its video and both tabs. */
    private void open() {
        open("7101");
        // Only this form waits for the comments; tests that open other lessons rely on the
        // three-argument form's waits alone.
        TestSupport.await(() -> comments.getAdapter().getCount() == 2);
    }

    private void open(String bookContentId) {
        // 7001 is the course id used with lessons 7101 and 7102.
        open(bookContentId, "7001");
    }

    private void open(String bookContentId, String bookId) {
        TestSupport.saveSession("s1");
        TestSupport.onWifi();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayVideoFamousCourseActivity.class)
                .putExtra("type", "1").putExtra("bookcontentid", bookContentId).putExtra("bookid", bookId);
        a = Robolectric.buildActivity(PlayVideoFamousCourseActivity.class, i).setup().get();
        // The fragments' views may be created after setup returns, so the test waits for both
        // before looking up their lists.
        TestSupport.await(() -> view(VideoCatalogFamousCourseFragment.class) != null && view(VideoEvaluateFamousCourseFragment.class) != null);
        videos = view(VideoCatalogFamousCourseFragment.class).findViewById(R.id.listView);
        comments = view(VideoEvaluateFamousCourseFragment.class).findViewById(R.id.listView);
        TestSupport.await(() -> !a.videoplayer.url.isEmpty() && videos.getAdapter() != null && comments.getAdapter() != null);
        TestSupport.settle();
    }

    /**
     * Returns the view of the first fragment of the given type, or null when there is no such
     * fragment or it has no view yet.
     */
    private View view(Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void playsTheLessonAndSwitchesToAnotherOfItsVideos() throws Exception {
        open();
        assertEquals("微课播放", a.title.getText().toString());
        TestSupport.assertServes(a.videoplayer.url, "files/video/7101.mp4");
        assertEquals(2, videos.getAdapter().getCount());
        View first = videos.getAdapter().getView(0, null, videos);
        assertEquals("例1 正数和负数的意义", text(first, R.id.play_video_catalog_title_text_view));
        assertEquals(View.VISIBLE, first.findViewById(R.id.play_video_catalog_start_view).getVisibility());

        // Clicking position 1 must switch the player's url to that video and move the start marker
        // from row 0 to row 1.
        videos.performItemClick(null, 1, 1);
        TestSupport.assertServes(a.videoplayer.url, "files/video/7101-2.mp4");
        assertEquals(View.VISIBLE, videos.getAdapter().getView(1, null, videos).findViewById(R.id.play_video_catalog_start_view).getVisibility());
        assertEquals(View.GONE, videos.getAdapter().getView(0, null, videos).findViewById(R.id.play_video_catalog_start_view).getVisibility());

        // another lesson plays its own video and lists its own
        open("7102");
        TestSupport.assertServes(a.videoplayer.url, "files/video/7102.mp4");
        assertEquals(1, videos.getAdapter().getCount());
        assertEquals("1.2 有理数", text(videos.getAdapter().getView(0, null, videos), R.id.play_video_catalog_title_text_view));
        // so does a lesson of another course's catalog
        open("7301", "7003");
        TestSupport.assertServes(a.videoplayer.url, "files/video/7301.mp4");
        assertEquals("一般现在时的构成", text(videos.getAdapter().getView(0, null, videos), R.id.play_video_catalog_title_text_view));
    }

    @Test
    public void showsTheCommentsAndTheirCounts() {
        open();
        View tab = view(VideoEvaluateFamousCourseFragment.class);
        // the course's four comments, listed two a page
        assertEquals("4", text(tab, R.id.tv1));
        assertEquals("2", text(tab, R.id.tv2));
        assertEquals("1", text(tab, R.id.tv3));
        assertEquals("1", text(tab, R.id.tv4));
        assertEquals("王小明", text(comments.getAdapter().getView(0, null, comments), R.id.name));
    }

    @Test
    public void aRatingTabAsksForItsComments() {
        open();
        view(VideoEvaluateFamousCourseFragment.class).findViewById(R.id.rb3).performClick();
        // Earlier requests use the same module, so the wait also needs commenttype 3 in the last
        // request.
        TestSupport.await(() -> "60005000".equals(server.lastModule()) && server.lastParams().has("commenttype")
                && "3".equals(server.lastParams().get("commenttype").getAsString()));
        // Comments are asked for by the course id 7001, not the lesson id, starting at page 0.
        assertEquals("7001", server.lastParams().get("bookid").getAsString());
        assertEquals("0", server.lastParams().get("pagenum").getAsString());
        TestSupport.await(() -> comments.getAdapter().getCount() == 1);
        assertEquals("希望多讲几道难题", text(comments.getAdapter().getView(0, null, comments), R.id.content));
        view(VideoEvaluateFamousCourseFragment.class).findViewById(R.id.rb4).performClick();
        // Switching to rb4 waits on the shown content, since the count is one for both tabs.
        TestSupport.await(() -> "声音有点小，听不太清".equals(text(comments.getAdapter().getView(0, null, comments), R.id.content)));
        assertEquals(1, comments.getAdapter().getCount());
    }

    @Test
    public void aRatingWithoutCommentsEmptiesTheList() {
        // the course's one 差评 is gone
        server.answer("60005000").getAsJsonArray("commentlist").remove(3);
        open();
        view(VideoEvaluateFamousCourseFragment.class).findViewById(R.id.rb4).performClick();
        // The list must empty rather than keep the previous tab's rows when a rating has no
        // comments.
        TestSupport.await(() -> comments.getAdapter().getCount() == 0);
        assertEquals("4", server.lastParams().get("commenttype").getAsString());
    }

    @Test
    public void aLessonWithoutVideosListsNoneAndShowsNoError() {
        // Replaces the lesson list in the 60008000 answer with an empty array.
        server.answer("60008000").add("filmletlist", new JsonArray());
        open("7102");
        assertEquals(0, videos.getAdapter().getCount());
        // An empty list counts as no failure, so no 网络请求失败 toast appears.
        assertFalse(ShadowToast.showedToast("网络请求失败"));
    }

    @Test
    public void writesACommentThatThenAppearsInTheList() {
        // a lesson of course 7002, which has no comments yet
        open("7111", "7002");
        View tab = view(VideoEvaluateFamousCourseFragment.class);
        tab.findViewById(R.id.comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("写点东西再提交吧", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.et)).setText("  讲得很清楚  ");
        // The 3-score choice files the comment under the same rating as the rb3 tab, so it is
        // counted in tv3 and listed there.
        dialog.findViewById(R.id.rb3Score).performClick();
        dialog.findViewById(R.id.submit).performClick();
        // it comes first in 全部, with the course's counts raised and today's date
        TestSupport.await(() -> comments.getAdapter().getCount() == 1 && "1".equals(text(tab, R.id.tv1)));
        assertFalse(dialog.isShowing());
        // The content is stripped of its surrounding spaces and dated today in yyyy-MM-dd form.
        assertEquals("讲得很清楚", text(comments.getAdapter().getView(0, null, comments), R.id.content));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(comments.getAdapter().getView(0, null, comments), R.id.time));
        assertEquals("0", text(tab, R.id.tv2));
        assertEquals("1", text(tab, R.id.tv3));
        // and in its rating tab, 中评
        tab.findViewById(R.id.rb3).performClick();
        // Also waits until no shown dialog is still showing, so the list is read only after any
        // dialog raised for the request has closed.
        TestSupport.await(() -> "60005000".equals(server.lastModule()) && "3".equals(server.lastParams().get("commenttype").getAsString())
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals("讲得很清楚", text(comments.getAdapter().getView(0, null, comments), R.id.content));
    }

    @Test
    public void theBottomBarLeadsHome() {
        open();
        a.findViewById(R.id.home_rb_mine).performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The mine tab sends rd 10 and the courseware tab rd 11 to the home screen.
        assertEquals(10, home.getIntExtra("rd", 0));
        a.findViewById(R.id.home_rb_courseware).performClick();
        assertEquals(11, shadowOf(a).getNextStartedActivity().getIntExtra("rd", 0));
    }
}
