/*
 * Gives callers one alert dialog API whether the app runs on the framework AlertDialog or the
 * support-library one. createBuilder picks a Builder implementation by API level, whose setters
 * forward to the wrapped AlertDialog.Builder and return the same builder for chaining. create()
 * then builds an AlertDialog, wraps it in a Dialog2 subclass and shows it at once, so callers get
 * a dialog already on screen. Each wrapper holds its one AlertDialog and forwards show() to it.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

public abstract class Dialog2
{

    /**
     * Kept as an alias that returns the same kind of builder as createBuilder.
     */
    @Deprecated
    public static Dialog2.Builder newBuilder(Context context) {
        return createBuilder(context);
    }

    // framework dialogs from Lollipop on, support-library dialogs below
    public static Dialog2.Builder createBuilder(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new Dialog2.FrameworkBuilder(context);
        } else {
            return new Dialog2.SupportBuilder(context);
        }
    }

    public abstract void show();

    private static class FrameworkBuilder implements Dialog2.Builder {
        private AlertDialog.Builder builder;

        private FrameworkBuilder(Context context) {
            // Theme 0 makes the builder use the context's default alert dialog theme.
            this(context, 0);
        }

        private FrameworkBuilder(Context context, int themeResId) {
            this.builder = new AlertDialog.Builder(context, themeResId);
        }

        @Override
        public Dialog2 create() {
            // Builds from the builder's current settings, so calling create() again produces and
            // shows a second, separate dialog.
            Dialog2 dialog = this.createDialog();
            dialog.show();
            return dialog;
        }

        @Override
        public Builder setPositiveButton(CharSequence positiveText, DialogInterface.OnClickListener listener) {
            this.builder.setPositiveButton(positiveText, listener);
            return this;
        }

        @Override
        public Builder setMessage(CharSequence message) {
            this.builder.setMessage(message);
            return this;
        }

        @Override
        public Builder setNegativeButton(CharSequence negativeText, DialogInterface.OnClickListener listener) {
            this.builder.setNegativeButton(negativeText, listener);
            return this;
        }

        /**
         * Builds the wrapper without showing it; create() is the path that also shows.
         */
        public Dialog2 createDialog() {
            return new FrameworkDialog(this.builder.create());
        }

        @Override
        public Builder setTitle(CharSequence title) {
            this.builder.setTitle(title);
            return this;
        }
    }

    private static class SupportBuilder implements Dialog2.Builder {
        private android.support.v7.app.AlertDialog.Builder builder;

        private SupportBuilder(Context context) {
            // As in FrameworkBuilder, theme 0 leaves theming to the context.
            this(context, 0);
        }

        private SupportBuilder(Context context, int themeResId) {
            this.builder = new android.support.v7.app.AlertDialog.Builder(context, themeResId);
        }

        @Override
        public Dialog2 create() {
            // Same build-then-show order as FrameworkBuilder.create().
            Dialog2 dialog = this.createDialog();
            dialog.show();
            return dialog;
        }

        @Override
        public Builder setPositiveButton(CharSequence positiveText, DialogInterface.OnClickListener listener) {
            this.builder.setPositiveButton(positiveText, listener);
            return this;
        }

        @Override
        public Builder setMessage(CharSequence message) {
            this.builder.setMessage(message);
            return this;
        }

        @Override
        public Builder setNegativeButton(CharSequence negativeText, DialogInterface.OnClickListener listener) {
            this.builder.setNegativeButton(negativeText, listener);
            return this;
        }

        public Dialog2 createDialog() {
            return new SupportDialog(this.builder.create());
        }

        @Override
        public Builder setTitle(CharSequence title) {
            this.builder.setTitle(title);
            return this;
        }
    }

    /**
     * Wraps the support-library dialog handed over by SupportBuilder.createDialog().
     */
    private static class SupportDialog extends Dialog2 {
        private android.support.v7.app.AlertDialog dialog;

        private SupportDialog(android.support.v7.app.AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void show() {
            this.dialog.show();
        }
    }

    /**
     * Wraps the framework dialog handed over by FrameworkBuilder.createDialog().
     */
    private static class FrameworkDialog extends Dialog2 {

        private AlertDialog dialog;

        private FrameworkDialog(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void show() {
            this.dialog.show();

        }
    }

    /**
     * Setters return a Builder so calls can be chained; the dialog exists only once create() or
     * show() runs.
     */
    public interface Builder {
        Dialog2.Builder setTitle(CharSequence title);

        Dialog2.Builder setMessage(CharSequence message);

        Dialog2.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener);

        Dialog2.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener);

        // builds the dialog and shows it
        Dialog2 create();

        // same as create(): builds the dialog and shows it
        default Dialog2 show() {
            return create();
        }
    }
}
