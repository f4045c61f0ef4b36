/*
 * Tests the book preview screen. open() saves a session, sets the activity's two static flags as
 * on a fresh app start, and builds the screen for a bookId. It then waits until the title is set
 * and both fragment lists hold the expected number of rows, and settle() waits for the loading
 * dialogs to close. list() finds the RecyclerView of a given fragment, row() binds a holder for
 * any position, and started() waits for and checks the next started screen. addToTaskBook is
 * public so that other tests can reach the home screen through the same path.
 */
package com.sk.ygtx.answer_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.dialog.AddTaskBookDialogActivity;
import com.sk.ygtx.play.PlayVideoComActivity;
import com.sk.ygtx.teacher_course.FamousCourseActivity;
import com.sk.ygtx.wallet.OrderPayModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BookVideoPreviewActivityTest {

    /**
     * JUnit creates a new instance for each test method, so this initializer resets the server
     * before every test.
     */
    private final StubServer server = TestSupport.server();
    private BookVideoPreviewActivity a;

    /** Opens the book as the book lists do, on a fresh start of the app, and waits for the catalog and the recommendations. */
    private void open() {
        // The stub gives book 5001 three catalog rows and two recommended courses.
        open(5001, 3, 2);
    }

    private void open(int bookId, int catalogRows, int courses) {
        TestSupport.saveSession("s1");
        // These statics outlive a single screen, so they are set before each build to give every
        // test the same start, whatever an earlier build left.
        BookVideoPreviewActivity.catalogLoaded = false;
        BookVideoPreviewActivity.previewAllowed = true;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BookVideoPreviewActivity.class).putExtra("bookId", bookId);
        a = Robolectric.buildActivity(BookVideoPreviewActivity.class, i).setup().get();
        // Before the fragments are attached, list() can return null or have no adapter. The
        // exception this throws counts as not holding yet, so the wait simply goes on.
        TestSupport.await(() -> a.videoPreviewTitleTextView.length() > 0 && list(PreviewCatalogFragment.class) != null
                && list(PreviewCatalogFragment.class).getAdapter().getItemCount() == catalogRows
                && list(AnswerCourseRecommendFragment.class).getAdapter().getItemCount() == courses);
        TestSupport.settle();
    }

    private RecyclerView list(Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, since their list has not been inflated yet.
            if (type.isInstance(f) && f.getView() != null) {
                // Only two fragment types are handled: the catalog fragment gets the catalog list
                // id, and any other type gets the recommendation list id.
                return (RecyclerView) f.getView().findViewById(type == PreviewCatalogFragment.class
                        ? R.id.preview_catalog_list_view : R.id.recommend_recycler_view);
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder directly skips layout, so any position can be read even if
        // it is off screen. Click listeners set during binding still work on the returned view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private Intent started(Class<?> screen) {
        // Some starts happen only after a network answer, so the test waits for one instead of
        // reading the queue at once.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void showsTheUnboughtBookWithALockedCatalogAndItsPrice() throws Exception {
        open();
        assertEquals("七年级数学同步讲解（人教版）", a.videoPreviewTitleTextView.getText().toString());
        assertEquals("¥19.9", a.videoPreviewPriceTextView.getText().toString());
        assertEquals("¥29.9", a.videoPreviewPriceExplainTextView.getText().toString());
        assertEquals("36个视频", a.videoPreviewNodeNumTextView.getText().toString());
        assertEquals("七年级上册", a.famousCourseGradeTextView.getText().toString());
        // The player's url must actually serve the book's intro video file from the server.
        TestSupport.assertServes(a.videoPreviewVideoPlayer.url, "files/video/5001-intro.mp4");
        assertEquals(View.VISIBLE, a.bookVideoCommonBottomView.getVisibility());
        assertEquals(View.GONE, a.famousCourseAddTextView.getVisibility());
        RecyclerView catalog = list(PreviewCatalogFragment.class);
        assertEquals("第一章 有理数", ((TextView) row(catalog, 0).findViewById(R.id.preview_video_catalog_title_text_view)).getText().toString());
        assertEquals("1", ((TextView) row(catalog, 0).findViewById(R.id.preview_video_catalog_title_index_text_view)).getText().toString());
        assertEquals(View.VISIBLE, row(catalog, 1).findViewById(R.id.preview_video_catalog_video_lock_view).getVisibility());
        assertEquals(View.GONE, row(catalog, 1).findViewById(R.id.preview_video_catalog_play_text_view).getVisibility());

        a.findViewById(R.id.book_answer_buy_button).performClick();
        Intent pay = started(OrderPayModeActivity.class);
        // The price is passed without the currency sign, as a string.
        assertEquals("19.9", pay.getStringExtra("price"));
        assertEquals("9201", pay.getStringExtra("tradetypeid"));
        assertEquals("2", pay.getStringExtra("tradetype"));
        // The default of true makes a missing isInvest extra fail, so false must have been passed
        // explicitly.
        assertFalse(pay.getBooleanExtra("isInvest", true));
    }

    @Test
    public void aMemberUnlocksTheBookAndThenPlaysItsContent() {
        // The answer is changed before open(), so the first book answer already marks the user as
        // a member and the member buy bar shows.
        server.answer("20031410").getAsJsonObject("bookjson").addProperty("ismember", "1");
        open();
        assertEquals(View.VISIBLE, a.bookVideoVipBottomView.getVisibility());
        // once unlocked (by the book's price id), the server reports the book as bought
        a.findViewById(R.id.book_answer_vip_buy_button).performClick();
        // Both the success toast and the bought-state bar must appear, because the catalog is
        // reloaded only after the unlock answer.
        TestSupport.await(() -> "解锁成功".equals(ShadowToast.getTextOfLatestToast()) && a.bookVideoYetVipBottomView.getVisibility() == View.VISIBLE);
        TestSupport.settle();
        RecyclerView catalog = list(PreviewCatalogFragment.class);
        // Each row() call binds fresh, so the wait sees the play button once the reloaded catalog
        // marks the content as bought.
        TestSupport.await(() -> row(catalog, 1).findViewById(R.id.preview_video_catalog_play_text_view).getVisibility() == View.VISIBLE);
        row(catalog, 1).findViewById(R.id.preview_video_catalog_play_text_view).performClick();
        Intent play = started(PlayVideoComActivity.class);
        assertEquals("5101", play.getStringExtra("bookcontentid"));
        assertEquals("5001", play.getStringExtra("bookid"));
        assertEquals("1", play.getStringExtra("paystatus"));
    }

    @Test
    public void aRecommendedCourseOpensIt() {
        open();
        View course = row(list(AnswerCourseRecommendFragment.class), 1);
        assertEquals("有理数专题课", ((TextView) course.findViewById(R.id.famous_course_list_title_text_view)).getText().toString());
        assertEquals("¥9.9", ((TextView) course.findViewById(R.id.famous_course_list_price_text_view)).getText().toString());
        course.performClick();
        assertEquals("7002", started(FamousCourseActivity.class).getStringExtra("bookid"));

        // another book: its own catalog and its own courses
        open(8, 2, 1);
        assertEquals("Unit 1 This is me!", ((TextView) row(list(PreviewCatalogFragment.class), 0).findViewById(R.id.preview_video_catalog_title_text_view)).getText().toString());
        assertEquals("七年级英语语法精讲", ((TextView) row(list(AnswerCourseRecommendFragment.class), 0).findViewById(R.id.famous_course_list_title_text_view)).getText().toString());
    }

    /** 加入作业本 on a book's preview, confirmed: the preview is returned once it has sent the app on. */
    public static BookVideoPreviewActivity addToTaskBook(Context from, int bookId) {
        BookVideoPreviewActivity preview = Robolectric.buildActivity(BookVideoPreviewActivity.class,
                new Intent(from, BookVideoPreviewActivity.class).putExtra("bookId", bookId)).setup().get();
        // Starts left over from building the screen are cleared, so the next started activity is
        // the confirmation dialog opened by the click.
        shadowOf(preview).clearNextStartedActivities();
        preview.findViewById(R.id.famous_course_add_text_view).performClick();
        // The extra addTask=1 with RESULT_OK is what the confirmation dialog would return on
        // confirm.
        shadowOf(preview).receiveResult(shadowOf(preview).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("addTask", 1));
        // Returns only once the preview has started its next screen after the confirmation.
        TestSupport.await(() -> shadowOf(preview).peekNextStartedActivity() != null);
        return preview;
    }

    @Test
    public void addsTheBookToTheTaskBookOnceConfirmed() {
        // a bought book (801)
        open(801, 2, 1);
        // Book 801 is already bought, so the bought-state bar shows and the add button can be
        // reached.
        assertEquals(View.VISIBLE, a.bookVideoYetVipBottomView.getVisibility());
        a.findViewById(R.id.famous_course_add_text_view).performClick();
        Intent ask = started(AddTaskBookDialogActivity.class);
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("addTask", 1));
        Intent home = started(HomePageActivity.class);
        // The home screen is opened with the extra rd set to 14; the default of 0 makes a missing
        // extra fail.
        assertEquals(14, home.getIntExtra("rd", 0));
        assertEquals("加入作业本成功", ShadowToast.getTextOfLatestToast());
        assertEquals("16000000", server.lastModule());
        // The add request to module 16000000 carries the book id as a string.
        assertEquals("801", server.lastParams().get("bookid").getAsString());
    }
}
