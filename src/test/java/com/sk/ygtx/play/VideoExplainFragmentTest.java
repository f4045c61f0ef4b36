/*
 * Hosts VideoExplainFragment in a bare FragmentActivity with the argument keys its callers use,
 * then checks the type label, title, hit count and note views. show builds a new host on each
 * call, so one test can render several fragments independently.
 */
package com.sk.ygtx.play;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoExplainFragmentTest {

    /** Shows the fragment with the arguments its caller gives it. */
    private View show(String type, String bookTitle, int hits, String title, String note) {
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putString("bt", bookTitle);
        // Hits are passed as a string; the fragment shows them with "次" appended, so 56 becomes
        // "56次".
        b.putString("hits", String.valueOf(hits));
        b.putString("title", title);
        // Type 7 with a note hides mc and shows the note in explainTv; type 2 with a null note
        // keeps mc visible.
        b.putString("mc", note);
        VideoExplainFragment f = new VideoExplainFragment();
        f.setArguments(b);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view before show returns it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAPdfBookWithItsValidityNote() {
        // as SpecialPdfActivity introduces a bought PDF book
        View v = show("7", "中考数学压轴题", 56, "中考数学压轴题", "说明：当前购买的PDF图书有效期为30天");
        assertEquals("【PDF图书】", text(v, R.id.typeTv));
        assertEquals("中考数学压轴题", text(v, R.id.titleTv));
        assertEquals("56次", text(v, R.id.hitsTv));
        assertEquals(View.GONE, v.findViewById(R.id.mc).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.explainTv).getVisibility());
        assertEquals("说明：当前购买的PDF图书有效期为30天", text(v, R.id.explainTv));
    }

    @Test
    public void namesEachKindOfMaterial() {
        // CoursewarePdfActivity shows slides as type 8; PlayVideoActivityTest shows a type 1 video
        assertEquals("【PPT课件】", text(show("8", "课件", 3, "", null), R.id.typeTv));
        View similar = show("2", "七年级数学上册", 9, "举一反三 1", null);
        assertEquals("【举一反三】", text(similar, R.id.typeTv));
        assertEquals(View.VISIBLE, similar.findViewById(R.id.mc).getVisibility());
    }
}
