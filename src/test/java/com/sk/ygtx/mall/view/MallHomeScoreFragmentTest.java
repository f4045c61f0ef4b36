/*
 * Tests the points-goods page, which is the third page of the mall home pager. It moves the pager
 * to index 2, waits for the goods list and checks its rows. It then filters by a type, opens one
 * item and follows the more button.
 */
package com.sk.ygtx.mall.view;

import static com.sk.ygtx.mall.HomeMallHomeFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.activity_score.MineScoreConsumeActivity;
import com.sk.ygtx.activity_score.StudyGoodsDetailsActivity;
import com.sk.ygtx.mall.HomeMallHomeFragmentTest;
import com.sk.ygtx.mall.MallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MallHomeScoreFragmentTest {

    /**
     * Reads a TextView inside a list row, whereas the shared text helper used in the other tests
     * takes an activity.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheGoodsForPointsByTypeAndOpensOne() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        MallActivity a = HomeMallHomeFragmentTest.open();
        TestSupport.await(() -> ((ViewPager) a.findViewById(R.id.mall_home_view_pager)).getAdapter() != null);
        ((ViewPager) a.findViewById(R.id.mall_home_view_pager)).setCurrentItem(2);
        TestSupport.await(() -> a.findViewById(R.id.mall_home_score_recycler_view) != null
                && ((RecyclerView) a.findViewById(R.id.mall_home_score_recycler_view)).getAdapter() != null);
        RecyclerView types = a.findViewById(R.id.mall_home_score_type_recycler_view);
        RecyclerView goods = a.findViewById(R.id.mall_home_score_recycler_view);
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals(2, goods.getAdapter().getItemCount());
        View first = row(goods, 0);
        assertEquals("晨光中性笔", text(first, R.id.mall_home_score_title_text_view));
        // The first row shows its points price and its exchanged count as the app formats them
        // from the canned answer.
        assertEquals("200积分", text(first, R.id.mall_home_score_number_text_view));
        assertEquals("已兑35件", text(first, R.id.mall_home_score_surplus_number_text_view));

        row(types, 2).performClick();
        TestSupport.await(() -> goods.getAdapter().getItemCount() == 1);
        // Tapping type row 2 reloads the goods for type id 32, and one item comes back.
        assertEquals("32", server.lastParams().get("typeid").getAsString());

        row(goods, 0).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(StudyGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the item's id, 602, as the applianceid int extra.
        assertEquals(602, details.getIntExtra("applianceid", 0));

        a.findViewById(R.id.mall_home_score_more_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper drains, the more button has started the points consume screen.
        assertEquals(MineScoreConsumeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
