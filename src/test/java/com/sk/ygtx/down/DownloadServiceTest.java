/*
 * Drives the update flow end to end. HomePageActivity sees that the server offers a newer version
 * than "0.9" and shows a ConfirmDialog. Confirming starts DownloadService, which the test then
 * runs by hand. The test waits for notification 0 to read "下载完成" and compares the saved ygtx.apk
 * byte for byte with the file the StubServer serves. It then checks that no installer activity was
 * started, since the downloaded package is not signed like the app.
 */
package com.sk.ygtx.down;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.TestSupport;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.core.widget.ConfirmDialog;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Test
    public void downloadsTheNewVersionTheHomeScreenOffersAndTellsWhenDone() throws Exception {
        TestSupport.server();
        TestSupport.saveSession("s1");
        Application app = RuntimeEnvironment.getApplication();
        // an older version than the server's, with storage access and installs allowed
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The public Downloads directory is created up front so the service has a place to write
        // ygtx.apk.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();

        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The dialog appears only after the asynchronous version check answers, so the test polls
        // for it instead of checking once.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its "确认" label inside the dialog's decor view; get(0)
        // needs at least one match.
        update.getWindow().getDecorView().findViewsWithText(confirm, "确认", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // Robolectric records started services instead of running them, so the service is built
        // from the captured intent and given one start command with start id 1.
        Intent intent = shadowOf(home).getNextStartedService();
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 0 is polled until its content text reaches the finished state, because the
        // download runs off the main thread.
        TestSupport.await(() -> shadowOf(manager).getNotification(0) != null
                && "下载完成".equals(shadowOf(shadowOf(manager).getNotification(0)).getContentText().toString()));
        byte[] served = StubServer.class.getResourceAsStream("data/www/files/apk/ygtx.apk").readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(new File(downloads, "ygtx.apk").toPath()));
        // not signed like this app: no installer is opened
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
