/*
 * Tests the paper detail screen opened with a "fileid" extra. The tests check the fields shown
 * once the details arrive, and the choice between the buy and download buttons. They also cover
 * the return from PaPersBuyActivity. The server is kept to check that the request carried the
 * requested file id.
 */
package com.sk.ygtx.papers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PapersContentActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
    }

    /** Opened as PapersListActivity opens it for a row. */
    private PapersContentActivity open() {
        // Paper "3001" is already bought, so its screen shows the download button.
        return open("3001");
    }

    private PapersContentActivity open(String fileId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PapersContentActivity.class).putExtra("fileid", fileId);
        // setup returns before the asynchronous details request is answered, so callers must wait
        // before reading the fields.
        return Robolectric.buildActivity(PapersContentActivity.class, i).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePaperReadyToDownload() {
        PapersContentActivity a = open();
        // The title fills in only when the reply arrives, so a non-empty title marks that the
        // screen is ready.
        TestSupport.await(() -> text(a, R.id.title).length() > 0);
        assertEquals("3001", server.lastParams().get("fileid").getAsString());
        assertEquals("2019年七年级数学上册期中测试卷", text(a, R.id.title));
        assertEquals("期中试卷", text(a, R.id.fl));
        assertEquals("36次", text(a, R.id.cs));
        assertEquals(View.GONE, a.findViewById(R.id.buy).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.down).getVisibility());

        // a paper of the secret lists (ProductPaperActivity) shows its own details
        PapersContentActivity secret = open("3101");
        TestSupport.await(() -> text(secret, R.id.title).length() > 0);
        assertEquals("2019年北京九年级数学期末真题", text(secret, R.id.title));
        assertEquals("58次", text(secret, R.id.cs));
    }

    @Test
    public void aPaperNotYetBoughtCanBeBoughtAndThenDownloaded() {
        PapersContentActivity a = open("3002");
        // For "3002" the title stays empty, so the test waits for the details request itself and
        // then settles instead of waiting on the title.
        TestSupport.await(() -> "40011000".equals(server.lastModule()));
        TestSupport.settle();
        assertEquals("3002", server.lastParams().get("fileid").getAsString());
        assertEquals("", text(a, R.id.title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.buy).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.down).getVisibility());

        a.findViewById(R.id.buy).performClick();
        ShadowLooper.idleMainLooper();
        // Buy starts PaPersBuyActivity for a result and passes it the same file id.
        ShadowActivity.IntentForResult buy = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PaPersBuyActivity.class.getName(), buy.intent.getComponent().getClassName());
        assertEquals("3002", buy.intent.getStringExtra("fileid"));
        // Feeds back RESULT_OK with flag true, as a completed purchase would, which swaps the buy
        // button for download.
        shadowOf(a).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("flag", true));
        assertEquals(View.VISIBLE, a.findViewById(R.id.down).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.buy).getVisibility());
    }
}
