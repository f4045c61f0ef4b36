/*
 * Checks the textbook picker, whose three subject tabs are linked to a view pager. Selecting a tab
 * moves the pager to the same index, and back finishes the screen.
 */
package com.sk.ygtx.wrongbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.os.Looper;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrongbookSelectTextBookActivityTest {

    @Test
    public void aTabPerSubjectTurnsToItsChapterPage() {
        WrongbookSelectTextBookActivity activity = Robolectric.buildActivity(WrongbookSelectTextBookActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.wrong_book_select_textbook_subject_tab_layout);
        ViewPager pager = activity.findViewById(R.id.wrong_book_select_textbook_view_pager);
        assertEquals(3, tabs.getTabCount());
        // Tab 1 is the second subject, 数学.
        assertEquals("数学", tabs.getTabAt(1).getText().toString());
        // The pager is checked right after select() with no idling, so the tab switch moves the
        // pager synchronously.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
