/*
 * Tests the answer form for question "401" of book "7". open builds it, with an optional "URL"
 * extra for a picture being asked about. Pictures reach the form through screens started for a
 * result. reply answers those in order, and picture writes a small file to stand for the chosen
 * image. submit drains the main looper and taps send. Each case then reads the last request's
 * params from the stub server: module 22003000 with the text and a "files" array.
 */
package com.sk.ygtx.taskbook_answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;
import com.sk.ygtx.taskbook_answer.dialog.AddImageLibOrWriteActivity;
import com.sk.ygtx.taskbook_answer.view.NineGridView;
import com.sk.ygtx.tcboard.TcBoardAnswerActivity;
import com.sk.ygtx.zxyb.WriteBoardActivity;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BookAnswerSubmitActivityTest {
    private StubServer server;
    private BookAnswerSubmitActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /**
     * With a URL, the form opens the write board as soon as it is set up. The picture case relies
     * on this.
     */
    private void open(String url) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BookAnswerSubmitActivity.class)
                .putExtra("bookid", "7").putExtra("questionid", "401");
        activity = Robolectric.buildActivity(BookAnswerSubmitActivity.class, url == null ? i : i.putExtra("URL", url)).setup().get();
    }

    /** A picture the user has on the device. */
    static String picture(Activity a) throws Exception {
        // The nanoTime suffix gives each call a new file name, so repeated calls in one test do
        // not overwrite each other.
        File file = new File(a.getCacheDir(), "p" + System.nanoTime() + ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file.getPath();
    }

    /** Answers the screen the activity started for a result, as that screen would. */
    static ShadowActivity.IntentForResult reply(Activity a, Intent result) {
        // Consumes the oldest pending for-result start and delivers RESULT_OK with the given data
        // to the activity, so starts must be replied to in the order they happened.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, result);
        return started;
    }

    private JsonObject sentFile() {
        return server.lastParams().getAsJsonArray("files").get(0).getAsJsonObject();
    }

    private void submit() {
        // Idling first lets work posted by earlier steps, such as showing an added file, run
        // before the tap reads the form.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.answer_submit_bt).performClick();
    }

    @Test
    public void aTextAnswerIsSentAndTheScreenCloses() {
        open(null);
        ((EditText) activity.findViewById(R.id.word_edit_text_view)).setText(" 移项后要变号 ");
        submit();
        TestSupport.await(activity::isFinishing);
        assertEquals("22003000", server.lastModule());
        assertEquals("401", server.lastParams().get("questionid").getAsString());
        assertEquals("7", server.lastParams().get("bookid").getAsString());
        assertEquals("移项后要变号", server.lastParams().get("textvalue").getAsString());
        assertEquals(0, server.lastParams().getAsJsonArray("files").size());
    }

    /** Adds a photo through the "picture" button and the album, as the user does. */
    private NineGridView addPhoto() throws Exception {
        activity.findViewById(R.id.add_image_bt).performClick();
        // dialogBt 1 picks the album. The form then opens the image selector with a limit of one
        // picture, and the reply hands it one file path.
        assertEquals(AddImageLibOrWriteActivity.class.getName(), reply(activity, new Intent().putExtra("dialogBt", 1)).intent.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>(Collections.singletonList(picture(activity)));
        ShadowActivity.IntentForResult selector = reply(activity, new Intent().putStringArrayListExtra("select_result", chosen));
        assertEquals(MultiImageSelectorActivity.class.getName(), selector.intent.getComponent().getClassName());
        assertEquals(1, selector.intent.getIntExtra("max_select_count", 0));
        NineGridView grid = activity.findViewById(R.id.nine_grid_view);
        TestSupport.await(() -> grid.getImageViews().size() == 1);
        return grid;
    }

    @Test
    public void aPhotoFromTheAlbumIsUploadedAndSent() throws Exception {
        open(null);
        addPhoto();
        // Once a picture is in, the add controls are hidden. Removing it with a confirmed long
        // press shows them again, and the sent files array is empty.
        assertEquals(View.GONE, activity.findViewById(R.id.add_layout).getVisibility());
        submit();
        TestSupport.await(activity::isFinishing);
        // The sent file path is the one the upload returned, under files/uploads, and not the
        // local cache path.
        assertTrue(sentFile().get("filepath").getAsString().matches("files/uploads/.+\\.jpg"));
    }

    @Test
    public void aLongPressTakesThePhotoAwayAgain() throws Exception {
        open(null);
        NineGridView grid = addPhoto();
        grid.getImageViews().get(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, grid.getImageViews().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_layout).getVisibility());
        submit();
        TestSupport.await(activity::isFinishing);
        assertEquals(0, server.lastParams().getAsJsonArray("files").size());
    }

    @Test
    public void aRecordedVoiceIsUploadedAndSentWithItsLength() {
        open(null);
        activity.findViewById(R.id.add_voice_bt).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.record).performClick();
        // Holding the recording for 3500 ms shows "3''" and sends filelength "3". So 3.5 seconds
        // comes out as 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        popup.findViewById(R.id.record).performClick();
        assertEquals("3''", ((TextView) activity.findViewById(R.id.qsv_tv_voice_time)).getText().toString());
        // the upload's answer has come back
        TestSupport.await(() -> !activity.model.uploadedFiles.getValue().isEmpty());
        submit();
        TestSupport.await(activity::isFinishing);
        assertEquals("3", sentFile().get("filelength").getAsString());
    }

    @Test
    public void aPictureBeingAskedAboutOpensTheWriteBoardAndItsDrawingIsSent() throws Exception {
        open("files/answer/q401.jpg");
        // Peek leaves the start pending, so reply below can consume it and return the drawing's
        // path as "writeUrl".
        Intent board = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(WriteBoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("files/answer/q401.jpg", board.getStringExtra("URL"));
        reply(activity, new Intent().putExtra("writeUrl", picture(activity)));
        TestSupport.await(() -> ((NineGridView) activity.findViewById(R.id.nine_grid_view)).getImageViews().size() == 1);
        submit();
        TestSupport.await(activity::isFinishing);
        assertTrue(sentFile().get("filepath").getAsString().matches("files/uploads/.+\\.jpg"));
    }

    @Test
    public void handwritingGoesToTheBoardForThisQuestion() {
        open(null);
        // Handwriting starts a plain activity, not one for a result, passing the same question and
        // book ids.
        activity.findViewById(R.id.add_write_bt).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TcBoardAnswerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("401", started.getStringExtra("questionid"));
        assertEquals("7", started.getStringExtra("bookid"));
    }

    @Test
    public void aRefusedAnswerIsReportedAndTheFormStays() {
        // A "result" of "1" makes the server refuse the answer. The form shows a retry toast and
        // does not finish.
        server.answer("22003000").addProperty("result", "1");
        open(null);
        submit();
        TestSupport.await(() -> "请求出错，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
