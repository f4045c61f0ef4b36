/*
 * Tests MallBooksActivity, a paged book list with sort tabs, a filter drawer and search, against
 * the stub server. open starts the server and session, builds the activity, and waits until both
 * the book list and the subject filter list have adapters, since both fill from server answers.
 * Filters are picked by clicking rows bound with row, then confirmed or reset with the drawer
 * buttons. Results are checked through the parameters of the last "12007000" request. Each reload
 * is asynchronous and is awaited by polling lastParams or adapter counts.
 */
package com.sk.ygtx.mall;

import static com.sk.ygtx.mall.HomeMallHomeFragmentTest.row;
import static com.sk.ygtx.mall.HomeMallHomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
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
public class MallBooksActivityTest {

    private StubServer server;
    private MallBooksActivity a;

    /**
     * pager is the page shown first; 0 is the first tab.
     */
    private RecyclerView open(int pager) {
        return open(new Intent(RuntimeEnvironment.getApplication(), MallBooksActivity.class).putExtra("pager", pager));
    }

    private RecyclerView open(Intent i) {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(MallBooksActivity.class, i).setup().get();
        // The list can still be missing right after setup, so it is null-checked before its
        // adapter is read.
        TestSupport.await(() -> a.findViewById(R.id.mall_books_recycler_view) != null
                && ((RecyclerView) a.findViewById(R.id.mall_books_recycler_view)).getAdapter() != null
                && ((RecyclerView) a.findViewById(R.id.mall_books_screen_subject_recycler_view)).getAdapter() != null);
        return a.findViewById(R.id.mall_books_recycler_view);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filtersTheBooksAndResetsTheFilter() {
        RecyclerView books = open(0);
        // The unfiltered first page has two books.
        assertEquals(2, books.getAdapter().getItemCount());
        TestSupport.await(() -> "2".equals(text(a, R.id.mall_home_cart_number_text_view)));
        RecyclerView subjects = a.findViewById(R.id.mall_books_screen_subject_recycler_view);
        assertEquals(3, subjects.getAdapter().getItemCount());
        click(R.id.mall_books_screen_bt);
        // Subject row 1, grade row 2 and version row 1 are sent below as subjectid "2", gradeid
        // "12" and editionid "11". The untouched type list sends an empty "typeid".
        row(subjects, 1).performClick();
        row(a.findViewById(R.id.mall_books_screen_grade_recycler_view), 2).performClick();
        row(a.findViewById(R.id.mall_books_screen_version_recycler_view), 1).performClick();
        click(R.id.mall_books_screen_deter);
        // Waiting on the subjectid too skips an earlier "12007000" request sent before the filter.
        TestSupport.await(() -> "12007000".equals(server.lastModule()) && server.lastParams().get("subjectid").getAsString().equals("2"));
        JsonObject sent = server.lastParams();
        assertEquals("12", sent.get("gradeid").getAsString());
        assertEquals("11", sent.get("editionid").getAsString());
        assertEquals("", sent.get("typeid").getAsString());
        // The filtered answer holds one book.
        TestSupport.await(() -> books.getAdapter().getItemCount() == 1);

        // Reset clears the filter ids to empty strings and reloads, bringing back both books.
        click(R.id.mall_books_screen_reset);
        TestSupport.await(() -> server.lastParams().get("subjectid").getAsString().isEmpty());
        assertEquals("", server.lastParams().get("editionid").getAsString());
        TestSupport.await(() -> books.getAdapter().getItemCount() == 2);

        // the drawer shows 全部 again, and 确定 now asks for all books
        JsonObject afterReset = server.lastParams();
        click(R.id.mall_books_screen_bt);
        click(R.id.mall_books_screen_deter);
        // Confirming right after a reset must also send empty subject, grade and edition ids.
        TestSupport.await(() -> server.lastParams() != afterReset && "12007000".equals(server.lastModule()));
        assertEquals("", server.lastParams().get("subjectid").getAsString());
        assertEquals("", server.lastParams().get("gradeid").getAsString());
        assertEquals("", server.lastParams().get("editionid").getAsString());
    }

    @Test
    public void sortsSearchesAndAddsABookToTheCart() {
        RecyclerView books = open(0);
        ((View) ((CommonTabLayout) a.findViewById(R.id.mall_books_tab_layout)).getTitleView(2).getParent()).performClick();
        assertEquals(2, ((ViewPager) a.findViewById(R.id.mall_books_view_pager)).getCurrentItem());
        TestSupport.await(() -> server.lastParams().has("orderby") && "2".equals(server.lastParams().get("orderby").getAsString()));

        // The cart button inside the first bound row adds that book, raising the shared cart count
        // from 2 to 3.
        row(books, 0).findViewById(R.id.mall_home_first_item_cart_bt).performClick();
        TestSupport.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", text(a, R.id.mall_home_cart_number_text_view));

        click(R.id.searchHome);
        // The search opens for a result; the returned keyword is shown in "kw" and sent as
        // "keywords".
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("Keyword", "高考"));
        assertEquals("高考", text(a, R.id.kw));
        TestSupport.await(() -> server.lastParams().has("keywords") && "高考".equals(server.lastParams().get("keywords").getAsString()));
    }

    @Test
    public void aSearchFromTheMallHomeListsItsBooks() {
        // A "keywords" extra alone is shown and sent with the first request, with no search screen
        // involved.
        RecyclerView books = open(new Intent(RuntimeEnvironment.getApplication(), MallBooksActivity.class).putExtra("keywords", "高考"));
        assertEquals("高考", text(a, R.id.kw));
        assertEquals("高考", server.lastParams().get("keywords").getAsString());
        TestSupport.await(() -> books.getAdapter().getItemCount() == 1);
    }

    @Test
    public void withoutFiltersTheResetStillReloadsTheBooks() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // Refusing module "12009000" leaves the filter lists without data, while the book list and
        // cart count still load.
        server.answer("12009000").addProperty("result", "1");
        server.answer("12009000").addProperty("error", "筛选条件获取失败");
        a = Robolectric.buildActivity(MallBooksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallBooksActivity.class)).setup().get();
        TestSupport.await(() -> "筛选条件获取失败".equals(ShadowToast.getTextOfLatestToast())
                && ((RecyclerView) a.findViewById(R.id.mall_books_recycler_view)).getAdapter() != null
                && "2".equals(text(a, R.id.mall_home_cart_number_text_view)));
        JsonObject before = server.lastParams();
        click(R.id.mall_books_screen_bt);
        click(R.id.mall_books_screen_reset);
        // Reset with empty filter lists still sends a "12007000" request with an empty subjectid.
        TestSupport.await(() -> server.lastParams() != before && "12007000".equals(server.lastModule()));
        assertEquals("", server.lastParams().get("subjectid").getAsString());
    }

    @Test
    public void aFilterConfirmedOnTheLastPageReloadsWithoutAnError() {
        open(0);
        ((ViewPager) a.findViewById(R.id.mall_books_view_pager)).setCurrentItem(2, false);
        TestSupport.await(() -> server.lastParams().has("orderby") && "2".equals(server.lastParams().get("orderby").getAsString()));
        // Page fragments share view ids, so the page 2 list is found through the fragment whose
        // "orderby" argument is "2" and whose view exists.
        RecyclerView last = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && "2".equals(f.getArguments().getString("orderby")))
                .findFirst().get().getView().findViewById(R.id.mall_books_recycler_view);
        TestSupport.await(() -> last.getAdapter() != null && last.getAdapter().getItemCount() == 2);
        click(R.id.mall_books_screen_bt);
        row(a.findViewById(R.id.mall_books_screen_grade_recycler_view), 2).performClick();
        click(R.id.mall_books_screen_deter);
        // A grade filter confirmed on page 2 reloads that page down to one book.
        TestSupport.await(() -> last.getAdapter().getItemCount() == 1 && server.quiet(200));
        shadowOf(Looper.getMainLooper()).idle();
        // No toast has been shown at all, so the reload on the last page raised no error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
