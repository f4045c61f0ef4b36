/*
 * Builds the list-choice dialog from a JSON string holding a subject list and a grade list. It
 * checks that type 2 shows the grade list, with the entry whose id matches the id extra drawn in
 * the fff color and the other entry not.
 */
package com.sk.ygtx.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EBookTopDialogActivityTest {

    @Test
    public void showsTheChoicesOfTheAskedKindWithTheCurrentOneMarked() {
        // The subject and grade lists differ in size, 1 against 2, so the item count shows which
        // list the type picked.
        String lists = "{\"subjectlist\":[{\"subjectid\":1,\"subjectname\":\"语文\"}],"
                + "\"gradelist\":[{\"gradeid\":7,\"gradename\":\"七年级\"},{\"gradeid\":8,\"gradename\":\"八年级\"}]}";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EBookTopDialogActivity.class)
                .putExtra("enStr", lists).putExtra("id", "8").putExtra("type", 2);
        EBookTopDialogActivity a = Robolectric.buildActivity(EBookTopDialogActivity.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.e_book_top_tag_recycler_view);
        // Idling lets the list lay out, so view holders exist for positions 0 and 1.
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home_select_grade_item_text_view);
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.home_select_grade_item_text_view);
        assertEquals("七年级", first.getText().toString());
        assertEquals("八年级", second.getText().toString());
        // id 8 matches 八年级 at position 1, so only that row takes the marked color.
        assertEquals(a.getResources().getColor(R.color.fff), second.getCurrentTextColor());
        assertNotEquals(a.getResources().getColor(R.color.fff), first.getCurrentTextColor());
    }
}
