/*
 * Drives the handwriting board for book 7. A drawn stroke is uploaded as a .jpg, and the question
 * request then refers to the uploaded path. Upload and question are two separate requests, and the
 * tests tell them apart by the stub server's last module, so a refused upload shows that the
 * question is never sent. An empty board, or one cleared after drawing, is refused locally by
 * toast and sends nothing. Native graphics mode makes the board really render into a bitmap.
 */
package com.sk.ygtx.tcboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TcBoardActivityTest {
    private StubServer server;
    private TcBoardActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TcBoardActivity.class).putExtra("bookid", "7");
        activity = Robolectric.buildActivity(TcBoardActivity.class, i).setup().get();
    }

    /** A finger stroke on the board, then the frame the screen draws. */
    static void drawStroke(TcBoardView board) {
        // Static so TcBoardAnswerActivityTest draws the same stroke: down, move and up at 0, 10
        // and 20 ms trace one line through three points.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 80, 0));
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aHandwrittenQuestionIsUploadedAndAsked() {
        drawStroke(activity.findViewById(R.id.mydraw));
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.await(activity::isFinishing);
        assertEquals("22002000", server.lastModule());
        assertEquals("7", server.lastParams().get("bookid").getAsString());
        JsonObject file = server.lastParams().getAsJsonArray("files").get(0).getAsJsonObject();
        // filepath is a relative path under files/uploads/ ending in .jpg.
        assertTrue(file.get("filepath").getAsString().matches("files/uploads/.+\\.jpg"));
        // the question listed first next carries the uploaded picture
        JsonArray questions = server.answer("22001000").getAsJsonArray("booklist");
        JsonObject picture = questions.get(0).getAsJsonObject().getAsJsonArray("pixlist").get(0).getAsJsonObject();
        assertEquals("1", picture.get("pixtype").getAsString());
        // The listed picture has pixtype 1 and is served at the stub's base URL joined to that
        // same relative path.
        assertEquals(server.baseUrl() + file.get("filepath").getAsString(), picture.get("pixpath").getAsString());
    }

    @Test
    public void anEmptyOrClearedBoardIsNotSent() {
        activity.findViewById(R.id.btn_submit).performClick();
        // Nothing drawn yet, so the submit is refused by toast alone and no request is made.
        assertEquals("写点东西再提交吧", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        drawStroke(activity.findViewById(R.id.mydraw));
        activity.findViewById(R.id.btn_clear).performClick();
        ShadowLooper.idleMainLooper();
        // The toast is reset so the next assertion can only pass on a new toast raised by the
        // cleared board.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("写点东西再提交吧", ShadowToast.getTextOfLatestToast());
        // No module was ever requested, so neither the empty board nor the cleared board reached
        // the server.
        assertNull(server.lastModule());
    }

    @Test
    public void aFailedUploadIsReportedAndNothingIsAsked() {
        // Marks the upload reply as refused; lastModule staying at 22002100 shows the question
        // request never followed it.
        server.answer("22002100").addProperty("result", "1");
        drawStroke(activity.findViewById(R.id.mydraw));
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.await(() -> "请求出错，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("22002100", server.lastModule());
        assertFalse(activity.isFinishing());
    }
}
