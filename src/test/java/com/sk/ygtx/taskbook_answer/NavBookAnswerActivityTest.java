/*
 * Drives the navigation answers screen under Robolectric against a stub server. A session is saved
 * and storage, audio and camera permissions are granted before the screen is built. Each test
 * starts once the question list has bound its first row. It then works through rows, popups and
 * dialogs and checks either the started intent or the parameters of the stub server's last
 * request. Rows, answer sub-lists, text reading, menu choice, scrolling and the picture pager are
 * reached through helpers shared with BookAnswerActivityTest, so both screens are exercised the
 * same way.
 */
package com.sk.ygtx.taskbook_answer;

import static com.sk.ygtx.taskbook_answer.BookAnswerActivityTest.answers;
import static com.sk.ygtx.taskbook_answer.BookAnswerActivityTest.row;
import static com.sk.ygtx.taskbook_answer.BookAnswerActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.taskbook_answer.view.NineGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** The answers screen of the navigation and the personal page: all questions, no book given. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class NavBookAnswerActivityTest {
    private StubServer server;
    private ActivityController<NavBookAnswerActivity> controller;
    private NavBookAnswerActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // Granted before the activity is built, so the permissions already hold while the screen
        // is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(NavBookAnswerActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.answer_recycler_view);
        // The list fills from an asynchronous request, so waiting for the first bound holder keeps
        // every test from reading an empty list.
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
    }

    @After
    public void tearDown() {
        // Runs the lifecycle through to destroy so each test's screen is torn down before the next
        // test builds its own.
        controller.pause().stop().destroy();
    }

    @Test
    public void showsTheQuestionsAndAppendsTheNextPageAtTheEnd() {
        assertEquals("22001000", server.lastModule());
        // With no book given, the add-question control is hidden but keeps its space, since it is
        // INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.add_question_view).getVisibility());
        assertEquals("这道方程怎么解？", text(row(list, 1), R.id.txt_content));
        BookAnswerActivityTest.scrollToEnd(list);
        // page 2: the last questions of every book
        TestSupport.await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("2", server.lastParams().get("pn").getAsString());
        // Waits until position 12 has a bound holder before rows 11 and 12 are read.
        list.scrollToPosition(12);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(12) != null);
        assertEquals("相反数和倒数怎么区分？", text(row(list, 11), R.id.txt_content));
        assertEquals("Unit 2 的语法填空第4题选什么？", text(row(list, 12), R.id.txt_content));
    }

    @Test
    public void answeringAQuestionOpensTheAnswerForm() {
        row(list, 1).findViewById(R.id.img_click_praise_or_comment).performClick();
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Child 1 of the popup's content is the entry that leads to the answer form.
        popup.getChildAt(1).performClick();
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookAnswerSubmitActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("402", answer.getStringExtra("questionid"));
        // the row's book: the screen itself has none
        assertEquals("7", answer.getStringExtra("bookid"));
    }

    @Test
    public void aLongPressedPictureIsAnsweredUnderItsRowsBook() {
        NineGridView grid = row(list, 0).findViewById(R.id.nine_grid_view);
        grid.getImageViews().get(0).performClick();
        // Idling the main looper lets the image watcher open before its pager is searched.
        ShadowLooper.idleMainLooper();
        BookAnswerActivityTest.findPager(activity.findViewById(R.id.image_watcher)).getChildAt(0).performLongClick();
        // The positive button of the long-press dialog leads to the answer screen, and idling
        // again lets that start run before the intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals("401", answer.getStringExtra("questionid"));
        assertEquals("7", answer.getStringExtra("bookid"));
    }

    @Test
    public void deletingAnAnswerTakesItFromTheQuestion() {
        // Waits for the first question's answer list to bind its first row before long-pressing
        // it.
        TestSupport.await(() -> answers(list, 0).findViewHolderForAdapterPosition(0) != null);
        answers(list, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_comment).performLongClick();
        BookAnswerActivityTest.choose(R.id.delete);
        // The count dropping to 1 shows the answer was removed from the row, and ansid 501 shows
        // which answer the delete request named.
        TestSupport.await(() -> answers(list, 0).getAdapter().getItemCount() == 1);
        assertEquals("501", server.lastParams().get("ansid").getAsString());
    }
}
