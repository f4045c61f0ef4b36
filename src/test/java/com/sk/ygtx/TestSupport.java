package com.sk.ygtx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import android.support.v4.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** What the tests share: the server stand-in, waiting for answers, a saved session. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The running server stand-in, with every earlier change dropped. Also drops what static state an
     * earlier test left in the libraries: ButterKnife's click guard (re-enabled only by a posted task),
     * FileProvider's cache of the earlier test's folders, the cached answers of RetrofitClient, and
     * HomeFragment's mark of a jump from a home shortcut. First lets an earlier test's answers land.
     */
    public static StubServer server() {
        StubServer server = StubServer.start();
        // an earlier test's answers still on their way land now, before this test sets anything they read
        runUntil(() -> server.quiet(50));
        // A click turns this guard off, and only a posted task turns it on again. A test that ends
        // before that task runs would leave the next test's clicks ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // With the instance null, the next use builds a new client, so answers cached in an
        // earlier test are not reused.
        ReflectionHelpers.setStaticField(com.sk.ygtx.net.RetrofitClient.class, "instance", null);
        com.sk.ygtx.home.HomeFragment.hasHomeJump = false;
        // Reset only after the quiet wait, so late answers from an earlier test cannot read state
        // this test sets.
        server.reset();
        return server;
    }

    /**
     * Runs the main looper until the condition holds: answers arrive from the network threads. A
     * condition that throws (it reads what is not there yet) counts as not holding.
     */
    public static void await(BooleanSupplier condition) {
        if (!runUntil(condition)) {
            fail("condition not met in time");
        }
    }

    /** Waits until no dialog shows, as when a screen's loading dialogs have closed. */
    public static void settle() {
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Runs the main looper until the condition holds or 15 seconds have passed: whether it held. */
    private static boolean runUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time, because the answers come from real
        // network threads.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // idle runs only tasks already due. It does not move the looper clock, so delayed
            // tasks stay pending.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return true;
                }
            } catch (RuntimeException notYet) {
                // e.g. the request the condition reads has not been sent yet
            }
            try {
                // The short sleep gives the network threads time to post their answers before the
                // next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag. The loop itself keeps running until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Fetches an address the app handed on: it answers 200 with the server stand-in's data/www/{file}. */
    public static void assertServes(String url, String file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            // Compares the whole body byte for byte. A missing resource gives a null stream and
            // fails with an exception, not an assertion.
            assertArrayEquals(url, StubServer.class.getResourceAsStream("data/www/" + file).readAllBytes(), in.readAllBytes());
        }
    }

    /** Puts the device on Wi-Fi, where the video player starts without asking first. */
    public static void onWifi() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected network of type Wi-Fi is what lets the player start without asking first.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Saves a session as a login does, so that screens send a session id. */
    public static void saveSession(String sessionId) {
        // apply updates the in-memory preferences at once, so a screen built right after this
        // already reads the session.
        RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE).edit()
                .putString("sessionid", sessionId)
                .putLong("stamp", System.currentTimeMillis())
                .apply();
    }
}
