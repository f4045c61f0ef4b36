/*
 * Holds stateless Android UI helpers: reading the status bar height, converting dp to pixels,
 * reading the screen width, sizing the comment popup and showing it. The comment menu forwards
 * copy and delete choices to an ActionListener with the row position and ids. dipToPx and
 * getScreenWidth use the application context from App, so App must already be initialised.
 */
package com.sk.ygtx.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.sk.ygtx.R;
import com.sk.ygtx.app.App;
import com.sk.ygtx.taskbook_answer.listener.ActionListener;

import java.lang.reflect.Field;

public class UiUtil {
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 0;
        try {
            // Reads the platform's internal dimen id by reflection and resolves it through the
            // caller's resources. Any failure along the way returns -1 rather than throwing.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
            sbar = -1;
        }
        return sbar;
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; at density 1.5, 3 dp gives
        // 4.5 + 0.5 = 5 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(float dipValue) {
        Context context = App.getAppContext();
        // Unlike dpToPx, the result is truncated, so 3 dp at density 1.5 gives 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipValue, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth() {
        Context ctx = App.getAppContext();
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getCommentMenuWidth(Context context, int len) {
        // 弹窗宽度(dp)：len<=2 时为60，len<=10 时为60+2*len，否则为80+len/10*3
        int dp = 60 + (len <= 2 ? 0 : (len <= 10 ? len * 2 : len / 10 * 3 + 20));
        return UiUtil.dpToPx(context, dp);
    }

    public static void showCommentMenu(Context context, final ActionListener listener, final int position, View anchorView, final String answerId,
                                       final String questionId) {
        PopupMenu popup = new PopupMenu(context, anchorView);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_comment, popup.getMenu());
        // Returning true marks every item click as handled, including unknown ids; a null listener
        // simply ignores the choice.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.copy:
                    if (listener != null) {
                        listener.onCopied(position);
                    }
                    break;
                case R.id.delete:
                    if (listener != null) {
                        listener.onDeleteAnswer(answerId, questionId, position);
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
        popup.show();
    }
}
