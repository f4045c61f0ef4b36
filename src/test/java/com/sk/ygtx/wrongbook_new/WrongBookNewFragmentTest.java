/*
 * Drives the wrong-book list through HomePageActivity. open() clicks the error-book tab, runs the
 * main looper and waits for two book rows. Each book row holds a nested RecyclerView of tool tags.
 * tap() sets the membership status on the stub server's reply for module "16002000", clicks every
 * tag with the given text, and returns the next activity the host started. The tests cover the
 * list request and row texts, which screen each tool opens for statuses "1", "3" and "4", and a
 * failed list load that leaves the list without an adapter.
 */
package com.sk.ygtx.wrongbook_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.exercisebook.BookContentActivity;
import com.sk.ygtx.member.OpenMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WrongBookNewFragmentTest {
    private StubServer server;
    private HomePageActivity host;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        host = Robolectric.buildActivity(HomePageActivity.class).setup().get();
    }

    private void open() {
        host.findViewById(R.id.home_rb_errorbook).performClick();
        // Runs the main-looper work queued by the tab click before the list view is looked up on
        // the next line.
        ShadowLooper.idleMainLooper();
        list = host.findViewById(R.id.wrong_book_new_home_recycler_view);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(1) != null);
    }

    /**
     * The tag list nested inside the book row at this position; it needs that row bound, or this
     * throws NullPointerException.
     */
    private RecyclerView tags(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.book_list_ctb_tag_recycler_view);
    }

    private static String tagText(View item) {
        return ((TextView) item.findViewById(R.id.wrong_book_new_home_tag_text_view)).getText().toString();
    }

    /** Taps a tool of the first book, with the membership the server reports. */
    private Intent tap(String tag, String status) {
        // The status is set before the click, because the screen a tool opens depends on the
        // status the server reports, as the test below shows for "1", "3" and "4".
        server.answer("16002000").addProperty("status", status);
        RecyclerView tags = tags(0);
        // Waits until the last tag is bound, so every holder the loop below asks for is non-null.
        TestSupport.await(() -> tags.findViewHolderForAdapterPosition(tags.getAdapter().getItemCount() - 1) != null);
        // Clicks each tag whose text matches, not only the first one.
        for (int i = 0; i < tags.getAdapter().getItemCount(); i++) {
            View item = tags.findViewHolderForAdapterPosition(i).itemView;
            if (tag.equals(tagText(item))) {
                item.performClick();
            }
        }
        // peekNextStartedActivity leaves the intent queued and getNextStartedActivity removes it,
        // so the next tap() waits for a new start instead of getting this one back.
        TestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void showsTheBooksWithTheToolsOfTheirSubject() {
        open();
        assertEquals("16001000", server.lastModule());
        assertEquals("订正本", ((TextView) host.findViewById(R.id.titleText)).getText().toString());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("七年级数学上册同步练习", ((TextView) first.findViewById(R.id.book_list_ctb_title_text_view)).getText().toString());
        assertEquals("全国", ((TextView) first.findViewById(R.id.book_list_ctb_area_text_view)).getText().toString());
        // The fourth tag of the second book is the furthest tag read below, so waiting for it
        // covers both reads.
        TestSupport.await(() -> tags(1).findViewHolderForAdapterPosition(3) != null);
        assertEquals("错题通关", tagText(tags(0).findViewHolderForAdapterPosition(2).itemView));
        assertEquals("英语听力", tagText(tags(1).findViewHolderForAdapterPosition(3).itemView));
    }

    @Test
    public void aToolOpensForMembersAndTrialsAndAsksOthersToJoin() {
        open();
        Intent details = tap("订正本", "1");
        assertEquals(WrongBookDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(7, details.getIntExtra("bookId", 0));
        // trynum is added to the same canned reply before the status "3" tap. The check tool then
        // opens with useNum 2 and a toast gives the count of trials left.
        server.answer("16002000").addProperty("trynum", 2);
        Intent check = tap("练习核对", "3");
        assertEquals(ExerciseCatalogActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(2, check.getIntExtra("useNum", 0));
        assertEquals("您还有2次试用机会", ShadowToast.getTextOfLatestToast());
        // With status "4", both tools open the membership screen instead. The lessons tool below
        // still opens BookContentActivity, and it gets the book id as the string "7", not as an
        // int.
        assertEquals(OpenMemberActivity.class.getName(), tap("练习核对", "4").getComponent().getClassName());
        assertEquals(OpenMemberActivity.class.getName(), tap("订正本", "4").getComponent().getClassName());
        Intent lessons = tap("解题微课", "4");
        assertEquals(BookContentActivity.class.getName(), lessons.getComponent().getClassName());
        assertEquals("7", lessons.getStringExtra("bookid"));
    }

    @Test
    public void aServerErrorIsShown() {
        // Both properties go on the canned book-list reply; a toast of the error text and an
        // adapter still left null are the expected outcome.
        server.answer("16001000").addProperty("result", "1");
        server.answer("16001000").addProperty("error", "登录已过期");
        // Clicks the tab directly instead of calling open(), which would wait for book rows that
        // never arrive.
        host.findViewById(R.id.home_rb_errorbook).performClick();
        TestSupport.await(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((RecyclerView) host.findViewById(R.id.wrong_book_new_home_recycler_view)).getAdapter());
    }
}
