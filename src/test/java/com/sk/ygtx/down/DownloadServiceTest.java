package com.sk.ygtx.down;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.sk.ygtx.TestSupport;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Test
    public void downloadsTheNewVersionAndTellsWhenDone() throws Exception {
        StubServer server = TestSupport.server();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("apkUrl", server.baseUrl() + "files/apk/ygtx.apk");
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        TestSupport.await(() -> shadowOf(manager).getNotification(0) != null
                && "下载完成".equals(shadowOf(shadowOf(manager).getNotification(0)).getContentText().toString()));
        byte[] served = StubServer.class.getResourceAsStream("data/www/files/apk/ygtx.apk").readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(new File(downloads, "ygtx.apk").toPath()));
        // not signed like this app: no installer is opened
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
