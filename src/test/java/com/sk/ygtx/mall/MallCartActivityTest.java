/*
 * Robolectric tests for the shopping cart against a stub server. They cover changing a line's
 * quantity and removing a line, acting on the line that moves up after a removal, and the
 * select-all and per-line checkboxes that decide whether an order can be placed. Rows are bound
 * through the row helper from HomeMallHomeFragmentTest.
 */
package com.sk.ygtx.mall;

import static com.sk.ygtx.mall.HomeMallHomeFragmentTest.row;
import static com.sk.ygtx.mall.HomeMallHomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MallCartActivityTest {

    private StubServer server;
    private MallCartActivity a;
    private RecyclerView lines;

    private void open() {
        a = Robolectric.buildActivity(MallCartActivity.class).setup().get();
        lines = a.findViewById(R.id.mall_cart_recycler_view);
        // The adapter is set only once the cart request returns, so later steps can rely on it
        // being non-null.
        TestSupport.await(() -> lines.getAdapter() != null);
    }

    /** Lays the list out by hand (the window leaves it no height), as a user's screen shows it. */
    private void layOut() {
        // An exact 720 by 1280 size makes the recycler create real child views, so
        // findViewHolderForAdapterPosition can find them.
        lines.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 720, 1280);
    }

    private static void touch(View v) {
        // Sends only ACTION_DOWN at time 0 and point 0,0; the tests below wait for the checkboxes
        // to change after this alone.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void listsTheLinesChangesAQuantityAndRemovesALine() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        open();
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("¥64.80", text(a, R.id.mall_cart_total_price_text_view));
        assertEquals("优惠减¥17.00", text(a, R.id.mall_cart_total_discount_price_text_view));
        assertEquals("结算(2)", text(a, R.id.mall_cart_send_order_bt));

        // The add button sends type 1 with the line's basket id 701; the checkout count goes from
        // 2 to 3 and the row's quantity to 2.
        row(lines, 0).findViewById(R.id.mall_cart_item_book_add_text_view).performClick();
        TestSupport.await(() -> "结算(3)".equals(text(a, R.id.mall_cart_send_order_bt)));
        assertEquals("1", server.lastParams().get("type").getAsString());
        assertEquals("701", server.lastParams().get("basketid").getAsString());
        assertEquals("2", ((TextView) row(lines, 0).findViewById(R.id.mall_cart_item_book_number_text_view)).getText());

        // Deleting row 1 sends basket id 702; reopening the screen afterwards still shows one
        // line, so the removal is kept by the server and not only in the adapter.
        row(lines, 1).findViewById(R.id.del).performClick();
        TestSupport.await(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("702", server.lastParams().get("basketid").getAsString());
        assertEquals("结算(1)", text(a, R.id.mall_cart_send_order_bt));
        open();
        assertEquals(1, lines.getAdapter().getItemCount());
    }

    @Test
    public void aLineBelowARemovedOneActsOnItsOwnBasket() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        open();
        layOut();
        // Clicks through the laid-out holder, the view a user would touch, rather than a freshly
        // bound copy.
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del).performClick();
        TestSupport.await(() -> lines.getAdapter().getItemCount() == 1);
        // Runs the main looper's pending work from the removal before the list is laid out again.
        shadowOf(Looper.getMainLooper()).idle();
        layOut();
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mall_cart_item_book_add_text_view).performClick();
        TestSupport.await(() -> "12001200".equals(server.lastModule()));
        // The line now at position 0 must name its own basket, 702, not the 701 of the line that
        // used to sit there.
        assertEquals("702", server.lastParams().get("basketid").getAsString());
    }

    @Test
    public void anOrderNeedsASelectedLine() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        open();
        CheckBox all = a.findViewById(R.id.mall_cart_all_bt);
        touch(all);
        // Select-all sends type 1 to check everything and type 0 to clear it, and row 0's box
        // follows.
        TestSupport.await(all::isChecked);
        assertEquals("1", server.lastParams().get("type").getAsString());
        touch(all);
        TestSupport.await(() -> !all.isChecked());
        assertEquals("0", server.lastParams().get("type").getAsString());
        assertFalse(((CheckBox) row(lines, 0).findViewById(R.id.mall_cart_select_tag_bt)).isChecked());
        a.findViewById(R.id.mall_cart_send_order_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing selected the order button only toasts and starts nothing.
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());

        touch(row(lines, 1).findViewById(R.id.mall_cart_select_tag_bt));
        TestSupport.await(() -> ((CheckBox) row(lines, 1).findViewById(R.id.mall_cart_select_tag_bt)).isChecked());
        assertEquals("702", server.lastParams().get("basketid").getAsString());
        assertEquals("结算(1)", text(a, R.id.mall_cart_send_order_bt));
        a.findViewById(R.id.mall_cart_send_order_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MallOrderCreateActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(16, home.getIntExtra("rd", 0));
        // Back returns home with rd 16 and isRefresh true.
        assertTrue(home.getBooleanExtra("isRefresh", false));
        open();
        assertTrue(((CheckBox) row(lines, 1).findViewById(R.id.mall_cart_select_tag_bt)).isChecked());
    }
}
