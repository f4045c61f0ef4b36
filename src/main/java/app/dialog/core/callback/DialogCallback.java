package app.dialog.core.callback;

/**
 * Button callbacks of a ConfirmDialog.
 */
public interface DialogCallback {

    /**
     * Runs after the dialog has already been dismissed.
     */
    void onConfirm();

    /**
     * Runs with the dialog still open. Closing it is up to the callback.
     */
    void onCancel();
}
