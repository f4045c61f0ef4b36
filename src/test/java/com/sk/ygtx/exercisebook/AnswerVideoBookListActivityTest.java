/*
 * Checks AnswerVideoBookListActivity's title and bottom bar. Checking a tab's radio button starts
 * HomePageActivity with an "rd" extra: 16 for home_rb_mall, 17 for home_rb_classification. The
 * back button finishes the activity.
 */
package com.sk.ygtx.exercisebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnswerVideoBookListActivityTest {

    @Test
    public void theBottomBarOpensTheHomeTabsAndBackCloses() {
        TestSupport.server();
        AnswerVideoBookListActivity a = Robolectric.buildActivity(AnswerVideoBookListActivity.class).setup().get();
        assertEquals("试题精讲", ((TextView) a.findViewById(R.id.titleText)).getText());
        ((RadioButton) a.findViewById(R.id.home_rb_mall)).setChecked(true);
        // setChecked alone is enough to start HomePageActivity, so the activity reacts to the
        // checked change rather than to a click.
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(16, home.getIntExtra("rd", 0));
        ((RadioButton) a.findViewById(R.id.home_rb_classification)).setChecked(true);
        assertEquals(17, shadowOf(a).getNextStartedActivity().getIntExtra("rd", 0));

        a.findViewById(R.id.back).performClick();
        // Runs any work the back click posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
