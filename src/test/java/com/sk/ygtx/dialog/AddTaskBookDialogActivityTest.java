/*
 * Checks that both buttons of the add-task dialog close it with RESULT_OK and differ only in the
 * addTask extra: 1 for confirm, 0 for cancel. answer() builds a fresh activity on each call, so
 * the two checks in one test share no state.
 */
package com.sk.ygtx.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AddTaskBookDialogActivityTest {

    private static AddTaskBookDialogActivity answer(int button) {
        TestSupport.server();
        AddTaskBookDialogActivity a = Robolectric.buildActivity(AddTaskBookDialogActivity.class).setup().get();
        a.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return a;
    }

    @Test
    public void confirmingAsksTheCallerToAddTheBookAndCancellingDoesNot() {
        // getIntExtra falls back to 0, so the cancel check also passes if cancel sends no addTask
        // extra at all.
        assertEquals(1, shadowOf(answer(R.id.determine)).getResultIntent().getIntExtra("addTask", 0));
        assertEquals(0, shadowOf(answer(R.id.cancel)).getResultIntent().getIntExtra("addTask", 0));
    }
}
