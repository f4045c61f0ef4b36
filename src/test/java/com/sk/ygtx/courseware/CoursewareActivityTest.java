/*
 * Checks that the courseware screen's bottom bar returns to HomePageActivity with the chosen tab's
 * number in "rd". The mall button gives 16 and the teacher button gives 18.
 */
package com.sk.ygtx.courseware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoursewareActivityTest {

    @Test
    public void theBottomBarGoesBackToTheChosenHomeTab() {
        CoursewareActivity a = Robolectric.buildActivity(CoursewareActivity.class).setup().get();
        a.findViewById(R.id.home_rb_mall).performClick();

        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // A default of 0 makes a missing extra fail the assertion.
        assertEquals(16, home.getIntExtra("rd", 0));

        // the teacher tab's jump is read under "rd" like the others
        a.findViewById(R.id.home_rb_famous_teacher).performClick();
        // The first intent was already taken from the queue, so this reads the one started by the
        // second click.
        assertEquals(18, shadowOf(a).getNextStartedActivity().getIntExtra("rd", 0));
    }
}
