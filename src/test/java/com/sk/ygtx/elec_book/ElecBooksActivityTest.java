/*
 * Checks the filter headers of the e-book screen. Each of the grade, type and volume headers opens
 * a popup with its own tag list. While the popup shows, the header's right-hand arrow turns up,
 * and it turns back down when the popup is dismissed.
 */
package com.sk.ygtx.elec_book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElecBooksActivityTest {

    /**
     * Set by the test before the open and arrow helpers read views from it.
     */
    private ElecBooksActivity a;

    private RecyclerView open(int header) {
        // Clicks the header, idles the main looper so the popup is shown, and asserts it is
        // showing before returning its tag list.
        a.findViewById(header).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.elec_books_tag_recycler_view);
    }

    /** The popup's row as its adapter draws it (the popup window is not laid out here). */
    @SuppressWarnings("unchecked")
    private static String tag(RecyclerView tags, int position) {
        // Creates and binds a holder straight through the adapter, with view type 0 for every
        // position.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = tags.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(tags, 0);
        adapter.onBindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.tag_text_view)).getText().toString();
    }

    private int arrow(int header) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; the shadow reports the
        // resource it was made from, so the arrow state is compared by drawable id.
        return shadowOf(((TextView) a.findViewById(header)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void eachHeaderDropsDownItsOwnTagsWithTheArrowUp() {
        TestSupport.server();
        a = Robolectric.buildActivity(ElecBooksActivity.class).setup().get();
        assertEquals("电子样书", ((TextView) a.findViewById(R.id.title)).getText().toString());

        RecyclerView tags = open(R.id.elec_classify_grade_text_view);
        // The grade popup holds four tags, with "一年级" at position 1.
        assertEquals(4, tags.getAdapter().getItemCount());
        assertEquals("一年级", tag(tags, 1));
        assertEquals(R.drawable.ic_arrow_drop_up_black_24dp, arrow(R.id.elec_classify_grade_text_view));

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Dismissing the popup must both hide it and set the grade header's arrow back to the down
        // drawable.
        popup.dismiss();
        assertFalse(popup.isShowing());
        assertEquals(R.drawable.ic_arrow_drop_down_black_24dp, arrow(R.id.elec_classify_grade_text_view));

        // The later headers are not dismissed first; open asserts that each new latest popup is
        // showing.
        tags = open(R.id.elec_classify_type_text_view);
        assertEquals("课时优化作业", tag(tags, 1));
        tags = open(R.id.elec_classify_volume_text_view);
        assertEquals("上册", tag(tags, 2));
    }
}
