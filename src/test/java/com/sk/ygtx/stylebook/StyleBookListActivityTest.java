/*
 * Starts the style book list screen against the stub server with a saved session, then checks its
 * three campaign rows. It waits for the adapter to arrive, then lays the list out so view holders
 * exist. For each row it checks the label, taps the row, and reads the started intent for its
 * target screen and questionnaire id.
 */
package com.sk.ygtx.stylebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StyleBookListActivityTest {

    @Test
    public void eachCampaignOpensTheFormOfItsKind() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        StyleBookListActivity a = Robolectric.buildActivity(StyleBookListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.style_book_recycler_view);
        // The adapter is set only after the list data comes back from the server, so the test
        // polls for it instead of reading it at once.
        TestSupport.await(() -> list.getAdapter() != null);
        ShadowLooper.idleMainLooper();
        // Until the RecyclerView is measured and laid out it has no view holders, and
        // findViewHolderForAdapterPosition below would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(3, list.getAdapter().getItemCount());

        Class<?>[] screens = {StyleBookCountryActivity.class, StyleBookQdActivity.class, StyleBookFansActivity.class};
        String[] labels = {"全国版", "青岛版", "粉丝赠书"};
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.style_book_activity_title_text_view)).getText().toString());
            row.performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Questionnaire ids follow the row order: i = 0 expects "71", i = 1 expects "72", i =
            // 2 expects "73".
            assertEquals(String.valueOf(71 + i), next.getStringExtra("questionnaireid"));
        }
    }
}
