/*
 * Opens the slides screen with a book id and a lesson id as extras, then checks the PDF view and
 * the three-page pager beneath it against the stub server. The static open methods are shared with
 * other tests, such as the evaluation test. They only build the activity, so the session and the
 * storage permission come from each caller's setup. A second lesson opened in the same test must
 * load its own slides and send its own id.
 */
package com.sk.ygtx.courseware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CoursewarePdfActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // Granted before any open() call, so the screen starts with read access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    static CoursewarePdfActivity open() {
        // 6102 is the default lesson, the same id the chapter list's third row passes to the
        // download screen.
        return open("6102");
    }

    static CoursewarePdfActivity open(String bookContentId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CoursewarePdfActivity.class)
                .putExtra("bookid", "5001").putExtra("bookcontentid", bookContentId);
        return Robolectric.buildActivity(CoursewarePdfActivity.class, i).setup().get();
    }

    @Test
    public void showsTheSlidesAndThreeTabs() {
        CoursewarePdfActivity a = open();
        PDFView pdf = a.findViewById(R.id.pdfView);
        // The page count stays 0 until the document has loaded, so waiting for a positive count
        // waits for the load.
        TestSupport.await(() -> pdf.getPageCount() > 0);

        // The stub's document has 4 pages; the pager has three tabs, with 目录 second.
        assertEquals(4, pdf.getPageCount());
        ViewPager pager = a.findViewById(R.id.mViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("目录", pager.getAdapter().getPageTitle(1));

        // another lesson opens its own: its slides load and its introduction counts its own views
        CoursewarePdfActivity other = open("6101");
        // Waits for both the slides and the introduction's hits field, which exists only once that
        // tab's view is built.
        TestSupport.await(() -> ((PDFView) other.findViewById(R.id.pdfView)).getPageCount() > 0 && other.findViewById(R.id.hitsTv) != null);
        // lastParams holds the most recent request, so this proves the second screen asked for
        // lesson 6101 and did not reuse 6102.
        assertEquals("6101", server.lastParams().get("bookcontentid").getAsString());
        assertEquals("86次", ((TextView) other.findViewById(R.id.hitsTv)).getText().toString());
    }

    @Test
    public void aServerErrorIsShown() {
        // Fails module 200012000 with a message; the PDF view must then stay at 0 pages.
        server.answer("200012000").addProperty("result", "1");
        server.answer("200012000").addProperty("error", "课件不存在");
        CoursewarePdfActivity a = open();
        TestSupport.await(() -> "课件不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((PDFView) a.findViewById(R.id.pdfView)).getPageCount());
    }
}
