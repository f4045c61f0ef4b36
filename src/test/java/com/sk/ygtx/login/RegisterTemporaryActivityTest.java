/*
 * Checks the register screen's QR-code download, which needs storage permission, requested through
 * the AndPermission library's PermissionActivity. The first test walks that request by hand and
 * denies it. The second test grants the permission up front and compares the saved file with the
 * stub server's image resource.
 */
package com.sk.ygtx.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.yanzhenjie.permission.PermissionActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTemporaryActivityTest {

    @Test
    public void savingTheQrCodeNeedsStorageAccess() {
        TestSupport.server();
        RegisterTemporaryActivity a = Robolectric.buildActivity(RegisterTemporaryActivity.class).setup().get();
        // The title view reads "注册".
        assertEquals("注册", ((TextView) a.findViewById(R.id.titleText)).getText().toString());
        a.findViewById(R.id.download_weixin_qr_code_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(a).getNextStartedActivity();
        Robolectric.buildActivity(PermissionActivity.class, ask).setup(); // no explanation needed: asks next
        // The actual request is made by the second PermissionActivity, started by the first one.
        PermissionActivity request = Robolectric.buildActivity(PermissionActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Answers the recorded request with its own code and permissions but a denial, which ends
        // in the toast asking to set the permission.
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode,
                shadowOf(request).getLastRequestedPermission().requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有权限,请您先设置权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery decodes the picture
    public void savesTheQrCodeFromTheServer() throws Exception {
        TestSupport.server();
        // Granted in advance, so the download proceeds without a permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Points external storage at the parent of the public Downloads folder, so the file the
        // activity writes appears in the folder this test reads.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath()); // where a device keeps it
        RegisterTemporaryActivity a = Robolectric.buildActivity(RegisterTemporaryActivity.class).setup().get();
        a.findViewById(R.id.download_weixin_qr_code_view).performClick();
        // The download is asynchronous; the success toast marks the file as written.
        TestSupport.await(() -> "保存本地成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved "ygtx.jpg" must match, byte for byte, the image the stub server serves.
        assertArrayEquals(StubServer.class.getResourceAsStream("data/www/weixin/images/newlayout/code01.jpg").readAllBytes(),
                Files.readAllBytes(new File(downloads, "ygtx.jpg").toPath()));
    }
}
