/*
 * Drives the handwriting answer board for question 401 of book 7, reusing the stroke helper from
 * TcBoardActivityTest. A drawn answer is uploaded, and the answer request then carries the
 * question id, the book id and the uploaded .jpg path. After that the board finishes. A refused
 * answer request leaves the board open and shows the error toast.
 */
package com.sk.ygtx.tcboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TcBoardAnswerActivityTest {
    private StubServer server;
    private TcBoardAnswerActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TcBoardAnswerActivity.class)
                .putExtra("bookid", "7").putExtra("questionid", "401");
        activity = Robolectric.buildActivity(TcBoardAnswerActivity.class, i).setup().get();
    }

    @Test
    public void aHandwrittenAnswerIsUploadedAndSent() {
        TcBoardActivityTest.drawStroke(activity.findViewById(R.id.mydraw));
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.await(activity::isFinishing);
        assertEquals("22003000", server.lastModule());
        assertEquals("401", server.lastParams().get("questionid").getAsString());
        assertEquals("7", server.lastParams().get("bookid").getAsString());
        // Only the first file entry is checked, and its path must be a relative name under
        // files/uploads/.
        assertTrue(server.lastParams().getAsJsonArray("files").get(0).getAsJsonObject().get("filepath").getAsString()
                .matches("files/uploads/.+\\.jpg"));
    }

    @Test
    public void aRefusedAnswerIsReported() {
        // Only the answer reply is refused, so the upload still succeeds and the answer request is
        // the last one the stub sees.
        server.answer("22003000").addProperty("result", "1");
        TcBoardActivityTest.drawStroke(activity.findViewById(R.id.mydraw));
        activity.findViewById(R.id.btn_submit).performClick();
        TestSupport.await(() -> "请求出错，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("22003000", server.lastModule());
        assertFalse(activity.isFinishing());
    }
}
