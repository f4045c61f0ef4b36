/*
 * Opens the courseware activity, whose layout hosts the home fragment. It checks that the subject
 * list from module 20001000 of the stub server becomes one tab and one pager page per subject, and
 * that tapping a tab moves the pager. It also checks that a failed answer shows its error text and
 * leaves the pager without an adapter.
 */
package com.sk.ygtx.courseware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CoursewareHomeFragmentTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /** The courseware as 精品课件 opens it: the courseware activity, whose layout holds the fragment. */
    private CoursewareActivity open() {
        return Robolectric.buildActivity(CoursewareActivity.class).setup().get();
    }

    @Test
    public void showsATabAndAPagePerSubjectAndSwitchesWithTheTab() {
        CoursewareActivity a = open();
        ViewPager pager = a.findViewById(R.id.course_book_view_pager);
        // The adapter is set only once the subject list arrives, so counts are read after this
        // wait.
        TestSupport.await(() -> pager.getAdapter() != null);
        CommonTabLayout tabs = a.findViewById(R.id.course_ware_subject_tab);

        // The stub lists two subjects, the second titled 英语.
        assertEquals(2, tabs.getTabCount());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("英语", tabs.getTitleView(1).getText().toString());
        ((View) tabs.getTitleView(1).getParent()).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aServerErrorIsShownAndNoPagesAppear() {
        // Both properties go on the same answer: result 1 marks it failed, and error is the text
        // the toast must show.
        server.answer("20001000").addProperty("result", "1");
        server.answer("20001000").addProperty("error", "课件分类加载失败");
        CoursewareActivity a = open();
        TestSupport.await(() -> "课件分类加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // No adapter means no pages were built from the failed answer.
        assertNull(((ViewPager) a.findViewById(R.id.course_book_view_pager)).getAdapter());
    }
}
