/*
 * Robolectric tests of the teacher's answer form. setUp opens it for a question with two hours
 * left. button() finds a dialog button by its text, and submitAndConfirm() submits and taps the
 * confirm button. The first test picks one photo through the image selector, then previews it. It
 * submits and checks that the content, ids and one file id are sent. The second checks that an
 * empty answer is refused without a request and that the time left counts down each second.
 */
package com.sk.ygtx.question.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;
import com.sk.ygtx.question.ImagePreviewActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {

    private StubServer server;
    private AnswerActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // the question, its order and the time left to answer (2 hours)
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AnswerActivity.class)
                .putExtra("questionid", 303).putExtra("orderid", 9).putExtra("recoverytime", 7200000L);
        a = Robolectric.buildActivity(AnswerActivity.class, i).setup().get();
    }

    /**
     * Searches the view tree depth-first for a Button whose text matches, returning null if none
     * does. The confirm dialog's button is found by text because its id is not used here.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void submitAndConfirm() {
        a.findViewById(R.id.submit).performClick();
        // The confirmation dialog appears only after the main looper has run the click's work.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        button(confirm.getWindow().getDecorView(), "确认").performClick();
    }

    @Test
    public void anAnswerWithAPhotoIsUploadedThenSubmitted() throws Exception {
        ((EditText) a.findViewById(R.id.content)).setText("两直角边平方和开方，得5");
        File photo = File.createTempFile("answer", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        GridView photos = a.findViewById(R.id.zpGridView);
        photos.performItemClick(null, 0, 0);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The selector is asked to allow at most 4 photos.
        assertEquals(4, pick.getIntExtra("max_select_count", 0));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // One photo gives 2 grid cells. Position 0 is now the photo, since tapping it opens a
        // preview instead of the selector.
        assertEquals(2, photos.getAdapter().getCount());

        photos.performItemClick(null, 0, 0);
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(photo.getPath(), preview.getStringExtra("url"));

        submitAndConfirm();
        TestSupport.await(a::isFinishing);
        assertEquals("1006", server.lastModule());
        JsonObject sent = server.lastParams();
        assertEquals("两直角边平方和开方，得5", sent.get("content").getAsString());
        assertEquals(303, sent.get("questionid").getAsInt());
        assertEquals(9, sent.get("orderid").getAsInt());
        // One photo gives one file id.
        assertEquals(1, sent.get("fileids").getAsJsonArray().size());
    }

    @Test
    public void anEmptyAnswerIsRefusedAndTheTimeLeftCountsDown() {
        a.findViewById(R.id.submit).performClick();
        // The empty-content check runs before any request, so no module is recorded.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastModule());
        // 7200000 ms is 2 hours. After one second of looper time the screen shows 1 hour 59
        // minutes 59 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1小时59分钟59秒", ((TextView) a.findViewById(R.id.time)).getText().toString());
    }
}
