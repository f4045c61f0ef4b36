package com.sk.ygtx.e_book.widget.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows one page of an e-book: the background bitmap with the page image over it. A tap on the
 * right half turns to the next page, on the left half to the previous one; {@link PageFlipper}
 * keeps the index and paints the bitmaps.
 */
public class PageView extends View {

    private PageMode pageMode = PageMode.SIMULATION;
    private Bitmap bgBitmap;
    private Bitmap pageBitmap;
    private PageFlipper pageFlipper;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPageFlipper(PageFlipper pageFlipper) {
        this.pageFlipper = pageFlipper;
        // The view may already be laid out when the flipper arrives, and onSizeChanged will not
        // run again for the same size. So the size is passed and the page is painted here.
        if (getWidth() > 0 && getHeight() > 0) {
            pageFlipper.setSize(getWidth(), getHeight());
            refreshPage(false);
        }
    }

    public void setPageMode(PageMode pageMode) {
        this.pageMode = pageMode;
    }

    public Bitmap getBgBitmap() {
        return bgBitmap;
    }

    /**
     * Called by PageFlipper after the page index moved: draws the new page.
     */
    void onPageIndexChanged() {
        refreshPage(false);
    }

    /**
     * Paints the current page again (blank: background bitmap only, left unpainted).
     */
    public void refreshPage(boolean blank) {
        // Nothing is painted until a flipper is set and onSizeChanged has made the bitmaps.
        if (pageFlipper == null || pageBitmap == null) {
            return;
        }
        // Clear to transparent first, so the previous page does not show where the new one draws
        // nothing and the background stays visible.
        pageBitmap.eraseColor(Color.TRANSPARENT);
        pageFlipper.drawPage(pageBitmap, blank);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws for a zero width or height, so empty sizes are skipped.
        if (w <= 0 || h <= 0) {
            return;
        }
        // Each size change makes two new full-size bitmaps. At 1080x1920 in ARGB_8888 each one
        // takes 1080*1920*4 = 8,294,400 bytes.
        bgBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        pageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (pageFlipper != null) {
            pageFlipper.setSize(w, h);
            refreshPage(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background goes first and the page on top.
        if (bgBitmap != null) {
            canvas.drawBitmap(bgBitmap, 0, 0, null);
        }
        if (pageBitmap != null) {
            canvas.drawBitmap(pageBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageFlipper == null) {
            return super.onTouchEvent(event);
        }
        // Only the finger lifting turns the page. With a width of 1080, x of 541 goes forward,
        // while x of 540 or less goes back. Returning true for every event keeps the rest of the
        // gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getX() > getWidth() / 2f) {
                pageFlipper.nextPage();
            } else {
                pageFlipper.prevPage();
            }
        }
        return true;
    }
}
