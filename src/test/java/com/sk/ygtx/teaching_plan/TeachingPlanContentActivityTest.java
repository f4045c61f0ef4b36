/*
 * Opens the teaching plan detail screen with a fileid extra, checks the fields filled from the
 * stub's answer and that the download button ends in a PDF view intent, and checks that an error
 * answer shows its message and blocks the download. setUp starts the stub server and saves a
 * session before any activity is built.
 */
package com.sk.ygtx.teaching_plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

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
public class TeachingPlanContentActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    private TeachingPlanContentActivity open() {
        // as TeachingPlanListActivity opens it for a row
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TeachingPlanContentActivity.class).putExtra("fileid", "3001");
        return Robolectric.buildActivity(TeachingPlanContentActivity.class, i).setup().get();
    }

    private String text(TeachingPlanContentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlanAndOpensTheDownloadedFile() {
        TeachingPlanContentActivity a = open();
        // A non-empty name is the sign that the answer has been applied to the screen.
        TestSupport.await(() -> text(a, R.id.teaching_plan_name).length() > 0);
        assertEquals("40011000", server.lastModule());
        assertEquals("3001", server.lastParams().get("fileid").getAsString());
        assertEquals("数学", text(a, R.id.teaching_plan_subject));
        // The download count is shown with the suffix 次, as 36次.
        assertEquals("36次", text(a, R.id.teaching_plan_downloads));

        a.findViewById(R.id.teaching_plan_down).performClick();
        // The file is fetched before the view intent starts, so the test waits with peek, which
        // leaves the intent in place for getNextStartedActivity to take.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        assertTrue(opened.getDataString().endsWith("/qzsj.pdf"));
    }

    @Test
    public void aServerErrorIsShownAndNothingCanBeDownloaded() {
        // Both calls add to the same reply object: result "1" marks the error and error holds the
        // text that becomes the toast.
        server.answer("40011000").addProperty("result", "1");
        server.answer("40011000").addProperty("error", "教案不存在");
        TeachingPlanContentActivity a = open();
        TestSupport.await(() -> "教案不存在".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.teaching_plan_down).performClick();
        // With no file from the failed load, the button shows this toast and starts nothing, as
        // the null check below confirms.
        assertEquals("下载失败，未找到下载文件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
