/*
 * Checks the invoice list screen against the stub. It loads two invoices: a personal one with its
 * tax number row hidden and a company one showing its number. Tapping a row returns RESULT_OK with
 * invoiceId, invoiceType and invoiceTitle and finishes. When the load fails, its error text is
 * toasted and the add button still opens the form. The row helper is package-visible so
 * InvoiceAddActivityTest can reuse it.
 */
package com.sk.ygtx.invoice;

import static org.junit.Assert.assertEquals;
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
public class InvoiceListActivityTest {

    @Test
    public void listsTheInvoicesAndHandsTheChosenOneBack() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        InvoiceListActivity a = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.invoice_list_recycler_view);
        // Waits for both conditions, so the rows read below exist.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View personal = row(list, 0);
        assertEquals("个人", text(personal, R.id.invoice_list_item_mode_text_view));
        assertEquals(View.GONE, personal.findViewById(R.id.invoice_number_view).getVisibility());
        View company = row(list, 1);
        assertEquals("企业", text(company, R.id.invoice_list_item_mode_text_view));
        assertEquals("91110108MA01ABCD2X", text(company, R.id.invoice_list_item_text_2_view));

        // Tapping the company row hands back its id "42" and type "1". The test asserts right
        // after the tap, so the result and the finish happen inside the click.
        company.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent chosen = shadowOf(a).getResultIntent();
        assertEquals("42", chosen.getStringExtra("invoiceId"));
        assertEquals("1", chosen.getStringExtra("invoiceType"));
        assertEquals("北京阳光教育科技有限公司", chosen.getStringExtra("invoiceTitle"));
        assertEquals(true, a.isFinishing());
    }

    @Test
    public void opensTheFormAndShowsTheServerError() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // Answers the list module with result "1" and an error text before the screen is built, so
        // the first load fails.
        server.answer("12001700").addProperty("result", "1");
        server.answer("12001700").addProperty("error", "发票信息获取失败");
        InvoiceListActivity a = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
        TestSupport.await(() -> "发票信息获取失败".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.invoice_list_add_bt));
        assertEquals(InvoiceAddActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at an exact 1080x1920 first. A position with no holder at that size would give null and
     * throw on itemView.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
