/*
 * Checks the my-score screen. open() builds it with session "s1" and waits until the record list
 * has an adapter. The adapter appears once the 13003000 answer is handled, so the tests then read
 * the profile fields, the score, the record count and the rules dialog. Two tests first remove a
 * field from the server's stored answer to check the fallback text. After each click the looper is
 * idled so that the dialog or activity start posted by the click takes place.
 */
package com.sk.ygtx.activity_score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.os.Looper;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineActivityScoreActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Saved after server() because server() itself first idles the looper for an earlier
        // test's answers, and the screen sends this session id.
        TestSupport.saveSession("s1");
    }

    private MineActivityScoreActivity open() {
        MineActivityScoreActivity activity = Robolectric.buildActivity(MineActivityScoreActivity.class).setup().get();
        RecyclerView records = activity.findViewById(R.id._score_record_recycler_view);
        // The adapter is set only once the answer has been processed. Waiting for it keeps the
        // text fields from being read while they are still empty.
        TestSupport.await(() -> records.getAdapter() != null);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersScoreAndItsRecords() {
        MineActivityScoreActivity activity = open();
        assertEquals("13003000", server.lastModule());
        assertEquals("小明", text(activity, R.id.name));
        assertEquals("账号：student01", text(activity, R.id.loginName));
        assertEquals("简介：好好学习，天天向上", text(activity, R.id.explain));
        assertTrue(text(activity, R.id.mine_score_text_view).startsWith("520"));
        // The stub's default answer holds two score records.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id._score_record_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void withoutAMottoSaysSo() {
        // answer() returns the stored JSON that later requests are served from. Removing "motto"
        // before open() makes the screen receive an answer without it and show its placeholder.
        server.answer("13003000").remove("motto");
        assertEquals("简介：暂无简介～", text(open(), R.id.explain));
    }

    @Test
    public void explainsTheRulesAndOpensTheGoods() {
        MineActivityScoreActivity activity = open();
        activity.findViewById(R.id.score_explain_bt).performClick();
        // Running the looper lets the click's posted work show the dialog before getLatestDialog
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        TextView rules = ShadowDialog.getLatestDialog().findViewById(R.id.explain_content);
        assertEquals("每日登录得5积分，完成练习得10积分。", rules.getText().toString().trim());
        activity.findViewById(R.id.score_consume_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MineScoreConsumeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void explainWithoutRulesShowsNoText() {
        // Without "integraldesc" the dialog still opens, and its rule text stays empty rather than
        // showing a placeholder.
        server.answer("13003000").remove("integraldesc");
        MineActivityScoreActivity activity = open();
        activity.findViewById(R.id.score_explain_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView rules = ShadowDialog.getLatestDialog().findViewById(R.id.explain_content);
        assertEquals("", rules.getText().toString().trim());
    }
}
