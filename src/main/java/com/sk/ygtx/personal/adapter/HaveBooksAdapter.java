/*
 * Lists owned course items in a ListView, showing each CourselistBean's title and film count in a
 * recycled row. The row's views are held by a ViewHolder stored in the row's tag.
 */
package com.sk.ygtx.personal.adapter;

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
import com.sk.ygtx.personal.bean.HaveVideoEntity;

import java.util.ArrayList;
import java.util.List;

public class HaveBooksAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    List<HaveVideoEntity.CourselistBean> books;

    public HaveBooksAdapter(Context context, List<HaveVideoEntity.CourselistBean> books){
        this.books = books;
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
        if (books == null){
            this.books = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HaveVideoEntity.CourselistBean getItem(int position) {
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
        ViewHolder holder;
        HaveVideoEntity.CourselistBean book = books.get(position);
        // Fresh rows are inflated and bound once; recycled rows reuse the holder stored in their
        // tag.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.activity_have_book_listview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv1.setText(book.getTitle());
        // String.valueOf turns the count into text; if the count were an int passed directly,
        // setText would take it as a resource id.
        holder.tv2.setText(String.valueOf(book.getFilmcount()));

        return convertView;
    }

    /**
     * Holds the row's views so getView does not look them up on every call.
     */
    static class ViewHolder{
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
