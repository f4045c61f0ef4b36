/*
 * Opens the type list for collection "1", as the collection list does, and checks the two branches
 * of a type click. The first type opens ProductRegionActivity with its type id "2". The second
 * opens ProductSubjectActivity directly with type id "3" and area "0", skipping the region step.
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
public class ProductClassifyActivityTest {

    @Test
    public void aTypeOpensTheRegionsOrStraightTheSubjects() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // as ProductActivity opens it for a collection
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductClassifyActivity.class).putExtra("secretid", "1");
        ProductClassifyActivity a = Robolectric.buildActivity(ProductClassifyActivity.class, i).setup().get();
        ListView list = a.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter() != null);
        // The collection id from the intent extra is what the screen sends to the server.
        assertEquals("1", server.lastParams().get("secretid").getAsString());
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        Intent regions = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductRegionActivity.class.getName(), regions.getComponent().getClassName());
        assertEquals("2", regions.getStringExtra("secretTypeid"));

        // The second type bypasses region choice, so the subject screen gets area "0" and keeps
        // the collection id from this screen's intent.
        list.performItemClick(null, 1, 1);
        Intent subjects = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductSubjectActivity.class.getName(), subjects.getComponent().getClassName());
        assertEquals("1", subjects.getStringExtra("secretid"));
        assertEquals("3", subjects.getStringExtra("secretTypeid"));
        assertEquals("0", subjects.getStringExtra("areaid"));
    }
}
