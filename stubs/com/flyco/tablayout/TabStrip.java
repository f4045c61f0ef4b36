// Stand-in for FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib 2.1.2, jcenter only, not
// served): the row of tabs both tab layouts show: one child per tab with its title (and icon), the
// current tab in the selected colour with a line under it.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TabStrip extends LinearLayout {
    /**
     * These colours are fixed for both layouts, where the library reads them from
     * tl_textSelectColor, tl_textUnselectColor and tl_indicator_color.
     */
    static final int SELECT_COLOR = 0xFF3F8CF4;
    static final int UNSELECT_COLOR = 0xFF666666;

    interface OnTabClick {
        void onTabClick(int position);
    }

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private int current = -1;

    TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECT_COLOR);
        indicatorHeight = Math.max(1, Math.round(2 * getResources().getDisplayMetrics().density));
    }

    /** Puts one tab per title; icons are drawable ids (0 = none), may be null. */
    void setTabs(CharSequence[] titles, int[] icons, final OnTabClick onClick, boolean fillWidth) {
        removeAllViews();
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            ImageView icon = new ImageView(getContext());
            icon.setVisibility(GONE);
            tab.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine();
            title.setTextColor(UNSELECT_COLOR);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClick.onTabClick(position);
                }
            });
            LayoutParams lp = fillWidth
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(tab, lp);
        }
        current = -1;
    }

    /** Colours the current tab and shows its icon for the state; icons may be null. */
    void select(int position, int[] selectedIcons, int[] unselectedIcons) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == position;
            TextView title = getTitleView(i);
            title.setTextColor(selected ? SELECT_COLOR : UNSELECT_COLOR);
            ImageView icon = (ImageView) ((LinearLayout) getChildAt(i)).getChildAt(0);
            int res = 0;
            if (selectedIcons != null && unselectedIcons != null && i < selectedIcons.length) {
                res = selected ? selectedIcons[i] : unselectedIcons[i];
            }
            if (res != 0) {
                icon.setImageResource(res);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(GONE);
            }
        }
        invalidate();
    }

    TextView getTitleView(int position) {
        return (TextView) ((LinearLayout) getChildAt(position)).getChildAt(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (current >= 0 && current < getChildCount()) {
            View tab = getChildAt(current);
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
