/*
 * Robolectric tests of the complaint form for an answer. setUp opens it for question 301 and order
 * 9 and types a description with spaces around it. submit() clicks and runs the main looper. The
 * tests check that an accepted complaint closes the screen and sends the trimmed description with
 * both ids, and that a refused one keeps the screen open.
 */
package com.sk.ygtx.question.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
public class ComplaintAnswerActivityTest {

    private StubServer server;
    private ComplaintAnswerActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ComplaintAnswerActivity.class)
                .putExtra("questionid", 301).putExtra("orderid", 9);
        a = Robolectric.buildActivity(ComplaintAnswerActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.editTx)).setText(" 解答步骤不完整 ");
    }

    private void submit() {
        a.findViewById(R.id.submit).performClick();
        // Running the main looper lets the click's posted work start the request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsTheComplaintAboutTheAnswer() {
        submit();
        // Finishing marks the accepted answer as handled, so the toast and the sent params are
        // read after it.
        TestSupport.await(a::isFinishing);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1009", server.lastModule());
        assertEquals("解答步骤不完整", server.lastParams().get("descript").getAsString());
        assertEquals(301, server.lastParams().get("questionid").getAsInt());
        assertEquals(9, server.lastParams().get("orderid").getAsInt());
    }

    @Test
    public void aRefusedComplaintKeepsTheScreen() {
        // A result of "1" on module 1009 is set before submitting, and the screen answers it with
        // the failure toast.
        server.answer("1009").addProperty("result", "1");
        submit();
        TestSupport.await(() -> "投诉失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
