/*
 * Checks the paid-content purchase screen: the price request it makes on opening, the checks run
 * before paying, the password payment and the result it returns, and the jump straight to the
 * player for content already bought. open() builds the screen for a content id and waits for the
 * price request (module 100012000). clickBuy() taps buy and waits until the click produces either
 * a toast or the password dialog. Tests change the canned price answer between clicks to move
 * through each check.
 */
package com.sk.ygtx.special;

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
public class SpecialBuyActivityTest {

    /**
     * Set at the start of each test, before open() reads it.
     */
    private StubServer server;

    private SpecialBuyActivity open() {
        // 3102 is the content id the canned data treats as not yet bought; 3101 is treated as
        // bought.
        return open(3102);
    }

    private SpecialBuyActivity open(int bookContentId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SpecialBuyActivity.class)
                .putExtra("bookid", "301").putExtra("bookcontentid", bookContentId);
        SpecialBuyActivity a = Robolectric.buildActivity(SpecialBuyActivity.class, i).setup().get();
        // Waits for the price request, module 100012000, which every later check depends on.
        TestSupport.await(() -> "100012000".equals(server.lastModule()));
        return a;
    }

    private void clickBuy(SpecialBuyActivity a) {
        // Both shadows are cleared first, so the wait sees only the toast or dialog that this
        // click produced.
        ShadowToast.reset();
        ShadowDialog.reset();
        a.findViewById(R.id.buy).performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et) != null);
    }

    @Test
    public void paysWithThePasswordAndStaysUnpaidWhenTheServerRefuses() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        SpecialBuyActivity a = open();
        assertEquals("3102", server.lastParams().get("bookcontentid").getAsString());
        // The web view loads a page named after the content id, here ending in wk/3102.html.
        TestSupport.await(() -> String.valueOf(shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl()).endsWith("wk/3102.html"));
        clickBuy(a);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("5[学豆]", ((TextView) dialog.findViewById(R.id.priceTv)).getText().toString());
        // The price and total labels show figures from the canned answer with the 学豆 unit
        // appended, e.g. 5 and 120.5.
        assertEquals("120.5[学豆]", ((TextView) dialog.findViewById(R.id.total)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et)).setText("123456");
        TestSupport.await(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100013000", server.lastModule());
        // The payment (module 100013000) sends the answer's priceid 7102 and the typed password.
        assertEquals(7102, server.lastParams().get("priceid").getAsInt());
        assertEquals("123456", server.lastParams().get("paypwd").getAsString());
        // A refused payment keeps the screen open.
        assertFalse(a.isFinishing());

        a.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Going back returns RESULT_OK with flag false, which tells the caller the content is
        // still unpaid.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertFalse(shadowOf(a).getResultIntent().getBooleanExtra("flag", true));
    }

    @Test
    public void checksTheBalanceAndThePasswordStateBeforePaying() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        SpecialBuyActivity a = open();
        // A balance of 1 is below the price of 5, so the click stops at the balance toast and
        // shows no dialog.
        server.answer("100012000").addProperty("usermoney", "1");
        clickBuy(a);
        assertEquals("您的余额不足", ShadowToast.getTextOfLatestToast());

        server.answer("100012000").addProperty("usermoney", "20");
        // With enough money but paypassword "0", the click stops at the toast about too many wrong
        // password attempts.
        server.answer("100012000").addProperty("paypassword", "0");
        clickBuy(a);
        assertEquals("支付密码输入错误次数超限", ShadowToast.getTextOfLatestToast());

        server.answer("100012000").addProperty("ispaypwd", "0");
        // With ispaypwd "0" the dialog opens even though paypassword is still "0", hiding the
        // password view and showing pwSend.
        clickBuy(a);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.pwView).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pwSend).getVisibility());
    }

    @Test
    public void aBookAlreadyBoughtOpensThePlayer() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        SpecialBuyActivity a = open(3101);
        // For bought content the screen starts the player on its own, so the test waits for a
        // started activity.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoComActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the content id as a string extra, though this screen was opened with
        // an int extra.
        assertEquals("3101", play.getStringExtra("bookcontentid"));
    }
}
