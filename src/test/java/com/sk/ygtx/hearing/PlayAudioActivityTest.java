/*
 * Tests PlayAudioActivity, which loads a lesson's audio from StubServer, plays it through a
 * MediaPlayer and shows tabs for a catalog, an introduction and the original text. Robolectric's
 * media info provider makes every file last 95 s. played() reads the address handed to the player,
 * and tab() finds a tab's view by fragment class. The tests check the first load, pausing and
 * resuming, picking a catalog item and an error answer.
 */
package com.sk.ygtx.hearing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PlayAudioActivityTest {

    /**
     * A new server for each test instance, so answers can be edited before open.
     */
    private final StubServer server = TestSupport.server();
    private PlayAudioActivity a;

    /** Opens a lesson's audio as the chapter list does; the audio files last 95 s. */
    private void open() {
        open("8102", "8001");
    }

    private void open(String bookContentId, String bookId) {
        TestSupport.saveSession("s1");
        // Every source reports 95000 ms with no preparation delay, so the total shows 95 s as
        // 01:35.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95000, 0));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayAudioActivity.class)
                .putExtra("bookcontentid", bookContentId).putExtra("bookid", bookId).putExtra("type", "1");
        a = Robolectric.buildActivity(PlayAudioActivity.class, i).setup().get();
    }

    /**
     * Returns the view of the first fragment of that class, or null until one is attached.
     */
    private View tab(Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** The address the player was handed. */
    private String played() {
        // Reads the string held in the player's data source through reflection.
        return ReflectionHelpers.getField(shadowOf(a.mediaPlayer).getDataSource(), "dataSource");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void playsTheLessonAudioWithItsIntroductionAndOriginalText() throws Exception {
        open("8301", "8002");
        // Playback, the tab and its text all arrive asynchronously, so the test waits for all
        // three.
        TestSupport.await(() -> a.mediaPlayer != null && a.mediaPlayer.isPlaying() && tab(HearingOriginalFragment.class) != null
                && text(tab(HearingOriginalFragment.class), R.id.hearing_original_text_view).length() > 0);
        // Lets the remaining queued work finish before the assertions.
        TestSupport.settle();
        assertEquals("8301", server.lastParams().get("bookcontentid").getAsString());
        assertEquals("8002", server.lastParams().get("bookid").getAsString());
        assertEquals("听力播放", a.title.getText().toString());
        TestSupport.assertServes(played(), "files/audio/8301.mp3");
        assertEquals("01:35", a.totalTv.getText().toString());
        // The pager opens on page 1, the introduction.
        assertEquals(1, a.mViewPager.getCurrentItem());
        assertEquals("原文", a.tabLayout.getTitleView(2).getText().toString());
        View intro = tab(AudioExplainFragment.class);
        assertEquals("【英语听力】", text(intro, R.id.typeTv));
        assertEquals("Section A", text(intro, R.id.bookTitleTv));
        assertEquals("230", text(intro, R.id.hitsTv));
        assertTrue(text(tab(HearingOriginalFragment.class), R.id.hearing_original_text_view).startsWith("Can you play the guitar?"));

        // sw toggles playback: the first click pauses and the second resumes.
        a.sw.performClick();
        assertFalse(a.mediaPlayer.isPlaying());
        TestSupport.await(() -> true); // lets ButterKnife take the next click
        a.sw.performClick();
        assertTrue(a.mediaPlayer.isPlaying());

        // the catalog is the lesson's own
        TestSupport.await(() -> ((ListView) tab(AudioCatalogFragment.class).findViewById(R.id.listView)).getAdapter() != null);
        ListView items = tab(AudioCatalogFragment.class).findViewById(R.id.listView);
        assertEquals(1, items.getAdapter().getCount());
        assertEquals("Section A", text(items.getAdapter().getView(0, null, items), R.id.title));
        items.performItemClick(null, 0, 0);
        TestSupport.assertServes(played(), "files/audio/8301.mp3");
    }

    @Test
    public void aCatalogItemPlaysInstead() throws Exception {
        open();
        TestSupport.await(() -> a.mediaPlayer != null && a.mediaPlayer.isPlaying() && tab(AudioCatalogFragment.class) != null
                && ((ListView) tab(AudioCatalogFragment.class).findViewById(R.id.listView)).getAdapter() != null);
        ListView items = tab(AudioCatalogFragment.class).findViewById(R.id.listView);
        // Lesson 8102 has three catalog items, and item 1 has its own file.
        assertEquals(3, items.getAdapter().getCount());
        assertEquals("1b 跟读", text(items.getAdapter().getView(1, null, items), R.id.title));
        // The colour is read before the pick, to compare against after.
        int plain = ((TextView) items.getAdapter().getView(1, null, items).findViewById(R.id.title)).getCurrentTextColor();
        items.performItemClick(null, 1, 1);
        TestSupport.assertServes(played(), "files/audio/8102-2.mp3");
        TestSupport.await(() -> a.mediaPlayer.isPlaying());
        int chosen = ((TextView) items.getAdapter().getView(1, null, items).findViewById(R.id.title)).getCurrentTextColor();
        // The item not picked keeps the plain colour, and the picked item changes colour.
        assertEquals(plain, ((TextView) items.getAdapter().getView(0, null, items).findViewById(R.id.title)).getCurrentTextColor());
        assertTrue(chosen != plain);
    }

    @Test
    public void anErrorAnswerIsShown() {
        server.answer("30001002").addProperty("result", "1");
        server.answer("30001002").addProperty("error", "音频不存在");
        open();
        TestSupport.await(() -> "音频不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On an error answer, no player is ever created.
        assertEquals(null, a.mediaPlayer);
    }
}
