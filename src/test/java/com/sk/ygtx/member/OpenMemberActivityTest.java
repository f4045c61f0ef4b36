/*
 * Tests the membership purchase screen. setUp gives each test the stub server and a saved session.
 * open starts the screen with an is_visible extra and returns only once the three membership terms
 * are listed. One test buys the second term and checks the payment screen's extras, and the other
 * checks when the buy section is hidden.
 */
package com.sk.ygtx.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.wallet.OrderPayModeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OpenMemberActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    private OpenMemberActivity open(int isVisible) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenMemberActivity.class).putExtra("is_visible", isVisible);
        OpenMemberActivity a = Robolectric.buildActivity(OpenMemberActivity.class, intent).setup().get();
        RecyclerView terms = a.findViewById(R.id.member_type_recycler_view);
        // Both tests rely on all three terms being listed before they touch the screen.
        TestSupport.await(() -> terms.getAdapter() != null && terms.getAdapter().getItemCount() == 3);
        return a;
    }

    @Test
    public void buyingTheChosenTermGoesToPaymentWithItsPrice() {
        OpenMemberActivity a = open(1);
        RecyclerView terms = a.findViewById(R.id.member_type_recycler_view);
        // Draining the looper lets the rows be laid out, so a holder exists at position 1.
        ShadowLooper.idleMainLooper();
        terms.findViewHolderForAdapterPosition(1).itemView.performClick();

        a.findViewById(R.id.open_member_vip_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("14003000", server.lastModule());
        // The chosen second term reaches the server as semester 3 before the payment screen
        // starts.
        assertEquals("3", server.lastParams().get("semester").getAsString());
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayModeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("13", pay.getStringExtra("tradetype"));
        assertEquals("3", pay.getStringExtra("semester"));
        // The price and the balance come from the canned answers as strings, 80.0 and 120.5.
        assertEquals("80.0", pay.getStringExtra("price"));
        assertEquals("120.5", pay.getStringExtra("usermoney"));
        assertEquals("1", pay.getStringExtra("ispaypwd"));
        assertFalse(pay.getBooleanExtra("isInvest", true));
    }

    @Test
    public void theBuyPartHidesForMembersUnlessTheCallerAsks() {
        // With ismember set to 1, an is_visible of 0 hides the buy section, while 1 shows it
        // anyway.
        server.answer("14001000").addProperty("ismember", "1");
        assertEquals(View.GONE, open(0).findViewById(R.id.is_open_vip_layout).getVisibility());
        assertEquals(View.VISIBLE, open(1).findViewById(R.id.is_open_vip_layout).getVisibility());
    }
}
