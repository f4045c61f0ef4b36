/*
 * Feeds codes to the scanner screen through its capture fragment and checks which screen each code
 * starts. The decoded text reaches the stub server as "scanresult", and the answer picks the
 * target. That target is desktop login with its random code, the audio player, a paper, a book
 * preview or a famous course. Book and course codes lead to a further request, for modules
 * 20031410 and 60003200. A picture without a code finishes the scanner without a request. An
 * unknown code finishes it after a toast.
 */
package com.sk.ygtx.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.papers.PapersContentActivity;
import com.sk.ygtx.hearing.PlayAudioActivity;
import com.sk.ygtx.teacher_course.FamousCourseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private StubServer server;
    private ScanActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
    }

    /** The camera sees a code: the scanner hands the decoded text to the screen. */
    private Intent scan(String code) {
        capture().handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE), null);
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private CaptureFragment capture() {
        // The capture fragment lives in the R.id.zxing container of the scanner layout.
        return (CaptureFragment) activity.getSupportFragmentManager().findFragmentById(R.id.zxing);
    }

    @Test
    public void aPictureOfAPcLoginCodeOpensTheLoginConfirmation() throws Exception {
        // Encodes the text as a 120 by 120 QR matrix and copies each cell to a black or white
        // pixel. analyzeBitmap then has to decode real pixels, not a prepared result.
        BitMatrix matrix = new QRCodeWriter().encode("ygtx-login-583920", BarcodeFormat.QR_CODE, 120, 120);
        Bitmap picture = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        capture().analyzeBitmap(picture);
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("9004", server.lastModule());
        assertEquals("ygtx-login-583920", server.lastParams().get("scanresult").getAsString());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginPcActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("583920", started.getStringExtra("randomcode"));
        // After handing off to the login confirmation, the scanner finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAudioCodePlaysTheTrackAndAPaperCodeOpensThePaper() {
        Intent audio = scan("audio-601");
        assertEquals(PlayAudioActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("3", audio.getStringExtra("type"));
        assertEquals("601", audio.getStringExtra("bookcontentid"));
        // The book id 5001 is not part of the scanned text "audio-601", so it comes from the
        // server's answer.
        assertEquals("5001", audio.getStringExtra("bookid"));
        Intent paper = scan("paper-88");
        assertEquals(PapersContentActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("88", paper.getStringExtra("fileid"));
    }

    @Test
    public void anUnpaidAnswerBookCodeOpensTheBooksPreview() {
        Intent started = scan("book-5001");
        assertEquals("20031410", server.lastModule());
        assertEquals(BookVideoPreviewActivity.class.getName(), started.getComponent().getClassName());
        // The preview gets the book id as an int extra, while the other targets get string extras.
        assertEquals(5001, started.getIntExtra("bookId", 0));
    }

    @Test
    public void aFamousCourseCodeOpensTheCourse() {
        Intent started = scan("course-7001");
        assertEquals("60003200", server.lastModule());
        assertEquals(FamousCourseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7001", started.getStringExtra("bookid"));
    }

    @Test
    public void anUnreadablePictureOrAnUnknownCodeClosesTheScanner() {
        // An empty 60 by 60 bitmap holds no code, so the scanner finishes at once and makes no
        // request.
        capture().analyzeBitmap(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        assertTrue(activity.isFinishing());
        assertNull(server.lastModule());

        // The finished activity is replaced with a new one so capture() finds a live fragment for
        // the second case.
        activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        capture().handleDecode(new Result("xyz", null, null, BarcodeFormat.QR_CODE), null);
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The unknown text is still sent to the server; the toast and finish come after its
        // answer.
        assertEquals("xyz", server.lastParams().get("scanresult").getAsString());
        assertTrue(activity.isFinishing());
    }
}
