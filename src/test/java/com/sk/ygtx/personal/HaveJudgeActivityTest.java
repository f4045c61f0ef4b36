/*
 * Checks HaveJudgeActivity's list. The default server answer fills it with two entries. Tapping
 * one starts PreviewImageActivity with a path the stub server serves. With an empty "pptlist" the
 * list shows a single empty row, and tapping that row requests the list again, so a failing answer
 * then shows the error toast.
 */
package com.sk.ygtx.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.sk.ygtx.dialog.PreviewImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HaveJudgeActivityTest {

    @Test
    public void listsTheCheckedSumsAndPreviewsOne() throws Exception {
        TestSupport.server();
        TestSupport.saveSession("s1");
        HaveJudgeActivity a = Robolectric.buildActivity(HaveJudgeActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.have_judge_reycycler_view);
        // Reading row 1 is safe only after the count reaches 2, because this file's row helper
        // throws when no holder exists.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        View row = row(list, 1);
        assertEquals("口算批改2", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("2024-03-02 19:05", ((TextView) row.findViewById(R.id.time)).getText().toString());

        row.performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        // assertServes is given the "path" extra and the served file judge-2.png, tying the
        // preview to the second entry's image.
        TestSupport.assertServes(preview.getStringExtra("path"), "files/personal/judge-2.png");
    }

    @Test
    public void emptyListOffersAReloadAndAServerErrorIsTold() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // An empty "pptlist" array makes the answer hold no entries, so the list falls back to its
        // empty row.
        server.answer("10018000").add("pptlist", new JsonArray());
        HaveJudgeActivity a = Robolectric.buildActivity(HaveJudgeActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.have_judge_reycycler_view);
        // Waiting for lastModule first makes sure the list request has been answered before the
        // empty row is looked for.
        TestSupport.await(() -> "10018000".equals(server.lastModule()));
        // The empty view sits inside adapter position 0, so the empty state is shown as one row of
        // the list itself.
        TestSupport.await(() -> row(list, 0).findViewById(R.id.empty_view) != null);

        // The answer is edited only after the empty row appears, so only the reload started by
        // tapping that row gets result "1".
        server.answer("10018000").addProperty("result", "1");
        row(list, 0).findViewById(R.id.empty_view).performClick();
        TestSupport.await(() -> "请求出错".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Unlike the null-returning helpers in the hearing and video tests, this one throws a
     * NullPointerException when the position has no holder, so callers must wait for the count
     * first.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
