/*
 * Tests ExtendRecordActivity, which shows a total of invited people, the reward, and a ViewPager
 * of one recycler list per user type, with tabs titled by count. Helpers find a page's
 * RecyclerView, lay it out at a fixed size so rows exist, and read a name from a row. The test
 * switches tabs by clicking a title's parent and checks the second page.
 */
package com.sk.ygtx.extend;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendRecordActivityTest {

    @Test
    public void showsTheCountsAndThePeopleOfEachTab() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        ExtendRecordActivity a = Robolectric.buildActivity(ExtendRecordActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.extend_record_view_pager);
        // The pager adapter is set once the answer is in, so the counts are filled by then.
        TestSupport.await(() -> pager.getAdapter() != null);
        assertEquals("3", text(a.findViewById(R.id.extend_number_people_text_view)));
        assertEquals("+30", text(a.findViewById(R.id.extend_reward_text_view)));
        CommonTabLayout tabs = a.findViewById(R.id.extend_record_tab_layout);
        assertEquals("普通用户(2人)", text(tabs.getTitleView(0)));
        assertEquals("会员用户(1人)", text(tabs.getTitleView(1)));
        // Page 0, row 1: the second ordinary user.
        assertEquals("王芳", name(pager, 0, 1));

        ((View) tabs.getTitleView(1).getParent()).performClick();
        TestSupport.await(() -> pager.getCurrentItem() == 1);
        assertEquals(1, list(pager, 1).getAdapter().getItemCount());
        assertEquals("赵强", name(pager, 1, 0));
    }

    /**
     * The page's view may not be attached yet, so the helper waits for a child at that index.
     */
    private static RecyclerView list(ViewPager pager, int page) {
        TestSupport.await(() -> pager.getChildCount() > page);
        RecyclerView list = pager.getChildAt(page).findViewById(R.id.extend_record_recycler_view);
        // Laid out at 1080x1920 with exact specs, the RecyclerView binds its visible rows. Unlaid,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Fails with a NullPointerException if the row is not laid out within the list's height.
     */
    private static String name(ViewPager pager, int page, int row) {
        return text(list(pager, page).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.record_user_name_text_view));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
