/*
 * Checks the catalog tab of the slides screen. It lists a lesson's parts and marks the first one.
 * Picking another part moves the mark there. Each part points to a slide file the stub server
 * serves. The screen is opened through CoursewarePdfActivityTest.open, and the test waits for the
 * catalog list and its adapter before reading rows.
 */
package com.sk.ygtx.courseware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.play.bean.VideoCatalogEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CoursewareCatalogFragmentTest {

    /**
     * A fresh row is built from the adapter on each call, so its visibility shows the adapter's
     * current choice rather than a stale view.
     */
    private static int startViewVisibility(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
        return row.findViewById(R.id.play_video_catalog_start_view).getVisibility();
    }

    @Test
    public void listsThePartsMarksTheFirstAndMovesTheMarkToTheChosenOne() throws Exception {
        TestSupport.server();
        TestSupport.saveSession("s1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the "目录" tab of the slides screen
        CoursewarePdfActivity a = CoursewarePdfActivityTest.open();
        // The list belongs to a tab fragment, so both the view and its adapter can appear after
        // setup returns.
        TestSupport.await(() -> a.findViewById(R.id.listView) != null
                && ((ListView) a.findViewById(R.id.listView)).getAdapter() != null);
        ListView list = a.findViewById(R.id.listView);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, startViewVisibility(list, 0));
        // Clicks position 1, the second part. After it, row 0 loses the start mark and row 1 gains
        // it.
        list.performItemClick(null, 1, 1);
        assertEquals(View.GONE, startViewVisibility(list, 0));
        assertEquals(View.VISIBLE, startViewVisibility(list, 1));
        // The second part's slides are files/courseware/6102-2.pdf.
        assertEquals("files/courseware/6102-2.pdf", slides(list, 1));

        // another lesson's part has its own slides
        CoursewarePdfActivity other = CoursewarePdfActivityTest.open("6101");
        TestSupport.await(() -> other.findViewById(R.id.listView) != null
                && ((ListView) other.findViewById(R.id.listView)).getAdapter() != null);
        assertEquals("files/courseware/6101.pdf", slides(other.findViewById(R.id.listView), 0));
    }

    /** The slides a part of the catalog opens (CoursewarePdfActivity.loadPdf) when it is picked. */
    private static String slides(ListView list, int position) throws Exception {
        // The adapter holds FilmletlistBean items, and their file path is a relative path on the
        // server.
        String path = ((VideoCatalogEntity.FilmletlistBean) list.getAdapter().getItem(position)).getFilepath();
        // The base URL joined to the relative path must serve that file.
        TestSupport.assertServes(StubServer.start().baseUrl() + path, path);
        return path;
    }
}
