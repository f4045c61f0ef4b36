/*
 * Opens QuestionRuleActivity with session "s1" and checks that its WebView loads the rules page
 * the stub server serves, and that the request carried the session id.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QuestionRuleActivityTest {

    @Test
    public void showsTheRulesPageTheServerNames() throws Exception {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        WebView web = Robolectric.buildActivity(QuestionRuleActivity.class).setup().get().findViewById(R.id.web);
        // The URL is set only after the server answers, so the test waits for any loaded URL
        // before comparing it.
        TestSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        TestSupport.assertServes(shadowOf(web).getLastLoadedUrl(), "files/personal/question-rule.html");
        assertEquals("s1", server.lastParams().get("sessionid").getAsString());
    }
}
