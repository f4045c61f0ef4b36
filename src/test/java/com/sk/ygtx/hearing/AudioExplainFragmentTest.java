/*
 * Shows AudioExplainFragment in a bare FragmentActivity with the arguments PlayAudioActivity would
 * give it, and checks the type label and audio count. Type "2" and type "3" get different labels.
 */
package com.sk.ygtx.hearing;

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
public class AudioExplainFragmentTest {

    /** Shows the fragment with the arguments PlayAudioActivity gives it from the audio's answer. */
    private View show(String type, int hits, int num, String title) {
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putInt("hits", hits);
        b.putString("title", title);
        b.putInt("num", num);
        AudioExplainFragment f = new AudioExplainFragment();
        f.setArguments(b);
        // A fresh host per call, so each fragment is shown on its own.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView is non-null on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void namesChineseAndPoemListeningAndCountsTheAudios() {
        // English (type 1) is shown in PlayAudioActivityTest
        View v = show("2", 41, 12, "春");
        assertEquals("【语文听力】", text(v, R.id.typeTv));
        // The audio count is num, 12, not hits.
        assertEquals("12", text(v, R.id.audioNumTv));
        assertEquals("【古诗词听力】", text(show("3", 1, 1, "静夜思"), R.id.typeTv));
    }
}
