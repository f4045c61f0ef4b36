package com.sk.ygtx.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares a text through another app (for example WeChat, package "com.tencent.mm").
 */
public class ShareHelper {
    /**
     * Must be an Activity context, since the chooser is started without FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * @param packageName app to share to, or null to let the user choose
     * @param className   activity of that app, or null
     * @param content     text to share
     * @param title       title of the chooser
     * @param subject     subject of the shared text
     */
    public void share(String packageName, String className, String content, String title, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Both names give an explicit activity, a package alone limits the share to that app's
        // targets, and neither lets any app that takes text/plain answer.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
            intent.setComponent(new ComponentName(packageName, className));
        } else if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The text is always wrapped in a chooser titled with title.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
