/*
 * Opens the exchange-record screen with session "s1" and waits for the first row of its list. It
 * then checks that the request went to module 13009000 and that the row shows the order's title,
 * score, order number and state from the stub server's answer.
 */
package com.sk.ygtx.activity_score;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRecordActivityTest {

    /**
     * Reads the text of the view with that id inside a row. The cast fails if the id names a view
     * that is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersExchanges() {
        StubServer server = TestSupport.server();
        TestSupport.saveSession("s1");
        ExchangeRecordActivity activity = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.exchange_record_recycler_view);
        // A holder exists at position 0 only after the answer has arrived and the list has laid
        // out a row. While the holder is absent, await keeps turning the looper.
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // lastModule() gives the module code of the most recent request the server received.
        assertEquals("13009000", server.lastModule());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("错题本（A5）", text(row, R.id.goods_title_text_view));
        assertEquals("300积分", text(row, R.id.goods_score_text_view));
        assertEquals("JF201902280001", text(row, R.id.goods_order_number_text_view));
        assertEquals("已发货", text(row, R.id.goods_order_state_text_view));
    }
}
