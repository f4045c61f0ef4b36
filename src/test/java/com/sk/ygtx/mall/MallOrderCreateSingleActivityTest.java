/*
 * Checks the single-book order screen, which is started with a proId extra. It shows the book,
 * address, coupon and invoice from the stub server and lets the user change the count. It then
 * tries to buy twice, once with the order status set to 0 and once with 1. Without a proId the
 * screen closes itself.
 */
package com.sk.ygtx.mall;

import static com.sk.ygtx.mall.HomeMallHomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.personal.MyMallOrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MallOrderCreateSingleActivityTest {

    @Test
    public void showsTheBookChangesTheNumberAndCreatesTheOrder() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // proId 501 selects the book whose title and prices the canned answers return.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MallOrderCreateSingleActivity.class).putExtra("proId", 501);
        MallOrderCreateSingleActivity a = Robolectric.buildActivity(MallOrderCreateSingleActivity.class, i).setup().get();
        // Waits for both the book title and the receiver name, because the assertions below read
        // both.
        TestSupport.await(() -> text(a, R.id.mall_order_item_book_title_text_view).length() > 0
                && text(a, R.id.order_address_receiver_name_text_view).length() > 0);
        assertEquals("五年高考三年模拟·数学", text(a, R.id.mall_order_item_book_title_text_view));
        assertEquals("¥39.80", text(a, R.id.mall_order_item_book_price_text_view));
        assertEquals("¥49.80", text(a, R.id.mall_order_item_book_org_price_text_view));
        assertEquals("1", text(a, R.id.mall_order_item_book_number_text_view));
        // With one copy the total equals the unit price, 39.80.
        assertEquals("¥39.80", text(a, R.id.order_total_spend_text_view));
        assertEquals("暂无优惠券", text(a, R.id.order_goods_discount_text_view));
        assertEquals("企业/阳光中学", text(a, R.id.order_goods_invoice_text_view));

        a.findViewById(R.id.mall_order_item_book_add_text_view).performClick();
        TestSupport.await(() -> "2".equals(text(a, R.id.mall_order_item_book_number_text_view)));
        // Raising the count sends a request with type 1 and the book's id, 501.
        JsonObject sent = server.lastParams();
        assertEquals("12001400", server.lastModule());
        assertEquals("1", sent.get("type").getAsString());
        assertEquals("501", sent.get("proid").getAsString());
        // With two copies the total is 2 × 39.80 = 79.60.
        assertEquals("¥79.60", text(a, R.id.order_total_spend_text_view));
        assertEquals("共(2)件", text(a, R.id.order_total_num_text_view));

        // Status 0 in the order answer makes the next buy fail with the toast awaited below.
        server.answer("12001500").getAsJsonObject("desc").addProperty("status", "0");
        a.findViewById(R.id.order_goods_buy_bt).performClick();
        TestSupport.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        sent = server.lastParams();
        // The failed order still sent the count of 2 along with the address and invoice ids the
        // screen loaded.
        assertEquals("2", sent.get("pronum").getAsString());
        assertEquals("1", sent.get("addressid").getAsString());
        assertEquals("61", sent.get("invoiceid").getAsString());

        // Status 1 lets the same click succeed and finish the screen.
        server.answer("12001500").getAsJsonObject("desc").addProperty("status", "1");
        a.findViewById(R.id.order_goods_buy_bt).performClick();
        TestSupport.await(a::isFinishing);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(MyMallOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        JsonArray orders = server.answer("12002500").getAsJsonArray("orderlist");
        // This screen passes the new order id as a string tradetypeid extra, unlike the cart
        // checkout, which uses an int orderId.
        assertEquals(orders.get(orders.size() - 1).getAsJsonObject().get("orderid").getAsString(), details.getStringExtra("tradetypeid"));
    }

    @Test
    public void withoutABookTheScreenCloses() {
        TestSupport.server();
        // With no proId extra and no saved session, the screen is finishing once the main looper
        // drains.
        MallOrderCreateSingleActivity a = Robolectric.buildActivity(MallOrderCreateSingleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
