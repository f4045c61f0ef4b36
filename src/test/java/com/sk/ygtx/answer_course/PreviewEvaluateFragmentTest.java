/*
 * Checks that the comment list fragment loads a book's comments from the stub server and asks for
 * the next page when the list is scrolled to its end. The fragment is hosted in a bare activity
 * and given the arguments its preview screen would pass. The test waits for the first page of two
 * rows and checks the request's module and parameters. It then drives the list's own scroll
 * listener to reach the end, waits for the second page and reads its first row.
 */
package com.sk.ygtx.answer_course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PreviewEvaluateFragmentTest {

    @Test
    public void showsTheBooksCommentsAndPagesOnAtTheEnd() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // the arguments BookVideoPreviewActivity gives its comment tab
        Bundle b = new Bundle();
        b.putString("bookId", "5001");
        b.putString("type", "1");
        PreviewEvaluateFragment f = new PreviewEvaluateFragment();
        f.setArguments(b);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ListView list = f.getView().findViewById(R.id.listView);
        // The fetch runs off the main thread, so the test polls. Two rows is the whole first page
        // the stub serves for pagenum 0.
        TestSupport.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("60005000", server.lastModule());
        assertEquals("5001", server.lastParams().get("bookid").getAsString());
        assertEquals("1", server.lastParams().get("type").getAsString());
        assertEquals("0", server.lastParams().get("pagenum").getAsString());
        assertEquals("例题再多一点就好了", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.content)).getText().toString());

        // Robolectric does no real scrolling, so the test takes the listener the fragment
        // installed and calls it directly.
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // Here first visible 0, visible 2 and total 2 put the last row on screen. The idle state
        // that follows is the pair of calls after which the fragment asks for page 1.
        scroll.onScroll(list, 0, 2, 2);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page is appended, so the count goes from 2 to 4 and position 2 is the first
        // row of page 1.
        TestSupport.await(() -> list.getAdapter().getCount() == 4);
        assertEquals("1", server.lastParams().get("pagenum").getAsString());
        assertEquals("跟着视频做题进步很快", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.content)).getText().toString());
    }
}
