/*
 * Checks the catalog tab inside the PDF book screen: listing the sections, moving the play marker
 * to the clicked row, and the empty and failed answers of the catalog request (module 100017000).
 * Each test opens the book through SpecialPdfActivityTest.open() and waits for the fragment's list
 * to get an adapter.
 */
package com.sk.ygtx.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SpecialCatalogFragmentTest {

    private static View row(ListView list, int position, int id) {
        // Builds a fresh row with a null convertView, so it reflects the adapter's current state
        // rather than a recycled on-screen row.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    @Test
    public void listsTheSectionsAndOpensTheOneClicked() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        SpecialPdfActivity a = SpecialPdfActivityTest.open();
        // The list view exists only once the catalog fragment's view is created, so both the view
        // and its adapter are awaited.
        TestSupport.await(() -> a.findViewById(R.id.listView) != null
                && ((ListView) a.findViewById(R.id.listView)).getAdapter() != null);
        ListView list = a.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("第二节 数轴", ((TextView) row(list, 1, R.id.play_video_catalog_title_text_view)).getText());
        // Before any click, the first section's start marker is shown.
        assertEquals(View.VISIBLE, row(list, 0, R.id.play_video_catalog_start_view).getVisibility());

        list.performItemClick(null, 1, 1);
        assertEquals(View.GONE, row(list, 0, R.id.play_video_catalog_start_view).getVisibility());
        // Clicking section 1 moves the marker: it is hidden on row 0 and shown on row 1.
        assertEquals(View.VISIBLE, row(list, 1, R.id.play_video_catalog_start_view).getVisibility());
    }

    @Test
    public void anEmptyCatalogListsNothingAndShowsNoError() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // An empty filmletlist still sets an adapter, with zero rows.
        server.answer("100017000").add("filmletlist", new JsonArray());
        SpecialPdfActivity a = SpecialPdfActivityTest.open();
        TestSupport.await(() -> a.findViewById(R.id.listView) != null
                && ((ListView) a.findViewById(R.id.listView)).getAdapter() != null);
        assertEquals(0, ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount());
        // An empty list counts as a normal answer, so the network failure toast is not shown.
        assertFalse(ShadowToast.showedToast("网络请求失败"));
    }

    @Test
    public void aServerErrorLeavesTheListEmpty() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        server.answer("100017000").addProperty("result", "1");
        server.answer("100017000").addProperty("error", "目录加载失败");
        SpecialPdfActivity a = SpecialPdfActivityTest.open();
        // A result of "1" shows the answer's error text, and no adapter is set.
        TestSupport.await(() -> "目录加载失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((ListView) a.findViewById(R.id.listView)).getAdapter());
    }
}
