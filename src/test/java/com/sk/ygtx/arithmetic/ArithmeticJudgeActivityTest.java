/*
 * Checks the screen where the user picks a photo of sums. A tap opens the multi image selector
 * with a limit of four, and the chosen file is uploaded. On success the animation screen starts
 * with the photo's path on the server, its full address and the answer path. On a failed upload a
 * toast appears and nothing starts. Camera and storage permissions are granted before the activity
 * is built, so the tap goes straight to the selector.
 */
package com.sk.ygtx.arithmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ArithmeticJudgeActivityTest {
    private StubServer server;
    private ArithmeticJudgeActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(ArithmeticJudgeActivity.class).setup().get();
    }

    /** Taps the picture button and picks a photo in the image selector. */
    private void pickPhoto() throws Exception {
        activity.findViewById(R.id.arithmetic_judge_choice_image_view).performClick();
        ShadowActivity.IntentForResult selector = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), selector.intent.getComponent().getClassName());
        assertEquals(4, selector.intent.getIntExtra("max_select_count", 0));
        // getNextStartedActivity removes each intent it returns, so looping until null empties the
        // queue.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // only what the screen starts after the photo counts
        }
        File photo = new File(activity.getCacheDir(), "sums.jpg");
        // Three bytes are enough, since the upload only needs an existing file.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The result is built the way the selector returns it: a list of paths under
        // select_result, here holding one.
        Intent result = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath())));
        // Delivered against the selector's own intent, so the activity treats it as that request's
        // answer.
        shadowOf(activity).receiveResult(selector.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void aPhotoOfTheSumsIsUploadedAndTheCheckingStarts() throws Exception {
        pickPhoto();
        // Uses peek rather than get, so the intent stays queued for the getNextStartedActivity
        // call below.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("11001000", server.lastModule());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArithmeticAnimationActivity.class.getName(), started.getComponent().getClassName());
        // the photo as uploaded: its address to show it, its path on the server to send it on
        String saved = started.getStringExtra("savePhotoPath");
        // The stored name only has to end in the original file name inside files/uploads, so a
        // loose match is used.
        assertTrue(saved.matches("files/uploads/.+sums\\.jpg"));
        // photoPath is the base URL joined directly to savePhotoPath, for example the base
        // followed by files/uploads/…sums.jpg.
        assertEquals(server.baseUrl() + saved, started.getStringExtra("photoPath"));
        assertEquals("files/arithmetic/answer-1.jpg", started.getStringExtra("answerPhotoPath"));
    }

    @Test
    public void aFailedUploadIsReported() throws Exception {
        server.answer("11001000").addProperty("result", "1");
        pickPhoto();
        TestSupport.await(() -> "更新失败，请稍后重试。".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed upload the queue of started activities is empty.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
