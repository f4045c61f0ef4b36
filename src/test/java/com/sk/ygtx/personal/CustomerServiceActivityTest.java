package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @Test
    public void showsTheVersionAndOpensThePrivacyPolicyAndTheServiceAgreement() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        CustomerServiceActivity a = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.versionTextView)).getText().toString().startsWith("Version "));
        click(a.findViewById(R.id.privacy_policy_text_view));
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(AgreementShowActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(1, privacy.getIntExtra("index", -1));
        click(a.findViewById(R.id.service_agreement_text_view));
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("index", -1));

        // the privacy policy is a web page; the agreements are PDF files
        AgreementShowActivity shown = Robolectric.buildActivity(AgreementShowActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.webView).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.pdfView).getVisibility());
        assertTrue(shadowOf((android.webkit.WebView) shown.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/privacy.html"));
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
