/*
 * Checks how the notice dialog's web view routes link taps. The two known link addresses open the
 * agreement screen with index 2 and index 1, and any other address is left to the web view without
 * starting anything. The client's shouldOverrideUrlLoading is called directly, so no page has to
 * load.
 */
package com.sk.ygtx.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sk.ygtx.R;
import com.sk.ygtx.personal.AgreementShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformDialogActivityTest {

    @Test
    public void theNoticesLinksOpenTheUserAgreementAndThePrivacyPolicy() {
        InformDialogActivity a = Robolectric.buildActivity(InformDialogActivity.class).setup().get();
        WebView web = a.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // true means the client handled the link itself instead of letting the web view load it.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://aaa/"));
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals(AgreementShowActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(2, agreement.getIntExtra("index", 0));
        assertTrue(client.shouldOverrideUrlLoading(web, "http://bbb/"));
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("index", 0));

        // false hands other addresses back to the web view, and no screen is started.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://other/"));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
