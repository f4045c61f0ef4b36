/*
 * Checks that the member rights screen lists the two canned rights and that the first row's title
 * matches.
 */
package com.sk.ygtx.member;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OpenMemberRightExplainActivityTest {

    @Test
    public void listsTheMemberRights() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        OpenMemberRightExplainActivity a = Robolectric.buildActivity(OpenMemberRightExplainActivity.class).setup().get();
        RecyclerView rights = a.findViewById(R.id.open_member_explain_recycler_view);
        // Both the adapter and its two items are awaited, and idling the looper afterwards lays
        // the rows out so position 0 has a holder.
        TestSupport.await(() -> rights.getAdapter() != null && rights.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        TextView first = (TextView) rights.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.member_right_title_text_view);
        assertEquals("免费看微课", first.getText().toString());
    }
}
