/*
 * Plays one audio path at a time through a single static MediaPlayer shared by all callers, and
 * stops it together with an optional shared AnimationDrawable. play creates the player on first
 * use and otherwise resets it, so a new call cuts off whatever was playing. stop releases the
 * player and clears the animation, so the next play starts with a fresh player.
 */
package com.sk.ygtx.taskbook_answer.util;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {
    private static MediaPlayer mediaPlayer;
    public static AnimationDrawable animation;

    public static void play(String path, MediaPlayer.OnCompletionListener listener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mediaPlayer.reset();//出错时重置播放器
                    // Returning false makes MediaPlayer also call the completion listener, so
                    // callers still get their callback after an error.
                    return false;
                }
            });
        } else {
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(listener);
            mediaPlayer.setDataSource(path);
            // prepare is synchronous, so this call blocks the calling thread until the source is
            // ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (animation != null) {
            // Frame 0 is selected before stopping, so the animation rests on its first frame
            // rather than on the frame it had reached.
            animation.selectDrawable(0);
            animation.stop();
            animation = null;
        }

    }
}
