package com.sk.ygtx.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.play.PlayVideoComActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExerciseContentActivityTest {

    private StubServer server;
    private ExerciseContentActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    private void open() {
        // as the home tab opens it with the searched keyword
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExerciseContentActivity.class).putExtra("kw", "勾股定理");
        a = Robolectric.buildActivity(ExerciseContentActivity.class, i).setup().get();
    }

    private View row(int position) {
        ListView list = a.findViewById(R.id.listView);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listsTheLessonsFoundForTheKeywordAndOpensThem() {
        open();
        TestSupport.await(() -> ((ListView) a.findViewById(R.id.listView)).getAdapter() != null);
        JsonObject sent = server.lastParams();
        assertEquals("勾股定理", sent.get("keywords").getAsString());
        assertEquals("0", sent.get("searchtype").getAsString());
        assertEquals("勾股定理 第2课时", ((TextView) row(1).findViewById(R.id.title)).getText().toString());

        assertEquals(View.GONE, row(0).findViewById(R.id.buy).getVisibility());
        row(0).findViewById(R.id.tag1).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoComActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("3101", play.getStringExtra("bookcontentid"));
        row(1).findViewById(R.id.buy).performClick();
        assertEquals("3102", shadowOf(a).getNextStartedActivity().getStringExtra("bookcontentid"));
    }

    @Test
    public void theTabsSearchByGradeOrVersion() {
        open();
        TestSupport.await(() -> "10021000".equals(server.lastModule()));
        server.reset();
        a.findViewById(R.id.grade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.await(() -> "10021000".equals(server.lastModule()));
        assertEquals("1", server.lastParams().get("searchtype").getAsString());
        server.reset();
        a.findViewById(R.id.version).performClick();
        TestSupport.await(() -> "10021000".equals(server.lastModule()));
        assertEquals("2", server.lastParams().get("searchtype").getAsString());
        assertEquals(0, server.lastParams().get("pagenum").getAsInt());
    }

    @Test
    public void nothingFoundSaysThereIsNoData() {
        server.answer("10021000").add("bookcontentlist", new JsonArray());
        open();
        TextView empty = a.findViewById(R.id.em);
        TestSupport.await(() -> "暂无数据".equals(empty.getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
