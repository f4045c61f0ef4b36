/*
 * Checks MyMallOrderDetailsActivity for one order id passed in the intent: the loaded details, a
 * pay countdown driven by the main looper's clock, starting OrderPayModeActivity with the order's
 * amount, closing the order on the server, and what happens with no id or a failing answer. open
 * builds the activity and waits until the order number is shown, so every check after it reads
 * loaded details. Each click idles the main looper.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.wallet.OrderPayModeActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyMallOrderDetailsActivityTest {
    private StubServer server;
    /**
     * Set only by open, so text reads from whichever activity was opened last.
     */
    private MyMallOrderDetailsActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /**
     * Order 9101 is the unpaid order of the default server answer.
     */
    private void open() {
        open(9101);
    }

    private void open(int orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMallOrderDetailsActivity.class).putExtra("orderId", orderId);
        a = Robolectric.buildActivity(MyMallOrderDetailsActivity.class, intent).setup().get();
        // A non-empty order number marks the details as loaded; without this wait the field checks
        // could run before the answer.
        TestSupport.await(() -> text(R.id.order_no_text_view).length() > 0);
    }

    @Test
    public void showsTheOrderAndCountsDownTheTimeToPay() {
        open();
        // The details request carries the id as the string "orderid", even though the intent extra
        // is an int.
        assertEquals("9101", server.lastParams().get("orderid").getAsString());
        assertEquals("北京市 北京市 海淀区 中关村大街1号", text(R.id.order_address_title_text_view));
        assertEquals("张明", text(R.id.order_address_receiver_name_text_view));
        assertEquals("-5", text(R.id.order_goods_discount_text_view));
        assertEquals("个人/张明", text(R.id.order_goods_invoice_text_view));
        assertEquals("¥59.8", text(R.id.order_goods_price_text_view));
        // For unpaid order 9101 the pay layout is hidden and the operate layout shown; order 9102
        // below expects the reverse.
        assertEquals(View.GONE, a.findViewById(R.id.order_pay_layout).getVisibility());
        RecyclerView goods = a.findViewById(R.id.order_goods_recycler_view);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("¥34.9", MyMallOrderActivityTest.text(MyMallOrderActivityTest.row(goods, 1), R.id.mall_order_item_book_price_text_view));

        assertEquals(View.VISIBLE, a.findViewById(R.id.order_operate_layout).getVisibility());
        // idleFor advances the looper clock by one second so the countdown's delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only a prefix is checked, since the last digit of the seconds depends on when the
        // countdown started.
        assertTrue(text(R.id.order_surplus_time_text_view).startsWith("付款剩余时间：29分5"));
        // Thirty-one minutes is more than the roughly 29 minutes left, so the countdown ends and
        // the operate layout is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals(View.GONE, a.findViewById(R.id.order_operate_layout).getVisibility());
    }

    @Test
    public void payingOpensThePaymentChoiceWithTheOrdersAmount() {
        open();
        click(a.findViewById(R.id.order_goods_buy_bt));
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayModeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("9101", pay.getStringExtra("tradetypeid"));
        assertEquals("59.8", pay.getStringExtra("price"));
        assertEquals("14", pay.getStringExtra("tradetype"));
        // The default of true means this check passes only if the extra was explicitly set to
        // false.
        assertFalse(pay.getBooleanExtra("isInvest", true));
    }

    @Test
    public void closingTheOrderHidesPayingAndTheListShowsItCancelled() {
        open();
        click(a.findViewById(R.id.order_goods_close_bt));
        TestSupport.await(() -> "关闭订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.order_operate_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.order_surplus_time_text_view).getVisibility());
        // The close request changes the server's stored order list, so the list module's answer
        // now shows the first order as CANCEL.
        assertEquals("CANCEL", server.answer("12002500").getAsJsonArray("orderlist").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void leavesWithoutAnOrderAndShowsTheServerError() {
        // Built with no orderId extra, the activity is expected to finish at once.
        assertTrue(Robolectric.buildActivity(MyMallOrderDetailsActivity.class).setup().get().isFinishing());
        open(9102);
        assertEquals("M202402150002", text(R.id.order_no_text_view));
        assertEquals("¥29.9", text(R.id.order_goods_price_text_view));
        assertEquals(View.VISIBLE, a.findViewById(R.id.order_pay_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.order_operate_layout).getVisibility());

        // The edits go onto the details module's answer after order 9102 has loaded, so only the
        // next activity built sees the error.
        server.answer("12001900").addProperty("result", "1");
        server.answer("12001900").addProperty("error", "订单不存在");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMallOrderDetailsActivity.class).putExtra("orderId", 9102);
        Robolectric.buildActivity(MyMallOrderDetailsActivity.class, intent).setup();
        TestSupport.await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
