/*
 * Checks that the tool download screen's button starts a view intent whose address assertServes
 * checks against the tool's download path, with the stub server started first.
 */
package com.sk.ygtx.videotool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownVideoMakeToolActivityTest {

    @Test
    public void theButtonHandsTheToolsAddressToTheBrowser() throws Exception {
        TestSupport.server();
        DownVideoMakeToolActivity a = Robolectric.buildActivity(DownVideoMakeToolActivity.class).setup().get();
        a.findViewById(R.id.down_video_make_tool_bt).performClick();
        // Runs work the click posted to the main looper before the started intent is read.
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        TestSupport.assertServes(started.getDataString(), "download/videomaketool.exe");
    }
}
