/*
 * Tests ExerciseBookContentActivity, which lists a book's chapters together with their lessons.
 * Through StubServer, the tests check which lessons show a buy button, that a bought lesson plays
 * and an unbought one opens BuyActivity for a result, and that the flag in that result hides or
 * keeps the button. The tab and search tests edit the server's answer and watch the list reload.
 * The last test removes the content list and expects the empty text.
 */
package com.sk.ygtx.exercisebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
public class ExerciseBookContentActivityTest {

    /**
     * A null convertView makes the adapter build a fresh row on every call, so each call reflects
     * the data as it is at that moment.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listsTheChaptersWithTheirLessonsPlaysAPaidOneAndBuysAnother() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExerciseBookContentActivity.class).putExtra("bookid", "201");
        ExerciseBookContentActivity a = Robolectric.buildActivity(ExerciseBookContentActivity.class, i).setup().get();
        ListView list = a.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter() != null);
        assertEquals("201", server.lastParams().get("bookid").getAsString());
        // Three rows: the chapter heading at 0, followed by its two lessons, 2011 and 2012.
        assertEquals(3, list.getCount());
        assertEquals("第一章 有理数", ((TextView) row(list, 0).findViewById(R.id.title)).getText());
        // Lesson 2011 is already bought, so it has no buy button, while 2012 does.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.buy).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.buy).getVisibility());

        // tag1 on a bought lesson plays it directly, passing both ids as strings.
        row(list, 1).findViewById(R.id.tag1).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoComActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("2011", play.getStringExtra("bookcontentid"));
        assertEquals("201", play.getStringExtra("bookid"));

        row(list, 2).findViewById(R.id.buy).performClick();
        // BuyActivity is started for a result, so the list can update when it returns.
        ShadowActivity.IntentForResult buy = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BuyActivity.class.getName(), buy.intent.getComponent().getClassName());
        assertEquals(2012, buy.intent.getIntExtra("bookcontentid", 0));
        assertEquals("1", buy.intent.getStringExtra("buytype"));
        // A result with flag false leaves the lesson unbought, and the button stays visible.
        shadowOf(a).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("flag", false));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.buy).getVisibility());
        // A result with flag true hides the button without a new request.
        shadowOf(a).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("flag", true));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.buy).getVisibility());
    }

    @Test
    public void theTabsAndTheSearchReloadTheList() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExerciseBookContentActivity.class).putExtra("bookid", "201");
        ExerciseBookContentActivity a = Robolectric.buildActivity(ExerciseBookContentActivity.class, i).setup().get();
        ListView list = a.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter() != null);
        // Dropping the first child lesson from the answer proves the tab click fetched the list
        // again, since only a new fetch can give 2 rows.
        server.answer("20021000").getAsJsonArray("bookcontentlist").get(0).getAsJsonObject().getAsJsonArray("childlist").remove(0);
        a.findViewById(R.id.grade).performClick();
        TestSupport.await(() -> list.getCount() == 2);
        assertEquals("1", server.lastParams().get("searchtype").getAsString());
        // The chosen tab takes colour c_set and the other tab goes back to c_3.
        assertEquals(a.getResources().getColor(R.color.c_set), ((TextView) a.findViewById(R.id.grade)).getCurrentTextColor());
        assertEquals(a.getResources().getColor(R.color.c_3), ((TextView) a.findViewById(R.id.subject)).getCurrentTextColor());

        EditText kw = a.findViewById(R.id.homeKw);
        kw.setText("有理数");
        // The search action key triggers the request, and the searchtype of the chosen tab is
        // kept.
        kw.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> "有理数".equals(server.lastParams().get("keywords").getAsString()));
        assertEquals("1", server.lastParams().get("searchtype").getAsString());
    }

    @Test
    public void aBookWithoutContentSaysThereIsNone() {
        JsonObject answer = TestSupport.server().answer("20021000");
        // Without the content list, the activity shows its empty text and the list has no rows.
        answer.remove("bookcontentlist");
        answer.remove("_filter"); // the stand-in's filters need the list
        TestSupport.saveSession("s1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExerciseBookContentActivity.class).putExtra("bookid", "201");
        ExerciseBookContentActivity a = Robolectric.buildActivity(ExerciseBookContentActivity.class, i).setup().get();
        TextView empty = a.findViewById(R.id.em);
        TestSupport.await(() -> "暂无数据".equals(empty.getText().toString()));
        assertEquals(0, ((ListView) a.findViewById(R.id.listView)).getCount());
    }
}
