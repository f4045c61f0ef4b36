/*
 * Checks PlayVideoActivity opened with an audition id. A good answer fills the player URL and
 * title, the page title and an introduction tab, and the back button then finishes the activity.
 * An error answer leaves the pager without an adapter and the player URL empty.
 */
package com.sk.ygtx.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    /** Opens the audition as TestCourseActivity does, with the tapped film's audition id. */
    private PlayVideoActivity open() {
        // The id goes in as a string extra and is expected back in the request as auditionid
        // "301".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("auditionid", "301");
        return Robolectric.buildActivity(PlayVideoActivity.class, i).setup().get();
    }

    @Test
    public void showsTheAuditionVideoAndItsIntroduction() throws Exception {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        PlayVideoActivity a = open();
        ViewPager pager = a.findViewById(R.id.mViewPager);
        // titleTv lives in the introduction page, so it exists only after the pager has an adapter
        // and that page's view is created.
        TestSupport.await(() -> pager.getAdapter() != null && a.findViewById(R.id.titleTv) != null);

        assertEquals("20011000", server.lastModule());
        assertEquals("301", server.lastParams().get("auditionid").getAsString());
        assertEquals("试听专享", ((TextView) a.findViewById(R.id.title)).getText().toString());
        TestSupport.assertServes(a.videoplayer.url, "files/video/audition-1.mp4");
        assertEquals("一元一次方程的解法", a.videoplayer.titleTextView.getText().toString());
        assertEquals("简介", pager.getAdapter().getPageTitle(0));
        assertEquals("【解题微课】", ((TextView) a.findViewById(R.id.typeTv)).getText().toString());
        assertEquals("一元一次方程的解法", ((TextView) a.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("128次", ((TextView) a.findViewById(R.id.hitsTv)).getText().toString());
        assertEquals("七年级数学上册", ((TextView) a.findViewById(R.id.bookTitleTv)).getText().toString());

        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void anErrorAnswerLeavesThePlayerEmpty() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // With result "1" the answer for module "20011000" is expected to be treated as a failure.
        server.answer("20011000").addProperty("result", "1");
        PlayVideoActivity a = open();
        // The loading dialog shown when the request starts; once it is hidden the answer has been
        // handled, and the empty state can be checked.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.await(() -> !loading.isShowing());
        assertNull(((ViewPager) a.findViewById(R.id.mViewPager)).getAdapter());
        // Compared with "", so the URL must be an empty string here, not null.
        assertEquals("", a.videoplayer.url);
    }
}
