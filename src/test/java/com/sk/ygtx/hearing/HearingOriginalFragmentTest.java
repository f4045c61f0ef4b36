/*
 * Shows HearingOriginalFragment with a book and lesson id and waits for its text view to fill.
 * When the server's answer has result "1", the fragment shows its empty message instead of the
 * original text.
 */
package com.sk.ygtx.hearing;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HearingOriginalFragmentTest {

    /** Shows the original-text tab with the arguments PlayAudioActivity gives it. */
    private TextView open() {
        // A session is saved before the fragment makes its request.
        TestSupport.saveSession("s1");
        Bundle b = new Bundle();
        b.putString("bookid", "8001");
        b.putString("bookcontentid", "8102");
        HearingOriginalFragment f = new HearingOriginalFragment();
        f.setArguments(b);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        TextView text = f.getView().findViewById(R.id.hearing_original_text_view);
        // The text view fills with either the text or the empty message, so the test waits for any
        // content.
        TestSupport.await(() -> text.length() > 0);
        return text;
    }

    @Test
    public void withoutATextItSaysThereIsNone() {
        TestSupport.server().answer("30001004").addProperty("result", "1");
        assertEquals("暂无内容~", open().getText().toString());
    }
}
