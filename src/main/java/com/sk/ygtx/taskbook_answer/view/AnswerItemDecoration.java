/*
 * Draws a one-pixel light grey line under each list item. getItemOffsets reserves that pixel below
 * every child so the line never covers content, and onDraw paints a rectangle into the reserved
 * strip.
 */
package com.sk.ygtx.taskbook_answer.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Thin grey line under each answer of the answer list.
 */
public class AnswerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint dividerPaint;
    /**
     * Height is in raw pixels, not dp, so the line is one device pixel thick at every density;
     * getItemOffsets and onDraw must both use it.
     */
    private final int dividerHeight = 1;

    public AnswerItemDecoration() {
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.rgb(238, 238, 238));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            canvas.drawRect(child.getLeft(), top, child.getRight(), top + dividerHeight, dividerPaint);
        }
    }
}
