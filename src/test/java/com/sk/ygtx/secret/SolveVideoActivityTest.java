/*
 * Drives the solve-video list opened for collection "1", type "3", area "0" and subject "2". The
 * first load sends "searchtype" "0" and shows two lessons. A bought lesson's tag opens
 * PlayVideoComActivity. An unbought lesson's buy button starts BuyActivity for a result, and an OK
 * result with "flag" true marks that row paid. Another test follows a lesson into its player to
 * post a comment, and checks that a famous course's player keeps its own comment list. The grade
 * tab resends the list request with "searchtype" "1" under module 300014000, and a keyword search
 * narrows the list.
 */
package com.sk.ygtx.secret;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.exercisebook.BuyActivity;
import com.sk.ygtx.exercisebook.bean.ExerciseBookContentEntity;
import com.sk.ygtx.play.PlayVideoComActivity;
import com.sk.ygtx.play.PlayVideoFamousCourseActivity;
import com.sk.ygtx.play.VideoEvaluateFamousCourseFragment;
import com.sk.ygtx.play.VideoEvaluateFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SolveVideoActivityTest {

    private StubServer server;
    private SolveVideoActivity a;
    private ListView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // as ProductSubjectActivity opens it for a subject
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SolveVideoActivity.class)
                .putExtra("secretid", "1").putExtra("secretTypeid", "3").putExtra("areaid", "0").putExtra("subjectid", "2");
        a = Robolectric.buildActivity(SolveVideoActivity.class, i).setup().get();
        list = a.findViewById(R.id.listView);
        // Every test starts after the first list answer has been bound.
        TestSupport.await(() -> list.getAdapter() != null);
    }

    /**
     * Builds a fresh row through the adapter with no recycled view and a throwaway parent. Clicks
     * then go through the adapter's listeners without the ListView laying out rows, and each call
     * reflects the item's current state.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, new FrameLayout(a));
    }

    @Test
    public void aBoughtVideoPlaysAndAnotherIsBoughtFirst() throws Exception {
        assertEquals("0", server.lastParams().get("searchtype").getAsString());
        assertEquals(2, list.getAdapter().getCount());
        row(0).findViewById(R.id.tag1).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoComActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("7151", play.getStringExtra("bookcontentid"));
        assertEquals("7100", play.getStringExtra("bookid"));

        row(1).findViewById(R.id.buy).performClick();
        // The buy screen is started for a result. Unlike the play intent, it carries the lesson id
        // as an int extra, 7152.
        ShadowActivity.IntentForResult buy = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BuyActivity.class.getName(), buy.intent.getComponent().getClassName());
        assertEquals(7152, buy.intent.getIntExtra("bookcontentid", 0));
        // its buy page shows the lesson and its price in the pay dialog
        BuyActivity page = Robolectric.buildActivity(BuyActivity.class, buy.intent).setup().get();
        WebView web = page.findViewById(R.id.web);
        // The buy page loads its web content asynchronously, so the URL is null until it does.
        TestSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        TestSupport.assertServes(shadowOf(web).getLastLoadedUrl(), "wk/7152.html");
        page.findViewById(R.id.buy).performClick();
        // The wait requires a dialog that contains the input field, so an earlier dialog without
        // it is not mistaken for the pay dialog.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et) != null);
        assertEquals("5[学豆]", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.priceTv)).getText().toString());
        // Delivering the result to the list screen, with the same request intent, is what updates
        // the item. Its pay status becomes "1" and a freshly built row hides the buy button.
        shadowOf(a).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("flag", true));
        assertEquals("1", ((ExerciseBookContentEntity.BookcontentlistBean) list.getAdapter().getItem(1)).getPaystatus());
        assertEquals(View.GONE, row(1).findViewById(R.id.buy).getVisibility());
    }

    @Test
    public void aCommentOnASolveVideoStaysWithItsLesson() {
        row(0).findViewById(R.id.tag1).performClick();
        TestSupport.onWifi();
        PlayVideoComActivity play = Robolectric.buildActivity(PlayVideoComActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        View tab = fragmentView(play, VideoEvaluateFragment.class);
        ListView comments = tab.findViewById(R.id.listView);
        // Waiting until no dialog is showing means the latest dialog after the comment click is
        // the comment dialog, not a loading one.
        TestSupport.await(() -> comments.getAdapter() != null && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        tab.findViewById(R.id.comment).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et)).setText("压轴题讲透了");
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // The posted comment shows up as one list row, and the count label reads "1".
        TestSupport.await(() -> comments.getAdapter().getCount() == 1);
        assertEquals("1", ((TextView) tab.findViewById(R.id.tv1)).getText().toString());
        // course 7001, whose catalog has lessons of its own, keeps its four comments
        Intent course = new Intent(a, PlayVideoFamousCourseActivity.class).putExtra("type", "1").putExtra("bookcontentid", "7101").putExtra("bookid", "7001");
        // This player is built from a hand-made intent for course 7001 and lesson 7101, not from a
        // click on the list.
        PlayVideoFamousCourseActivity other = Robolectric.buildActivity(PlayVideoFamousCourseActivity.class, course).setup().get();
        View courseTab = fragmentView(other, VideoEvaluateFamousCourseFragment.class);
        ListView courseComments = courseTab.findViewById(R.id.listView);
        // The course's comment list binds two rows while its count label reads "4"; the test
        // checks both.
        TestSupport.await(() -> courseComments.getAdapter() != null && courseComments.getAdapter().getCount() == 2);
        assertEquals("4", ((TextView) courseTab.findViewById(R.id.tv1)).getText().toString());
    }

    private static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        // Fragments attach and inflate their views after start-up, so this waits until one of the
        // wanted type has a view. It then returns the view of the first fragment of that type.
        TestSupport.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void theGradeTabSearchesByGrade() {
        a.findViewById(R.id.grade).performClick();
        // Running the main looper first lets the click's posted work send the new request that the
        // wait then sees.
        ShadowLooper.idleMainLooper();
        TestSupport.await(() -> "1".equals(server.lastParams().get("searchtype").getAsString()));
        assertEquals("300014000", server.lastModule());
        ((EditText) a.findViewById(R.id.homeKw)).setText("动点");
        ((EditText) a.findViewById(R.id.homeKw)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
    }
}
