/*
 * Tests the screen that lists a chapter's wrong questions, started with book 7, section "101" and
 * main section "102" as string extras. setUp grants write access to external storage before the
 * activity is built. download() runs pending main-looper work and taps the download button. The
 * first tap saves a PDF under the app's files directory, and a second tap opens that file with an
 * ACTION_VIEW intent. A reply with result "1" makes the download report failure.
 */
package com.sk.ygtx.wrongbook_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WrongBookDetailsTmActivityTest {
    private StubServer server;
    private WrongBookDetailsTmActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WrongBookDetailsTmActivity.class)
                .putExtra("bookId", 7).putExtra("bookcontentid", "101").putExtra("maincontentid", "102");
        activity = Robolectric.buildActivity(WrongBookDetailsTmActivity.class, i).setup().get();
    }

    private void download() {
        // Runs work left over from setup before the tap.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.down_wrong_tm_req_bt).performClick();
    }

    @Test
    public void showsTheChaptersWrongQuestions() {
        RecyclerView list = activity.findViewById(R.id.wrong_tm_recycler_view);
        // Waits until the second of the two rows is bound, since its texts are read.
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("18002000", server.lastModule());
        // The list request uses the bookcontentid extra.
        assertEquals("101", server.lastParams().get("bookcontentid").getAsString());
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row's time and question type texts are checked.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2024-03-04", ((TextView) second.findViewById(R.id.wrong_book_tm_time_text_view)).getText().toString());
        assertEquals("填空题", ((TextView) second.findViewById(R.id.wrong_book_tm_type_text_view)).getText().toString());
    }

    @Test
    public void theSectionsButtonOpensTheSectionsWrongQuestions() {
        // The navigation button must be shown before it is tapped.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation).getVisibility());
        activity.findViewById(R.id.navigation).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The navigation button passes all three extras on to WrongBookDetailsTmSubActivity.
        assertEquals(WrongBookDetailsTmSubActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("bookId", 0));
        assertEquals("101", started.getStringExtra("bookcontentid"));
        assertEquals("102", started.getStringExtra("maincontentid"));
    }

    @Test
    public void downloadingSavesThePdfAndASecondTapOpensIt() {
        download();
        // The toast shows only after the PDF has been saved.
        TestSupport.await(() -> "下载完成，保存位置：文件管理/ygtx/".equals(ShadowToast.getTextOfLatestToast()));
        // The download request sends the section id from the extra as a one-item JSON array.
        assertEquals("[\"101\"]", server.lastParams().get("bookcontentids").toString());
        // A length above zero means bytes were written to the expected file under the app's files
        // directory.
        assertTrue(new File(activity.getFilesDir(), "ygtx/错题_501.pdf").length() > 0);
        // With the file already saved, the second tap opens it instead of downloading again.
        download();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line still returns it.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is opened with the PDF MIME type.
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void aFailedDownloadIsReported() {
        // A reply with result "1" makes the download fail, and the failure toast is awaited.
        server.answer("18003000").addProperty("result", "1");
        download();
        TestSupport.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
