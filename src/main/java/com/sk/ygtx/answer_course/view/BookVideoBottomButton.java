/*
 * Text button that draws itself as a pill. On its first real layout it builds a rounded-rectangle
 * path whose corner radius is half the height, plus a small oval path rotated by -33 degrees. On
 * each draw it fills the pill in the background colour, removes the stock background, lets the
 * text view draw its text, and then paints the white oval on top. The paths are empty until layout
 * has run, so onDraw depends on onLayout having happened first.
 */
package com.sk.ygtx.answer_course.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

public class BookVideoBottomButton extends android.support.v7.widget.AppCompatTextView {
    RectF indicatorRect;
    Path clipPath;
    private int backgroundColor;
    Paint paint;
    RectF viewRect;
    Path indicatorPath;
    Matrix rotateMatrix;

    public BookVideoBottomButton(Context context) {
        super(context);
    }

    /**
     * Creates the drawing objects used by layout and draw; this separate paint is anti-aliased
     * white and is used only for the highlight oval.
     */
    public BookVideoBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorRect = new RectF();
        clipPath = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        viewRect = new RectF();
        indicatorPath = new Path();
        rotateMatrix = new Matrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // build the rounded outline and the tilted highlight oval once
        if (indicatorRect.top == 0) {
            // The oval sits between 9/56 and 15/56 of the height, and its left and right edges
            // scale from the top value. For a 56 px height that gives top 9, bottom 15, left 10.8
            // and right 20.7. Because top then becomes non-zero, later layouts skip this block,
            // while a first layout at zero height leaves top at 0 and the block retries.
            indicatorRect.top = getHeight() * 9f / 56;
            indicatorRect.bottom = getHeight() * 15f / 56;
            indicatorRect.left = indicatorRect.top * 12f / 10;
            indicatorRect.right = indicatorRect.top * 23f / 10;
            viewRect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(viewRect, getHeight() / 2f, getHeight() / 2f, Path.Direction.CW);
            indicatorPath.addOval(indicatorRect, Path.Direction.CCW);
            // Rotating the oval path about its own centre tilts it by -33 degrees
            // (counter-clockwise on screen) without moving its centre.
            rotateMatrix.setRotate(-33, indicatorRect.centerX(), indicatorRect.centerY());
            indicatorPath.transform(rotateMatrix);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour is captured only while the background is still a ColorDrawable; the
        // background is cleared below, so later draws reuse the stored colour.
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) background;
            backgroundColor = colorDrawable.getColor();
        }
        canvas.clipPath(clipPath);
        TextPaint paint = getPaint();
        // The text paint is reused to fill the pill in the background colour before the text
        // itself is drawn.
        paint.setColor(backgroundColor);
        canvas.drawPath(clipPath, paint);
        // Clearing the background stops the default rectangular background from being painted,
        // leaving only the clipped pill shape.
        setBackgroundDrawable(null);
        super.onDraw(canvas);
        // The oval is drawn last so that it stays above both the fill and the text.
        canvas.drawPath(indicatorPath, this.paint);
    }
}
