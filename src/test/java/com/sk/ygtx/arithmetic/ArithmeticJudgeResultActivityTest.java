/*
 * Checks the result screen. The right and total counts from the intent are shown with a 道题 suffix,
 * and the again button closes the screen. Without a photo it shows a toast and finishes during
 * creation.
 */
package com.sk.ygtx.arithmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArithmeticJudgeResultActivityTest {

    @Test
    public void showsHowManySumsAreRightAndAgainCloses() {
        TestSupport.server();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArithmeticJudgeResultActivity.class)
                .putExtra("photoPath", "files/arithmetic/photo-1.jpg")
                .putExtra("answerPhotoPath", "files/arithmetic/judged-1.jpg")
                .putExtra("rightNumber", "18").putExtra("totalNumber", "20");
        ArithmeticJudgeResultActivity a = Robolectric.buildActivity(ArithmeticJudgeResultActivity.class, i).setup().get();
        // The extra "18" is shown as "18道题"; the total is formatted the same way.
        assertEquals("18道题", ((TextView) a.findViewById(R.id.arithmetic_judge_right_text)).getText().toString());
        assertEquals("20道题", ((TextView) a.findViewById(R.id.arithmetic_judge_total_text)).getText().toString());
        // The again button only has to close this screen, so the test checks finishing and nothing
        // else.
        a.findViewById(R.id.arithmetic_animation_again_bt).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutAPhotoTheScreenCloses() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArithmeticJudgeResultActivity.class);
        // Only create() is run, because the missing-photo check happens during creation.
        ArithmeticJudgeResultActivity a = Robolectric.buildActivity(ArithmeticJudgeResultActivity.class, i).create().get();
        assertEquals("批改失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
