/*
 * Tests the Q&A screen of a book. setUp grants the storage, audio and camera permissions, opens
 * the screen for book "7", and waits for its first question row. tearDown takes the activity
 * through pause, stop and destroy. The static helpers reach into rows, nested answer lists, the
 * question's own voice bar, popup menus and the picture viewer's pager. Forms started by the
 * screen are built by hand from the captured intent, and the list is then checked for the result.
 * The "h3000dp" qualifier gives a tall screen, so a page of rows can be laid out at once.
 */
package com.sk.ygtx.taskbook_answer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.taskbook_answer.util.AudioPlayer;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class BookAnswerActivityTest {
    private StubServer server;
    /**
     * The controller is kept so tearDown can end the lifecycle of the activity built in setUp.
     */
    private ActivityController<BookAnswerActivity> controller;
    private BookAnswerActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BookAnswerActivity.class).putExtra("bookid", "7");
        controller = Robolectric.buildActivity(BookAnswerActivity.class, i).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.answer_recycler_view);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
    }

    @After
    public void tearDown() {
        // A second activity built inside a test needs its own teardown, as the no-book case does.
        controller.pause().stop().destroy();
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each question row holds its own RecyclerView of answers, so answer counts are per question.
     */
    static RecyclerView answers(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.vertical_comment_widget);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Scrolls to the last row and lets the list come to rest, as a finger does. */
    static void scrollToEnd(RecyclerView list) {
        // scrollToPosition alone does not change the scroll state. setScrollState is not public,
        // so it is called by reflection, going from dragging to idle. Scroll listeners that act on
        // the change to idle then run as they would after a real swipe.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
    }

    /** The question's own voice bar (the answers below it have theirs too). */
    static View voiceBar(View row) {
        // Only the row's direct children are searched. A qsv_layout inside an answer further down
        // is never returned. Returns null when the row has no such child.
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            if (((ViewGroup) row).getChildAt(i).getId() == R.id.qsv_layout) {
                return ((ViewGroup) row).getChildAt(i);
            }
        }
        return null;
    }

    static void choose(int menuItemId) {
        // Picks an item by calling the click listener of the most recently shown popup menu with
        // the item of the given id.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        ((ShadowPopupMenu) Shadow.extract(menu)).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(menuItemId));
    }

    @Test
    public void showsTheBooksQuestionsWithTheirPicturesVoiceAndAnswers() throws Exception {
        // The first request is module 22001000 for book "7", page "1", and it fills ten rows.
        assertEquals("22001000", server.lastModule());
        assertEquals("7", server.lastParams().get("bookid").getAsString());
        assertEquals("1", server.lastParams().get("pn").getAsString());
        assertEquals(10, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("第3题的解题思路是什么？", text(first, R.id.txt_content));
        assertEquals("学生1", text(first, R.id.txt_user_name));
        assertEquals(1, ((NineGridView) first.findViewById(R.id.nine_grid_view)).getImageViews().size());
        assertEquals(View.VISIBLE, voiceBar(first).getVisibility());
        // the voice plays from the server
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        voiceBar(first).findViewById(R.id.qsv_iv_voiceLine).performClick();
        // AudioPlayer keeps its player in a static field, read here by reflection. The shadow's
        // data source is then checked against the served question voice file.
        MediaPlayer player = ReflectionHelpers.getStaticField(AudioPlayer.class, "mediaPlayer");
        TestSupport.assertServes(ReflectionHelpers.getField(shadowOf(player).getDataSource(), "dataSource"), "files/answer/q401.mp3");
        assertEquals(View.GONE, voiceBar(row(list, 1)).getVisibility());
        // The nested answer list is filled after the row itself, so the test waits until its
        // second answer is laid out.
        TestSupport.await(() -> answers(list, 0).findViewHolderForAdapterPosition(1) != null);
        View answer = answers(list, 0).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小明: 先去括号再合并同类项", text(answer, R.id.txt_comment));
        // a text answer shows no voice bar
        assertEquals(View.GONE, answer.findViewById(R.id.qsv_layout).getVisibility());
    }

    @Test
    public void scrollingToTheEndAppendsPagesUntilAShortOne() {
        // Page 1 holds ten questions. Reaching the end asks for page "2", whose two questions give
        // twelve rows. A page shorter than ten marks the end, so the next scroll only shows a
        // toast and leaves twelve rows.
        scrollToEnd(list);
        // page 2: the book's last two questions, a short page
        TestSupport.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("2", server.lastParams().get("pn").getAsString());
        // Row 10 is the first row of page 2. It must be scrolled into layout before its holder
        // exists.
        list.scrollToPosition(10);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(10) != null);
        assertEquals("有理数的乘法法则怎么记？", text(row(list, 10), R.id.txt_content));
        scrollToEnd(list);
        assertEquals("没有更多了哦", ShadowToast.getTextOfLatestToast());
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void anAnswerGivenToAQuestionShowsUnderIt() {
        // The popup's second child is the answer action, which starts the answer form for question
        // 402 of book 7. The form is built by hand from that intent, since the test environment
        // only records starts.
        row(list, 1).findViewById(R.id.img_click_praise_or_comment).performClick();
        ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("回答", ((TextView) popup.getChildAt(1)).getText().toString());
        popup.getChildAt(1).performClick();
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookAnswerSubmitActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("7", answer.getStringExtra("bookid"));
        assertEquals("402", answer.getStringExtra("questionid"));
        BookAnswerSubmitActivity form = Robolectric.buildActivity(BookAnswerSubmitActivity.class, answer).setup().get();
        ((EditText) form.findViewById(R.id.word_edit_text_view)).setText("移项后要变号");
        form.findViewById(R.id.answer_submit_bt).performClick();
        TestSupport.await(form::isFinishing);
        // under the question answered, and only there
        TestSupport.await(() -> answers(list, 1).getAdapter().getItemCount() == 1);
        assertEquals(2, answers(list, 0).getAdapter().getItemCount());
    }

    @Test
    public void deletingAnAnswerTakesItFromTheQuestion() {
        TestSupport.await(() -> answers(list, 0).findViewHolderForAdapterPosition(0) != null);
        // A long press on an answer's text opens a menu, and delete sends module 22003100 with the
        // answer id and its question id. The first question then goes from two answers to one.
        answers(list, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_comment).performLongClick();
        choose(R.id.delete);
        TestSupport.await(() -> answers(list, 0).getAdapter().getItemCount() == 1);
        assertEquals("22003100", server.lastModule());
        assertEquals("501", server.lastParams().get("ansid").getAsString());
        assertEquals("401", server.lastParams().get("questionid").getAsString());
    }

    @Test
    public void aLongPressOnAPictureAsksAboutIt() throws Exception {
        // Tapping a picture opens the image viewer. A long press on its first page asks, through a
        // dialog, whether to ask about that picture. Confirming starts the answer form with the
        // picture's URL and question 401.
        NineGridView grid = row(list, 0).findViewById(R.id.nine_grid_view);
        grid.getImageViews().get(0).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager pager = findPager(activity.findViewById(R.id.image_watcher));
        pager.getChildAt(0).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookAnswerSubmitActivity.class.getName(), started.getComponent().getClassName());
        TestSupport.assertServes(started.getStringExtra("URL"), "files/answer/q401.jpg");
        assertEquals("401", started.getStringExtra("questionid"));
    }

    /**
     * Only direct children are checked. Returns null when the viewer holds no ViewPager at that
     * level.
     */
    static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aNewQuestionIsAskedFromTheAddMenuAndThenListed() {
        // The add button opens a menu, and the pictures item starts the question form for book
        // "7". After submitting, the new question shows at row 0, ahead of the earlier first
        // question.
        activity.findViewById(R.id.add_question_view).performClick();
        choose(R.id.type_images);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionSubmitActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("7", ask.getStringExtra("bookid"));
        QuestionSubmitActivity form = Robolectric.buildActivity(QuestionSubmitActivity.class, ask).setup().get();
        ((EditText) form.findViewById(R.id.word_edit_text_view)).setText("这道题怎么做？");
        form.findViewById(R.id.answer_submit_bt).performClick();
        TestSupport.await(form::isFinishing);
        // the newest question comes first
        list.scrollToPosition(0);
        TestSupport.await(() -> "这道题怎么做？".equals(text(row(list, 0), R.id.txt_content)));
        assertEquals("第3题的解题思路是什么？", text(row(list, 1), R.id.txt_content));
    }

    @Test
    public void withoutABookNoQuestionCanBeAdded() {
        // The intent has no "bookid" extra, so the add button stays invisible. This controller is
        // not the one tearDown ends, so it is torn down here.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BookAnswerActivity.class);
        ActivityController<BookAnswerActivity> other = Robolectric.buildActivity(BookAnswerActivity.class, i).setup();
        assertEquals(View.INVISIBLE, other.get().findViewById(R.id.add_question_view).getVisibility());
        other.pause().stop().destroy();
    }
}
