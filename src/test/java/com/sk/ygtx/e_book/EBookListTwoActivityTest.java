/*
 * Checks the two-level shelf browser. Started with a "parentid", it requests that parent, shows
 * its title, and lists a row of child shelves followed by a row of books. A shelf starts another
 * EBookListTwoActivity with the child's id as a String, and a book starts EBookContentActivity
 * with its id as an int. The captured shelf intent is then opened to check that the child loads
 * parent 41.
 */
package com.sk.ygtx.e_book;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EBookListTwoActivityTest {

    @Test
    public void aShelfOpensItsChildrenAndABookOpensItsPages() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EBookListTwoActivity.class).putExtra("parentid", "40");
        EBookListTwoActivity a = Robolectric.buildActivity(EBookListTwoActivity.class, i).setup().get();
        TextView title = a.findViewById(R.id.title);
        // The title is set only once the answer has arrived, so it serves as the signal to wait
        // for.
        TestSupport.await(() -> "初中样书".equals(title.getText().toString()));
        assertEquals("40", server.lastParams().get("parentid").getAsString());

        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Laying the list out by hand at 720×1280 makes it create holders for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
        // a row of shelves, then a row of books
        assertEquals(2, list.getAdapter().getItemCount());

        // The first shelf in row 0 carries parentid "41".
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.desk_one_view).performClick();
        Intent shelf = shadowOf(a).getNextStartedActivity();
        assertEquals(EBookListTwoActivity.class.getName(), shelf.getComponent().getClassName());
        assertEquals("41", shelf.getStringExtra("parentid"));

        View books = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("八年级英语单元测试", ((TextView) books.findViewById(R.id.book_two_text_view)).getText().toString());
        // The book in row 1 with the title "八年级英语单元测试" opens book 13.
        books.findViewById(R.id.book_two_view).performClick();
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(EBookContentActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(13, book.getIntExtra("bookId", 0));

        // the shelf opened lists its own books
        EBookListTwoActivity child = Robolectric.buildActivity(EBookListTwoActivity.class, shelf).setup().get();
        TextView childTitle = child.findViewById(R.id.title);
        TestSupport.await(() -> "人教版同步教辅".equals(childTitle.getText().toString()));
        assertEquals("41", server.lastParams().get("parentid").getAsString());
    }
}
