/*
 * Checks the page outline. Given a pages JSON array and a starting position, it lists one row per
 * page labelled with the page number. Tapping a row finishes with RESULT_OK and that row's adapter
 * position as "position".
 */
package com.sk.ygtx.e_book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EBookContentOutlineActivityTest {

    /**
     * Three pages with empty image paths, so the rows are built without any image to load.
     */
    private static final String PAGES = "[{\"page\":1,\"imgpath\":\"\",\"thumbimgpath\":\"\"},"
            + "{\"page\":2,\"imgpath\":\"\",\"thumbimgpath\":\"\"},{\"page\":3,\"imgpath\":\"\",\"thumbimgpath\":\"\"}]";

    @Test
    public void tappingAPageSendsItsPositionBack() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EBookContentOutlineActivity.class)
                .putExtra("pages", PAGES).putExtra("position", 0);
        EBookContentOutlineActivity a = Robolectric.buildActivity(EBookContentOutlineActivity.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.e_book_outline_recycler_view);
        // The list is measured and laid out by hand at 720×1280 so it creates the view holders
        // that findViewHolderForAdapterPosition returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();

        assertEquals(3, list.getAdapter().getItemCount());
        // Position 2 is the third page. Its label is the page number "3", while the result below
        // carries the index 2.
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("3", ((TextView) third.findViewById(R.id.e_book_outline_text_view)).getText().toString());
        third.performClick();

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(2, shadowOf(a).getResultIntent().getIntExtra("position", -1));
    }
}
