/*
 * Plays book content in PlayVideoComActivity against the stub server. Each open builds the
 * activity from an intent like the one the book catalog sends, then waits until the player URL,
 * the comments list, the videos list and the three-row preview catalog are ready. The helpers find
 * a fragment's list by fragment type, bind catalog rows by hand without layout, and read text
 * views. Tests cover switching videos and contents, filtering and posting comments, an empty video
 * list, and the wrong-book practice paths that depend on the server's status and trial count.
 */
package com.sk.ygtx.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.member.OpenMemberActivity;
import com.sk.ygtx.wrongbook_new.ExerciseCatalogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoComActivityTest {

    /**
     * Obtained when the test instance is built, before any open, so a test can change answers
     * before the activity requests them.
     */
    private final StubServer server = TestSupport.server();
    private PlayVideoComActivity a;

    /** Opens a content item as the book's catalog does and waits for the video and the three tabs. */
    private void open(String bookContentId) {
        open("5001", bookContentId);
        // Each part is filled by its own answer, so the condition joins them; catalog() is reached
        // only after previewCatalogFragment has a view.
        TestSupport.await(() -> !a.videoplayer.url.isEmpty() && list(VideoEvaluateFragment.class) != null && list(VideoEvaluateFragment.class).getAdapter().getCount() > 0
                && list(VideoCatalogFragment.class).getAdapter() != null && a.previewCatalogFragment.getView() != null
                && catalog().getAdapter().getItemCount() == 3);
        TestSupport.settle();
    }

    private void open(String bookId, String bookContentId) {
        TestSupport.saveSession("s1");
        TestSupport.onWifi();
        // as the book's preview screen leaves it for a book that may be watched
        BookVideoPreviewActivity.previewAllowed = true;
        // type "1" and paystatus "1" are sent for every content opened here; the catalog later
        // opens other content with paystatus "0".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayVideoComActivity.class).putExtra("type", "1")
                .putExtra("bookcontentid", bookContentId).putExtra("paystatus", "1").putExtra("bookid", bookId);
        a = Robolectric.buildActivity(PlayVideoComActivity.class, i).setup().get();
    }

    private ListView list(Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type that has a view wins; the result is null until that
            // view exists, which the waits rely on.
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.listView);
            }
        }
        return null;
    }

    private RecyclerView catalog() {
        return a.previewCatalogFragment.getView().findViewById(R.id.preview_catalog_list_view);
    }

    /**
     * Creates and binds a fresh holder for the position instead of laying out the RecyclerView, so
     * each call reflects the adapter's current state.
     */
    private View row(int position) {
        RecyclerView.Adapter adapter = catalog().getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(catalog(), adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void playsTheContentListsItsVideosAndOpensAnotherFromTheCatalog() throws Exception {
        open("5101");
        TestSupport.assertServes(a.videoplayer.url, "files/video/5101.mp4");
        assertEquals("题目", a.tab.getTitleView(1).getText().toString());
        ListView videos = list(VideoCatalogFragment.class);
        assertEquals("第1题 讲解", text(videos.getAdapter().getView(0, null, videos), R.id.play_video_catalog_title_text_view));
        // Tapping the second video switches the player to that file without starting a new screen.
        videos.performItemClick(null, 1, 1);
        TestSupport.assertServes(a.videoplayer.url, "files/video/5101-2.mp4");

        // the catalog marks the content playing now and opens another in its place
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.preview_video_catalog_audition_play_text_view).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.preview_video_catalog_play_text_view).getVisibility());
        row(2).findViewById(R.id.preview_video_catalog_play_text_view).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoComActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5102", next.getStringExtra("bookcontentid"));
        // The next content is opened with paystatus "0", unlike the "1" this test's open passes.
        assertEquals("0", next.getStringExtra("paystatus"));

        // that content plays its own video and lists its own
        open("5102");
        TestSupport.assertServes(a.videoplayer.url, "files/video/5102.mp4");
        videos = list(VideoCatalogFragment.class);
        assertEquals(1, videos.getAdapter().getCount());
        assertEquals("1.2 有理数", text(videos.getAdapter().getView(0, null, videos), R.id.play_video_catalog_title_text_view));

        // the search's hits of other books play their own videos
        for (String[] hit : new String[][] {{"402", "4022", "英语语法：被动语态"}, {"101", "1012", "勾股定理 第1课时"}}) {
            open(hit[0], hit[1]);
            TestSupport.await(() -> !a.videoplayer.url.isEmpty() && list(VideoCatalogFragment.class) != null && list(VideoCatalogFragment.class).getAdapter() != null);
            TestSupport.assertServes(a.videoplayer.url, "files/video/" + hit[1] + ".mp4");
            ListView own = list(VideoCatalogFragment.class);
            assertEquals(hit[2], text(own.getAdapter().getView(0, null, own), R.id.play_video_catalog_title_text_view));
        }
    }

    @Test
    public void filtersTheCommentsAndWritesOne() {
        open("5102");
        View tab = (View) list(VideoEvaluateFragment.class).getParent();
        // tv1 and tv4 are expected to show 3 and 1 for this lesson's comments.
        assertEquals("3", text(tab, R.id.tv1));
        assertEquals("1", text(tab, R.id.tv4));
        // Reset before the click, so lastModule in the wait reflects a request made after it.
        server.reset();
        // rb2 must send commenttype "2" under module "20010400" for the current content.
        tab.findViewById(R.id.rb2).performClick();
        TestSupport.await(() -> "20010400".equals(server.lastModule()));
        assertEquals("2", server.lastParams().get("commenttype").getAsString());
        assertEquals("5102", server.lastParams().get("bookcontentid").getAsString());
        ListView comments = list(VideoEvaluateFragment.class);
        TestSupport.await(() -> comments.getAdapter().getCount() == 1);
        assertEquals("第2题讲得很细", text(comments.getAdapter().getView(0, null, comments), R.id.content));

        // Back to rb1 before writing, so the list shows every comment and the new one is counted
        // as the fourth.
        tab.findViewById(R.id.rb1).performClick();
        tab.findViewById(R.id.comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText("第1题还想再听一遍");
        dialog.findViewById(R.id.submit).performClick();
        // the lesson's three comments and the new one, first
        TestSupport.await(() -> comments.getAdapter().getCount() == 4);
        assertEquals("第1题还想再听一遍", text(comments.getAdapter().getView(0, null, comments), R.id.content));
        assertEquals("4", text(tab, R.id.tv1));
        assertEquals("2", text(tab, R.id.tv2));
        // The posted comment is now first in the server's answer for module "20010400" and carries
        // score 5.
        assertEquals(5, server.answer("20010400").getAsJsonArray("commentlist").get(0).getAsJsonObject().get("score").getAsInt());

        // a lesson that the data doesn't hold takes no comment
        open("5001", "9999");
        TestSupport.await(() -> list(VideoEvaluateFragment.class) != null);
        TestSupport.settle();
        ((View) list(VideoEvaluateFragment.class).getParent()).findViewById(R.id.comment).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        ((EditText) refused.findViewById(R.id.et)).setText("第1题还想再听一遍");
        refused.findViewById(R.id.submit).performClick();
        TestSupport.await(() -> "提交评论失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the comment dialog stays open.
        assertTrue(refused.isShowing());
    }

    @Test
    public void aLessonWithoutVideosListsNoneAndShowsNoError() {
        // An empty filmletlist for module "20010700" must give an empty list, not the network
        // failure toast.
        server.answer("20010700").add("filmletlist", new JsonArray());
        open("5001", "5102");
        TestSupport.await(() -> list(VideoCatalogFragment.class) != null && list(VideoCatalogFragment.class).getAdapter() != null);
        TestSupport.settle();
        assertEquals(0, list(VideoCatalogFragment.class).getAdapter().getCount());
        assertFalse(ShadowToast.showedToast("网络请求失败"));
    }

    @Test
    public void aRatingWithoutCommentsEmptiesTheList() {
        // the lesson's one comment is a 好评
        open("5101");
        ListView comments = list(VideoEvaluateFragment.class);
        ((View) comments.getParent()).findViewById(R.id.rb4).performClick();
        TestSupport.await(() -> comments.getAdapter().getCount() == 0);
        assertEquals("4", server.lastParams().get("commenttype").getAsString());
    }

    @Test
    public void wrongBookPracticeOpensForTrialsAndAsksOthersToJoin() {
        open("5101");
        // With the default status answer the practice button leads to OpenMemberActivity.
        a.findViewById(R.id.video_play_wrong_lx_function_view).performClick();
        // peek waits for a start without consuming it; getNext then removes it, so the next check
        // sees only new starts.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(OpenMemberActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // status "3" with trynum 2 for module "16002000" must open practice for book 5001 with
        // useNum 2 and a toast naming the two trials.
        server.answer("16002000").addProperty("status", "3");
        server.answer("16002000").addProperty("trynum", 2);
        a.findViewById(R.id.video_play_wrong_lx_function_view).performClick();
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent practice = shadowOf(a).getNextStartedActivity();
        assertEquals(ExerciseCatalogActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(5001, practice.getIntExtra("bookId", 0));
        assertEquals(2, practice.getIntExtra("useNum", 0));
        assertEquals("您还有2次试用机会", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.video_preview_wrong_function_view).performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The other button starts HomePageActivity with the int extra rd set to 14.
        assertEquals(14, home.getIntExtra("rd", 0));
    }
}
