package com.sk.ygtx.secret;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.exercisebook.BuyActivity;
import com.sk.ygtx.exercisebook.bean.ExerciseBookContentEntity;
import com.sk.ygtx.play.PlayVideoComActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SolveVideoActivityTest {

    private StubServer server;
    private SolveVideoActivity a;
    private ListView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.saveSession("s1");
        // as ProductSubjectActivity opens it for a subject
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SolveVideoActivity.class)
                .putExtra("secretid", "1").putExtra("secretTypeid", "3").putExtra("areaid", "0").putExtra("subjectid", "2");
        a = Robolectric.buildActivity(SolveVideoActivity.class, i).setup().get();
        list = a.findViewById(R.id.listView);
        TestSupport.await(() -> list.getAdapter() != null);
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, new FrameLayout(a));
    }

    @Test
    public void aBoughtVideoPlaysAndAnotherIsBoughtFirst() throws Exception {
        assertEquals("0", server.lastParams().get("searchtype").getAsString());
        assertEquals(2, list.getAdapter().getCount());
        row(0).findViewById(R.id.tag1).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoComActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("7101", play.getStringExtra("bookcontentid"));
        assertEquals("7100", play.getStringExtra("bookid"));

        row(1).findViewById(R.id.buy).performClick();
        ShadowActivity.IntentForResult buy = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BuyActivity.class.getName(), buy.intent.getComponent().getClassName());
        assertEquals(7102, buy.intent.getIntExtra("bookcontentid", 0));
        // its buy page shows the lesson and its price in the pay dialog
        BuyActivity page = Robolectric.buildActivity(BuyActivity.class, buy.intent).setup().get();
        WebView web = page.findViewById(R.id.web);
        TestSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        TestSupport.assertServes(shadowOf(web).getLastLoadedUrl(), "wk/7102.html");
        page.findViewById(R.id.buy).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et) != null);
        assertEquals("5[学豆]", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.priceTv)).getText().toString());
        shadowOf(a).receiveResult(buy.intent, Activity.RESULT_OK, new Intent().putExtra("flag", true));
        assertEquals("1", ((ExerciseBookContentEntity.BookcontentlistBean) list.getAdapter().getItem(1)).getPaystatus());
        assertEquals(View.GONE, row(1).findViewById(R.id.buy).getVisibility());
    }

    @Test
    public void theGradeTabSearchesByGrade() {
        a.findViewById(R.id.grade).performClick();
        ShadowLooper.idleMainLooper();
        TestSupport.await(() -> "1".equals(server.lastParams().get("searchtype").getAsString()));
        assertEquals("300014000", server.lastModule());
        ((EditText) a.findViewById(R.id.homeKw)).setText("动点");
        ((EditText) a.findViewById(R.id.homeKw)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> list.getAdapter().getCount() == 1);
    }
}
