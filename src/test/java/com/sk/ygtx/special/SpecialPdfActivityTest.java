/*
 * Opens the PDF book screen and checks the rendered PDF, the three info tabs with the book's
 * details, closing with back, and the refusal of content not bought. The static open() builds the
 * screen for book 301 and a content id, and the catalog and comment tests use it too.
 */
package com.sk.ygtx.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class SpecialPdfActivityTest {

    static SpecialPdfActivity open() {
        // "3101" is content treated as bought; "3102" is not.
        return open("3101");
    }

    static SpecialPdfActivity open(String bookContentId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SpecialPdfActivity.class)
                .putExtra("bookid", "301").putExtra("bookcontentid", bookContentId);
        return Robolectric.buildActivity(SpecialPdfActivity.class, i).setup().get();
    }

    @Test
    public void showsTheBookItsTabsAndThePdf() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        SpecialPdfActivity a = open();
        PDFView pdf = a.findViewById(R.id.pdfView);
        // The PDF loads asynchronously, so the page count is awaited before it is checked.
        TestSupport.await(() -> pdf.getPageCount() > 0);
        // all of the book's two pages, in order
        assertEquals(2, pdf.getPageCount());

        ViewPager pager = a.findViewById(R.id.mViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager has three tabs, and index 1 is titled 目录.
        assertEquals("目录", pager.getAdapter().getPageTitle(1));
        // The info labels exist only after the first tab's fragment view is created.
        TestSupport.await(() -> a.findViewById(R.id.explainTv) != null);
        assertEquals("【PDF图书】", ((TextView) a.findViewById(R.id.typeTv)).getText().toString());
        assertEquals("36次", ((TextView) a.findViewById(R.id.hitsTv)).getText().toString());
        // The explanation text is built from the answer's validity days and end date.
        assertEquals("说明：当前购买的PDF图书有效期为365天，请在有效期内观看完PDF图书，截止时间：2025-12-31",
                ((TextView) a.findViewById(R.id.explainTv)).getText().toString());

        a.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back finishes the screen once the main looper has run.
        assertTrue(a.isFinishing());
    }

    @Test
    public void anUnboughtContentIsRefusedAndNoTabsAppear() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        SpecialPdfActivity a = open("3102");
        TestSupport.await(() -> "请先购买".equals(ShadowToast.getTextOfLatestToast()));
        // Unbought content shows the 请先购买 toast and sets no pager adapter.
        assertNull(((ViewPager) a.findViewById(R.id.mViewPager)).getAdapter());
    }
}
