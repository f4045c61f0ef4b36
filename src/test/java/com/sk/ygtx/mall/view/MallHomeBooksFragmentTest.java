/*
 * Tests the books page of the mall home. After HomeMallHomeFragmentTest.open, it waits for the
 * book list and then checks the type list and the books. It filters by a type, opens a book, adds
 * one to the cart and follows the more button.
 */
package com.sk.ygtx.mall.view;

import static com.sk.ygtx.mall.HomeMallHomeFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.mall.HomeMallHomeFragmentTest;
import com.sk.ygtx.mall.MallActivity;
import com.sk.ygtx.mall.MallBookDetailsActivity;
import com.sk.ygtx.mall.MallBooksActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MallHomeBooksFragmentTest {

    @Test
    public void listsTheBooksOfATypeOpensOneAndAddsOneToTheCart() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        MallActivity a = HomeMallHomeFragmentTest.open();
        // The list view may not exist until its page is built, so the wait checks for the view
        // before checking its adapter.
        TestSupport.await(() -> a.findViewById(R.id.mall_home_books_recycler_view) != null
                && ((RecyclerView) a.findViewById(R.id.mall_home_books_recycler_view)).getAdapter() != null);
        RecyclerView types = a.findViewById(R.id.mall_home_books_type_recycler_view);
        RecyclerView books = a.findViewById(R.id.mall_home_books_recycler_view);
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals("全部", ((TextView) row(types, 0).findViewById(R.id.answer_video_book_area_item_text_view)).getText());
        assertEquals(2, books.getAdapter().getItemCount());

        // Tapping type row 1 requests the book list for type id 21, and the stub returns one book.
        row(types, 1).performClick();
        TestSupport.await(() -> books.getAdapter().getItemCount() == 1);
        assertEquals("12003000", server.lastModule());
        assertEquals("21", server.lastParams().get("typeid").getAsString());

        row(books, 0).performClick();
        // Tapping a book starts its details screen with that book's id, 503, as an int extra.
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(MallBookDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(503, details.getIntExtra("proId", 0));

        row(books, 0).findViewById(R.id.mall_home_first_item_cart_bt).performClick();
        TestSupport.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful add raises the cart badge from 2 to 3.
        assertEquals("3", HomeMallHomeFragmentTest.text(a, R.id.mall_home_cart_number_text_view));

        a.findViewById(R.id.mall_home_books_more_bt).performClick();
        // The start from the more button is recorded only after the looper drains.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MallBooksActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
