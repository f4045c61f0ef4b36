/*
 * Draws the image inside a rounded-rectangle clip with a corner radius of 5 dp. On each draw,
 * onDraw rebuilds the path from the view's current width and height, clips the canvas, lets
 * AppCompatImageView paint, then restores the canvas.
 */
package com.sk.ygtx.e_book.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose picture is clipped to rounded corners (the shelf covers of the e-book list).
 */
public class RadiusImageView extends AppCompatImageView {

    /**
     * The path and rectangle are kept as fields and reset on every draw, so onDraw allocates no
     * new objects.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 5 dp radius is turned into pixels. At density 2.0 the radius is 10 px, and at 3.0 it
        // is 15 px.
        radius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving before clipping lets restore remove the clip, so later drawing on the same canvas
        // is not cut to the rounded shape.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
