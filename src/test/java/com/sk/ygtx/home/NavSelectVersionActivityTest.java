/*
 * Checks the homework book settings screen, which loads the saved versions and areas from the stub
 * and saves them back. setUp opens the screen and treats the yy area grid getting an adapter as
 * the sign that loading has finished. save clicks the save button and idles the main looper. A
 * successful save finishes the activity and sends module "10023000" with versionsx, areasx and
 * versionyw. The tests cover a changed choice, a reopened screen saving its values unchanged, a
 * refused save, and a load answer without areasx.
 */
package com.sk.ygtx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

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
public class NavSelectVersionActivityTest {

    private StubServer server;
    private NavSelectVersionActivity a;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        a = Robolectric.buildActivity(NavSelectVersionActivity.class).setup().get();
        TestSupport.await(() -> ((GridView) a.findViewById(R.id.home_area_yy_recycler_view)).getAdapter() != null);
    }

    private void save() {
        a.findViewById(R.id.home_version_select_det_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesTheHomeworkBooksVersionsAndAreas() {
        assertEquals("作业本设置", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
        GridView versions = a.findViewById(R.id.home_version_sx_recycler_view);
        assertEquals(2, versions.getAdapter().getCount());
        // Keeping the current adapter lets the await detect that picking a version replaced it
        // with a new one.
        Object shown = versions.getAdapter();
        versions.performItemClick(null, 1, 1);
        TestSupport.await(() -> versions.getAdapter() != shown);
        ((GridView) a.findViewById(R.id.home_area_sx_recycler_view)).performItemClick(null, 1, 1);
        save();
        TestSupport.await(a::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10023000", server.lastModule());
        // The version at position 1 sends "12" and the area at position 1 sends "2". versionyw was
        // not touched, so it keeps its loaded value "21".
        assertEquals("12", server.lastParams().get("versionsx").getAsString());
        assertEquals("2", server.lastParams().get("areasx").getAsString());
        assertEquals("21", server.lastParams().get("versionyw").getAsString());

        // opened again, the screen shows what was saved and saves it unchanged
        a = Robolectric.buildActivity(NavSelectVersionActivity.class).setup().get();
        TestSupport.await(() -> ((GridView) a.findViewById(R.id.home_area_yy_recycler_view)).getAdapter() != null);
        save();
        TestSupport.await(a::isFinishing);
        assertEquals("12", server.lastParams().get("versionsx").getAsString());
        assertEquals("2", server.lastParams().get("areasx").getAsString());
    }

    @Test
    public void aRefusedSaveKeepsTheScreen() {
        // Answering the save with result "1" produces the failure toast and leaves the activity
        // open.
        server.answer("10023000").addProperty("result", "1");
        save();
        TestSupport.await(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void withoutASavedAreaOpensAndSavesNone() {
        // With areasx removed from the load answer, the sx area grid still lists 2 areas, no area
        // is preselected, and the save sends an empty areasx.
        server.answer("10022000").remove("areasx");
        a = Robolectric.buildActivity(NavSelectVersionActivity.class).setup().get();
        TestSupport.await(() -> ((GridView) a.findViewById(R.id.home_area_yy_recycler_view)).getAdapter() != null);
        assertEquals(2, ((GridView) a.findViewById(R.id.home_area_sx_recycler_view)).getAdapter().getCount());
        save();
        TestSupport.await(a::isFinishing);
        assertEquals("", server.lastParams().get("areasx").getAsString());
    }
}
