/*
 * Checks the class-name editor round trip. The class_name extra passed in fills the field, and
 * submitting finishes the screen with RESULT_OK, with the edited name in the result's class_name
 * extra. No server or session is set up, so the value only goes back to the caller.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditClassActivityTest {

    @Test
    public void handsTheEditedClassBackToTheProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditClassActivity.class)
                .putExtra("class_name", "初二(3)班");
        EditClassActivity a = Robolectric.buildActivity(EditClassActivity.class, intent).setup().get();
        EditText text = a.findViewById(R.id.class_edit_view);
        assertEquals("初二(3)班", text.getText().toString());

        // The trailing space is there so the final assertion can show that the submitted value is
        // trimmed.
        text.setText("初二(5)班 ");
        a.findViewById(R.id.submit).performClick();
        // Finishing happens at once on the click, with no wait, because no request is involved.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("初二(5)班", shadowOf(a).getResultIntent().getStringExtra("class_name"));
    }
}
