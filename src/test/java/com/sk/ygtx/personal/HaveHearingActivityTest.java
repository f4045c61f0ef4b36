/*
 * Checks that HaveHearingActivity builds three tabs, fills the first tab's list from the stub
 * server and starts HearingContentListActivity with the tapped book's extras. A second test
 * expects the error toast when the server answer carries result "1". The helpers work together:
 * page finds a tab's fragment by its "type" argument, firstPageList waits for the first one, and
 * row forces a layout so the RecyclerView has created view holders to read.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.hearing.HearingContentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HaveHearingActivityTest {

    @Test
    public void listsTheHearingBooksOfATabAndOpensOne() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        HaveHearingActivity a = Robolectric.buildActivity(HaveHearingActivity.class).setup().get();
        SlidingTabLayout tabs = a.findViewById(R.id.have_hearing_tab_layout);
        assertEquals(3, tabs.getTabCount());
        // getTitleView is zero-based, so index 2 is the third and last of the three tabs.
        assertEquals("古诗文", tabs.getTitleView(2).getText().toString());
        RecyclerView list = firstPageList(a);
        // The wait checks both the item count and that row 0 exists with its title view, because
        // the adapter can report two items before layout has created any holder.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2 && row(list, 0).findViewById(R.id.hearing_book_list_title_text_view) != null);
        View row = row(list, 0);
        assertEquals("七年级英语同步听力", ((TextView) row.findViewById(R.id.hearing_book_list_title_text_view)).getText().toString());
        assertEquals("[人教版]·七年级(上册)", ((TextView) row.findViewById(R.id.hearing_book_list_cover_edition_text_view)).getText().toString());
        assertEquals("36个听力", ((TextView) row.findViewById(R.id.hearing_book_list_node_num_text_view)).getText().toString());

        // The click goes to the row's item view; the extras read below all come back as strings,
        // so "701" and "36" are compared as text.
        row.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(HearingContentListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("701", open.getStringExtra("bookid"));
        assertEquals("1", open.getStringExtra("type"));
        assertEquals("36", open.getStringExtra("num1"));
        assertEquals("1200", open.getStringExtra("num2"));

        // each tab lists the books of its own type
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.have_hearing_view_pager)).setCurrentItem(2);
        // Page index 2 holds the fragment whose "type" argument is "3", so in this screen a tab's
        // position and its type string differ by one.
        TestSupport.await(() -> page(a, "3") != null);
        RecyclerView poems = page(a, "3").getView().findViewById(R.id.have_hearing_recycler_view);
        TestSupport.await(() -> poems.getAdapter().getItemCount() == 1 && row(poems, 0).findViewById(R.id.hearing_book_list_title_text_view) != null);
        assertEquals("初中必背古诗文", ((TextView) row(poems, 0).findViewById(R.id.hearing_book_list_title_text_view)).getText().toString());
    }

    @Test
    public void tellsWhenTheServerFails() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // answer returns the JSON object the server sends for that module; adding result "1" to it
        // before the activity is built makes the first load fail.
        server.answer("10015000").addProperty("result", "1");
        Robolectric.buildActivity(HaveHearingActivity.class).setup();
        TestSupport.await(() -> "请求出错".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView firstPageList(HaveHearingActivity a) {
        TestSupport.await(() -> page(a, "1") != null);
        return page(a, "1").getView().findViewById(R.id.have_hearing_recycler_view);
    }

    /**
     * Returns the first fragment that has a view and whose "type" argument matches, or null;
     * skipping view-less fragments keeps getView() from returning null to the caller.
     */
    private static Fragment page(HaveHearingActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && type.equals(f.getArguments().getString("type"))) {
                return f;
            }
        }
        return null;
    }

    /**
     * Measuring and laying out at 1080 by 1920 on every call makes the list bind holders for the
     * visible positions; returning null instead of throwing lets await conditions poll it
     * repeatedly.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
