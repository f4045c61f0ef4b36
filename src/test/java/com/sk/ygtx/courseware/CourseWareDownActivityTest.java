/*
 * Checks the download screen for one courseware part. The part's file name and description are
 * loaded by its content id. A button press downloads the file and shows a toast naming the folder.
 * A server error shows a toast and closes the screen. Write permission is granted first, so the
 * download does not wait on a permission prompt.
 */
package com.sk.ygtx.courseware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CourseWareDownActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opened as the courseware's chapter tab opens it for a part. */
    private CourseWareDownActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseWareDownActivity.class)
                .putExtra("bookid", "5001").putExtra("bookcontentid", "6102");
        return Robolectric.buildActivity(CourseWareDownActivity.class, i).setup().get();
    }

    @Test
    public void showsThePartAndDownloadsItsFile() {
        CourseWareDownActivity a = open();
        TextView name = a.findViewById(R.id.course_catalog);
        // A filled file name is the sign that the part's reply has arrived.
        TestSupport.await(() -> name.length() > 0);
        assertEquals("6102", server.lastParams().get("bookcontentid").getAsString());
        // The file name here is the content id followed by .zip.
        assertEquals("6102.zip", name.getText().toString());
        assertEquals("1.2 有理数 配套课件，含教学设计与练习。", ((TextView) a.findViewById(R.id.course_explain)).getText().toString());

        a.findViewById(R.id.course_ware_down_button).performClick();
        TestSupport.await(() -> "下载完成，保存位置：文件管理/ygtx/cache_files".equals(ShadowToast.getTextOfLatestToast()));
        // Runs what is still queued on the main thread after the toast, before the file on disk is
        // checked.
        ShadowLooper.idleMainLooper();
        // no SD card here: the file goes to the app's own files
        assertTrue(new File(a.getFilesDir(), "ygtx/cache_files/6102.zip").length() > 0);
    }

    @Test
    public void aServerErrorIsShownAndTheScreenCloses() {
        // result "1" with an error text marks the part as unavailable.
        server.answer("20001004").addProperty("result", "1");
        server.answer("20001004").addProperty("error", "课件已下架");
        CourseWareDownActivity a = open();
        TestSupport.await(() -> "课件已下架".equals(ShadowToast.getTextOfLatestToast()));
        // On an error the screen closes instead of staying open empty.
        assertTrue(a.isFinishing());
    }
}
