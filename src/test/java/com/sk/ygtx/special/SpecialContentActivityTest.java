/*
 * Checks the chapter list of a book: the list request and its search type, opening a bought
 * chapter, buying another and reacting to the purchase result, an answer with no list, and the
 * tabs that reload by type. Rows are rebuilt through row() to read their state after each change.
 */
package com.sk.ygtx.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SpecialContentActivityTest {

    private static View row(ListView list, int position) {
        // A null convertView builds a fresh row, so its buy button shows the adapter's current
        // state.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listsTheChaptersOpensAPaidOneAndBuysAnother() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SpecialContentActivity.class).putExtra("bookid", "301");
        SpecialContentActivity a = Robolectric.buildActivity(SpecialContentActivity.class, i).setup().get();
        ListView list = a.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter() != null);
        assertEquals("301", server.lastParams().get("bookid").getAsString());
        // The first load sends the book id and searchtype "0".
        assertEquals("0", server.lastParams().get("searchtype").getAsString());
        assertEquals(2, list.getCount());
        assertEquals("第二章 整式的加减", ((TextView) row(list, 1).findViewById(R.id.title)).getText());
        // The buy button is hidden on chapter 0, which is already bought.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.buy).getVisibility());

        row(list, 0).findViewById(R.id.tag1).performClick();
        Intent show = shadowOf(a).getNextStartedActivity();
        assertEquals(SpecialPdfActivity.class.getName(), show.getComponent().getClassName());
        // tag1 opens the PDF screen with bookcontentid and bookid both passed as strings.
        assertEquals("3101", show.getStringExtra("bookcontentid"));
        assertEquals("301", show.getStringExtra("bookid"));

        row(list, 1).findViewById(R.id.buy).performClick();
        ShadowActivity.IntentForResult buy = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SpecialBuyActivity.class.getName(), buy.intent.getComponent().getClassName());
        // The buy screen is started for a result, with the chapter id passed as an int.
        assertEquals(3102, buy.intent.getIntExtra("bookcontentid", 0));
        shadowOf(a).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("flag", false));
        // A result with flag false leaves the buy button visible.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.buy).getVisibility());
        shadowOf(a).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("flag", true));
        // A result with flag true hides the buy button on that row.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.buy).getVisibility());
    }

    @Test
    public void anAnswerWithoutChaptersListsNothingAndShowsNoError() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        server.answer("100011000").remove("bookcontentlist");
        // (and the stand-in's filter of that list)
        server.answer("100011000").remove("_filter");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SpecialContentActivity.class).putExtra("bookid", "301");
        SpecialContentActivity a = Robolectric.buildActivity(SpecialContentActivity.class, i).setup().get();
        TestSupport.await(() -> "100011000".equals(server.lastModule())
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // With no list in the answer, no adapter is set and no error toast appears.
        assertNull(((ListView) a.findViewById(R.id.listView)).getAdapter());
        assertFalse(ShadowToast.showedToast("网络请求失败"));
    }

    @Test
    public void theTabsReloadTheListByTheirType() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SpecialContentActivity.class).putExtra("bookid", "301");
        SpecialContentActivity a = Robolectric.buildActivity(SpecialContentActivity.class, i).setup().get();
        ListView list = a.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter() != null);
        // Dropping the first chapter from the canned list makes the reload return one row, proving
        // the tab sent a new request.
        server.answer("100011000").getAsJsonArray("bookcontentlist").remove(0);
        a.findViewById(R.id.version).performClick();
        TestSupport.await(() -> list.getCount() == 1);
        // The version tab sends searchtype "2", colors its own label c_set and resets the subject
        // label to c_3.
        assertEquals("2", server.lastParams().get("searchtype").getAsString());
        assertEquals(a.getResources().getColor(R.color.c_set), ((TextView) a.findViewById(R.id.version)).getCurrentTextColor());
        assertEquals(a.getResources().getColor(R.color.c_3), ((TextView) a.findViewById(R.id.subject)).getCurrentTextColor());
    }
}
