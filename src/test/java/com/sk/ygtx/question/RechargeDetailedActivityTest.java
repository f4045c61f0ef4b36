/*
 * Robolectric test of the recharge history. It opens the screen, waits for the first page and
 * checks the module, the balance and a row. It then reports the list's end to its scroll listener
 * and expects page 2 to be appended. Finally it takes the activity through a stop and restart and
 * expects the list to be loaded again from page 0, replacing the earlier rows.
 */
package com.sk.ygtx.question;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeDetailedActivityTest {

    @Test
    public void listsTheRechargesAndStartsOverOnReturn() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // The controller is kept so the test can later drive the same activity through its
        // lifecycle.
        ActivityController<RechargeDetailedActivity> controller = Robolectric.buildActivity(RechargeDetailedActivity.class).setup();
        RechargeDetailedActivity a = controller.get();
        ListView list = a.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter() != null);
        assertEquals("50001", server.lastModule());
        assertEquals("120.5", ((TextView) a.findViewById(R.id.money)).getText().toString());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("30.0", ((TextView) row.findViewById(R.id.money)).getText().toString());
        assertEquals("2019-02-01 10:00", ((TextView) row.findViewById(R.id.time)).getText().toString());

        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        // 2 visible rows out of 2 puts the end of the list on screen. The idle state that follows
        // asks for the next page, bringing the count to 4.
        scroll.onScroll(list, 0, 2, 2);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestSupport.await(() -> list.getAdapter().getCount() == 4);
        assertEquals("2019-01-02 20:12", ((TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.time)).getText().toString());

        // back from recharging: the first page again, not appended
        controller.pause().stop().restart().start().resume();
        TestSupport.await(() -> list.getAdapter().getCount() == 2);
        // The reload asks for page 0 again rather than continuing from the last page.
        assertEquals(0, server.lastParams().get("pagenum").getAsInt());
    }
}
