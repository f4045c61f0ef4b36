/*
 * Paints a solid divider under each visible RecyclerView child, spanning the child's width and
 * dividerHeight pixels downward from its bottom edge.
 */
package com.sk.ygtx.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private Paint dividerPaint;

    public ListDividerDecoration(int dividerHeight) {
        // The one-argument form uses a light grey of RGB 245, 245, 245.
        this(Color.rgb(245, 245, 245), dividerHeight);
    }

    public ListDividerDecoration(int dividerColor, int dividerHeight) {
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No offset is added, so items keep their normal spacing and the divider is drawn into
        // whatever space lies below each child.
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        //绘制分割线
        final int childCount = parent.getChildCount();
        // Only attached children are visited; for example, a child spanning 0 to 1080 horizontally
        // and 0 to 200 vertically, with height 2, gets the rectangle from 0, 200 to 1080, 202.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int top = child.getBottom();//获取当前view的底部距离父布局顶部的距离，也就是分割线距顶部的距离
            int bottom = top + dividerHeight;//分割线的高度
            int left = child.getLeft();//view的左部到父布局左部的距离
            int right = child.getRight();//view的右部到父布局左部的距离
            canvas.drawRect(left, top, right, bottom, dividerPaint);//绘制矩形（这里就是分割线）
        }
    }
}
