// Stand-in for mp3recorder (com.czt.mp3recorder:library 1.0.4, jcenter only, not served): records
// the microphone to an MP3 file. There is no audio device here, so start() creates the file and
// stop() fills it with silent MP3 frames (MPEG-1 Layer III, 32 kbit/s, 44.1 kHz, mono) for the time
// recorded, at least one frame.
package com.czt.mp3recorder;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    // 144 * 32000 / 44100 bytes, 1152 samples = about 26 ms each
    private static final int FRAME_BYTES = 104;
    private static final double FRAME_MS = 1152 * 1000.0 / 44100;

    private final File recordFile;
    private FileOutputStream out;
    private long startedAt;
    private boolean recording;

    public MP3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        out = new FileOutputStream(recordFile);
        startedAt = SystemClock.elapsedRealtime();
        recording = true;
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        // Nothing is taken from a microphone: 1000 ms since start() gives round(1000 / 26.12) = 38
        // silent frames.
        long frames = Math.max(1, Math.round((SystemClock.elapsedRealtime() - startedAt) / FRAME_MS));
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x10;
        frame[3] = (byte) 0xC4;
        try {
            for (long i = 0; i < frames; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            out = null;
        }
    }

    public boolean isRecording() {
        return recording;
    }
}
