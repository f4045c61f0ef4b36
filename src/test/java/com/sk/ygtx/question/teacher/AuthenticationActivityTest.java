/*
 * Opens the teacher authentication screen against the stub server with a saved session and checks
 * what its web view loads. The first open loads the authentication page after a request for module
 * 1012. A second open, after the answer is changed to result "1", loads nothing.
 */
package com.sk.ygtx.question.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    /**
     * Runs the activity through its full start-up and waits until the latest dialog stops showing,
     * so the server answer has been handled. Only then does it return the web view.
     */
    private static WebView open() {
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a.findViewById(R.id.web);
    }

    @Test
    public void showsTheAuthenticationPageTheServerNames() throws Exception {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        TestSupport.assertServes(shadowOf(open()).getLastLoadedUrl(), "files/teacher/authentication.html");
        assertEquals("1012", server.lastModule());

        // The answer is changed before the second open, so only that screen sees the failing
        // result.
        server.answer("1012").addProperty("result", "1");
        assertNull(shadowOf(open()).getLastLoadedUrl());
    }
}
