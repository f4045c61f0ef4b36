/*
 * Tests ExtendMineActivity, which shows the user's promotion card from a StubServer answer and
 * shares a page link when the QR view is long-pressed. A second test turns the answer into an
 * error and expects the error toast.
 */
package com.sk.ygtx.extend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExtendMineActivityTest {

    @Test
    public void showsMyPromotionCodeAndSharesIt() throws Exception {
        TestSupport.server();
        TestSupport.saveSession("s1");
        ExtendMineActivity a = Robolectric.buildActivity(ExtendMineActivity.class).setup().get();
        // The nickname arrives asynchronously, and once it has, the title and study days are set
        // as well.
        TestSupport.await(() -> "小明".equals(text(a, R.id.nick_name_text_view)));
        assertEquals("小明的推广码", text(a, R.id.titleView));
        assertEquals("学习天数：36天", text(a, R.id.user_time_text_view));

        // A long press starts a chooser wrapping the share intent.
        a.findViewById(R.id.extend_qr_view).performLongClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share intent targets one fixed app package and carries the page address as text.
        assertEquals("com.tencent.mm", share.getPackage());
        TestSupport.assertServes(share.getStringExtra(Intent.EXTRA_TEXT), "files/personal/extend.html");
    }

    @Test
    public void showsTheServerError() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // Both fields are set on the same answer, so a single request produces the error toast.
        server.answer("13001000").addProperty("result", "1");
        server.answer("13001000").addProperty("error", "用户未登录");
        Robolectric.buildActivity(ExtendMineActivity.class).setup();
        TestSupport.await(() -> "用户未登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads a TextView's text as a plain String for assertEquals.
     */
    private static String text(ExtendMineActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
