/*
 * Supplies NineGridView with one ImageView per URL, each loaded by Glide at a square size computed
 * once from the screen width.
 */
package com.sk.ygtx.taskbook_answer.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.sk.ygtx.R;
import com.sk.ygtx.util.UiUtil;
import com.sk.ygtx.taskbook_answer.view.NineGridView;

import java.util.List;

public class NineGridImageAdapter implements NineGridView.NineGridAdapter<String> {
    private RequestOptions imageRequestOptions;
    private Context context;
    private List<String> urls;
    private DrawableTransitionOptions transitionOptions;

    public NineGridImageAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions transitionOptions, List<String> urls) {
        this.context = context;
        this.transitionOptions = transitionOptions;
        this.urls = urls;
        // Cell edge: the screen width minus two 4dp gaps and 54dp, split three ways. On a
        // 1080-pixel screen where dipToPx gives 12 and 162, (1080 - 24 - 162) / 3 = 298 px.
        int size = (UiUtil.getScreenWidth() - UiUtil.dipToPx(4f) * 2 - UiUtil.dipToPx(54f)) / 3;
        // override is called on the requestOptions passed in, and the result is used for every
        // cell.
        imageRequestOptions = requestOptions.override(size, size);
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells.
        return null == urls ? 0 : urls.size();
    }


    @Override
    public View getView(int position, View convertView) {
        ImageView imageView;
        // A new view gets a light background plus full-width, wrap-height params; a view passed
        // back in is reused as an ImageView.
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.base_F2F2F2));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        } else {
            imageView = (ImageView) convertView;
        }
        String url = urls.get(position);
        //用Glide加载url对应的图片到imageView
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .apply(imageRequestOptions);
        builder.transition(transitionOptions);
        builder.into(imageView);
        return imageView;
    }
}
