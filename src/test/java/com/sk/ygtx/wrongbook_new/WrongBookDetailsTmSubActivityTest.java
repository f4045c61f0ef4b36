/*
 * Drives WrongBookDetailsTmSubActivity under Robolectric against the stub server. Every test
 * starts it with bookId 7, bookcontentid "101" and maincontentid "103", then waits until the
 * question list has bound its second row. The tests check the request that filled the list and the
 * texts of a row. They also check that clicking a row's mastered box sends a change whose type
 * goes "1" then "0", and that the server's reply to that change is shown as a toast.
 */
package com.sk.ygtx.wrongbook_new;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WrongBookDetailsTmSubActivityTest {
    private StubServer server;
    private WrongBookDetailsTmSubActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The stub server and the saved session must exist before setup(), which runs onCreate
        // through onResume in one call, so the activity's first request already goes out while it
        // is being built.
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WrongBookDetailsTmSubActivity.class)
                .putExtra("bookId", 7).putExtra("bookcontentid", "101").putExtra("maincontentid", "103");
        activity = Robolectric.buildActivity(WrongBookDetailsTmSubActivity.class, i).setup().get();
        list = activity.findViewById(R.id.wrong_tm_recycler_view);
        // Row 1 being bound means at least two rows arrived and were laid out; every test below
        // reads only row 0 or row 1.
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(1) != null);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this throws
     * NullPointerException unless the caller waited for the row first.
     */
    private CheckBox mastered(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.wrong_book_tm_mastered_check_box);
    }

    @Test
    public void showsTheSectionsWrongQuestionsWithoutADownload() {
        assertEquals("18002100", server.lastModule());
        assertEquals("103", server.lastParams().get("maincontentid").getAsString());
        assertEquals(View.GONE, activity.findViewById(R.id.down_wrong_tm_req_bt).getVisibility());
        // Row 1's type and date texts come from the stub server's canned reply to the list request
        // checked above.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("选择题", ((TextView) second.findViewById(R.id.wrong_book_tm_type_text_view)).getText().toString());
        assertEquals("2024-03-06", ((TextView) second.findViewById(R.id.wrong_book_tm_time_text_view)).getText().toString());
    }

    @Test
    public void tickingAQuestionMarksItMasteredAndUntickingUndoesIt() {
        mastered(1).performClick();
        TestSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("18002200", server.lastModule());
        assertEquals("1004", server.lastParams().get("questionid").getAsString());
        assertEquals("101", server.lastParams().get("bookcontentid").getAsString());
        // The first click ticks the box, so type "1" is expected; the second click on the same row
        // unticks it, and type "0" is expected.
        assertEquals("1", server.lastParams().get("type").getAsString());
        // Clears the last toast so the wait below cannot be met by the success toast left over
        // from the first change.
        ShadowToast.reset();
        mastered(1).performClick();
        TestSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.lastParams().get("type").getAsString());
    }

    @Test
    public void aRefusedChangeIsReported() {
        // Both properties go onto the same canned reply for the change request, so it comes back
        // with result "1" and an error text, and the activity is expected to toast that text
        // instead of the success text.
        server.answer("18002200").addProperty("result", "1");
        server.answer("18002200").addProperty("error", "修改失败");
        mastered(0).performClick();
        TestSupport.await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
