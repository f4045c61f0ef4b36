/*
 * Drives the third page of the slides screen's pager against the stub server. It waits for the
 * comment list to fill with two rows and checks the two count fields. It then opens the comment
 * dialog and submits once empty and once with text. Finally it checks that the new comment tops
 * the list and the stub's answer for module 200014000. The fragment is looked up through the
 * activity's fragment manager after the page switch, so the pager must be on index 2 and the
 * looper idled before its view can be searched for.
 */
package com.sk.ygtx.courseware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CoursewareEvaluateFragmentTest {

    @Test
    public void showsTheCountsAndCommentsAndAddsAComment() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // Granted before the screen opens, as CoursewarePdfActivityTest does in its own setup for
        // the same activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the "评价" tab of the slides screen
        CoursewarePdfActivity a = CoursewarePdfActivityTest.open();
        ViewPager pager = a.findViewById(R.id.mViewPager);
        // The pager's adapter is not set right after setup, so switching pages before this wait
        // would have nothing to switch.
        TestSupport.await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(2);
        // Runs the posted work so the fragment at index 2 is created and has a view before the
        // fragment list is searched.
        ShadowLooper.idleMainLooper();
        View page = null;
        // If no evaluation fragment is attached, page stays null and the lookup below throws.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoursewareEvaluateFragment) {
                page = f.getView();
            }
        }
        ListView list = page.findViewById(R.id.listView);
        // Two rows is the stub's starting comment list; the count fields are read only after that
        // list has loaded.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("2", ((TextView) page.findViewById(R.id.tv1)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv3)).getText().toString());

        page.findViewById(R.id.comment).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty submit must only raise the toast and leave the dialog open for the second try.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("写点东西再提交吧", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et)).setText("讲得很细");
        dialog.findViewById(R.id.submit).performClick();
        // Three rows shows the list grew by exactly one after the accepted submit.
        TestSupport.await(() -> list.getAdapter().getCount() == 3);

        // Position 0 holds the new comment, so new entries go to the top of the list.
        assertEquals("讲得很细", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.content)).getText().toString());
        // The stub's answer now holds the sent comment as its first entry, with a score of 5
        // although the test sets no score.
        JsonObject added = server.answer("200014000").getAsJsonArray("commentlist").get(0).getAsJsonObject();
        assertEquals("讲得很细", added.get("content").getAsString());
        assertEquals(5, added.get("score").getAsInt());
        // Accepting the comment closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
