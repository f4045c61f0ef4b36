/*
 * Checks that the rule button on the membership screen opens the agreement screen showing the
 * regulation text from the canned membership answer. The test builds the agreement activity from
 * the exact intent the button started.
 */
package com.sk.ygtx.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OpenMemberAgreementActivityTest {

    @Test
    public void showsTheAgreementTheVipScreenLoaded() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        OpenMemberActivity vip = Robolectric.buildActivity(OpenMemberActivity.class).setup().get();
        RecyclerView terms = vip.findViewById(R.id.member_type_recycler_view);
        // The click is made only after the membership data has loaded.
        TestSupport.await(() -> terms.getAdapter() != null);
        vip.findViewById(R.id.open_vip_rule_bt).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(vip).getNextStartedActivity();

        OpenMemberAgreementActivity a = Robolectric.buildActivity(OpenMemberAgreementActivity.class, intent).setup().get();
        assertEquals("会员协议", ((TextView) a.findViewById(R.id.title)).getText().toString());
        // The expected text is the regulation field of the canned 14001000 answer.
        assertEquals(server.answer("14001000").get("regulation").getAsString(),
                ((TextView) a.findViewById(R.id.vip_agree_text_view)).getText().toString());
    }
}
