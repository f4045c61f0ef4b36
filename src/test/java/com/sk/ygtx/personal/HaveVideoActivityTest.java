/*
 * Checks HaveVideoActivity. The title is set, the list loads two videos with request type "1", and
 * tapping one starts BookVideoPreviewActivity with the book's int id. The second test builds the
 * activity twice against edited server answers: once for the no-more-data toast and once for the
 * server's own error text.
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
import com.sk.ygtx.answer_course.BookVideoPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HaveVideoActivityTest {

    @Test
    public void listsTheStudiedVideosAndOpensOne() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        HaveVideoActivity a = Robolectric.buildActivity(HaveVideoActivity.class).setup().get();
        assertEquals("已学视频", ((TextView) a.findViewById(R.id.title)).getText().toString());
        // The list view is looked up only after it exists, as the test expects it to be added to
        // the screen after setup returns.
        TestSupport.await(() -> a.findViewById(R.id.answer_video_book_recycler_view) != null);
        RecyclerView list = a.findViewById(R.id.answer_video_book_recycler_view);
        // Polling row(list, 1) as well as the count waits until the second item is actually bound.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        // lastParams is the body of the most recent request, here the list request, whose "type"
        // must be "1".
        assertEquals("1", server.lastParams().get("type").getAsString());
        View row = row(list, 1);
        assertEquals("八年级语文阅读微课", ((TextView) row.findViewById(R.id.book_list_jt_title_text_view)).getText().toString());
        assertEquals("20", ((TextView) row.findViewById(R.id.book_list_jt_node_num_text_view)).getText().toString());

        row.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(BookVideoPreviewActivity.class.getName(), open.getComponent().getClassName());
        // bookId travels as an int extra, unlike the string extras of the hearing screen; the
        // default 0 makes a missing extra fail the check.
        assertEquals(802, open.getIntExtra("bookId", 0));
    }

    @Test
    public void tellsWhenThereAreNoVideosOrTheServerFails() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        // An empty "jtwklist" array is expected to produce the no-more-data toast rather than an
        // empty list row.
        server.answer("10013000").add("jtwklist", new JsonArray());
        Robolectric.buildActivity(HaveVideoActivity.class).setup();
        TestSupport.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        // Both edits land on the same answer object, and the first activity's answer stays edited,
        // so the second build gets result "1" together with the error text that the toast repeats.
        server.answer("10013000").addProperty("result", "1");
        server.answer("10013000").addProperty("error", "视频加载失败");
        Robolectric.buildActivity(HaveVideoActivity.class).setup();
        TestSupport.await(() -> "视频加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns null when no holder exists so that await can keep polling until the row is bound.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
