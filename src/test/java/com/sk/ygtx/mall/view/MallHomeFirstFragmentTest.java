/*
 * Tests the first page of the mall home, which holds the hot and recommended book lists. open
 * fills the server, activity and both list fields. addToCart taps the cart button on the first
 * recommended book and waits for a toast, which the tests read as the outcome. One test walks the
 * success path, and the other edits the add-to-cart answer to see each refusal message.
 */
package com.sk.ygtx.mall.view;

import static com.sk.ygtx.mall.HomeMallHomeFragmentTest.row;
import static com.sk.ygtx.mall.HomeMallHomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
public class MallHomeFirstFragmentTest {

    private StubServer server;
    private MallActivity a;
    private RecyclerView hot;
    private RecyclerView recommend;

    private void open() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = HomeMallHomeFragmentTest.open();
        // The view is checked for null first because the page may not have been built yet.
        TestSupport.await(() -> a.findViewById(R.id.mall_home_first_recommend_recycler_view) != null
                && ((RecyclerView) a.findViewById(R.id.mall_home_first_recommend_recycler_view)).getAdapter() != null);
        hot = a.findViewById(R.id.mall_home_first_hot_recycler_view);
        recommend = a.findViewById(R.id.mall_home_first_recommend_recycler_view);
    }

    private void addToCart() {
        // Clearing toasts first makes the wait below end on this tap's toast, not on one left over
        // from an earlier tap.
        ShadowToast.reset();
        row(recommend, 0).findViewById(R.id.mall_home_first_item_cart_bt).performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void showsHotAndRecommendedBooksOpensOneAndAddsOneToTheCart() {
        open();
        assertEquals(2, hot.getAdapter().getItemCount());
        assertEquals(3, recommend.getAdapter().getItemCount());
        assertEquals("五年高考三年模拟·数学", ((TextView) row(hot, 0).findViewById(R.id.mall_home_first_item_title_text_view)).getText());
        assertEquals("¥49.80", ((TextView) row(hot, 0).findViewById(R.id.mall_home_first_item_price_text_view)).getText());

        row(hot, 1).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(MallBookDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping hot row 1 opens the details screen for book 502.
        assertEquals(502, details.getIntExtra("proId", 0));

        addToCart();
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The add request goes to module 12005000 with the first recommended book, 503, and a
        // count of 1, and the badge goes from 2 to 3.
        assertEquals("12005000", server.lastModule());
        assertEquals("503", server.lastParams().get("proid").getAsString());
        assertEquals("1", server.lastParams().get("pronum").getAsString());
        assertEquals("3", text(a, R.id.mall_home_cart_number_text_view));

        a.findViewById(R.id.mall_home_first_recommend_more_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(MallBooksActivity.class.getName(), more.getComponent().getClassName());
        // The more button opens the book list with a pager extra of 2.
        assertEquals(2, more.getIntExtra("pager", 0));
    }

    @Test
    public void tellsWhenABookIsOutOfStockWithdrawnOrRefused() {
        open();
        // The type field inside the answer's resultjson picks the message, and types 2 and 3 each
        // give their own toast.
        JsonObject outcome = server.answer("12005000").getAsJsonObject("resultjson");
        outcome.addProperty("type", "2");
        addToCart();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        outcome.addProperty("type", "3");
        addToCart();
        assertEquals("已下架", ShadowToast.getTextOfLatestToast());
        // A result of 1 turns the whole reply into a failure, which is shown through its error
        // text.
        server.answer("12005000").addProperty("result", "1");
        server.answer("12005000").addProperty("error", "请先登录");
        addToCart();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // None of the three adds succeeded, so the badge keeps its canned count of 2.
        assertEquals("2", text(a, R.id.mall_home_cart_number_text_view));
    }
}
