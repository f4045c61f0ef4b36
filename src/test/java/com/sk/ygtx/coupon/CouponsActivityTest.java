/*
 * Checks the coupon picker. It lists the user's coupons from the server. A tapped row is handed
 * back with RESULT_OK as the coupon's id and value, and the screen closes. The empty button hands
 * back an empty id and a value of "0". A server error is shown as a toast. Rows are read only
 * after a forced measure and layout, because RecyclerView creates view holders only for positions
 * it has laid out.
 */
package com.sk.ygtx.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
public class CouponsActivityTest {

    @Test
    public void listsTheCouponsAndHandsTheChosenOneBack() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        CouponsActivity a = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.coupon_list_recycler_view);
        // The adapter may be set only once the reply arrives, so it is null-checked before it is
        // counted.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View row = row(list, 1);
        assertEquals("推广奖励", ((TextView) row.findViewById(R.id.coupon_source_text_view)).getText().toString());
        // The value is shown as "10.0", and the same string comes back as couponsMoney.
        assertEquals("10.0", ((TextView) row.findViewById(R.id.coupon_value_text_view)).getText().toString());
        assertEquals("2024-06-30", ((TextView) row.findViewById(R.id.coupon_time_text_view)).getText().toString());

        row.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("72", shadowOf(a).getResultIntent().getStringExtra("couponsId"));
        assertEquals("10.0", shadowOf(a).getResultIntent().getStringExtra("couponsMoney"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void choosingNoCouponHandsBackAnEmptyOne() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        CouponsActivity a = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        click(a.findViewById(R.id.coupon_empty_bt));
        Intent none = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The extras are present with empty and zero values rather than missing, so callers can
        // read them without null checks.
        assertEquals("", none.getStringExtra("couponsId"));
        assertEquals("0", none.getStringExtra("couponsMoney"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void showsTheServerError() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // result "1" with an error text is how the stub signals failure for this module.
        server.answer("12008000").addProperty("result", "1");
        server.answer("12008000").addProperty("error", "优惠券获取失败");
        Robolectric.buildActivity(CouponsActivity.class).setup();
        TestSupport.await(() -> "优惠券获取失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 size lays out the list so both rows get holders.
        // findViewHolderForAdapterPosition returns null for any position not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs the posted task that re-enables clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
