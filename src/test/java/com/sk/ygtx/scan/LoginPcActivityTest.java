/*
 * Covers the screen that confirms or refuses a desktop login requested by a scanned code. It opens
 * with the "randomcode" extra. The confirm and cancel buttons each send module 9005 with that code
 * and a "type" of 1 or 0, then the screen finishes. The back button finishes without any request.
 */
package com.sk.ygtx.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginPcActivityTest {
    private StubServer server;
    private LoginPcActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // This is the same code the scanner test passes on after decoding a login picture.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginPcActivity.class).putExtra("randomcode", "583920");
        activity = Robolectric.buildActivity(LoginPcActivity.class, i).setup().get();
    }

    @Test
    public void confirmingLogsThePcInAndCloses() {
        activity.findViewById(R.id.dl).performClick();
        // The request runs asynchronously, so the test waits until the activity is finishing
        // before reading what the stub recorded.
        TestSupport.await(activity::isFinishing);
        assertEquals("9005", server.lastModule());
        assertEquals("583920", server.lastParams().get("randomcode").getAsString());
        assertEquals(1, server.lastParams().get("type").getAsInt());
    }

    @Test
    public void cancellingRefusesThePcLoginAndCloses() {
        activity.findViewById(R.id.qx).performClick();
        TestSupport.await(activity::isFinishing);
        assertEquals("9005", server.lastModule());
        assertEquals(0, server.lastParams().get("type").getAsInt());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesWithoutAnswering() {
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // A null last module shows that leaving through back sent nothing to the server.
        assertNull(server.lastModule());
    }
}
