/*
 * Checks the waiting screen that asks the server to mark an uploaded arithmetic photo. When the
 * check succeeds it forwards to the result screen with the photo, the marked image and the right
 * and total counts, then finishes. When the server reports an error it shows a toast and stays
 * open. With no photo path it shows a toast and closes during creation. uploaded() builds the
 * intent with the three paths the upload screen passes on.
 */
package com.sk.ygtx.arithmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ArithmeticAnimationActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /**
     * These are the same three extras ArithmeticJudgeActivity is expected to pass when it starts
     * this screen.
     */
    private static Intent uploaded() {
        return new Intent(RuntimeEnvironment.getApplication(), ArithmeticAnimationActivity.class)
                .putExtra("photoPath", "files/arithmetic/photo-1.jpg")
                .putExtra("savePhotoPath", "files/arithmetic/save-1.jpg")
                .putExtra("answerPhotoPath", "files/arithmetic/answer-1.jpg");
    }

    @Test
    public void theUploadedPhotoIsCheckedAndTheResultOpens() throws Exception {
        ArithmeticAnimationActivity a = Robolectric.buildActivity(ArithmeticAnimationActivity.class, uploaded()).setup().get();
        // Finishing is the sign that the check returned and the result screen has been started.
        TestSupport.await(a::isFinishing);
        assertEquals("11002000", server.lastModule());
        // Each extra reaches the request under a lowercase name. For example, savePhotoPath is
        // sent as saveimgpath and answerPhotoPath as answerimgpath.
        assertEquals("files/arithmetic/photo-1.jpg", server.lastParams().get("photopath").getAsString());
        assertEquals("files/arithmetic/save-1.jpg", server.lastParams().get("saveimgpath").getAsString());
        assertEquals("files/arithmetic/answer-1.jpg", server.lastParams().get("answerimgpath").getAsString());
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(ArithmeticJudgeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("files/arithmetic/photo-1.jpg", result.getStringExtra("photoPath"));
        // Compared with assertServes rather than by equality. The extra only has to lead to the
        // stub's judged image, whatever form the address takes.
        TestSupport.assertServes(result.getStringExtra("answerPhotoPath"), "files/arithmetic/judged-1.jpg");
        // Both counts travel as strings, not ints.
        assertEquals("18", result.getStringExtra("rightNumber"));
        assertEquals("20", result.getStringExtra("totalNumber"));
    }

    @Test
    public void aFailedCheckIsShownAndAMissingPhotoClosesTheScreen() {
        // result "1" marks a failed reply, and the error property is the text the screen is
        // expected to toast.
        server.answer("11002000").addProperty("result", "1");
        server.answer("11002000").addProperty("error", "未识别到算式");
        ArithmeticAnimationActivity a = Robolectric.buildActivity(ArithmeticAnimationActivity.class, uploaded()).setup().get();
        TestSupport.await(() -> "未识别到算式".equals(ShadowToast.getTextOfLatestToast()));
        // A failed check leaves the screen open instead of closing it.
        assertFalse(a.isFinishing());

        Intent noPhoto = new Intent(RuntimeEnvironment.getApplication(), ArithmeticAnimationActivity.class);
        // Only create() is run, because the check for a missing photo happens during creation.
        ArithmeticAnimationActivity b = Robolectric.buildActivity(ArithmeticAnimationActivity.class, noPhoto).create().get();
        assertEquals("图片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(b.isFinishing());
    }
}
