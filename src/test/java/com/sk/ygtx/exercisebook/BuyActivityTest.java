/*
 * Drives BuyActivity under Robolectric against a StubServer that answers the app's module
 * requests, and checks the lesson page it loads, the parameters it sends and how it reports each
 * outcome. Every test starts the server and saves a session before opening the activity. The open
 * helpers build the intent a content list sends, and buy taps the buy button and blocks until
 * either a toast or the password dialog appears. Tests edit the server's answer for a module
 * before the tap that uses it, which sets the balance, the password state or an error.
 */
package com.sk.ygtx.exercisebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.personal.EditPayPwActivity;
import com.sk.ygtx.play.PlayVideoComActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BuyActivityTest {

    /**
     * Assigned at the start of each test; the assertions read its record of the latest request.
     */
    private StubServer server;

    private BuyActivity open() {
        // Lesson 2012 is the default, so bookid becomes "201".
        return open(2012);
    }

    /** Opened as a book's content list opens it for a lesson of book 201 or 202. */
    private BuyActivity open(int bookContentId) {
        // bookid is derived by integer division, so 2012 / 10 = 201 and 2022 / 10 = 202, sent as a
        // string. bookcontentid stays an int extra.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class)
                .putExtra("bookid", String.valueOf(bookContentId / 10)).putExtra("bookcontentid", bookContentId).putExtra("buytype", "1");
        // setup() runs create, start and resume, so the activity is visible and its first requests
        // are already queued.
        return Robolectric.buildActivity(BuyActivity.class, i).setup().get();
    }

    /** Taps buy and waits for the password dialog or a message. */
    private Dialog buy(BuyActivity a) {
        // Both shadows are cleared so a toast or dialog left by an earlier tap cannot satisfy the
        // wait below.
        ShadowToast.reset();
        ShadowDialog.reset();
        a.findViewById(R.id.buy).performClick();
        // A dialog counts only if it holds the R.id.et input, so any other dialog shown meanwhile
        // does not end the wait.
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et) != null);
        // Returns null when a toast arrived, so callers that go on to read the dialog expect no
        // message.
        return ShadowToast.getTextOfLatestToast() != null ? null : ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheLessonAndPaysWithThePasswordButStaysUnpaidWhenRefused() throws Exception {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        BuyActivity a = open();
        WebView web = a.findViewById(R.id.web);
        // The page loads asynchronously, so the URL is read only once one has been set.
        TestSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        TestSupport.assertServes(shadowOf(web).getLastLoadedUrl(), "wk/2012.html");
        assertEquals("2012", server.lastParams().get("bookcontentid").getAsString());
        assertEquals("1", server.lastParams().get("buytype").getAsString());

        Dialog dialog = buy(a);
        // Lesson 2012 is priced at 3 in the server's answer.
        assertEquals("3[学豆]", ((TextView) dialog.findViewById(R.id.priceTv)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et)).setText("654321");
        assertEquals("●", ((TextView) dialog.findViewById(R.id.tv6)).getText().toString());
        // The server answers this payment with a failure toast, and the following lines check what
        // was sent.
        TestSupport.await(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20010500", server.lastModule());
        assertEquals(5012, server.lastParams().get("priceid").getAsInt());
        assertEquals("654321", server.lastParams().get("paypwd").getAsString());
        // A failed payment leaves the activity open.
        assertFalse(a.isFinishing());

        a.findViewById(R.id.back).performClick();
        // Runs the work queued by the back click so the result has been set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The default passed here is true, so this passes only if "flag" is present and false,
        // which marks the lesson unpaid.
        assertFalse(shadowOf(a).getResultIntent().getBooleanExtra("flag", true));

        // another lesson has its own page and price
        BuyActivity other = open(2022);
        WebView page = other.findViewById(R.id.web);
        TestSupport.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        TestSupport.assertServes(shadowOf(page).getLastLoadedUrl(), "wk/2022.html");
        assertEquals("4[学豆]", ((TextView) buy(other).findViewById(R.id.priceTv)).getText().toString());
    }

    @Test
    public void checksTheBalanceAndThePasswordState() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        BuyActivity a = open();
        server.answer("20022000").addProperty("usermoney", "2");
        buy(a);
        assertEquals("您的余额不足", ShadowToast.getTextOfLatestToast());
        server.answer("20022000").addProperty("usermoney", "10");
        server.answer("20022000").addProperty("paypassword", "0");
        buy(a);
        assertEquals("支付密码输入错误次数超限", ShadowToast.getTextOfLatestToast());
        server.answer("20022000").addProperty("ispaypwd", "0");
        Dialog dialog = buy(a);
        assertEquals(View.GONE, dialog.findViewById(R.id.pwView).getVisibility());
        dialog.findViewById(R.id.pwSend).performClick();
        assertEquals(EditPayPwActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLessonAlreadyBoughtPlaysAndAnUnpricedOneIsReported() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        BuyActivity a = open(2011);
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoComActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("2011", play.getStringExtra("bookcontentid"));
        assertEquals("201", play.getStringExtra("bookid"));

        server.answer("20022000").addProperty("result", "2");
        server.answer("20022000").addProperty("errorcode", "20022001");
        open();
        TestSupport.await(() -> "微课未定价20022001".equals(ShadowToast.getTextOfLatestToast()));
    }
}
