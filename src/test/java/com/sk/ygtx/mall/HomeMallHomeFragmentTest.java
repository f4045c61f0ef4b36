/*
 * Tests the mall home fragment hosted in MallActivity, and holds the static helpers open, text and
 * row that the other mall tests import. The first test waits for the view pager's adapter, which
 * is set once the mall home answer arrives. It then checks the cart count and tabs and the screens
 * opened by the cart and search views. The second test makes the stub server refuse module
 * "12001000" and checks that no pager adapter is set.
 */
package com.sk.ygtx.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.home.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeMallHomeFragmentTest {

    /** The mall home as the home screen's mall tab shows it, in the mall's activity. */
    public static MallActivity open() {
        MallActivity a = Robolectric.buildActivity(MallActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist when open returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeMallHomeFragment()).commitNow();
        return a;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A bound row of a list (rows of a RecyclerView appear only after a layout pass). */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder directly, giving a row view with its click listeners without
        // any layout pass; the view is not attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void showsTheCartCountAndTabsAndOpensTheCartAndASearch() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        MallActivity a = open();
        ViewPager pager = a.findViewById(R.id.mall_home_view_pager);
        TestSupport.await(() -> pager.getAdapter() != null);
        // The stub server's cart holds two items.
        assertEquals("2", text(a, R.id.mall_home_cart_number_text_view));
        assertEquals(2, ((CommonTabLayout) a.findViewById(R.id.mall_home_tab_layout)).getTabCount());
        // Two tabs but three pager pages, so the count is read from the adapter, not the tab
        // layout.
        assertEquals(3, pager.getAdapter().getCount());

        a.findViewById(R.id.mall_home_cart_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MallCartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.searchHome).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // Delivers a result as if SearchActivity returned "数学". The fragment then opens
        // MallBooksActivity with that keyword and page 0; -1 as the default proves the "pager"
        // extra is present.
        shadowOf(a).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("Keyword", "数学"));
        Intent books = shadowOf(a).getNextStartedActivity();
        assertEquals(MallBooksActivity.class.getName(), books.getComponent().getClassName());
        assertEquals("数学", books.getStringExtra("keywords"));
        assertEquals(0, books.getIntExtra("pager", -1));
    }

    @Test
    public void aServerErrorIsShownAndNoTabsAppear() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // answer(module) gives the JSON object served for that module. Setting result "1" and an
        // error turns it into a refusal whose error text is toasted.
        server.answer("12001000").addProperty("result", "1");
        server.answer("12001000").addProperty("error", "商城维护中");
        MallActivity a = open();
        TestSupport.await(() -> "商城维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((ViewPager) a.findViewById(R.id.mall_home_view_pager)).getAdapter());
    }
}
