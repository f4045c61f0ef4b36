/*
 * Maps a list of page-image entries onto a PageView: it tracks the current page index, moves it
 * forward, back or to a given position, and draws the current entry's image into a bitmap the view
 * supplies. setSize has to run before any drawing, because fitImageSize scales against the stored
 * view width and height. fitImageSize also writes offsetX and offsetY, which the image callback
 * reads straight after to centre the image, so those two fields are shared working state. Each
 * index move is reported back to the view through onPageIndexChanged or refreshPage.
 */
package com.sk.ygtx.e_book.widget.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sk.ygtx.e_book.bean.EBookContentEntity;

import java.util.List;

public class PageFlipper {
    int currentIndex = 0;
    /**
     * Index held before the latest nextPage or prevPage step, for revertIndex to restore;
     * jumpToPage does not update it.
     */
    private int previousIndex;
    List<EBookContentEntity.JsonArrayEntity> contents;
    private int viewWidth;
    private int viewHeight;
    PageView pageView;
    /**
     * Centring offsets written by fitImageSize and read in the image callback right after that
     * call.
     */
    private int offsetX = 0;
    private int offsetY = 0;

    public PageFlipper(PageView pageView, List<EBookContentEntity.JsonArrayEntity> mBooks) {
        this.contents = mBooks;
        this.pageView = pageView;
        pageView.setPageMode(PageMode.SIMULATION);
    }

    /**
     * Fills the whole bitmap with one fixed colour unless blank is true, in which case the bitmap
     * is left untouched.
     */
    private void drawBackground(Bitmap bitmap, boolean blank) {
        Canvas canvas = new Canvas(bitmap);
        int bgColor = Color.parseColor("#CEC29C");
        if (!blank)
            canvas.drawColor(bgColor);
    }

    private void loadPageImage(final Bitmap bitmap) {
        Context context = pageView.getContext();
        // The image path is taken from the entry at currentIndex at call time, and Glide loads it
        // asynchronously, so the drawing below happens later in the callback.
        Glide.with(context)
                .load(contents.get(currentIndex).getImgpath())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                        Canvas canvas = new Canvas(bitmap);
                        // fitImageSize must run first because it sets offsetX and offsetY, which
                        // the next line uses.
                        int[] bounds = fitImageSize(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        resource.setBounds(offsetX, offsetY, bounds[0] + offsetX, bounds[1] + offsetY);
                        resource.draw(canvas);

                        // The bitmap changed after the frame that asked for it, so the view is
                        // told to redraw.
                        pageView.invalidate();
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    // 按比例缩放图片以适应视图，并计算居中偏移
    private int[] fitImageSize(int intrinsicWidth, int intrinsicHeight) {
        int[] output = {0, 0};
        float widthRatio = viewWidth / (float) intrinsicWidth;
        float heightRatio = viewHeight / (float) intrinsicHeight;
        float viewRatio = viewWidth / (float) viewHeight;
        float imageRatio = intrinsicWidth / (float) intrinsicHeight;
        // An image wider in proportion than the view fills the width and is centred vertically;
        // for a 1080x1920 view and a 1000x1000 image, 1.0 > 0.5625 gives 1080x1080 with offsetY
        // (1920-1080)/2 = 420.
        if (imageRatio > viewRatio) {
            output[0] = viewWidth;
            output[1] = (int) (intrinsicHeight * widthRatio);
            offsetX = 0;
            offsetY = (viewHeight - output[1]) / 2;
        } else {
            output[0] = (int) (intrinsicWidth * heightRatio);
            output[1] = viewHeight;
            offsetX = (viewWidth - output[0]) / 2;
            offsetY = 0;
        }
        return output;
    }


    void drawPage(Bitmap bitmap, boolean blank) {
        // The background goes onto the view's own background bitmap, while the page image goes
        // onto the bitmap passed in.
        drawBackground(pageView.getBgBitmap(), blank);
        if (!blank) {
            loadPageImage(bitmap);
        }
    }

    public int getContentWidth() {
        return viewWidth - 20;
    }

    boolean nextPage() {
        // On the last index there is no next page, so the caller gets false and neither index
        // changes.
        if (currentIndex == contents.size() - 1) {
            return false;
        }
        previousIndex = currentIndex;
        currentIndex++;
        pageView.onPageIndexChanged();
        return true;
    }

    /**
     * Restores the index saved by the last step; a second call has no further effect because
     * previousIndex is not changed here.
     */
    void revertIndex() {
        currentIndex = previousIndex;
    }

    /**
     * Stores the size that fitImageSize scales against, so it must be called before a page is
     * drawn.
     */
    public void setSize(int mViewWidth, int mViewHeight) {
        this.viewWidth = mViewWidth;
        this.viewHeight = mViewHeight;
        pageView.setPageMode(PageMode.SIMULATION);
    }

    boolean prevPage() {
        // Index 0 has no previous page, so the call returns false and changes nothing.
        if (currentIndex == 0) {
            return false;
        }
        previousIndex = currentIndex;
        currentIndex--;
        pageView.onPageIndexChanged();
        return true;
    }

    public boolean jumpToPage(int position) {
        // Only positions from 0 to size minus 1 are accepted; anything else returns false and
        // leaves the index alone.
        if (position > (contents.size() - 1) || position < 0) {
            return false;
        }
        currentIndex = position;
        pageView.refreshPage(false);
        return true;
    }

}
