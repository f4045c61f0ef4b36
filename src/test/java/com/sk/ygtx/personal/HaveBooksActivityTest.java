/*
 * Tests the bought-books list. The first page is requested with pagenum 0 and its two rows are
 * checked. Clicking a row opens the special PDF screen with the book and content ids, and that
 * screen must then load a PDF with pages. Scrolling to the bottom requests pagenum 1, and the
 * empty next page adds nothing. On a server error, the error is toasted and the empty-list text is
 * shown.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.special.SpecialPdfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HaveBooksActivityTest {

    @Test
    public void listsTheBoughtBooksAndOpensOne() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        HaveBooksActivity a = Robolectric.buildActivity(HaveBooksActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        // The load is asynchronous, so the test waits for both the adapter and its two rows.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(0, server.lastParams().get("pagenum").getAsInt());
        // Row 1 is built straight from the adapter. Its title and the "8" in tv2 come from the
        // stub's second book.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("阳光专题·语文七年级", ((TextView) row.findViewById(R.id.tv1)).getText().toString());
        assertEquals("8", ((TextView) row.findViewById(R.id.tv2)).getText().toString());

        // The item click needs the row view and its position, and both ids in the opened intent
        // are strings.
        list.performItemClick(row, 1, 1);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(SpecialPdfActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("302", open.getStringExtra("bookid"));
        assertEquals("3201", open.getStringExtra("bookcontentid"));

        // scrolled to the bottom: the next page (past the end: none) adds to the rows shown
        android.widget.AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // A first visible item of 0, 2 visible and 2 in total means the last row is on screen. The
        // idle state on the next line then completes a scroll to the bottom.
        scroll.onScroll(list, 0, 2, 2);
        scroll.onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The request for page 1 confirms that paging moved past page 0.
        TestSupport.await(() -> server.lastParams().get("pagenum").getAsInt() == 1);
        // Settling lets the empty page's reply be applied before counting. Otherwise a count of 2
        // would hold trivially.
        TestSupport.settle();
        assertEquals(2, list.getAdapter().getCount());
        // The first row is unchanged, so the empty page was added to the list instead of replacing
        // it.
        assertEquals("阳光专题·数学七年级", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv1)).getText().toString());

        // a bought section of the special book, which opens with its PDF
        SpecialPdfActivity pdf = Robolectric.buildActivity(SpecialPdfActivity.class, open).setup().get();
        TestSupport.await(() -> ((PDFView) pdf.findViewById(R.id.pdfView)).getPageCount() > 0);
    }

    @Test
    public void showsTheServerErrorAndTheEmptyText() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // A refusal from the list module with an error text, so the first load yields no rows.
        server.answer("40001").addProperty("result", "1");
        server.answer("40001").addProperty("error", "登录已过期");
        HaveBooksActivity a = Robolectric.buildActivity(HaveBooksActivity.class).setup().get();
        TestSupport.await(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The empty-list text is awaited separately from the toast, because the two may be set at
        // different moments.
        TestSupport.await(() -> "暂无购买图书".equals(((TextView) a.findViewById(R.id.em)).getText().toString()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.em).getVisibility());
    }
}
