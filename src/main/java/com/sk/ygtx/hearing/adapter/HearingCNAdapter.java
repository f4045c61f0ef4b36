/*
 * Fills a grid with books from a book list answer, each cell showing a cover loaded by Picasso and
 * the book name. Cells are recycled through a ViewHolder kept in the view tag. The list given to
 * the constructor is used directly, or replaced by an empty one when it is null.
 */
package com.sk.ygtx.hearing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.hearing.bean.HearingBookListEntity;
import com.sk.ygtx.util.UrlUtil;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 语文古诗词: grid of books, each with its cover and name.
 */
public class HearingCNAdapter extends BaseAdapter {

    private List<HearingBookListEntity.BookListBean> bookList;
    /**
     * Kept for Picasso.with on every cover load.
     */
    private Context context;
    private LayoutInflater inflater;

    public HearingCNAdapter(Context context, List<HearingBookListEntity.BookListBean> bookList) {
        this.context = context;
        this.bookList = bookList;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (this.bookList == null) {
            this.bookList = new ArrayList<>();
        }
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bookList.size();
    }

    @Override
    public HearingBookListEntity.BookListBean getItem(int position) {
        return bookList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The bean is read before the view is set up, so a recycled cell and a new one get the
        // same data.
        HearingBookListEntity.BookListBean m = bookList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_hearing_cn_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Scaling runs only on a newly inflated cell. Recycled cells keep the sizes applied
            // when they were created.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Picasso cancels an earlier request on the same ImageView, so a recycled cell does not
        // end up with the previous book's cover. A failed load shows book_default_new_icon_1.
        Picasso.with(context).load(UrlUtil.withBaseUrl(m.getSketch()))
                .error(R.mipmap.book_default_new_icon_1)
                .into(holder.sketchImView);
        holder.nameTextView.setText(m.getName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.sketch_im_view)
        ImageView sketchImView;

        @BindView(R.id.name_text_view)
        TextView nameTextView;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
