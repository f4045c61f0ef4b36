/*
 * Checks the sample-book list. It loads a first page from module "23000100" into rows of two books
 * plus a load-more footer and shows the total. Tapping a book opens its pages by id. Picking a
 * subject or version in a filter popup reloads from page 0 with the new parameter. setUp leaves
 * every test with that first page shown: three adapter items and "共7本样书".
 */
package com.sk.ygtx.e_book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EBookListActivityTest {

    /**
     * The server, activity and list are shared by setUp, the tests and the pick helpers.
     */
    private StubServer server;
    private EBookListActivity a;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(EBookListActivity.class).setup().get();
        list = a.findViewById(R.id.e_book_list_recycler_view);
        TextView total = a.findViewById(R.id.e_book_list_total_text_view);
        // two rows of two books, then the load-more footer
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3 && "共7本样书".equals(total.getText().toString()));
    }

    @Test
    public void aBookOfTheListOpensItsPages() {
        // the window's own layout leaves the list no height here: lay it out by hand after it
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Row 0's first book has the title "七年级语文阅读训练".
        View firstRow = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("七年级语文阅读训练", ((TextView) firstRow.findViewById(R.id.textView4)).getText().toString());

        // Tapping item_body_2 in the first row starts EBookContentActivity with book id 12 as an
        // int extra.
        firstRow.findViewById(R.id.item_body_2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EBookContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("bookId", 0));
    }

    @Test
    public void aSubjectPickedInTheFilterAsksForItsBooks() {
        // Keeps the last request's params object so the wait can tell a new request apart: the
        // object changes once the server records another call.
        JsonObject before = server.lastParams();
        a.findViewById(R.id.e_book_top_subject_bt).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((GridView) popup.getContentView().findViewById(R.id.fillGridView)).performItemClick(null, 1, 0);
        TestSupport.await(() -> server.lastParams() != before && "23000100".equals(server.lastModule()));

        assertEquals("2", server.lastParams().get("subjectid").getAsString());
        assertEquals("数学", ((TextView) a.findViewById(R.id.e_book_top_subject_tv)).getText().toString());
    }

    @Test
    public void aFilterWithBooksAfterAnEmptyOneShowsThem() {
        pick(R.id.e_book_top_version_bt, 1); // 北师大版: the English book alone
        // Two items are left: one row for the single book and the footer.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        pickSubject(1); // 北师大版's 数学: none
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1); // the empty view alone
        // Going back to version position 0 shows the full three items again, sent as versionid
        // "1".
        pick(R.id.e_book_top_version_bt, 0);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("1", server.lastParams().get("versionid").getAsString());
    }

    @Test
    public void aFilterPickedAfterLoadingMoreStartsFromTheFirstPage() {
        // laying the list out binds its footer, which asks for the next page
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // the second page's three books: two rows more
        TestSupport.await(() -> list.getAdapter().getItemCount() == 5);
        // The footer's request asks for pagenum "1", so the first page was numbered 0.
        assertEquals("1", server.lastParams().get("pagenum").getAsString());
        // Binds adapter position 2 into a fresh holder so the third row's text can be read whether
        // or not the list laid it out.
        RecyclerView.ViewHolder third = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(2));
        list.getAdapter().bindViewHolder(third, 2);
        assertEquals("七年级数学下册同步练习", ((TextView) third.itemView.findViewById(R.id.textView3)).getText().toString());

        // A subject picked after loading more pages must ask for pagenum "0" and shrink the list
        // back to three items.
        pickSubject(1);
        TestSupport.await(() -> "2".equals(server.lastParams().get("subjectid").getAsString()));
        assertEquals("0", server.lastParams().get("pagenum").getAsString());
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
    }

    private void pickSubject(int position) {
        pick(R.id.e_book_top_subject_bt, position);
    }

    /**
     * Opens the given filter's popup and clicks the grid item at the position; performItemClick
     * with a null view and id 0 still calls the grid's item click listener.
     */
    private void pick(int filter, int position) {
        a.findViewById(filter).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((GridView) popup.getContentView().findViewById(R.id.fillGridView)).performItemClick(null, position, 0);
    }
}
