/*
 * Tests the image picker in multi mode and single mode against a fake media provider. setUp writes
 * three empty image files to the cache dir and registers Pictures under the media authority,
 * listing those files plus one path that has no file. The picker leaves the missing one out, so
 * grid positions 0 to 2 match paths[0] to paths[2]. open passes a maximum of 2 and the mode, and
 * tap waits for the three cells before clicking one.
 */
package com.sk.ygtx.multi_image_selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MultiImageSelectorActivityTest {
    /**
     * Holds the paths of the three files setUp creates, in grid order.
     */
    private final String[] paths = new String[3];

    @Before
    public void setUp() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        for (int i = 0; i < paths.length; i++) {
            File image = new File(dir, "image" + i + ".png");
            // The files are empty, since here it only matters whether each file exists.
            image.createNewFile();
            paths[i] = image.getPath();
        }
        // the device's pictures: three files and one whose file is gone
        Pictures.paths = new String[]{paths[0], paths[1], new File(dir, "gone.png").getPath(), paths[2]};
        // Registering under MediaStore.AUTHORITY sends the picker's media queries to Pictures.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
    }

    /** The media provider: it lists the pictures' files. */
    public static class Pictures extends ContentProvider {
        /**
         * The field is static because Robolectric creates the provider itself, and setUp fills it
         * before registering.
         */
        static String[] paths;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MultiImageSelectorActivity open(int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class)
                .putExtra("show_camera", true).putExtra("max_select_count", 2).putExtra("select_count_mode", mode);
        return Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
    }

    private static void tap(GridView grid, int position) {
        // The grid fills asynchronously, and three children means every existing file is shown.
        TestSupport.await(() -> grid.getChildCount() == 3);
        // The position is also passed as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void multiModePicksUpToTheCountAndReturnsThePaths() {
        MultiImageSelectorActivity activity = open(1);
        GridView grid = activity.findViewById(R.id.multi_image_selector_grid_view);
        TextView done = activity.findViewById(R.id.multi_image_selector_done_bt);
        done.performClick();
        assertFalse("nothing picked yet", activity.isFinishing());
        tap(grid, 0);
        tap(grid, 2);
        tap(grid, 1);
        // The third pick would go over 2, so it is refused with a toast and the button stays at
        // 2/2.
        assertEquals("最多选择2张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(2/2)", done.getText().toString());
        done.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result keeps the order of picking: position 0, then position 2.
        assertEquals(Arrays.asList(paths[0], paths[2]), shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void singleModeReturnsTheTappedImage() {
        MultiImageSelectorActivity activity = open(0);
        // Single mode hides the done button, and a single tap ends the picker with that image as
        // the result.
        assertEquals(View.GONE, activity.findViewById(R.id.multi_image_selector_done_bt).getVisibility());
        tap(activity.findViewById(R.id.multi_image_selector_grid_view), 1);
        assertTrue(activity.isFinishing());
        assertEquals(Collections.singletonList(paths[1]), shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result"));
    }
}
