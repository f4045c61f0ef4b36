package com.sk.ygtx.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.TestSupport;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTemporaryActivityTest {

    @Test
    public void savingTheQrCodeNeedsStorageAccess() {
        TestSupport.server();
        RegisterTemporaryActivity a = Robolectric.buildActivity(RegisterTemporaryActivity.class).setup().get();
        assertEquals("注册", ((TextView) a.findViewById(R.id.titleText)).getText().toString());
        a.findViewById(R.id.download_weixin_qr_code_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(a).getNextStartedActivity();
        Robolectric.buildActivity(PermissionActivity.class, ask).setup(); // no explanation needed: asks next
        PermissionActivity request = Robolectric.buildActivity(PermissionActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode,
                shadowOf(request).getLastRequestedPermission().requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有权限,请您先设置权限", ShadowToast.getTextOfLatestToast());
    }
}
