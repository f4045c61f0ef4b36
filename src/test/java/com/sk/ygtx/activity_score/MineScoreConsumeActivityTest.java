/*
 * Tests the goods-exchange screen, which loads goods types and goods from module 13005000. setUp
 * waits until both lists have adapters. row() scrolls a list so that the holder at a position
 * exists before it is clicked. The first request sends an empty typeid and lists every good.
 * Picking type row 1 sends typeid "1" and narrows the goods to one, and tapping a good opens its
 * details with its applianceid.
 */
package com.sk.ygtx.activity_score;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineScoreConsumeActivityTest {
    private StubServer server;
    private MineScoreConsumeActivity activity;
    private RecyclerView types;
    private RecyclerView goods;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        activity = Robolectric.buildActivity(MineScoreConsumeActivity.class).setup().get();
        types = activity.findViewById(R.id.score_exchange_type_grid_view);
        goods = activity.findViewById(R.id.score_exchange_recycler_view);
        TestSupport.await(() -> types.getAdapter() != null && goods.getAdapter() != null);
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView keeps holders only for positions it has laid out, so it scrolls first and
        // then waits for the holder to appear.
        list.scrollToPosition(position);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsAllGoodsUnderTheirTypes() {
        // The stub's default answer has 3 types and 2 goods.
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("13005000", server.lastModule());
        // An empty typeid on the first request means goods of every type.
        assertEquals("", server.lastParams().get("typeid").getAsString());
    }

    @Test
    public void aTypeListsItsGoods() {
        row(types, 1).performClick();
        // The new request is sent from the click's handler and answered on another thread, so the
        // test waits for its params instead of asserting at once.
        TestSupport.await(() -> "1".equals(server.lastParams().get("typeid").getAsString()));
        assertEquals("13005000", server.lastModule());
        TestSupport.await(() -> goods.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aGoodOpensItsDetails() {
        row(goods, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyGoodsDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The first good's applianceid is 301. The default of 0 makes a missing extra fail.
        assertEquals(301, started.getIntExtra("applianceid", 0));
    }
}
