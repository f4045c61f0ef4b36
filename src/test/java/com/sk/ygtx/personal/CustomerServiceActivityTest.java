/*
 * Tests the about screen: its title, a version line, and the privacy and service links. Each link
 * starts AgreementShowActivity with an "index" extra. Each captured intent is then used to build
 * that screen, showing the privacy policy as a web page and the service agreement as a one-page
 * PDF from the server.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @Test
    public void showsTheVersionAndOpensThePrivacyPolicyAndTheServiceAgreement() throws Exception {
        TestSupport.server();
        CustomerServiceActivity a = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.title)).getText().toString());
        // Only the prefix is checked, so the test does not depend on the build's version value.
        assertTrue(((TextView) a.findViewById(R.id.versionTextView)).getText().toString().startsWith("Version "));
        click(a.findViewById(R.id.privacy_policy_text_view));
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(AgreementShowActivity.class.getName(), privacy.getComponent().getClassName());
        // Read with default -1, so 1 proves the extra is present; the service agreement link
        // passes 2.
        assertEquals(1, privacy.getIntExtra("index", -1));
        click(a.findViewById(R.id.service_agreement_text_view));
        Intent service = shadowOf(a).getNextStartedActivity();
        assertEquals(2, service.getIntExtra("index", -1));

        // the privacy policy is a web page; the agreements are PDF files, both from the server
        AgreementShowActivity shown = Robolectric.buildActivity(AgreementShowActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        // For index 1 the web view is shown and the PDF view is hidden.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.webView).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.pdfView).getVisibility());
        TestSupport.assertServes(shadowOf((android.webkit.WebView) shown.findViewById(R.id.webView)).getLastLoadedUrl(),
                "app/service/privacy.html");
        AgreementShowActivity agreement = Robolectric.buildActivity(AgreementShowActivity.class, service).setup().get();
        assertEquals("服务协议", ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        // The PDF loads asynchronously, so the test waits until its page count reaches one.
        TestSupport.await(() -> agreement.pdfView.getPageCount() == 1);
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
