/*
 * Types a keyword padded with spaces into the search field and taps search. The activity must
 * finish with RESULT_OK and hand back the keyword, trimmed, in the "Keyword" extra.
 */
package com.sk.ygtx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchGivesTheTypedKeywordBackToTheCaller() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.search_edit)).setText("  一元二次方程 ");
        // No server or idling is needed: the test asserts right after the click, so the result and
        // the finish happen inside the click.
        a.findViewById(R.id.search).performClick();

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("一元二次方程", shadowOf(a).getResultIntent().getStringExtra("Keyword"));
    }
}
