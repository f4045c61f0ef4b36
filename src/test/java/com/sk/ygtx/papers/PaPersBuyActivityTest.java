/*
 * Tests the paper purchase screen. Each test opens PaPersBuyActivity with a "fileid" extra and
 * waits until the test server has received module "40010400". It then runs the main looper so that
 * answer is applied before the test drives the buy button and the password dialog. The server is
 * kept in a field so a test can change a stub answer before opening. It is also used afterwards to
 * read the last module and parameters the screen sent.
 */
package com.sk.ygtx.papers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PaPersBuyActivityTest {

    private StubServer server;
    private PaPersBuyActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /** Opened as PapersContentActivity opens it for a paper. */
    private void open() {
        // Paper "3001" is the default used when a test doesn't need a specific one.
        open("3001");
    }

    private void open(String fileId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PaPersBuyActivity.class).putExtra("fileid", fileId);
        a = Robolectric.buildActivity(PaPersBuyActivity.class, i).setup().get();
        // The screen's first request is asynchronous, so the test waits until the server has seen
        // it, then runs the main looper so the reply posted there is shown.
        TestSupport.await(() -> "40010400".equals(server.lastModule()));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void paysWithThePasswordAndStaysUnpaidWhenTheServerRefuses() throws Exception {
        // the paper not yet bought, with its own page and price
        open("3002");
        // The web view gets its page only after the details arrive, so the test waits for a loaded
        // URL before checking which file it serves.
        TestSupport.await(() -> shadowOf(a.web).getLastLoadedUrl() != null);
        TestSupport.assertServes(shadowOf(a.web).getLastLoadedUrl(), "files/papers/3002.html");
        a.findViewById(R.id.buy).performClick();
        // The latest dialog may be another one, such as a loading dialog, so the wait also
        // requires the password field to be present.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et) != null);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Price for paper "3002" as the dialog shows it.
        assertEquals("8[学豆]", ((TextView) dialog.findViewById(R.id.priceTv)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et)).setText("123456");
        // Entering the six-digit password is enough to send the payment; no confirm button is
        // pressed before the refusal toast appears.
        TestSupport.await(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("40010500", server.lastModule());
        // The payment request carries price id 9302 and the typed password unchanged.
        assertEquals(9302, server.lastParams().get("priceid").getAsInt());
        assertEquals("123456", server.lastParams().get("paypwd").getAsString());
        // A refused payment leaves the screen open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void aShortBalanceStopsThePurchaseAndBackReportsNotBought() {
        // Edits the stored answer before the screen opens, so the balance it reads is "2".
        server.answer("40010400").addProperty("usermoney", "2");
        open();
        a.findViewById(R.id.buy).performClick();
        TestSupport.await(() -> "您的余额不足".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();

        a.findViewById(R.id.back).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Read with default true, so false proves the result intent carries "flag" set to false.
        assertFalse(shadowOf(a).getResultIntent().getBooleanExtra("flag", true));
    }
}
