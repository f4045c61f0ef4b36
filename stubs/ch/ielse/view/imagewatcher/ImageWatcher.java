// Stand-in for ImageWatcher (com.github.iielse:ImageWatcher, JitPack only, not served): a full-screen
// viewer laid over the screen. show(...) opens it on the tapped thumbnail (shown at once) and pages
// through the group's images, each loaded through the Loader; a tap closes it, a long press tells the
// OnPictureLongPressListener. A failed load shows the error image.
package ch.ielse.view.imagewatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface Loader {
        void load(Context context, String url, LoadCallback lc);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, String url, int pos);
    }

    private final ViewPager pager;
    private final TextView indexText;
    private Loader loader;
    private OnPictureLongPressListener longPressListener;
    private int errorImageRes;
    private final List<String> urls = new ArrayList<>();
    private final List<ImageView> thumbs = new ArrayList<>();

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexText = new TextView(context);
        indexText.setTextColor(Color.WHITE);
        addView(indexText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        setVisibility(GONE);
    }

    /** Keeps the index text below a translucent status bar of this height. */
    public void setTranslucentStatus(int statusBarHeight) {
        ((LayoutParams) indexText.getLayoutParams()).topMargin = statusBarHeight;
        indexText.requestLayout();
    }

    public void setErrorImageRes(int resErrorImage) {
        this.errorImageRes = resErrorImage;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.longPressListener = listener;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    /**
     * Opens the viewer on image i of imageGroupList; urlList holds the full images in the same order.
     */
    public void show(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
        if (i == null || imageGroupList == null || urlList == null || urlList.isEmpty()) {
            return;
        }
        thumbs.clear();
        thumbs.addAll(imageGroupList);
        urls.clear();
        urls.addAll(urlList);
        int position = Math.max(0, Math.min(imageGroupList.indexOf(i), urls.size() - 1));
        pager.setAdapter(new PictureAdapter());
        pager.setCurrentItem(position, false);
        showIndex(position);
        // Shown at once, with no opening animation from the thumbnail's place on screen as the
        // library's viewer has.
        setVisibility(VISIBLE);
        bringToFront();
    }

    private void showIndex(int position) {
        indexText.setText(urls.size() > 1 ? (position + 1) + " / " + urls.size() : "");
    }

    private void close() {
        setVisibility(GONE);
        pager.setAdapter(null);
    }

    private class PictureAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView image = new ImageView(container.getContext());
            // Pages only fit the image to the centre: this stub has no double-tap or pinch zoom
            // and no drag-down close, which the library's viewer offers, and a single tap hides
            // the viewer at once.
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (position < thumbs.size() && thumbs.get(position) != null) {
                image.setImageDrawable(thumbs.get(position).getDrawable());
            }
            final String url = urls.get(position);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
            image.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longPressListener != null) {
                        longPressListener.onPictureLongPress(image, url, position);
                    }
                    return true;
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (loader != null) {
                loader.load(getContext(), url, new LoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        image.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (placeholder != null) {
                            image.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorImageRes != 0) {
                            image.setImageResource(errorImageRes);
                        } else if (errorDrawable != null) {
                            image.setImageDrawable(errorDrawable);
                        }
                    }
                });
            }
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
