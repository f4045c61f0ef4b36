// Stand-in for Sofia (com.yanzhenjie:sofia 1.0.5, jcenter only, not served): Sofia.with(activity)
// gives the Bar that sets the activity window's status and navigation bars.
package com.yanzhenjie.sofia;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Sofia {

    private Sofia() {
    }

    public static Bar with(Activity activity) {
        return new WindowBar(activity.getWindow());
    }

    private static final class WindowBar implements Bar {
        private final Window window;

        WindowBar(Window window) {
            this.window = window;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        private void addUiFlags(int flags) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
        }

        @Override
        public Bar invasionStatusBar() {
            addUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            return this;
        }

        @Override
        public Bar statusBarDarkFont() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                addUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            return this;
        }

        @Override
        public Bar statusBarBackground(int statusBarColor) {
            window.setStatusBarColor(statusBarColor);
            return this;
        }

        @Override
        public Bar navigationBarBackground(int navigationBarColor) {
            window.setNavigationBarColor(navigationBarColor);
            return this;
        }
    }
}
