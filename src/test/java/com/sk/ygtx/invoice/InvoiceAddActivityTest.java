/*
 * Checks the invoice form against the stub server with session "s1". Choosing the company type
 * shows the tax number field, and validation toasts stop an empty title or tax number before any
 * request. A good save sends the type, title and number, toasts success and finishes. A server
 * error is toasted and the form stays open. The first test then opens the invoice list against the
 * same stub and expects the new entry as a third row.
 */
package com.sk.ygtx.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InvoiceAddActivityTest {
    private StubServer server;
    private InvoiceAddActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(InvoiceAddActivity.class).setup().get();
    }

    @Test
    public void addsACompanyInvoiceThatTheListThenShows() {
        ((RadioGroup) a.findViewById(R.id.invoice_add_type_radio_group)).check(R.id.invoice_add_type_2_radio_bt);
        assertEquals(View.VISIBLE, a.findViewById(R.id.invoice_add_num_view).getVisibility());
        fill("上海启明文具有限公司", "91310115MA1K3XYZ9B");
        click(a.findViewById(R.id.invoice_list_add_save_bt));
        TestSupport.await(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.lastParams();
        // The company type goes out as "1". The second test shows the personal type going out as
        // "2".
        assertEquals("1", sent.get("type").getAsString());
        assertEquals("上海启明文具有限公司", sent.get("invoicerise").getAsString());
        assertEquals("91310115MA1K3XYZ9B", sent.get("dutyparagraph").getAsString());

        InvoiceListActivity list = Robolectric.buildActivity(InvoiceListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.invoice_list_recycler_view);
        // The stub's list starts with two invoices, as InvoiceListActivityTest shows, so after the
        // add there are three and the new one is at index 2.
        TestSupport.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // Reuses the row helper from InvoiceListActivityTest, which lays the list out before
        // asking for a holder.
        View added = InvoiceListActivityTest.row(rows, 2);
        assertEquals("企业", ((TextView) added.findViewById(R.id.invoice_list_item_mode_text_view)).getText().toString());
        assertEquals("上海启明文具有限公司", ((TextView) added.findViewById(R.id.invoice_list_item_text_1_view)).getText().toString());
    }

    @Test
    public void needsATitleAndACompanyTaxNumberAndShowsAServerError() {
        // With nothing filled in, the title check fires first.
        click(a.findViewById(R.id.invoice_list_add_save_bt));
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) a.findViewById(R.id.invoice_add_type_radio_group)).check(R.id.invoice_add_type_2_radio_bt);
        fill("上海启明文具有限公司", "");
        click(a.findViewById(R.id.invoice_list_add_save_bt));
        assertEquals("请填写税号", ShadowToast.getTextOfLatestToast());
        // Neither rejected attempt reached the server, so the stub recorded no module.
        assertEquals(null, server.lastModule());

        // a personal invoice needs no tax number
        ((RadioGroup) a.findViewById(R.id.invoice_add_type_radio_group)).check(R.id.invoice_add_type_1_radio_bt);
        // Answers the save module with result "1" and an error text, which the form toasts without
        // finishing.
        server.answer("12001800").addProperty("result", "1");
        server.answer("12001800").addProperty("error", "发票抬头已存在");
        click(a.findViewById(R.id.invoice_list_add_save_bt));
        TestSupport.await(() -> "发票抬头已存在".equals(ShadowToast.getTextOfLatestToast()));
        // The personal type is sent as "2" even though the tax number field is empty.
        assertEquals("2", server.lastParams().get("type").getAsString());
        assertFalse(a.isFinishing());
    }

    private void fill(String title, String number) {
        ((EditText) a.findViewById(R.id.invoice_add_title_edit_view)).setText(title);
        ((EditText) a.findViewById(R.id.invoice_add_num_edit_view)).setText(number);
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
