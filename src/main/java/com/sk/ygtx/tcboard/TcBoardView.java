/*
 * Records finger strokes as Path and Paint pairs and paints them through two off-screen bitmaps,
 * for use as a doodle or signature pad. onTouch passes down, move and up events to touchDown,
 * touchMove and touchUp, which build currentPath, add it to paths with a copy of the shared paint
 * and call invalidate. Each onDraw runs redrawCanvas, which moves strokes beyond the latest 20
 * into baseBitmap and totalPaths, rebuilds drawBitmap from baseBitmap plus the live strokes and
 * copies it to the screen. getCacheBitmap reads drawBitmap, so it sees only what the last draw
 * produced; clear empties all three lists and frees both bitmaps.
 */
package com.sk.ygtx.tcboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/*
 * 本类可以用作涂鸦（签名）控件
 */
public class TcBoardView extends View implements View.OnTouchListener {
    /**
     * Holds the strokes moved out of paths; it is rebuilt from totalPaths whenever it is null at
     * draw time.
     */
    public Bitmap baseBitmap;
    /**
     * Composed on each draw from baseBitmap plus the live strokes; getCacheBitmap copies from it.
     */
    public Bitmap drawBitmap;
    public Canvas baseCanvas;
    public Canvas drawCanvas;
    private OnDrawChangedListener onDrawChangedListener;
    /**
     * Applied to the shared paint at each touchDown, so setSize or setStrokeColor changes affect
     * the next stroke, not the current one.
     */
    private float strokeSize = 3f;
    private int strokeColor = 0xff333333;
    private float eraserSize = 50;
    /**
     * The live strokes, redrawn every frame and capped at 20 by redrawCanvas.
     */
    private ArrayList<Pair<Path, Paint>> paths = new ArrayList<Pair<Path, Paint>>();
    /**
     * Strokes already baked into baseBitmap, kept so that bitmap can be rebuilt after it is
     * dropped.
     */
    private ArrayList<Pair<Path, Paint>> totalPaths = new ArrayList<Pair<Path, Paint>>();
    /**
     * Emptied at every touchDown and by clear; this class only empties it and never fills it.
     */
    private ArrayList<Pair<Path, Paint>> undonePaths = new ArrayList<Pair<Path, Paint>>();
    private Paint paint;
    private Path currentPath;
    private float lastX;
    private float lastY;
    private int viewWidth;
    private int viewHeight;
    private int mode = 0; // 0不是橡皮擦，1是橡皮擦
    /**
     * Set by touchUp and reset by clear; getCacheBitmap returns null while it is false.
     */
    private boolean hasDrawn = false;
    private boolean touchEnabled = true;

    public TcBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setBackgroundColor(0x00FFFFFF);//默认背景透明
        setOnTouchListener(this);
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);//防抖动
        //初始化画笔颜色风格
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeSize);
        currentPath = new Path();
        invalidate();
    }

    private void redrawCanvas(Canvas canvas) {

        if (paths != null || undonePaths != null) {

            // Both bitmaps take the view's size at their first draw and store 4 bits per channel.
            if (drawBitmap == null) {
                drawBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
                drawCanvas = new Canvas(drawBitmap);
            }

            if (baseBitmap == null) {
                baseBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
                baseCanvas = new Canvas(baseBitmap);

                // A fresh baseBitmap is refilled from totalPaths, so strokes baked before it was
                // dropped reappear.
                for (int i = 0; i < totalPaths.size(); i++) {
                    Pair<Path, Paint> pair = totalPaths.get(i);
                    baseCanvas.drawPath(pair.first, pair.second);
                }
            }

            // 超过20笔时，把最早的笔画固化到底图上
            while (paths.size() > 20) {
                // With 23 live strokes, the loop bakes and moves the first 3, leaving 20 in paths
                // and adding 3 to totalPaths.
                Pair<Path, Paint> obj = paths.get(0);
                baseCanvas.drawPath(obj.first, obj.second);
                totalPaths.add(paths.remove(0));
            }

            // Wiped to transparent first, so each frame is rebuilt from scratch rather than drawn
            // over the previous one.
            clearCanvas(drawCanvas);

            drawCanvas.drawColor(Color.TRANSPARENT);
            drawCanvas.drawBitmap(baseBitmap, new Rect(0, 0, baseBitmap.getWidth(), baseBitmap.getHeight()), new Rect(0, 0, drawCanvas.getWidth(), drawCanvas.getHeight()), null);

            for (Pair<Path, Paint> pair : paths) {
                drawCanvas.drawPath(pair.first, pair.second);
            }

            // The composed bitmap is scaled onto the view's canvas.
            canvas.drawBitmap(drawBitmap, new Rect(0, 0, drawCanvas.getWidth(), drawCanvas.getHeight()), new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        }
    }

    /**
     * The PorterDuff CLEAR mode makes drawPaint zero every pixel, leaving the canvas fully
     * transparent.
     */
    public void clearCanvas(Canvas canvas) {
        Paint localPaint = new Paint();
        localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(localPaint);
        localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    /**
     * Drops every stroke and recycles both bitmaps; redrawCanvas recreates the bitmaps at the next
     * draw, which invalidate schedules.
     */
    public void clear() {

        hasDrawn = false;

        paths.clear();
        undonePaths.clear();
        totalPaths.clear();

        drawCanvas = null;

        if (drawBitmap != null) {
            drawBitmap.recycle();
            drawBitmap = null;
        }

        baseCanvas = null;
        if (baseBitmap != null) {
            baseBitmap.recycle();
            baseBitmap = null;
        }

        System.gc();

        invalidate();
    }

    public void touchMove(float x, float y) {
        // Curves toward the midpoint of the last and new points, using the last point as control;
        // for example, with last (0,0) and new (10,20) the segment ends at (5,10), which smooths
        // jagged moves.
        currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;
        invalidate();
    }

    public void touchDown(float x, float y) {
        // A new stroke discards anything waiting in undonePaths.
        undonePaths.clear();

        // Eraser strokes use eraserSize with CLEAR, which clears the pixels they cover on
        // drawBitmap; pen strokes use SRC with the current colour and width.
        if (mode == 1) {
            paint.setStrokeWidth(eraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeSize);
        }

        // Each stroke gets its own copy of paint, so later changes to paint leave recorded strokes
        // as they were.
        Paint localPaint = new Paint(paint);

        // Adding the path now makes it visible while the finger moves, because the current path is
        // drawn only through paths; an eraser stroke on an empty board is not recorded.
        if ((paths.size() != 0) || (mode != 1)) {
            paths.add(new Pair<Path, Paint>(currentPath, localPaint));
        }

        currentPath.reset();
        currentPath.moveTo(x, y);
        lastX = x;
        lastY = y;
        invalidate();
    }

    public void touchUp(float x, float y) {

        hasDrawn = true;

        // Ends the stroke with a straight segment to the lift point.
        currentPath.lineTo(x, y);

        Paint localPaint = new Paint(paint);

        if ((paths.size() != 0) || (mode != 1)) {
            paths.add(new Pair<Path, Paint>(currentPath, localPaint));
        }

        // A new Path object, so the one stored in paths is not reset by the next touchDown.
        currentPath = new Path();
        invalidate();
    }

    public Bitmap getCacheBitmap() {

        if (hasDrawn) {
            // Copies the drawing onto opaque white in ARGB_8888, so transparent and erased areas
            // come out white.
            Bitmap bitmap = Bitmap.createBitmap(drawBitmap.getWidth(), drawBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(drawBitmap, 0, 0, null);
            return bitmap;
        }

        return null;
    }

    public int getMode() {
        return mode;
    }

    public ArrayList<Pair<Path, Paint>> getPaths() {
        return paths;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeSize() {
        // Rounded for callers: 3.5 gives 4 and 3.4 gives 3.
        return Math.round(strokeSize);
    }

    public ArrayList<Pair<Path, Paint>> getTotalPaths() {
        return totalPaths;
    }

    public int getUndoneCount() {
        return undonePaths.size();
    }

    public ArrayList<Pair<Path, Paint>> getUndonePaths() {
        return undonePaths;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Redraws and then tells the listener, so the listener runs after every frame, not only
        // when strokes change.
        redrawCanvas(canvas);

        if (onDrawChangedListener != null) {
            onDrawChangedListener.onDrawChanged();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as they are, whatever the measure mode.
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (touchEnabled) {
            float x = paramMotionEvent.getX();
            float y = paramMotionEvent.getY();

            switch (paramMotionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    touchDown(x, y);
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    touchMove(x, y);
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    touchUp(x, y);
                    break;
                }
            }

            // Consuming the down event is what lets the view receive the move and up events that
            // follow; other actions are ignored but still consumed.
            return true;
        }

        // When touch is off, events are left for other handlers.
        return false;
    }

    public void setMode(int mode) {
        // Values other than 0 (pen) and 1 (eraser) are ignored.
        if (mode == 0 || mode == 1) {
            this.mode = mode;
        }
    }

    public void setOnDrawChangedListener(OnDrawChangedListener onDrawChangedListener) {
        this.onDrawChangedListener = onDrawChangedListener;
    }

    public void setPaths(ArrayList<Pair<Path, Paint>> paths) {
        this.paths = paths;
    }

    /**
     * The mode argument picks which width to set and is independent of the view's current mode;
     * other values change nothing, and the width takes effect at the next touchDown.
     */
    public void setSize(int size, int mode) {
        switch (mode) {
            case 0: {
                strokeSize = size;
                break;
            }

            case 1: {
                eraserSize = size;
                break;
            }
        }
    }

    public void setStrokeColor(int paramInt) {
        strokeColor = paramInt;
    }

    public void setUndonePaths(ArrayList<Pair<Path, Paint>> paramArrayList) {
        undonePaths = paramArrayList;
    }

    /**
     * Passing false stops onTouch from drawing and lets touches fall through.
     */
    public void setViewMode(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public interface OnDrawChangedListener {
        public abstract void onDrawChanged();
    }
}
