/*
 * Robolectric tests of the complaint screen. Each test stores a session, then starts
 * ComplaintActivity with a question id and an order id in its intent. It then checks the request
 * the stub server received and what the screen shows. The first test waits for the reply field to
 * fill, then checks the module, both ids and each complaint field. The second uses question 304,
 * which ends with an empty complaint field, and checks that no dialog stays open and no
 * network-failure toast appears.
 */
package com.sk.ygtx.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {

    @Test
    public void showsTheComplaintAndItsReply() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class)
                .putExtra("questionid", 303).putExtra("orderid", 9);
        ComplaintActivity a = Robolectric.buildActivity(ComplaintActivity.class, i).setup().get();
        TextView reply = a.findViewById(R.id.endContent);
        // The complaint is loaded asynchronously, so the test waits for the reply field to get
        // text. Reading the module or params before that could give an earlier request.
        TestSupport.await(() -> reply.getText().length() > 0);
        assertEquals("10090100", server.lastModule());
        assertEquals(303, server.lastParams().get("questionid").getAsInt());
        assertEquals(9, server.lastParams().get("orderid").getAsInt());
        assertEquals("经核实解答完整，投诉驳回", reply.getText().toString());
        assertEquals("投诉驳回", ((TextView) a.findViewById(R.id.startReason)).getText().toString());
        assertEquals("老师的解答步骤不完整", ((TextView) a.findViewById(R.id.startContent)).getText().toString());
        assertEquals("2019-03-12 10:00", ((TextView) a.findViewById(R.id.startTime)).getText().toString());
        assertEquals("2019-03-13 09:00", ((TextView) a.findViewById(R.id.endTime)).getText().toString());
    }

    @Test
    public void aQuestionWithoutComplaintShowsNothingAndNoError() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class)
                .putExtra("questionid", 304).putExtra("orderid", 9);
        ComplaintActivity a = Robolectric.buildActivity(ComplaintActivity.class, i).setup().get();
        // Both conditions are needed. The module shows the request was sent. No showing dialog
        // means its answer has been handled. The toast and empty-field checks below then see the
        // final state, not the loading one.
        TestSupport.await(() -> "10090100".equals(server.lastModule())
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertFalse(ShadowToast.showedToast("网络请求失败"));
        assertEquals("", ((TextView) a.findViewById(R.id.startContent)).getText().toString());
    }
}
