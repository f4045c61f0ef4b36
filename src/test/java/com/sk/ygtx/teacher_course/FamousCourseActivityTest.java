/*
 * Drives the famous-course screen for course 7001 against the stub server and checks its header,
 * tabs and buy bars. The choreographer is paused, so frames come only as this class's await moves
 * the main looper 20 ms at a time. open waits until the header, the catalog and the
 * recommendations have loaded and every dialog has closed. Catalog and recommendation rows are
 * read by binding a fresh view holder, independent of layout. Payment notices are posted on the
 * default EventBus after the stub's course reply has been edited, so the screen reloads the course
 * as bought or free.
 */
package com.sk.ygtx.teacher_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.member.OpenMemberActivity;
import com.sk.ygtx.play.PlayVideoFamousCourseActivity;
import com.sk.ygtx.wallet.OrderPayModeActivity;
import com.sk.ygtx.wallet.bean.WalletNotifyEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FamousCourseActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own stub server from this
     * initializer before open runs.
     */
    private final StubServer server = TestSupport.server();
    private FamousCourseActivity a;

    /** Opens the course as the course lists do and waits until the header and every tab have loaded. */
    private void open() {
        TestSupport.saveSession("s1");
        // frames only as the clock moves, as on a device: the introduction tab lays the page out again on every frame
        ShadowChoreographer.setPaused(true);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FamousCourseActivity.class).putExtra("bookid", "7001");
        a = Robolectric.buildActivity(FamousCourseActivity.class, i).setup().get();
        // Loaded means a non-empty title, a catalog list held by the catalog tab, and exactly two
        // recommended items.
        await(() -> a.famousCourseTitleTextView.length() > 0 && tab(FamousCourseCatalogFragment.class).catalogList != null
                && tab(FamousCourseRecommendFragment.class).recommendItems.size() == 2);
        // settle then waits out any loading dialog still on screen.
        settle();
    }

    private static void settle() {
        // Passes once no dialog shown so far is still showing, and is true at once when none was
        // ever shown.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** TestSupport.await with the clock moving a frame at a time. */
    private static void await(BooleanSupplier condition) {
        TestSupport.await(() -> {
            // Each poll moves the paused clock 20 ms, roughly one frame, so frame-driven layout
            // and delayed posts advance while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    private <T extends Fragment> T tab(Class<T> type) {
        // Returns the first attached fragment of the given type, or null when none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder straight from the adapter, so any position can be read
        // whatever the list has laid out; the holder is never attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private Intent started(Class<?> screen) {
        // Peeks first so the await does not consume the intent, and only then takes it off the
        // queue.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void showsTheCourseItsIntroductionAndItsBuyBar() throws Exception {
        open();
        assertEquals("¥29.9", a.famousCoursePriceTextView.getText().toString());
        assertEquals("¥39.9", a.famousCoursePriceExplainTextView.getText().toString());
        assertEquals("24个视频", a.famousCourseNodeNumTextView.getText().toString());
        assertEquals("128人学习", a.famousCourseSeeNumTextView.getText().toString());
        assertEquals("6个章节", a.famousCourseContentNumTextView.getText().toString());
        assertEquals("七年级上册", a.famousCourseGradeTextView.getText().toString());
        TestSupport.assertServes(a.famousCourseVideoPlayer.url, "files/video/7001-intro.mp4");
        assertEquals("评论", a.famousCourseTabLayout.getTitleView(3).getText().toString());
        // Not bought: the common buy bar shows and the member bar is hidden.
        assertEquals(View.VISIBLE, a.bookVideoCommonBottomView.getVisibility());
        assertEquals(View.GONE, a.bookVideoVipBottomView.getVisibility());
        String page = shadowOf(tab(FamousCourseIntroductionFragment.class).famousCourseInfoDescriptionWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("特级教师同步精讲七年级数学上册。"));
    }

    @Test
    public void theCatalogLocksUnpaidLessonsAndPlaysTheOthers() {
        open();
        RecyclerView catalog = tab(FamousCourseCatalogFragment.class).famousCourseCatalogListView;
        assertEquals(5, catalog.getAdapter().getItemCount());
        assertEquals("第一章 有理数", text(row(catalog, 0), R.id.preview_video_catalog_title_text_view));
        assertEquals("2", text(row(catalog, 3), R.id.preview_video_catalog_title_index_text_view));
        // Row 2 shows the lock while row 4 shows play, so locking is decided per lesson.
        assertEquals(View.VISIBLE, row(catalog, 2).findViewById(R.id.preview_video_catalog_video_lock_view).getVisibility());
        assertEquals(View.VISIBLE, row(catalog, 4).findViewById(R.id.preview_video_catalog_play_text_view).getVisibility());
        row(catalog, 1).findViewById(R.id.preview_video_catalog_play_text_view).performClick();
        Intent play = started(PlayVideoFamousCourseActivity.class);
        // The play intent carries the lesson id, the course id and type 1.
        assertEquals("7101", play.getStringExtra("bookcontentid"));
        assertEquals("7001", play.getStringExtra("bookid"));
        assertEquals("1", play.getStringExtra("type"));
    }

    @Test
    public void aRecommendedBookOpensItsPreview() {
        open();
        View book = row(tab(FamousCourseRecommendFragment.class).recommendRecyclerView, 0);
        assertEquals("七年级数学同步讲解", text(book, R.id.book_list_jt_title_text_view));
        // the course's own books: the next is another of them
        assertEquals("七年级数学上册同步练习", text(row(tab(FamousCourseRecommendFragment.class).recommendRecyclerView, 1), R.id.book_list_jt_title_text_view));
        book.performClick();
        // The preview gets the recommended book id as an int extra, unlike the string extras used
        // elsewhere.
        assertEquals(5001, started(BookVideoPreviewActivity.class).getIntExtra("bookId", 0));
    }

    @Test
    public void buyingOpensThePayScreenAndAFreeCourseUnlocksWithoutIt() {
        open();
        a.findViewById(R.id.famous_course_buy_view).performClick();
        // Both member buttons lead to the member screen, while the price button below leads to
        // payment.
        started(OpenMemberActivity.class);
        a.findViewById(R.id.video_book_bottom_vip_button).performClick();
        started(OpenMemberActivity.class);
        a.findViewById(R.id.famous_course_buy_price_view).performClick();
        Intent pay = started(OrderPayModeActivity.class);
        // The price goes without the currency sign shown in the header, with trade type 12 and
        // isInvest false.
        assertEquals("29.9", pay.getStringExtra("price"));
        assertEquals("9101", pay.getStringExtra("tradetypeid"));
        assertEquals("12", pay.getStringExtra("tradetype"));
        assertFalse(pay.getBooleanExtra("isInvest", true));

        // The course reply now marks the course free, and notice type 12 makes the screen reload
        // it, after which the member bar appears.
        server.answer("60003200").getAsJsonObject("bookjson").addProperty("isfree", "1");
        EventBus.getDefault().post(notice(12));
        await(() -> a.bookVideoVipBottomView.getVisibility() == View.VISIBLE);
        // On a free course the buy button unlocks directly, with a toast instead of the member
        // screen.
        a.findViewById(R.id.famous_course_buy_view).performClick();
        await(() -> "解锁成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.bookVideoVipBottomView.getVisibility());
        assertEquals(View.GONE, a.videoBookBottomHomeButton.getVisibility());
        // the unlocked course's lessons play, and it opens as bought from then on
        RecyclerView catalog = tab(FamousCourseCatalogFragment.class).famousCourseCatalogListView;
        await(() -> row(catalog, 2).findViewById(R.id.preview_video_catalog_play_text_view).getVisibility() == View.VISIBLE);
        // A fresh screen reads the course again and no longer shows the common buy bar.
        open();
        assertEquals(View.GONE, a.bookVideoCommonBottomView.getVisibility());
    }

    @Test
    public void aPaymentNoticeReloadsTheCourseAsBought() {
        open();
        // paystatus 1 is set on the stub's course reply before either notice is posted.
        server.answer("60003200").addProperty("paystatus", "1");
        EventBus.getDefault().post(notice(3));
        // After notice type 3 the common bar is still visible; only the later type 12 notice hides
        // it.
        settle();
        assertEquals(View.VISIBLE, a.bookVideoCommonBottomView.getVisibility());
        EventBus.getDefault().post(notice(12));
        await(() -> a.bookVideoCommonBottomView.getVisibility() == View.GONE);
        assertEquals(View.GONE, a.videoBookBottomHomeButton.getVisibility());
        // The tab layout still holds four tabs after the reload.
        assertEquals(4, a.famousCourseTabLayout.getTabCount());
    }

    private static WalletNotifyEntity notice(int type) {
        // Only the type is set, and no other field of the notice is filled.
        WalletNotifyEntity notice = new WalletNotifyEntity();
        notice.setNotifyType(type);
        return notice;
    }
}
