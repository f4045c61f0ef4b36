/*
 * Lays out up to nine image views as square cells in three columns. setAdapter rebuilds the
 * children from a NineGridAdapter, offering views from the previous fill by index for reuse and
 * wiring tap and long-press handlers that report each view's index. onMeasure and onLayout then
 * compute one cell size from the width and place the children row by row. Listeners are read only
 * when a click happens, so they may be set before or after setAdapter.
 */
package com.sk.ygtx.taskbook_answer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine images, three to a row with 4dp between them. The views come from a
 * NineGridAdapter; a tap or a long press on one reports its position.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private NineGridAdapter adapter;
    private OnImageClickListener onImageClickListener;
    private OnImageLongListener onImageLongListener;
    private final List<ImageView> imageViews = new ArrayList<>();
    /**
     * The gap in pixels is 4dp rounded to the nearest pixel: at density 1.5 this is 6.5, truncated
     * to 6.
     */
    private final int spacing;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        // The copy is taken before clearing so old views can be offered as convertView; views
        // beyond the new count are dropped.
        List<ImageView> oldViews = new ArrayList<>(imageViews);
        removeAllViews();
        imageViews.clear();
        // Adapter items past nine are ignored, and a null adapter empties the grid.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            View convertView = i < oldViews.size() ? oldViews.get(i) : null;
            // The adapter must return an ImageView, or this cast fails.
            final ImageView imageView = (ImageView) adapter.getView(i, convertView);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(position, v);
                    }
                }
            });
            imageView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onImageLongListener != null) {
                        onImageLongListener.onImageLong(position, v);
                        return true;
                    }
                    // Returning false when no listener is set leaves the long press unconsumed, so
                    // normal click handling still applies.
                    return false;
                }
            });
            imageViews.add(imageView);
            addView(imageView, generateDefaultLayoutParams());
        }
        requestLayout();
    }

    public List<ImageView> getImageViews() {
        return imageViews;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setOnImageLongListener(OnImageLongListener onImageLongListener) {
        this.onImageLongListener = onImageLongListener;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // Cells are square and sized from the given width whatever the spec mode. Example: a width
        // of 300 with no padding and a spacing of 6 gives (300 - 12) / 3 = 96.
        int cell = (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // This is ceiling division: 4 images give 2 rows and a height of 2 * 96 + 6 = 198, while
        // zero images give a height of 0 plus padding.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same cell formula as onMeasure, from the final width, so the children fill the
        // measured cells. Image 4 lands in column 1, row 1, with left and top both 96 + 6 = 102
        // when there is no padding.
        int cell = (r - l - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    /**
     * Supplies the image views of the grid; convertView is a view of an earlier fill to reuse, or
     * null.
     */
    public interface NineGridAdapter<T> {
        int getCount();

        View getView(int position, View convertView);
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    public interface OnImageLongListener {
        void onImageLong(int position, View view);
    }
}
