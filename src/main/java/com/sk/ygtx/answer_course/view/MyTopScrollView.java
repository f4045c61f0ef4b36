/*
 * Scroll view that intercepts vertical drags itself. A touch down records the start point. A
 * mostly vertical move of more than 5 px is then claimed in two cases: when the finger moves up
 * while scrollY is under 120 dp, or when it moves down while top scrolling is enabled and the view
 * is not at the top. Once a drag is claimed, onTouchEvent scrolls by each finger step, and any
 * non-move event clears the dragging flag.
 */
package com.sk.ygtx.answer_course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.sk.ygtx.util.UiUtil;

public class MyTopScrollView extends ScrollView {
    float downX;
    float downY;
    boolean scrollTopEnabled = true;
    boolean dragging = false;
    /**
     * The threshold is computed once per instance from 120 dp through the app's pixel helper.
     */
    int scrollThreshold = UiUtil.dipToPx(120);
    public MyTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action ){
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                float offsetY = y - downY;
                float offsetX = x - downX;
                // take over vertical drags while the top area can still be scrolled
                if (Math.abs(offsetY) > Math.abs(offsetX)) {
                    // A finger moving up gives a negative offset; for example, a down at y 300
                    // followed by a move at y 290 gives -10, which passes the -5 check.
                    if ((offsetY < -5 && getScrollY() < scrollThreshold)
                            || (offsetY > 5 && scrollTopEnabled && getScrollY() != 0)) {
                        dragging = true;
                        return true;
                    }
                }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragging) {
                float y = ev.getY();
                // After each applied step downY moves to the current y, so scrolling follows
                // incremental deltas rather than the total distance from the first touch.
                int offsetY = (int) (downY - y);
                if (Math.abs(offsetY) > 1) {
                    scrollBy(0, offsetY);
                    downY = y;
                }
            }
        }else{
            dragging = false;
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollTop(boolean topScrollEnabled) {
        this.scrollTopEnabled = topScrollEnabled;
    }
}
