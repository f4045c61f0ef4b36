/*
 * Drives PersonalQuestionActivity and its list pages against the stub server, for both user types
 * stored under "usertype" in the "info" preferences. open prepares the session and user type,
 * starts the activity, and waits until the page whose arguments carry menutype 1 has two rows;
 * page then holds that view for the rest of the test. Tests check the requests the server recorded
 * (lastModule, lastParams) after searching, filtering and paging. They pick filter entries from
 * the latest popup window through choose.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.question.QuestionDetailsActivity;
import com.sk.ygtx.question.QuestionListActivity;
import com.sk.ygtx.question.student.SubmitQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The questions screen and its list tabs (PersonalQuestionFragment). */
@RunWith(RobolectricTestRunner.class)
public class PersonalQuestionActivityTest {
    /**
     * Records requests and holds canned answers; it is assigned in open, so it stays null until a
     * test calls open.
     */
    private StubServer server;
    private PersonalQuestionActivity a;
    /**
     * View of the menutype 1 list page; it is assigned inside open's await condition as a side
     * effect of polling.
     */
    private View page;

    private void open(String userType) {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // The user type must be written before the activity is built, because the tabs and buttons
        // differ by it: "2" gives the student tabs, "1" the teacher ones.
        RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE).edit().putString("usertype", userType).apply();
        a = Robolectric.buildActivity(PersonalQuestionActivity.class).setup().get();
        // firstPage returns null until the list fragment has a view, so the condition both
        // captures page and requires the first load of two rows.
        TestSupport.await(() -> (page = firstPage()) != null && ((ListView) page.findViewById(R.id.listView)).getCount() == 2);
    }

    @Test
    public void studentSeesAsksAndSearchesTheirQuestions() {
        open("2");
        assertEquals("未答", ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).getText().toString());
        ListView list = page.findViewById(R.id.listView);
        // Position 1 is the second row, whose question id is expected to be 1202.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1202, detail.getIntExtra("questionid", 0));

        click(a.findViewById(R.id.send));
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(SubmitQuestionActivity.class.getName(), ask.getComponent().getClassName());
        // After RESULT_OK from the ask screen, another screen titled "在线答疑" is expected to start.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, null);
        assertEquals("在线答疑", shadowOf(a).getNextStartedActivity().getStringExtra("title"));

        EditText keyword = a.findViewById(R.id.homeKw);
        keyword.setText("方程");
        // onEditorAction fires the search listener as the keyboard action would; the request must
        // carry keywords and menutype 1 under module "1010".
        keyword.onEditorAction(0);
        // lastParams can still hold an earlier request, so the wait checks for the keyword value
        // itself.
        TestSupport.await(() -> server.lastParams().has("keywords") && "方程".equals(server.lastParams().get("keywords").getAsString()));
        assertEquals("1010", server.lastModule());
        assertEquals(1, server.lastParams().get("menutype").getAsInt());
        TestSupport.await(() -> ((ListView) page.findViewById(R.id.listView)).getCount() == 1);
    }

    @Test
    public void teacherSeesTheTabsToAnswerAndOpensTheOpenQuestions() {
        open("1");
        // For a teacher the last request is expected under module "1011" rather than the student's
        // "1010".
        assertEquals("1011", server.lastModule());
        assertEquals("待答", ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.send).getVisibility());
        click(a.findViewById(R.id.aSend));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("在线答疑", open.getStringExtra("title"));
    }

    @Test
    public void filtersByStatusAndSubject() {
        open("2");
        assertEquals("付费", ((TextView) page.findViewById(R.id.zf)).getText().toString());
        click(page.findViewById(R.id.zt));
        // Entry 1 of the status popup is expected to send replystatus 0.
        choose(1);
        TestSupport.await(() -> server.lastParams().has("replystatus"));
        assertEquals(0, server.lastParams().get("replystatus").getAsInt());

        // Kept so the next wait can tell the subject popup from the status one, since popup()
        // returns whichever popup was shown last.
        PopupWindow statusPopup = popup();
        click(page.findViewById(R.id.subject));
        TestSupport.await(() -> popup() != statusPopup && popup().isShowing());
        choose(2);
        TestSupport.await(() -> server.lastParams().has("subjectid"));
        assertEquals(2, server.lastParams().get("subjectid").getAsInt());
        // replystatus 0 is still sent, so the earlier status filter survives a subject change.
        assertEquals(0, server.lastParams().get("replystatus").getAsInt());
    }

    @Test
    public void aFilterPickedAfterLoadingMoreAsksForTheFirstPage() {
        open("2");
        ListView list = page.findViewById(R.id.listView);
        // onScroll reports first item 0 with 2 visible of 2 in total, which is the end of the
        // list; the idle state change then requests page 1, and that answer has no more data.
        shadowOf(list).getOnScrollListener().onScroll(list, 0, 2, 2);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestSupport.await(() -> "没有更多数据啦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.lastParams().get("pagenum").getAsInt());

        click(page.findViewById(R.id.zt));
        choose(1);
        TestSupport.await(() -> server.lastParams().has("replystatus"));
        // Choosing a filter resets pagenum to 0 even though page 1 was already requested.
        assertEquals(0, server.lastParams().get("pagenum").getAsInt());
        // only the one unanswered question is listed
        TestSupport.await(() -> list.getCount() == 1);
    }

    @Test
    public void aFailedSubjectListClosesItsLoadingDialog() {
        open("2");
        // With subjectlist replaced by a string for module "10100100", the test waits for the
        // failure toast and then checks that the loading dialog is no longer showing.
        server.answer("10100100").addProperty("subjectlist", "none");
        click(page.findViewById(R.id.subject));
        TestSupport.await(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private View firstPage() {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each list page carries its menutype in its arguments; menutype 1 selects the first
            // tab's page.
            if (f.getView() != null && f.getArguments().getInt("menutype") == 1) {
                return f.getView();
            }
        }
        return null;
    }

    private static PopupWindow popup() {
        // Robolectric records popups per application; this returns the most recently shown one,
        // which may no longer be showing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks an entry of the filter popup that is showing. */
    private static void choose(int position) {
        ((GridView) popup().getContentView().findViewById(R.id.fillGridView)).performItemClick(null, position, position);
    }

    /** Clicks, then lets ButterKnife's click guard open again (it does so in a post). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
