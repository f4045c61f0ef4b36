package com.sk.ygtx.net;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import rx.Subscriber;

/**
 * Subscriber of a request: shows the loading dialog from {@link DialogFactory} from the start of the
 * request until it completes or fails (unless {@code hideLoading}), and tells the user when it fails.
 * Screens override {@link #onNext(Object)} or {@link #onSuccess(Object)} to use the answer.
 */
public class LoadingObserver<T> extends Subscriber<T> {
    private final Context context;
    private final boolean hideLoading;
    private AlertDialog loadingDialog;

    public LoadingObserver(Context context) {
        this(context, false);
    }

    public LoadingObserver(Context context, boolean hideLoading) {
        this.context = context;
        this.hideLoading = hideLoading;
    }

    @Override
    public void onStart() {
        super.onStart();
        // No dialog when asked to hide it, when there is no context, or when the activity is
        // finishing. A window shown for a finishing activity can fail to attach.
        if (hideLoading || context == null
                || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Not cancelable, so the user cannot dismiss it before the request ends.
        loadingDialog = DialogFactory.createLoadingDialog(context).setCancelable(false).show();
    }

    @Override
    public void onCompleted() {
        dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        e.printStackTrace();
        // The dialog is closed first either way; the toast needs a context.
        if (context != null) {
            Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNext(T t) {
        // Subclasses that override onNext must call super, or onSuccess never runs.
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when not showing, so a later dismiss call does nothing.
        loadingDialog = null;
    }
}
