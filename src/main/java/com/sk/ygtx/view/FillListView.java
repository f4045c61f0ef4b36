/*
 * A GridView, like FillGridView, whose height is measured to fit all of its rows.
 */
package com.sk.ygtx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FillListView extends GridView {
    public FillListView(Context context) {
        super(context);
    }

    public FillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 高度按全部内容展开
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Replaces the parent's height spec with AT_MOST of the largest encodable size, so the
        // grid measures every row instead of limiting itself to the given height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
