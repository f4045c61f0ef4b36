/*
 * Opens the analysis screen, which shows only a title and a not-yet-available notice, and checks
 * that its back control finishes the activity.
 */
package com.sk.ygtx.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AnalysisActivityTest {

    @Test
    public void showsThatTheAnalysisIsComingAndGoesBack() {
        AnalysisActivity a = Robolectric.buildActivity(AnalysisActivity.class).setup().get();

        assertEquals("学情分析", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("该功能正在开发中，敬请期待", ((TextView) a.findViewById(R.id.prompt)).getText().toString());
        a.findViewById(R.id.back).performClick();
        // Runs the work posted by the click, so any finish it schedules has happened before the
        // check.
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }
}
