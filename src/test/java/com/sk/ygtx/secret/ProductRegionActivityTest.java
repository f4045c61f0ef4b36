/*
 * Opens the region list for collection "1" and type "2", as the type list does, and loads it
 * through module 300012000. Clicking a region opens ProductSubjectActivity, passing on the
 * collection and type ids together with the region's own area id.
 */
package com.sk.ygtx.secret;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProductRegionActivityTest {

    @Test
    public void listsTheRegionsAndOpensTheSubjectsOfOne() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // as ProductClassifyActivity opens it for a type
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductRegionActivity.class)
                .putExtra("secretid", "1").putExtra("secretTypeid", "2");
        ProductRegionActivity a = Robolectric.buildActivity(ProductRegionActivity.class, i).setup().get();
        ListView list = a.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter() != null);
        assertEquals("300012000", server.lastModule());
        assertEquals(2, list.getAdapter().getCount());

        // Position 0 is the first region, whose area id is "110".
        list.performItemClick(null, 0, 0);
        Intent subjects = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductSubjectActivity.class.getName(), subjects.getComponent().getClassName());
        assertEquals("1", subjects.getStringExtra("secretid"));
        assertEquals("2", subjects.getStringExtra("secretTypeid"));
        assertEquals("110", subjects.getStringExtra("areaid"));
    }
}
