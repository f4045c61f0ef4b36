/*
 * Drives HomePageActivity under Robolectric against TestSupport's StubServer, with a saved
 * session. The first test clicks each bottom tab in turn and checks that exactly one fragment, of
 * the expected type under the expected tag, is visible after each click, and that going back to
 * the home tab reuses its first fragment. The second opens the task-book tab, goes through
 * BookVideoPreviewActivityTest.addToTaskBook, delivers the resulting intent back to the activity,
 * then waits for the tab's list to be rebuilt with the added book.
 */
package com.sk.ygtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import com.sk.ygtx.answer_course.BookVideoPreviewActivity;
import com.sk.ygtx.answer_course.BookVideoPreviewActivityTest;
import com.sk.ygtx.courseware.CoursewareHomeFragment;
import com.sk.ygtx.home.HomeFragment;
import com.sk.ygtx.mall.HomeMallHomeFragment;
import com.sk.ygtx.navigation.NavigationFragment;
import com.sk.ygtx.personal.PersonalFragment;
import com.sk.ygtx.taskbook.TaskBookHomeFragment;
import com.sk.ygtx.teacher_course.HomeFamousTeacherFragment;
import com.sk.ygtx.wrongbook_new.WrongBookNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    @Test
    public void eachTabShowsItsOwnFragmentAndHidesTheOthers() {
        // The server and the session are set before setup(), since setup() runs the activity's
        // creation at once.
        TestSupport.server();
        TestSupport.saveSession("s1");
        HomePageActivity a = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // buttons, tags and types are read at the same index i; home comes last, so the loop ends
        // back on tab1.
        int[] buttons = {R.id.home_rb_classification, R.id.home_rb_errorbook, R.id.home_rb_mine, R.id.home_rb_courseware,
                R.id.home_rb_mall, R.id.home_rb_taskbook, R.id.home_rb_famous_teacher, R.id.home_rb_home};
        // For example, at i 1 the errorbook button must show tag tab3 holding a
        // WrongBookNewFragment.
        String[] tags = {"tab2", "tab3", "tab4", "tab5", "tab6", "tab7", "tab8", "tab1"};
        Class<?>[] types = {NavigationFragment.class, WrongBookNewFragment.class, PersonalFragment.class,
                CoursewareHomeFragment.class, HomeMallHomeFragment.class, TaskBookHomeFragment.class,
                HomeFamousTeacherFragment.class, HomeFragment.class};
        FragmentManager fm = a.getSupportFragmentManager();
        // Taken before any click, so the final identity check can tell reuse from re-creation.
        Fragment home = fm.findFragmentByTag("tab1");
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            // Runs what the click posted to the main looper, such as fragment transactions, before
            // the checks.
            ShadowLooper.idleMainLooper();
            Fragment shown = fm.findFragmentByTag(tags[i]);
            assertTrue(tags[i], types[i].isInstance(shown) && shown.isVisible());
            // Counts every visible fragment the manager holds; exactly 1 means every other tab was
            // hidden.
            int visible = 0;
            for (Fragment f : fm.getFragments()) {
                visible += f.isVisible() ? 1 : 0;
            }
            assertEquals(tags[i], 1, visible);
        }
        // back on the first tab: the same fragment shows again, not a new one
        assertTrue(home == fm.findFragmentByTag("tab1"));
    }

    @Test
    public void returningFromAddingABookToTheOpenTaskBookAsksForItsListAgain() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // Makes the 16001000 answer carry an empty booklist, so the tab first shows its empty-list
        // row.
        server.answer("16001000").add("booklist", new JsonArray());
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity a = controller.get();
        a.findViewById(R.id.home_rb_taskbook).performClick();
        // await polls until the list has bound row 0.
        TestSupport.await(() -> ((RecyclerView) a.findViewById(R.id.task_book_home_recycler_view)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView list = a.findViewById(R.id.task_book_home_recycler_view);
        // Kept so the later wait can tell when the list's adapter has been replaced.
        RecyclerView.Adapter shown = list.getAdapter();
        // the empty list's tap leads to the book list; 加入作业本 there comes back to this tab as rd 14
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Book 5001 is added through the preview screen's helper, which returns the preview
        // activity.
        BookVideoPreviewActivity preview = BookVideoPreviewActivityTest.addToTaskBook(a, 5001);
        // Hands the intent the preview started back to the same HomePageActivity, as a real return
        // to it would.
        controller.newIntent(shadowOf(preview).getNextStartedActivity());
        // Both conditions are needed, because a new adapter alone may not yet have laid out row 0.
        TestSupport.await(() -> list.getAdapter() != shown && list.findViewHolderForAdapterPosition(0) != null);
        // The row's title shows that the rebuilt list came from a fresh answer, not from the
        // first, empty one.
        assertEquals("七年级数学同步讲解", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.book_list_ctb_title_text_view)).getText().toString());
        // The task-book tab, tag tab7, must still be the one showing after the new intent.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("tab7").isVisible());
    }
}
