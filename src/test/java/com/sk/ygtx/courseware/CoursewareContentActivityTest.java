/*
 * Checks the courseware book screen. It is opened with a book id and two counts, as
 * CoursewareFragment opens it. It must show the book's title from the server, the counts as 课件 and
 * 下载 texts, and two tabs, and a server error must be toasted.
 */
package com.sk.ygtx.courseware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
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
public class CoursewareContentActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // the screen asks for storage on every resume
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opened as CoursewareFragment opens it for a book. */
    static CoursewareContentActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CoursewareContentActivity.class)
                .putExtra("bookid", "5001").putExtra("num1", "3").putExtra("num2", "12");
        return Robolectric.buildActivity(CoursewareContentActivity.class, i).setup().get();
    }

    private static String text(CoursewareContentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBookWithItsCountsAndTwoTabs() {
        CoursewareContentActivity a = open();
        // A non-empty title is the sign that the book's reply has arrived.
        TestSupport.await(() -> text(a, R.id.audio_preview_title_text_view).length() > 0);

        assertEquals("七年级数学上册课件（人教版）", text(a, R.id.audio_preview_title_text_view));
        assertEquals("3个课件", text(a, R.id.audio_preview_node_num_text_view));
        assertEquals("12次下载", text(a, R.id.audio_preview_see_num_text_view));
        // The tab layout must end up with exactly two tabs.
        assertEquals(2, ((CommonTabLayout) a.findViewById(R.id.audio_preview_tab_layout)).getTabCount());
    }

    @Test
    public void aServerErrorIsShown() {
        // result "1" with an error text makes the stub fail this module's request.
        server.answer("20031400").addProperty("result", "1");
        server.answer("20031400").addProperty("error", "课件不存在");
        open();
        TestSupport.await(() -> "课件不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
