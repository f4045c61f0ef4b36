/*
 * Checks the subject screen opened for area "110". It has the title text shown, sends the area to
 * the server and lists two subjects. A subject click branches on the "secretTypeid" extra: type
 * "2" opens ProductPaperActivity with the subject and area ids, and type "3" opens
 * SolveVideoActivity.
 */
package com.sk.ygtx.secret;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProductSubjectActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /** Opened as ProductRegionActivity opens it for a region; a subject then opens the next list. */
    private Intent openAndChoose(String secretTypeId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductSubjectActivity.class)
                .putExtra("secretid", "1").putExtra("secretTypeid", secretTypeId).putExtra("areaid", "110");
        ProductSubjectActivity a = Robolectric.buildActivity(ProductSubjectActivity.class, i).setup().get();
        ListView list = a.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter() != null);
        // The title view is expected to read 选择学科.
        assertEquals("选择学科", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("110", server.lastParams().get("areaid").getAsString());
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void aSubjectOfThePaperTypeOpensThePapers() {
        Intent papers = openAndChoose("2");
        assertEquals(ProductPaperActivity.class.getName(), papers.getComponent().getClassName());
        // The second subject's id is "3", and the area comes through unchanged from the extra.
        assertEquals("3", papers.getStringExtra("subjectid"));
        assertEquals("110", papers.getStringExtra("areaid"));
    }

    @Test
    public void aSubjectOfAnotherTypeOpensTheVideos() {
        Intent videos = openAndChoose("3");
        assertEquals(SolveVideoActivity.class.getName(), videos.getComponent().getClassName());
        // The video screen gets the same type id the subject screen was opened with.
        assertEquals("3", videos.getStringExtra("secretTypeid"));
    }
}
