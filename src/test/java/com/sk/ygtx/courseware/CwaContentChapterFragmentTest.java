/*
 * Opens the courseware content screen with the extras the book list sends and checks its chapter
 * list, which is the screen's first tab. Five rows load from the stub server. Tapping a chapter
 * heading row starts nothing. Tapping a lesson row starts the download screen with the book id and
 * that lesson's id. The fragment is found by type among the screen's fragments once setup has
 * attached it.
 */
package com.sk.ygtx.courseware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CwaContentChapterFragmentTest {

    @Test
    public void listsTheChaptersAndOpensTheDownloadOfAPart() {
        // Only a running stub is needed here; its handle is not kept, because no answer is
        // changed.
        TestSupport.server();
        TestSupport.saveSession("s1");
        // the screen asks for storage on every resume
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as CoursewareFragment opens the courseware screen, whose first tab this is
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CoursewareContentActivity.class)
                .putExtra("bookid", "5001").putExtra("num1", "3").putExtra("num2", "12");
        CoursewareContentActivity a = Robolectric.buildActivity(CoursewareContentActivity.class, i).setup().get();
        Fragment chapters = null;
        // If no chapter fragment is attached, chapters stays null and the view lookup below
        // throws.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CwaContentChapterFragment) {
                chapters = f;
            }
        }
        ListView list = chapters.getView().findViewById(R.id.cwa_content_chapter_list_view);
        TestSupport.await(() -> list.getAdapter() != null);

        assertEquals(5, list.getAdapter().getCount());
        // Row 0 is a chapter title, which the adapter hands back as a plain string.
        assertEquals("第一章 有理数", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        // A null next activity means tapping a chapter title starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Row 2 is a lesson row; tapping it must carry lesson 6102 along with book 5001.
        list.performItemClick(null, 2, 2);
        Intent down = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseWareDownActivity.class.getName(), down.getComponent().getClassName());
        assertEquals("5001", down.getStringExtra("bookid"));
        assertEquals("6102", down.getStringExtra("bookcontentid"));
    }
}
