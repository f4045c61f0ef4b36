/*
 * Tests the feedback form. Each test starts with a fresh server, session "s1" and the built screen
 * from setUp. A complete form is sent with its content, phone and mail, then a success toast is
 * shown and the screen finishes. Blank content or an empty phone stops at a toast without a
 * request. A server failure is toasted while the form stays open.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * Both fields are rebuilt before every test, so no stub answer or screen state carries over
     * between tests.
     */
    private StubServer server;
    private FeedBackActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    @Test
    public void sendsTheFeedback() {
        // Mail is optional, which the second test relies on by leaving it empty, but here it is
        // filled so its parameter can be checked.
        fill("听力播放有时会中断", "13800000001", "zm@example.com");
        click(a.findViewById(R.id.submit_text_view));
        TestSupport.await(a::isFinishing);
        // The success toast is read after the screen finishes, since it is shown on the server's
        // success reply.
        assertEquals("意见已提交成功，待客服人员处理。", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.lastParams();
        assertEquals("50001000", server.lastModule());
        assertEquals("听力播放有时会中断", sent.get("content").getAsString());
        assertEquals("13800000001", sent.get("telephone").getAsString());
        assertEquals("zm@example.com", sent.get("mail").getAsString());
    }

    @Test
    public void needsContentAndPhoneAndTellsWhenTheServerRefuses() {
        // Content made only of spaces counts as empty, even though a phone is given.
        fill("  ", "13800000001", "");
        click(a.findViewById(R.id.submit_text_view));
        assertEquals("反馈内容为空", ShadowToast.getTextOfLatestToast());
        // Content comes first in the checks, so this case isolates the phone check.
        fill("听力播放有时会中断", "", "");
        click(a.findViewById(R.id.submit_text_view));
        assertEquals("手机联系方式不能为空", ShadowToast.getTextOfLatestToast());
        // Neither rejected submit reached the server.
        assertEquals(null, server.lastModule());

        // A result of "1" with no error text leads to the screen's own failure toast, which is
        // awaited below.
        server.answer("50001000").addProperty("result", "1");
        fill("听力播放有时会中断", "13800000001", "");
        click(a.findViewById(R.id.submit_text_view));
        TestSupport.await(() -> "提交失败，请稍后重试。".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    /**
     * Overwrites all three fields on every call, so no value from a previous fill remains.
     */
    private void fill(String content, String phone, String mail) {
        ((EditText) a.findViewById(R.id.feed_back_edit_text)).setText(content);
        ((EditText) a.findViewById(R.id.phone_edit_text)).setText(phone);
        ((EditText) a.findViewById(R.id.mail_edit_text)).setText(mail);
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
