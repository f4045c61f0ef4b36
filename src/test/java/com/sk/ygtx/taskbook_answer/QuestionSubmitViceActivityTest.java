/*
 * Exercises the voice question form for book 7. A recording made in the popup is uploaded straight
 * after it stops. The submit request then carries the title and the uploaded voice with its
 * length. Tests read the activity's uploadedFiles map by reflection to know the upload reply has
 * arrived before going on. A voice deleted through its long-press menu is left out of the request.
 * A request the stub refuses leaves the form open with an error toast.
 */
package com.sk.ygtx.taskbook_answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QuestionSubmitViceActivityTest {
    private StubServer server;
    private QuestionSubmitViceActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuestionSubmitViceActivity.class).putExtra("bookid", "7");
        activity = Robolectric.buildActivity(QuestionSubmitViceActivity.class, i).setup().get();
    }

    /** Records a voice of about two seconds in the recording popup. */
    private void record() {
        activity.findViewById(R.id.add_vice_bt).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Start and stop clicks are 2500 ms apart on the main looper; the tests below expect this
        // to show as 2'' and to be sent as filelength 2.
        popup.findViewById(R.id.record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        popup.findViewById(R.id.record).performClick();
        // the upload's answer has come back
        TestSupport.await(() -> !ReflectionHelpers.<java.util.Map<?, ?>>getField(activity, "uploadedFiles").isEmpty());
    }

    private void submit() {
        activity.findViewById(R.id.answer_submit_bt).performClick();
    }

    @Test
    public void aSpokenQuestionIsUploadedAndAskedWithItsLength() {
        record();
        // While a voice is held the add button is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.add_vice_bt).getVisibility());
        assertEquals("2''", ((TextView) activity.findViewById(R.id.qsv_tv_voice_time)).getText().toString());
        ((EditText) activity.findViewById(R.id.word_edit_text_view)).setText("第5题");
        submit();
        TestSupport.await(activity::isFinishing);
        assertEquals("22002000", server.lastModule());
        assertEquals("第5题", server.lastParams().get("title").getAsString());
        // filelength of the first file entry carries the recorded length as whole seconds, 2 for
        // the 2500 ms recording.
        assertEquals("2", server.lastParams().getAsJsonArray("files").get(0).getAsJsonObject().get("filelength").getAsString());
    }

    @Test
    public void aDeletedVoiceIsNotSent() {
        record();
        activity.findViewById(R.id.qsv_iv_voiceLine).performLongClick();
        BookAnswerActivityTest.choose(R.id.delete);
        // Deleting brings the add button back and hides the voice row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_vice_bt).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.qsv_layout).getVisibility());
        submit();
        TestSupport.await(activity::isFinishing);
        assertEquals(0, server.lastParams().getAsJsonArray("files").size());
    }

    @Test
    public void aRefusedQuestionIsReportedAndTheFormStays() {
        // Sets result to 1 in the stub's reply for module 22002000, which the screen treats as a
        // refusal, as the toast and the unfinished form below show.
        server.answer("22002000").addProperty("result", "1");
        submit();
        TestSupport.await(() -> "请求出错，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
