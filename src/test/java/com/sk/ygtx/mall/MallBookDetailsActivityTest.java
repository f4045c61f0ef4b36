/*
 * Opens MallBookDetailsActivity for the product id in the "proId" extra and checks the fields
 * shown, the cart and buy buttons, and the cases that show nothing. The stub server keeps the cart
 * between requests, so adding the book raises the count from 2 to 3, and a new MallCartActivity
 * then lists three lines. Each test starts its own server and saves session "s1" first.
 */
package com.sk.ygtx.mall;

import static com.sk.ygtx.mall.HomeMallHomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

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
public class MallBookDetailsActivityTest {

    private static MallBookDetailsActivity open(Intent i) {
        return Robolectric.buildActivity(MallBookDetailsActivity.class, i).setup().get();
    }

    private static Intent book(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), MallBookDetailsActivity.class).putExtra("proId", id);
    }

    @Test
    public void showsTheBookAddsItToTheCartAndBuysIt() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        MallBookDetailsActivity a = open(book(501));
        TestSupport.await(() -> a.findViewById(R.id.mall_book_details_intro_text_view) != null);
        // The int extra 501 is sent to the server as the string "proid".
        assertEquals("501", server.lastParams().get("proid").getAsString());
        assertEquals("五年高考三年模拟·数学", text(a, R.id.mall_book_details_title_text_view));
        assertEquals("¥39.80", text(a, R.id.mall_book_details_org_price_text_view));
        assertEquals("¥49.80", text(a, R.id.mall_book_details_price_text_view));
        assertEquals("8折", text(a, R.id.mall_book_details_discount_text_view));
        assertEquals("库存：56", text(a, R.id.mall_book_details_stock_text_view));
        assertEquals("曲一线", text(a, R.id.mall_book_details_author_text_view));
        assertEquals("北京发货", text(a, R.id.mall_book_details_send_text_view));
        assertEquals("满49元包邮", text(a, R.id.mall_book_details_postage_text_view));
        // The cart count comes from a separate request to the same server.
        assertEquals("2", text(a, R.id.mall_home_cart_number_text_view));
        WebView intro = a.findViewById(R.id.mall_book_details_intro_text_view);
        // Only the end of the loaded HTML is compared, so text placed before the server's intro
        // does not matter.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.endsWith("<p>高考数学复习用书</p>"));

        a.findViewById(R.id.mall_book_details_add_cart_bt).performClick();
        TestSupport.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful add, the count shown updates from 2 to 3.
        assertEquals("3", text(a, R.id.mall_home_cart_number_text_view));
        // A fresh cart screen loads the cart from the server, which now has the added book as a
        // third line.
        MallCartActivity cart = Robolectric.buildActivity(MallCartActivity.class).setup().get();
        RecyclerView lines = cart.findViewById(R.id.mall_cart_recycler_view);
        TestSupport.await(() -> lines.getAdapter() != null);
        assertEquals(3, lines.getAdapter().getItemCount());

        a.findViewById(R.id.mall_book_details_buy_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(MallOrderCreateSingleActivity.class.getName(), buy.getComponent().getClassName());
        // Buying passes the same product id on to the single-item order screen.
        assertEquals(501, buy.getIntExtra("proId", 0));
    }

    @Test
    public void withoutABookOrWithAServerErrorNothingIsShown() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // Without a "proId" extra the activity finishes during setup.
        assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), MallBookDetailsActivity.class)).isFinishing());

        // A second product shows its own data, so the fields are not fixed to one book.
        MallBookDetailsActivity other = open(book(502));
        TestSupport.await(() -> "小学奥数举一反三".equals(text(other, R.id.mall_book_details_title_text_view)));
        assertEquals("刘彭芝", text(other, R.id.mall_book_details_author_text_view));

        // Refusing module "12006000" makes the details request fail with the given error text.
        server.answer("12006000").addProperty("result", "1");
        server.answer("12006000").addProperty("error", "商品已下架");
        MallBookDetailsActivity a = open(book(502));
        TestSupport.await(() -> "商品已下架".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the title stays empty.
        assertEquals("", text(a, R.id.mall_book_details_title_text_view));
    }
}
