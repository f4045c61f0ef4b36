/*
 * Builds a horizontal row in code, with a spinning ProgressBar and a short message, and returns an
 * AlertDialog.Builder holding it rather than a shown dialog, so a caller such as LoadingObserver
 * can set cancelability before calling show.
 */
package com.sk.ygtx.net;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the loading dialog that is shown while a request runs.
 */
public class DialogFactory {

    public static AlertDialog.Builder createLoadingDialog(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        // 16 dp converted to pixels with the screen density; at density 2.0 this is 32 px, and the
        // int cast drops any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText("加载中...");
        message.setPadding(padding, 0, 0, 0);
        content.addView(message);
        return new AlertDialog.Builder(context).setView(content);
    }
}
