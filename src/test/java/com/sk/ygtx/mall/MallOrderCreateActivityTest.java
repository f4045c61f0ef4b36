/*
 * Exercises the cart checkout screen against the stub server. open builds the activity and waits
 * until both the order lines and the address are shown. startFor and buy click a view, then drain
 * the main looper so the click's work has run before anything is asserted. The first test changes
 * a quantity and places the order. The second starts with no address, feeds back results as if
 * from the address, invoice and coupon screens, and ends with a refused order.
 */
package com.sk.ygtx.mall;

import static com.sk.ygtx.mall.HomeMallHomeFragmentTest.row;
import static com.sk.ygtx.mall.HomeMallHomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.personal.MyMallOrderDetailsActivity;
import com.sk.ygtx.personal.bean.AddressListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MallOrderCreateActivityTest {

    private StubServer server;
    private MallOrderCreateActivity a;

    private RecyclerView open() {
        a = Robolectric.buildActivity(MallOrderCreateActivity.class).setup().get();
        RecyclerView lines = a.findViewById(R.id.order_goods_recycler_view);
        // Waits for both the lines adapter and a non-empty address title, so each test starts with
        // the lines and the address on screen.
        TestSupport.await(() -> lines.getAdapter() != null && text(a, R.id.order_address_title_text_view).length() > 0);
        return lines;
    }

    /** Opens the screen behind a view and returns the intent it started for a result. */
    private Intent startFor(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the intent is returned, and the test answers it through receiveResult.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    private void buy() {
        a.findViewById(R.id.order_goods_buy_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheOrderChangesAQuantityAndCreatesTheOrder() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        RecyclerView lines = open();
        assertEquals("北京市海淀区中关村大街1号", text(a, R.id.order_address_title_text_view));
        assertEquals("张明", text(a, R.id.order_address_receiver_name_text_view));
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("¥64.8", text(a, R.id.order_total_spend_text_view));
        assertEquals("-5.00", text(a, R.id.order_goods_discount_text_view));
        assertEquals("学豆 余额120.5学豆", text(a, R.id.order_goods_pay_mode_text_view));
        assertEquals("添加发票信息", text(a, R.id.order_goods_invoice_text_view));

        // Adding one to the first line raises its count from 1 to 2 and the piece total from 2 to
        // 3. The request it sends carries the basket line and coupon ids asserted next.
        row(lines, 0).findViewById(R.id.mall_order_item_book_add_text_view).performClick();
        TestSupport.await(() -> "共(3)件".equals(text(a, R.id.order_total_num_text_view)));
        assertEquals("1", server.lastParams().get("type").getAsString());
        assertEquals("701", server.lastParams().get("basketid").getAsString());
        assertEquals("81", server.lastParams().get("couponsid").getAsString());
        assertEquals("2", ((TextView) row(lines, 0).findViewById(R.id.mall_order_item_book_number_text_view)).getText());
        // The total rises by one unit of the first line: 64.8 + 39.8 = 104.6.
        assertEquals("¥104.6", text(a, R.id.order_total_spend_text_view));

        buy();
        // A placed order finishes the screen, and the new order's id is the last entry in the
        // order list's canned answer.
        TestSupport.await(a::isFinishing);
        JsonArray orders = server.answer("12002500").getAsJsonArray("orderlist");
        int created = orders.get(orders.size() - 1).getAsJsonObject().get("orderid").getAsInt();
        assertEquals(String.valueOf(created), server.lastParams().get("orderid").getAsString());
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(MyMallOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(created, details.getIntExtra("orderId", 0));
        // The price extra is the new total as a plain string, without the currency sign.
        assertEquals("104.6", details.getStringExtra("price"));
        assertFalse(details.getBooleanExtra("isInvest", true));
    }

    @Test
    public void anOrderNeedsAnAddressAndTakesTheChosenAddressCouponAndInvoice() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // Taking the address list out makes the screen open with no address, and the removed array
        // is kept so it can be put back later.
        JsonArray addresses = server.answer("80003000").remove("addressList").getAsJsonArray();
        // Status 0 on this answer makes the final order attempt fail with the toast awaited at the
        // end.
        server.answer("12001600").getAsJsonObject("desc").addProperty("status", "0");
        open();
        assertEquals("暂无收货地址,请点击添加", text(a, R.id.order_address_title_text_view));
        // Buying with no address is stopped at once with a toast, which the next line reads
        // without waiting.
        buy();
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        server.answer("80003000").add("addressList", addresses); // as the user adds them

        // The second canned address is handed back as the chosen one, and its receiver name and
        // its id, 2, show up below.
        AddressListEntity.AddressBean address = new Gson().fromJson(addresses.get(1), AddressListEntity.AddressBean.class);
        shadowOf(a).receiveResult(startFor(R.id.order_address_item_view), Activity.RESULT_OK,
                new Intent().putExtra("address", address));
        assertEquals("李华", text(a, R.id.order_address_receiver_name_text_view));
        // The returned invoice id, type and title set the invoice text, and id 61 is sent with the
        // order later.
        shadowOf(a).receiveResult(startFor(R.id.order_goods_invoice_view), Activity.RESULT_OK,
                new Intent().putExtra("invoiceId", "61").putExtra("invoiceType", "1").putExtra("invoiceTitle", "阳光中学"));
        assertEquals("企业/阳光中学", text(a, R.id.order_goods_invoice_text_view));
        // An empty result from the coupon screen clears the coupon, and the screen then asks the
        // server again with usecoupon 0.
        shadowOf(a).receiveResult(startFor(R.id.order_goods_discount_view), Activity.RESULT_OK, new Intent());
        assertEquals("暂无优惠券", text(a, R.id.order_goods_discount_text_view));
        TestSupport.await(() -> "12000200".equals(server.lastModule()));
        assertEquals("0", server.lastParams().get("usecoupon").getAsString());

        buy();
        TestSupport.await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // The order request carries the chosen address and invoice, and the refused order leaves
        // the screen open.
        assertEquals("2", server.lastParams().get("addressid").getAsString());
        assertEquals("61", server.lastParams().get("invoiceid").getAsString());
        assertFalse(a.isFinishing());
    }
}
