package com.sk.ygtx.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh layout that holds view pagers (used as a plain SwipeRefreshLayout).
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    public VpSwipeRefreshLayout(Context context) {
        super(context);
    }

    /**
     * This is the constructor layout inflation uses; it adds nothing, so refreshing acts as in
     * SwipeRefreshLayout.
     */
    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
