/*
 * Lists the secret collections returned for module 30001 and opens ProductClassifyActivity for a
 * clicked row, passing the collection's id as the "secretid" string extra. A failing result shows
 * the server's error text as a toast and leaves the list without an adapter.
 */
package com.sk.ygtx.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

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
public class ProductActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    @Test
    public void listsTheCollectionsAndOpensOne() {
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter() != null);
        assertEquals("30001", server.lastModule());
        assertEquals(2, list.getAdapter().getCount());

        // The click uses a null view with position 1 and id 1, which selects the second
        // collection, whose id is "2".
        list.performItemClick(null, 1, 1);
        Intent classify = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductClassifyActivity.class.getName(), classify.getComponent().getClassName());
        assertEquals("2", classify.getStringExtra("secretid"));
    }

    @Test
    public void aServerErrorIsShown() {
        server.answer("30001").addProperty("result", "1");
        // Both properties go onto the stubbed answer for module 30001, giving a failing result
        // together with its message.
        server.answer("30001").addProperty("error", "暂无密卷");
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class).setup().get();
        TestSupport.await(() -> "暂无密卷".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter is only set on success, so it stays null here.
        assertNull(((ListView) a.findViewById(R.id.listView)).getAdapter());
    }
}
