/*
 * Opens the spending trend screen with a saved session and checks that its web view loads a URL
 * serving the consume-trend page.
 */
package com.sk.ygtx.personal;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsumTrendActivityTest {

    @Test
    public void showsTheSpendingTrendPage() throws Exception {
        TestSupport.server();
        TestSupport.saveSession("s1");
        WebView web = Robolectric.buildActivity(ConsumTrendActivity.class).setup().get().findViewById(R.id.web);
        // The page is loaded after setup returns, so the test waits for a URL before checking what
        // it serves.
        TestSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        TestSupport.assertServes(shadowOf(web).getLastLoadedUrl(), "files/personal/consume-trend.html");
    }
}
