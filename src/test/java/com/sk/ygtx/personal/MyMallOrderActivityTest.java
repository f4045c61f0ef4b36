/*
 * Checks MyMallOrderActivity. The list loads two orders from the stub server, the first row shows
 * number, status, total and one image per item, and tapping it starts MyMallOrderDetailsActivity
 * with the order's int id. A failing answer shows the server's error text as a toast. text and row
 * are package-visible so the details test can read its goods list the same way.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyMallOrderActivityTest {

    @Test
    public void listsTheOrdersAndOpensOne() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        MyMallOrderActivity a = Robolectric.buildActivity(MyMallOrderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.my_mall_order_recycler_view);
        // The adapter is checked for null first, as it may not be set until the first answer
        // arrives.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("订单号：M202403010001", text(first, R.id.my_mall_order_no_text_view));
        assertEquals("未支付", text(first, R.id.my_mall_order_status_text_view));
        assertEquals("共2件商品 合计：¥59.8", text(first, R.id.my_mall_order_total_text_view));
        // Two child views in the image layout match the two items counted in the total line.
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.my_mall_order_image_layout)).getChildCount());
        assertEquals("已支付", text(row(list, 1), R.id.my_mall_order_status_text_view));

        first.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(MyMallOrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        // orderId is an int extra, default 0, so the 9101 check also proves the extra was set.
        assertEquals(9101, open.getIntExtra("orderId", 0));
    }

    @Test
    public void showsTheServerError() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // answer returns the same JSON object for both calls, so result and error end up in one
        // answer.
        server.answer("12002500").addProperty("result", "1");
        server.answer("12002500").addProperty("error", "订单加载失败");
        Robolectric.buildActivity(MyMallOrderActivity.class).setup();
        TestSupport.await(() -> "订单加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Shared with MyMallOrderDetailsActivityTest; throws if the id is missing or not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Throws when the position has no holder; callers first confirm the item count.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
