/*
 * Loads the message list screen against the stub and checks both outcomes of module "10024000". On
 * success the request carries the saved session id and the list gets three rows. The first row
 * shows its flag and the second hides it. When the answer carries result "1", its error text is
 * toasted and the list never gets an adapter.
 */
package com.sk.ygtx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;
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

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    @Test
    public void showsTheMessagesWithTheUnreadOneFlagged() {
        NewsListActivity a = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter() != null);

        assertEquals("10024000", server.lastModule());
        assertEquals("s1", server.lastParams().get("sessionid").getAsString());
        assertEquals(3, list.getAdapter().getCount());
        // A throwaway FrameLayout gives getView a parent to inflate into. Each call builds a fresh
        // view, so the two rows are independent.
        FrameLayout parent = new FrameLayout(a);
        View unread = list.getAdapter().getView(0, null, parent);
        View read = list.getAdapter().getView(1, null, parent);
        assertEquals("您的提问已有老师解答", ((TextView) unread.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, unread.findViewById(R.id.flag).getVisibility());
        assertEquals(View.GONE, read.findViewById(R.id.flag).getVisibility());
    }

    @Test
    public void aServerErrorIsShownAndNoListIsSet() {
        // Both properties are set before the activity is built, so the first load fails.
        server.answer("10024000").addProperty("result", "1");
        server.answer("10024000").addProperty("error", "登录已过期");
        NewsListActivity a = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        TestSupport.await(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(((ListView) a.findViewById(R.id.listView)).getAdapter());
    }
}
