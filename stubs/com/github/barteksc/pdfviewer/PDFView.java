// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer 2.8.2, jcenter only, not
// served): shows a PDF page by page. Its renderer (pdfium) is native and can't run here, so the view
// counts the document's pages by scanning its bytes for "/Type /Page" objects and draws a plain
// placeholder naming the page shown; a vertical swipe turns the page when swiping is enabled.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int documentPages;
    private int[] userPages;
    private int currentPage;
    private boolean swipeEnabled = true;
    private boolean loaded;
    private float downY;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    /** Pages shown: the chosen pages if pages(...) was given, else all of the document's. */
    public int getPageCount() {
        return userPages != null ? userPages.length : documentPages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void jumpTo(int page) {
        if (getPageCount() == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, getPageCount() - 1));
        invalidate();
    }

    static int countPages(byte[] bytes) {
        if (bytes == null) {
            return 0;
        }
        // Bytes that are not a PDF just count 0 pages and raise no error here, where the library
        // reports a failed decode through its onError listener.
        Matcher m = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
        int pages = 0;
        while (m.find()) {
            pages++;
        }
        return pages;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text;
        if (!loaded) {
            text = "";
        } else if (getPageCount() == 0) {
            text = "PDF";
        } else {
            int page = userPages != null ? userPages[currentPage] : currentPage;
            text = "PDF " + (page + 1) + " / " + documentPages;
        }
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || !loaded) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                float threshold = getHeight() / 8f;
                if (dy < -threshold) {
                    jumpTo(currentPage + 1);
                } else if (dy > threshold) {
                    jumpTo(currentPage - 1);
                }
                return true;
            default:
                return true;
        }
    }

    public class Configurator {
        private final byte[] bytes;
        private int[] pageNumbers;
        private int defaultPage;
        private boolean enableSwipe = true;
        private int spacing;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator pages(int... pageNumbers) {
            this.pageNumbers = pageNumbers;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        /** Space between pages, in dp; one page shows at a time here. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /**
         * Loading happens at once on the calling thread, so getPageCount is set as soon as load
         * returns, where the library decodes in a background task and reports through onLoad.
         */
        public void load() {
            PDFView.this.documentPages = countPages(bytes);
            PDFView.this.userPages = pageNumbers;
            PDFView.this.swipeEnabled = enableSwipe;
            PDFView.this.loaded = true;
            PDFView.this.currentPage = 0;
            jumpTo(defaultPage);
            invalidate();
        }
    }
}
