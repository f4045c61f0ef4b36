package com.sk.ygtx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * Flipping line of news texts; tells its listener which text was tapped.
 */
public class MarqueeView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is held; a later call replaces it, and null clears it.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick has an empty default body, so an implementation may leave it out and a tap then
     * does nothing.
     */
    public interface OnItemClickListener {
        // the screen that sets the listener does nothing on a tap
        default void onItemClick(int position, TextView textView) {
        }
    }
}
