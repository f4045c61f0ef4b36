/*
 * Runs the mall home screen under Robolectric against the stub server. One test checks that the
 * canned cart count reaches the badge and that the tab bar and the pager each get three pages. The
 * other marks the mall module's answer as failed and expects that answer's error text as a toast.
 */
package com.sk.ygtx.mall;

import static com.sk.ygtx.mall.HomeMallHomeFragmentTest.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MallHomeActivityTest {

    @Test
    public void showsTheCartCountAndTheThreeTabs() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        MallHomeActivity a = Robolectric.buildActivity(MallHomeActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.mall_home_view_pager);
        // The pager gets its adapter only once loading has finished, so the checks below wait for
        // it.
        TestSupport.await(() -> pager.getAdapter() != null);
        assertEquals("2", text(a, R.id.mall_home_cart_number_text_view));
        assertEquals(3, ((CommonTabLayout) a.findViewById(R.id.mall_home_tab_layout)).getTabCount());
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void aServerErrorIsShown() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // A result of 1 makes the app treat the reply as a failure, and the error field supplies
        // the toast text awaited below.
        server.answer("12001000").addProperty("result", "1");
        server.answer("12001000").addProperty("error", "商城维护中");
        Robolectric.buildActivity(MallHomeActivity.class).setup();
        TestSupport.await(() -> "商城维护中".equals(ShadowToast.getTextOfLatestToast()));
    }
}
