/*
 * Feeds a grid of books, and each cell shows a cover image and a name taken from a
 * HomeBookGridEntity.BookListBean. Cells are reused through a ViewHolder stored in the view's tag.
 * Covers load through Picasso and fall back to a default drawable when the path is empty or the
 * load fails.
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

/**
 * 首页书本网格 (cover and title of each book).
 */
public class HomeStudentGridViewAdapter extends BaseAdapter {
    private List<HomeBookGridEntity.BookListBean> books;
    private Context context;
    private LayoutInflater inflater;

    public HomeStudentGridViewAdapter(Context context, List<HomeBookGridEntity.BookListBean> booklist) {
        this.context = context;
        this.books = booklist;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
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
        // The position doubles as the id, so ids do not stay with a book when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeBookGridEntity.BookListBean bean = books.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_home_book_grid_itme, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Scaling runs only on freshly inflated cells; a recycled cell was already scaled when
            // it was first created.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String url = bean.getSketch();
        if (TextUtils.isEmpty(url)) {
            // A recycled cell may still have a pending load for its previous book, and that load
            // would overwrite the default image when it finished, so it is cancelled first.
            Picasso.with(context).cancelRequest(holder.sketch);
            holder.sketch.setImageDrawable(context.getResources().getDrawable(R.mipmap.bookdefault));
        } else {
            // A relative path gets the value of SimpleApiClient.host put in front of it; for
            // example "/img/a.jpg" becomes that value followed by "/img/a.jpg". Paths starting
            // with "http", which also covers "https", are used as they are.
            if (!url.startsWith("http")) {
                url = com.sk.ygtx.net.SimpleApiClient.host("https://www.edu-portal.example") + url;
            }
            Picasso.with(context).load(url)
                    .placeholder(R.mipmap.bookdefault)
                    .error(R.mipmap.bookdefault).into(holder.sketch);
        }
        holder.title.setText(bean.getName());
        return convertView;
    }

    /**
     * Holds a cell's two views; ButterKnife fills them from the item view by id.
     */
    static class ViewHolder {
        @BindView(R.id.sketch)
        ImageView sketch;
        @BindView(R.id.title)
        TextView title;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
