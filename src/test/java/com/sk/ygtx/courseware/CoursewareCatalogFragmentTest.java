package com.sk.ygtx.courseware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoursewareCatalogFragmentTest {

    private static int startViewVisibility(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
        return row.findViewById(R.id.play_video_catalog_start_view).getVisibility();
    }

    @Test
    public void listsThePartsMarksTheFirstAndMovesTheMarkToTheChosenOne() {
        TestSupport.server();
        TestSupport.saveSession("s1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the "目录" tab of the slides screen
        CoursewarePdfActivity a = CoursewarePdfActivityTest.open();
        TestSupport.await(() -> a.findViewById(R.id.listView) != null
                && ((ListView) a.findViewById(R.id.listView)).getAdapter() != null);
        ListView list = a.findViewById(R.id.listView);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, startViewVisibility(list, 0));
        list.performItemClick(null, 1, 1);
        assertEquals(View.GONE, startViewVisibility(list, 0));
        assertEquals(View.VISIBLE, startViewVisibility(list, 1));
    }
}
