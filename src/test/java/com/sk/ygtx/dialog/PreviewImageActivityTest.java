/*
 * Opens the image preview with an empty path and checks that tapping the image finishes the
 * activity.
 */
package com.sk.ygtx.dialog;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PreviewImageActivityTest {

    @Test
    public void tappingTheImageClosesThePreview() {
        TestSupport.server();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class).putExtra("path", "");
        PreviewImageActivity a = Robolectric.buildActivity(PreviewImageActivity.class, i).setup().get();
        a.findViewById(R.id.image_view).performClick();
        // Runs any work the click posted before the finishing check.
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }
}
