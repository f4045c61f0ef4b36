/*
 * Robolectric tests of the balance-detail screen. setUp only stores a session, so a test can
 * change the stub's answers before open() builds the activity and sends its first request. The
 * first test reads the balance and rows, then feeds the list's scroll listener an end-of-list
 * position and expects one more row from page 1. The second makes the first answer fail and
 * expects its error as a toast, then expects the recharge button to start RechargeCardActivity.
 */
package com.sk.ygtx.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GoldDetailedActivityTest {

    private StubServer server;
    private GoldDetailedActivity a;
    private ListView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /**
     * Kept out of setUp because the activity sends its request as soon as it is built, so any stub
     * answers must be set before this runs.
     */
    private void open() {
        a = Robolectric.buildActivity(GoldDetailedActivity.class).setup().get();
        list = a.findViewById(R.id.listView);
    }

    /**
     * Builds a fresh row view from the adapter, so the check does not depend on which rows the
     * ListView has laid out.
     */
    private String text(int row, int id) {
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBalanceAndEachChangeThenTheNextPageAtTheEnd() {
        open();
        // The adapter is only set once the first answer has arrived, so every read below sees
        // loaded data.
        TestSupport.await(() -> list.getAdapter() != null);
        assertEquals("120.5", ((TextView) a.findViewById(R.id.money)).getText().toString());
        assertEquals("－", text(0, R.id.flag));
        assertEquals("5.0", text(0, R.id.money));
        assertEquals("提问悬赏", text(0, R.id.explain));
        assertEquals("＋", text(1, R.id.flag));

        // scrolled to the end: the next page is added below
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScroll(list, 0, 2, 2);
        // The idle state after reaching the end is expected to ask for the next page. The new row
        // becomes index 2, making 3 in all.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestSupport.await(() -> list.getAdapter().getCount() == 3);
        // The opening request asks for page 0, so pagenum 1 is the second page.
        assertEquals(1, server.lastParams().get("pagenum").getAsInt());
        assertEquals("解答被采纳", text(2, R.id.explain));
    }

    @Test
    public void rechargeOpensTheCardScreenAndErrorsAreShown() {
        // Both properties go on the same answer for module 10012000 before open(). The first load
        // therefore gets result "1" and the error text, which the screen is expected to show as a
        // toast.
        server.answer("10012000").addProperty("result", "1");
        server.answer("10012000").addProperty("error", "登录已过期");
        open();
        TestSupport.await(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.cz).performClick();
        // Running the main looper lets any posted work from the click finish before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RechargeCardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
