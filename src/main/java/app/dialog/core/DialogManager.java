/*
 * Builds a ConfirmDialog on the activity AppManager reports as current and keeps it in one static
 * slot, so dismiss closes whichever dialog was created last. createConfirm does not show the
 * dialog; the caller shows it.
 */
package app.dialog.core;

import android.app.Activity;

import app.dialog.core.callback.DialogCallback;
import app.dialog.core.widget.ConfirmDialog;
import app.tools.core.AppManager;

/**
 * Makes confirm dialogs on the activity in front and closes the last one made.
 */
public class DialogManager {
    private static ConfirmDialog current;

    public static ConfirmDialog createConfirm(String title, String message, DialogCallback callback) {
        Activity activity = AppManager.getInstance().currentActivity();
        current = new ConfirmDialog(activity, title, message, callback);
        return current;
    }

    public static void dismiss() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }
}
