/*
 * Opens the textbook version and area picker, which loads its current choices from module 10022000
 * of the stub server. Those choices fill a version grid and an area grid for each of three
 * subjects. Picking a version requests fresh areas for that subject, sending the new version with
 * the area cleared. The confirm button saves every choice through module 10023000 and closes on
 * success. grid() and text() read a grid and a row's label, and setUp waits for the yy version
 * grid's adapter before any test runs.
 */
package com.sk.ygtx.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeSelectVersionActivityTest {

    private StubServer server;
    private HomeSelectVersionActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(HomeSelectVersionActivity.class).setup().get();
        TestSupport.await(() -> grid(R.id.home_version_yy_recycler_view).getAdapter() != null);
    }

    private GridView grid(int id) {
        return a.findViewById(id);
    }

    private String text(int gridId, int position) {
        GridView g = grid(gridId);
        return ((TextView) g.getAdapter().getView(position, null, g).findViewById(R.id.home_select_grade_item_text_view)).getText().toString();
    }

    @Test
    public void showsEachSubjectsVersionsAndAreas() {
        // After setup, 10022000 is the last request made, so nothing else is sent after the
        // initial load.
        assertEquals("10022000", server.lastModule());
        assertEquals("北师大版", text(R.id.home_version_sx_recycler_view, 1));
        assertEquals("苏教版", text(R.id.home_version_yw_recycler_view, 1));
        assertEquals("人教PEP", text(R.id.home_version_yy_recycler_view, 1));
        assertEquals("山东", text(R.id.home_area_sx_recycler_view, 1));
    }

    @Test
    public void pickingAVersionReloadsItsAreas() {
        // Kept so the reload can be detected: the area list counts as reloaded only when its
        // adapter object changes.
        ListAdapter before = grid(R.id.home_area_yw_recycler_view).getAdapter();
        grid(R.id.home_version_yw_recycler_view).performItemClick(null, 1, 1);
        TestSupport.await(() -> grid(R.id.home_area_yw_recycler_view).getAdapter() != before);
        JsonObject sent = server.lastParams();
        assertEquals("22", sent.get("versionyw").getAsString());
        // The picked subject's area is sent empty, while the other subjects keep their current
        // versions, such as 11 for sx.
        assertEquals("", sent.get("areayw").getAsString());
        assertEquals("11", sent.get("versionsx").getAsString());
    }

    @Test
    public void savingSendsThePickedAreasAndCloses() {
        // Row 1 of the sx area grid maps to area id 2; the untouched yy version is still sent as
        // 31.
        grid(R.id.home_area_sx_recycler_view).performItemClick(null, 1, 1);
        a.findViewById(R.id.home_version_select_det_bt).performClick();
        TestSupport.await(a::isFinishing);
        assertEquals("10023000", server.lastModule());
        assertEquals("2", server.lastParams().get("areasx").getAsString());
        assertEquals("31", server.lastParams().get("versionyy").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void aRefusedSaveKeepsTheDialogOpen() {
        server.answer("10023000").addProperty("result", "1");
        a.findViewById(R.id.home_version_select_det_bt).performClick();
        TestSupport.await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // Idling after the toast makes sure no finish posted later is still pending when
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
    }

    @Test
    public void withoutASavedAreaOpensWithNoneAndSavesNone() {
        // Without a saved sx area, the grid still lists its areas but none is picked, so the save
        // sends an empty areasx.
        server.answer("10022000").remove("areasx");
        // A second activity replaces the one from setUp, so it loads the edited answer.
        a = Robolectric.buildActivity(HomeSelectVersionActivity.class).setup().get();
        TestSupport.await(() -> grid(R.id.home_area_yy_recycler_view).getAdapter() != null);
        assertEquals("山东", text(R.id.home_area_sx_recycler_view, 1));
        a.findViewById(R.id.home_version_select_det_bt).performClick();
        TestSupport.await(a::isFinishing);
        assertEquals("", server.lastParams().get("areasx").getAsString());
    }
}
