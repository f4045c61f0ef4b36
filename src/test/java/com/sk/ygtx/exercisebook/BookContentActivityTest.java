/*
 * Checks the lesson list of an exercise book. Opened with "bookid", it requests that book, titles
 * the screen and lists the lessons. A lesson's tag1 starts PlayVideoComActivity, and a buy button
 * starts BuyActivity for a result whose boolean "flag" decides whether that button hides. A search
 * from the keyword box sends "keywords", and a tab such as version reloads with its searchtype and
 * takes the highlight colour. Rows are read with ExerciseBookContentActivityTest's row helper.
 */
package com.sk.ygtx.exercisebook;

import static com.sk.ygtx.exercisebook.ExerciseBookContentActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.play.PlayVideoComActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BookContentActivityTest {

    @Test
    public void listsTheLessonsPlaysAPaidOneAndBuysAnother() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BookContentActivity.class).putExtra("bookid", "211");
        BookContentActivity a = Robolectric.buildActivity(BookContentActivity.class, i).setup().get();
        ListView list = a.findViewById(R.id.listView);
        // The adapter is attached only after the answer arrives, so its presence is what the test
        // waits on.
        TestSupport.await(() -> list.getAdapter() != null);
        assertEquals("解题微课作业本", ((TextView) a.findViewById(R.id.titleText)).getText());
        assertEquals("211", server.lastParams().get("bookid").getAsString());
        assertEquals(2, list.getCount());
        assertEquals("第二章 实数", ((TextView) row(list, 1).findViewById(R.id.title)).getText());

        // Row 0's tag1 starts the player with bookcontentid as the String "2111", while the buy
        // intent below carries 2112 as an int extra.
        row(list, 0).findViewById(R.id.tag1).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoComActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("2111", play.getStringExtra("bookcontentid"));

        row(list, 1).findViewById(R.id.buy).performClick();
        // BuyActivity is started for a result, so its intent is taken from the for-result queue
        // and answered through receiveResult.
        ShadowActivity.IntentForResult buy = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BuyActivity.class.getName(), buy.intent.getComponent().getClassName());
        assertEquals(2112, buy.intent.getIntExtra("bookcontentid", 0));
        // An OK result with flag false leaves row 1's buy button visible; only flag true hides it.
        shadowOf(a).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("flag", false));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.buy).getVisibility());
        row(list, 1).findViewById(R.id.buy).performClick();
        buy = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("flag", true));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.buy).getVisibility());
        ((EditText) a.findViewById(R.id.homeKw)).setText("勾股");
        ((EditText) a.findViewById(R.id.homeKw)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search editor action sends "勾股" as keywords, and the list narrows to the one
        // matching lesson.
        TestSupport.await(() -> "勾股".equals(server.lastParams().get("keywords").getAsString()) && list.getCount() == 1);
    }

    @Test
    public void aTabReloadsTheListAndIsHighlighted() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BookContentActivity.class).putExtra("bookid", "211");
        BookContentActivity a = Robolectric.buildActivity(BookContentActivity.class, i).setup().get();
        ListView list = a.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter() != null);
        // Drops the first lesson from the "20031000" answer before the tab click, so the shorter
        // list shows that a new request was made.
        server.answer("20031000").getAsJsonArray("bookcontentlist").remove(0);
        a.findViewById(R.id.version).performClick();
        TestSupport.await(() -> list.getCount() == 1);
        // The version tab sends searchtype "2".
        assertEquals("2", server.lastParams().get("searchtype").getAsString());
        // The highlight is compared by colour resource: c_set for the picked tab, c_3 for the
        // others such as subject.
        int selected = a.getResources().getColor(R.color.c_set);
        assertEquals(selected, ((TextView) a.findViewById(R.id.version)).getCurrentTextColor());
        assertEquals(a.getResources().getColor(R.color.c_3), ((TextView) a.findViewById(R.id.subject)).getCurrentTextColor());
    }
}
