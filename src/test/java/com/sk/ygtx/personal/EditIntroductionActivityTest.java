/*
 * Checks the introduction editor round trip. The introduction extra fills the field, and
 * submitting finishes the screen with RESULT_OK and the trimmed text in the result's introduction
 * extra. No server is involved, so the edit only goes back to the caller, which saves it.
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
public class EditIntroductionActivityTest {

    @Test
    public void handsTheEditedIntroductionBackToTheProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditIntroductionActivity.class)
                .putExtra("introduction", "喜欢数学");
        EditIntroductionActivity a = Robolectric.buildActivity(EditIntroductionActivity.class, intent).setup().get();
        EditText text = a.findViewById(R.id.introduction_edit_view);
        assertEquals("喜欢数学", text.getText().toString());

        // The trailing space lets the final assertion show that the text is trimmed before it is
        // handed back.
        text.setText("喜欢数学和英语 ");
        a.findViewById(R.id.submit).performClick();
        // The screen finishes synchronously on the click, so no wait is needed before checking the
        // result.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("喜欢数学和英语", shadowOf(a).getResultIntent().getStringExtra("introduction"));
    }
}
