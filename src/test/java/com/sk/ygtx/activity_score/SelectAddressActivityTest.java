/*
 * Tests the address picker, which loads addresses from module 80003000. setUp waits until the list
 * shows both of the stub's addresses. Tapping a row's item finishes the screen with RESULT_OK and
 * that row's AddressBean under "address". Its del button removes the address and the list reloads.
 * The add button opens AddAddressActivity.
 */
package com.sk.ygtx.activity_score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.personal.AddAddressActivity;
import com.sk.ygtx.personal.bean.AddressListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {
    private StubServer server;
    private SelectAddressActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        activity = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        list = activity.findViewById(R.id.select_address_list_view);
        // getChildCount counts the row views laid out, so 2 means the answer was handled and both
        // addresses were drawn.
        TestSupport.await(() -> list.getChildCount() == 2);
    }

    @Test
    public void aTappedAddressGoesBackToTheOrder() {
        assertEquals("80003000", server.lastModule());
        // The second row is tapped so that the returned bean (addressid 2, 李华) shows the tapped
        // row's data was sent back, not the first row's.
        list.getChildAt(1).findViewById(R.id.item).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AddressListEntity.AddressBean address = shadowOf(activity).getResultIntent().getParcelableExtra("address");
        assertEquals(2, address.getAddressid());
        assertEquals("李华", address.getUsername());
    }

    @Test
    public void deletingAnAddressTakesItOffTheList() {
        list.getChildAt(0).findViewById(R.id.del).performClick();
        // Deleting causes a new 80003000 request. The wait holds only once that request was the
        // latest and the redrawn list is down to one row.
        TestSupport.await(() -> "80003000".equals(server.lastModule()) && list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        // Row 0 was deleted, so the remaining item is the address with id 2.
        assertEquals(2, ((AddressListEntity.AddressBean) list.getAdapter().getItem(0)).getAddressid());
    }

    @Test
    public void addOpensTheNewAddressForm() {
        activity.findViewById(R.id.select_address_add_bt).performClick();
        // The add button starts the form directly in its click handler, so no wait is needed.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), started.getComponent().getClassName());
    }
}
