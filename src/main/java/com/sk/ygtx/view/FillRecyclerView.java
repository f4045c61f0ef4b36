/*
 * A RecyclerView whose height is measured without the limit its parent passes in, so it can grow
 * to fit its content.
 */
package com.sk.ygtx.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FillRecyclerView extends RecyclerView {
    public FillRecyclerView(Context context) {
        super(context);
    }

    public FillRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 高度按全部内容展开
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The height spec becomes AT_MOST of the largest size a MeasureSpec can encode, so the
        // measured height can grow to the full content the layout manager lays out.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
