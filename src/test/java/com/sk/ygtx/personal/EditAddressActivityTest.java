/*
 * Runs the address list screen against the stub server. With session "s1" saved, it waits for the
 * two stub addresses to load and checks the first row's fields. It then deletes that row through
 * its own delete button and expects the other address to move up to position 0. A second test
 * checks that the add button starts the new-address form.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditAddressActivityTest {

    @Test
    public void listsTheAddressesAndDeletesOne() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        EditAddressActivity a = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listView);
        // Loading is asynchronous, so the test polls until the adapter exists and holds both stub
        // rows. Checking the count alone would throw while the adapter is still null.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("张明", ((TextView) row.findViewById(R.id.addressee)).getText().toString());
        assertEquals("北京市海淀区中关村大街1号", ((TextView) row.findViewById(R.id.address)).getText().toString());

        // The delete goes through the server. The list is expected to shrink from 2 rows to 1, and
        // the former second row then sits at position 0, which shows that the clicked row's
        // address was the one removed.
        row.findViewById(R.id.del).performClick();
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
        // the server removed the address whose id the row's delete sent
        View left = list.getAdapter().getView(0, null, list);
        assertEquals("李华", ((TextView) left.findViewById(R.id.addressee)).getText().toString());
    }

    @Test
    public void addOpensTheNewAddressForm() {
        TestSupport.server();
        EditAddressActivity a = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        // No session is saved here, since this test only needs the click to start the form.
        a.findViewById(R.id.address_add_view).performClick();
        // Robolectric records the started intent instead of launching it, so only the target class
        // name is compared.
        assertEquals(AddAddressActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
