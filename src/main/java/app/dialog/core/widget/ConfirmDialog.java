/*
 * Builds a confirm dialog entirely in code: a vertical layout holds a centred title, a padded
 * message and a row of two equal-width buttons, and click listeners route the buttons to a
 * DialogCallback. After construction, the message size and the button labels can be changed
 * through the two setters.
 */
package app.dialog.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.core.callback.DialogCallback;

/**
 * A dialog with a title, a message and a confirm and a cancel button.
 * Confirm closes the dialog and calls onConfirm; cancel calls onCancel.
 */
public class ConfirmDialog extends Dialog {
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;
    private Button cancelButton;

    public ConfirmDialog(Context context, CharSequence title, CharSequence message, final DialogCallback callback) {
        super(context);
        // 16dp is turned into pixels for the current screen, e.g. 32 px at a density of 2.0; it
        // pads the root on all sides and the message above and below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, padding, 0, padding);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        confirmButton = new Button(context);
        confirmButton.setText("确定");
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        // Width 0 with weight 1 on both buttons makes them split the row evenly, whatever the
        // length of their text.
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before onConfirm runs, and a null callback still closes it.
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not close the dialog here; it stays open unless the callback closes
                // it, and with a null callback the button does nothing.
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        setContentView(root);
    }

    /**
     * Text size of the message, in sp.
     */
    public void setTextSize(int size) {
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setButtonText(String confirmText, String cancelText) {
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
    }
}
