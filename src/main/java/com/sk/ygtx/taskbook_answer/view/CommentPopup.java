/*
 * Builds a two-item horizontal popup in code and places it to the left of an anchor view. The
 * caller sets the listener and the row position, then calls showPopup. A tap first dismisses the
 * window and then passes the stored position to onDelete or onWithdraw, so the position must be
 * set before each showing when one popup serves several rows.
 */
package com.sk.ygtx.taskbook_answer.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sk.ygtx.taskbook_answer.listener.ItemActionListener;

/**
 * Small menu shown beside a post's action button, with "删除" (delete) and "回答" (answer). The
 * choice goes to the ItemActionListener with the position set before showing.
 */
public class CommentPopup extends PopupWindow {
    private ItemActionListener itemActionListener;
    private int position;

    public CommentPopup(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(Color.rgb(76, 81, 84));
        content.addView(createItem(context, "删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (itemActionListener != null) {
                    itemActionListener.onDelete(position);
                }
            }
        }));
        content.addView(createItem(context, "回答", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (itemActionListener != null) {
                    // The "回答" item reports through onWithdraw with the same stored position.
                    itemActionListener.onWithdraw(position);
                }
            }
        }));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a non-null background lets a touch outside or
        // the back key dismiss the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView createItem(Context context, String text, View.OnClickListener listener) {
        // The 12dp padding is converted to pixels; at density 2.0 this gives 24px left and right
        // and 12px top and bottom.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setGravity(Gravity.CENTER);
        item.setPadding(padding, padding / 2, padding, padding / 2);
        item.setOnClickListener(listener);
        return item;
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    // Shows the menu to the left of the anchor, level with it
    public void showPopup(View anchor) {
        View content = getContentView();
        // The content has not been laid out before the first showing, so it is measured unbounded
        // here to get its natural size for the offsets.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown puts the popup's top at the anchor's bottom, and moving it up by half the
        // sum of both heights lines up the two centers. Example: an anchor of 40px and a popup of
        // 30px give -35, so the popup top sits 5px below the anchor top and both centers are 20px
        // below that top.
        int offsetY = -(anchor.getHeight() + content.getMeasuredHeight()) / 2;
        showAsDropDown(anchor, -content.getMeasuredWidth(), offsetY);
    }
}
