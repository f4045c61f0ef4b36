/*
 * Exercises the question form opened for book 7. Pictures come back through two chained activity
 * results: first the way chooser, then the album or the drawing board. They then appear in the
 * nine-picture grid. Submitting sends the typed title, the book id and one file entry per grid
 * picture to the stub server, and the form then finishes. A path that cannot be loaded is reported
 * by toast and kept out of the grid. A book id the stub data does not hold makes the request fail
 * while the form stays open.
 */
package com.sk.ygtx.taskbook_answer;

import static com.sk.ygtx.taskbook_answer.BookAnswerSubmitActivityTest.picture;
import static com.sk.ygtx.taskbook_answer.BookAnswerSubmitActivityTest.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;
import com.sk.ygtx.taskbook_answer.view.NineGridView;
import com.sk.ygtx.zxyb.WriteBoardActivity;

import java.util.ArrayList;
import java.util.Arrays;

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
public class QuestionSubmitActivityTest {
    private StubServer server;
    private QuestionSubmitActivity activity;
    private NineGridView grid;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuestionSubmitActivity.class).putExtra("bookid", "7");
        activity = Robolectric.buildActivity(QuestionSubmitActivity.class, i).setup().get();
        grid = activity.findViewById(R.id.nine_grid_view);
    }

    /**
     * Runs the add-picture flow: way 1 must have led to the album selector and any other way to
     * the drawing board, as the assertion on the answered request checks.
     */
    private void addPictures(int way, Intent result) {
        activity.findViewById(R.id.add_image_bt).performClick();
        // Idling lets the chooser start before the first reply is given to it.
        ShadowLooper.idleMainLooper();
        reply(activity, new Intent().putExtra("dialogBt", way));
        ShadowActivity.IntentForResult next = reply(activity, result);
        assertEquals((way == 1 ? MultiImageSelectorActivity.class : WriteBoardActivity.class).getName(), next.intent.getComponent().getClassName());
    }

    @Test
    public void aQuestionWithAlbumPhotosAndADrawingIsAsked() throws Exception {
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(picture(activity), picture(activity)));
        addPictures(1, new Intent().putStringArrayListExtra("select_result", photos));
        // Pictures load asynchronously, so the grid size is awaited: 2 after the album and 3 once
        // the drawing is added.
        TestSupport.await(() -> grid.getImageViews().size() == 2);
        addPictures(2, new Intent().putExtra("writeUrl", picture(activity)));
        TestSupport.await(() -> grid.getImageViews().size() == 3);
        ((EditText) activity.findViewById(R.id.word_edit_text_view)).setText("这道题怎么做？");
        activity.findViewById(R.id.answer_submit_bt).performClick();
        TestSupport.await(activity::isFinishing);
        assertEquals("22002000", server.lastModule());
        assertEquals("7", server.lastParams().get("bookid").getAsString());
        assertEquals("这道题怎么做？", server.lastParams().get("title").getAsString());
        // Three file entries means the two album photos and the drawing went out in one request.
        assertEquals(3, server.lastParams().getAsJsonArray("files").size());
    }

    @Test
    public void aLongPressTakesAPhotoAwayAndAMissingPhotoIsReported() throws Exception {
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(picture(activity), "/nowhere/gone.jpg"));
        addPictures(1, new Intent().putStringArrayListExtra("select_result", photos));
        // Of the two paths only the readable one reaches the grid, and the missing one only
        // produces the toast.
        assertEquals("图片加载失败", ShadowToast.getTextOfLatestToast());
        TestSupport.await(() -> grid.getImageViews().size() == 1);
        grid.getImageViews().get(0).performLongClick();
        // Confirming the long-press dialog removes the picture, and idling runs the removal before
        // the grid is counted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, grid.getImageViews().size());
        activity.findViewById(R.id.answer_submit_bt).performClick();
        TestSupport.await(activity::isFinishing);
        // With the grid emptied, the request still goes out, carrying an empty files array.
        assertEquals(0, server.lastParams().getAsJsonArray("files").size());
    }

    @Test
    public void aQuestionOnABookThatTheDataDoesNotHoldIsRefusedAndTheFormStays() {
        // Builds a second form for book 9999, replacing the one made in setUp.
        activity = Robolectric.buildActivity(QuestionSubmitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionSubmitActivity.class).putExtra("bookid", "9999")).setup().get();
        activity.findViewById(R.id.answer_submit_bt).performClick();
        TestSupport.await(() -> "请求出错，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed request shows the error toast but does not finish the form.
        assertFalse(activity.isFinishing());
    }
}
