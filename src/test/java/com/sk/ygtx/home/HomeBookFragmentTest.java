/*
 * Hosts the home book grid fragment in a bare FragmentActivity and checks its loading and tapping
 * against the stub server. open passes the category id in the "id" argument, adds the fragment and
 * returns the grid. One test checks the areaid sent, a book's title and cover path, and the book
 * screen opened on a tap. The other makes the first answer fail and expects the load-failure
 * toast.
 */
package com.sk.ygtx.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.exercisebook.BookContentActivity;
import com.sk.ygtx.home.bean.HomeBookGridEntity;
import com.sk.ygtx.net.SimpleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeBookFragmentTest {

    private FragmentActivity host;

    private GridView open(int categoryId) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeBookFragment fragment = new HomeBookFragment();
        Bundle args = new Bundle();
        args.putInt("id", categoryId);
        fragment.setArguments(args);
        // commitNow attaches the fragment and inflates its view before returning, so the
        // findViewById below finds the grid. A plain commit would still be pending at that point.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.findViewById(R.id.home_book_grid);
    }

    @Test
    public void showsTheCategorysBooksAndOpensTheOneTapped() throws Exception {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        GridView grid = open(3);
        TestSupport.await(() -> grid.getAdapter() != null);
        assertEquals("100001000", server.lastModule());
        // Category id 3 goes out as the string areaid "3".
        assertEquals("3", server.lastParams().get("areaid").getAsString());
        assertEquals("七年级语文课时作业", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.title)).getText().toString());
        // the cover: the adapter joins the host and the sketch as it is
        String sketch = ((HomeBookGridEntity.BookListBean) grid.getAdapter().getItem(1)).getSketch();
        // Joins the host and the sketch exactly as the adapter does, and expects that URL to reach
        // the stub's cover file for book 402.
        TestSupport.assertServes(SimpleApiClient.host("") + sketch, "files/cover/402.jpg");

        // The click goes through the grid's item click listener for position 1, whose book id is
        // "402".
        grid.performItemClick(null, 1, 1);
        Intent book = shadowOf(host).getNextStartedActivity();
        assertEquals(BookContentActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("402", book.getStringExtra("bookid"));
    }

    @Test
    public void aFailedLoadSaysSo() {
        // The answer for this module is edited before the fragment opens, so the very first load
        // sees result "1" and fails.
        TestSupport.server().answer("100001000").addProperty("result", "1");
        open(3);
        TestSupport.await(() -> "加载失败...".equals(ShadowToast.getTextOfLatestToast()));
    }
}
