/*
 * Shows a grid of books from a list of BookListBean given at construction, each cell a cover image
 * and a name; no method here changes that list afterwards. getView reuses recycled cells through
 * the ViewHolder in the view tag. It loads covers with Picasso and falls back to a bundled book
 * image.
 */
package com.sk.ygtx.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.home.bean.HomeBookGridEntity;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBookGridViewAdapter extends BaseAdapter{
    private List<HomeBookGridEntity.BookListBean> books;
    private Context context;
    private LayoutInflater inflater;

    public HomeBookGridViewAdapter(Context context, List<HomeBookGridEntity.BookListBean> booklist) {
        this.context = context;
        this.books = booklist;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        if (books == null) books = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HomeBookGridEntity.BookListBean getItem(int position) {
        return books.get(position);
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeBookGridEntity.BookListBean bean = books.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_home_book_grid_itme, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String url = bean.getSketch();
        // An empty or null URL cancels any load still aimed at this recycled ImageView, so the
        // default cover stays put.
        if (TextUtils.isEmpty(url)){
            Picasso.with(context).cancelRequest(holder.sketch);
            holder.sketch.setImageDrawable(context.getResources().getDrawable(R.mipmap.bookdefault));
        }else {
            // A sketch not starting with "http" is treated as a relative path and gets the string
            // from SimpleApiClient.host put in front of it; for example "/img/a.png" becomes that
            // host string followed by "/img/a.png".
            if (!url.startsWith("http")){
                url = com.sk.ygtx.net.SimpleApiClient.host("https://www.edu-portal.example")+url;
            }
            // Covers are scaled to 110 by 158 pixels, with the default cover shown while loading
            // and on error.
            Picasso.with(context).load(url).resize(110,158)
                    .placeholder(R.mipmap.bookdefault)
                    .error(R.mipmap.bookdefault).into(holder.sketch);
        }
        // The background is set on every bind, for new and recycled cells alike.
        holder.sketch.setBackground(context.getResources().getDrawable(R.drawable.buy_popwindow_tv));
        holder.title.setText(bean.getName());
        return convertView;
    }

    static class ViewHolder { //所要加载界面的进行视图持有类
        @BindView(R.id.sketch)
        ImageView sketch;
        @BindView(R.id.title)
        TextView title;

        ViewHolder(View view) { //绑定相应界面
            ButterKnife.bind(this, view);
        }
    }
}
