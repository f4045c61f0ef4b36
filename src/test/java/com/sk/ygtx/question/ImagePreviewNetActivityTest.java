/*
 * Robolectric test of the network image preview. It passes three paths and the tapped one, then
 * checks that the pager starts on the tapped path's index. It also checks that the title shows a
 * one-based position over the count and follows page changes, and that tapping the image finishes
 * the activity.
 */
package com.sk.ygtx.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewNetActivityTest {

    @Test
    public void opensOnTheTappedImageCountsThePagesAndClosesOnATap() {
        // Called only for its setup; this test checks no request and does not keep the returned
        // server.
        TestSupport.server();
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("files/a1.jpg", "files/a2.jpg", "files/a3.jpg"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewNetActivity.class)
                .putExtra("url", "files/a2.jpg").putStringArrayListExtra("list", urls);
        ImagePreviewNetActivity a = Robolectric.buildActivity(ImagePreviewNetActivity.class, i).setup().get();
        ViewPager pager = a.findViewById(R.id.mViewPager);
        TextView title = a.findViewById(R.id.title);
        // "files/a2.jpg" is at index 1 of the list, so the pager starts on item 1 and the title
        // reads 2/3.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", title.getText().toString());

        pager.setCurrentItem(2);
        // The title changes through the pager's page-change handling. Idling the main looper lets
        // that run before the title is read: item 2 gives 3/3.
        ShadowLooper.idleMainLooper();
        assertEquals("3/3", title.getText().toString());
        // The first attached fragment's view holds the page's image. Finishing is only checked
        // after the looper has run the click's work.
        a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.imageView).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }
}
