/*
 * Exercises the home tab that lists courses under four CommonTabLayout filter bars (subject,
 * grade, class, term), checking the tab labels, the rows, the parameters each pick sends,
 * pull-to-refresh, and the jump that HomeFragment's static fields request. open() adds a fresh
 * fragment to a bare FragmentActivity and waits until all four bars and the expected number of
 * rows are in, then settles pending work. pick() clicks a tab and settles again, so the stub's
 * last request is the reload that tab caused. tearDown resets the static jump fields because they
 * outlive each test.
 */
package com.sk.ygtx.teacher_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.home.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFamousTeacherFragmentTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own stub server from this
     * initializer.
     */
    private final StubServer server = TestSupport.server();
    private HomeFamousTeacherFragment f;

    @After
    public void tearDown() {
        // These fields are static and would carry a jump into the next test if left set.
        HomeFragment.hasHomeJump = false;
        HomeFragment.mskcBookId = 0;
    }

    /** Shows the tab as HomePageActivity does and waits for the four filter bars and the books. */
    private RecyclerView open() {
        return open(2);
    }

    private RecyclerView open(int books) {
        TestSupport.saveSession("s1");
        f = new HomeFamousTeacherFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.homeFamousRecyclerView;
        // Expected tab counts: four subjects and three each for grade, class and term, tab 0 of
        // each being the "all" label checked below.
        TestSupport.await(() -> f.hftSubjectRecyclerView.getTabCount() == 4 && f.hftGradeRecyclerView.getTabCount() == 3
                && f.hftClassRecyclerView.getTabCount() == 3 && f.hftTermRecyclerView.getTabCount() == 3
                && list.getAdapter().getItemCount() == books);
        TestSupport.settle();
        return list;
    }

    private static void pick(CommonTabLayout tabs, int position) {
        ((View) tabs.getTitleView(position).getParent()).performClick();
        TestSupport.settle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCoursesUnderTheFilterBarsAndOpensOne() {
        RecyclerView list = open();
        assertEquals("学科", f.hftSubjectRecyclerView.getTitleView(0).getText().toString());
        assertEquals("数学", f.hftSubjectRecyclerView.getTitleView(1).getText().toString());
        assertEquals("七年级", f.hftGradeRecyclerView.getTitleView(1).getText().toString());
        assertEquals("专题课", f.hftClassRecyclerView.getTitleView(2).getText().toString());
        assertEquals("下册", f.hftTermRecyclerView.getTitleView(2).getText().toString());

        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("七年级数学名师精讲", text(row.itemView, R.id.home_jt_title_text_view));
        assertEquals("数学", text(row.itemView, R.id.home_jt_subject_text_view));
        assertEquals("七年级上册", text(row.itemView, R.id.home_jt_grade_text_view));
        assertEquals("24", text(row.itemView, R.id.home_jt_node_num_text_view));
        row.itemView.performClick();
        Intent course = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(FamousCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("7001", course.getStringExtra("bookid"));
    }

    @Test
    public void eachFilterBarNarrowsTheListAndANewSubjectClearsTheGrade() {
        RecyclerView list = open();
        pick(f.hftSubjectRecyclerView, 1);
        // Subject tab 1 sends subjectid 1 and grade tab 1 sends gradeid 7, both with the list
        // module code.
        pick(f.hftGradeRecyclerView, 1);
        assertEquals("60003101", server.lastModule());
        assertEquals("1", server.lastParams().get("subjectid").getAsString());
        assertEquals("7", server.lastParams().get("gradeid").getAsString());
        pick(f.hftClassRecyclerView, 2);
        pick(f.hftTermRecyclerView, 1);
        // Taken once, so the three checks read the same request, the one the term pick caused.
        JsonObject sent = server.lastParams();
        assertEquals("2", sent.get("typeid").getAsString());
        assertEquals("1", sent.get("partid").getAsString());
        // Changing class and term keeps the grade picked before.
        assertEquals("7", sent.get("gradeid").getAsString());
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("有理数专题课", text(row.itemView, R.id.home_jt_title_text_view));

        // Subject tab 3 resets the grade bar to tab 0 and rebuilds it from that subject's grades.
        pick(f.hftSubjectRecyclerView, 3);
        assertEquals(0, f.hftGradeRecyclerView.getCurrentTab());
        // the subject's own grades: 英语 has courses for 七年级 only
        TestSupport.await(() -> f.hftGradeRecyclerView.getTabCount() == 2);
        pick(f.hftTermRecyclerView, 2);
        assertEquals("3", server.lastParams().get("subjectid").getAsString());
        // With the grade cleared, gradeid is sent as an empty string, while the class pick (typeid
        // 2) stays.
        assertEquals("", server.lastParams().get("gradeid").getAsString());
        assertEquals("2", server.lastParams().get("typeid").getAsString());
    }

    @Test
    public void pullingDownReloadsTheListPastItsCache() {
        RecyclerView list = open();
        // the first load may come from the cache; a refresh must ask the server again
        server.reset();
        // setRefreshing(true) puts the layout in the state a pull leaves it in; calling onRefresh
        // directly then stands in for the gesture.
        f.mSwipeRefreshLayout.setRefreshing(true);
        f.onRefresh();
        TestSupport.await(() -> !f.mSwipeRefreshLayout.isRefreshing());
        assertEquals("60003101", server.lastModule());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aRefreshUnderAClassDoesNotGiveItsCoursesToALaterOpen() {
        RecyclerView list = open();
        pick(f.hftClassRecyclerView, 2);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        f.mSwipeRefreshLayout.setRefreshing(true);
        f.onRefresh();
        TestSupport.await(() -> !f.mSwipeRefreshLayout.isRefreshing());
        // a new tab has no class picked: both courses, not the refreshed 专题课 one
        open(2);
    }

    @Test
    public void aJumpFromHomeSelectsItsClass() {
        // HomeFragment's shortcut buttons set these before showing this tab
        HomeFragment.hasHomeJump = true;
        // Book id 2 matches the class tab at index 2, which the jump is expected to select.
        HomeFragment.mskcBookId = 2;
        // the jump's class (专题课) lists its one course
        open(1);
        assertEquals(2, f.hftClassRecyclerView.getCurrentTab());
        // The fragment clears the flag once it has used it, so a later open is not treated as a
        // jump.
        assertFalse(HomeFragment.hasHomeJump);
        f.onRefresh();
        // The jump's class must also survive a refresh, so typeid 2 is checked on the request the
        // refresh made.
        TestSupport.await(() -> !f.mSwipeRefreshLayout.isRefreshing() && "60003101".equals(server.lastModule()));
        assertEquals("2", server.lastParams().get("typeid").getAsString());
    }
}
