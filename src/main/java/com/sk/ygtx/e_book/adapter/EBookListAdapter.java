/*
 * Lists books two per row on top of BaseLoadMoreAdapter. setBooks adds to or replaces the backing
 * list, sets whether the footer is hidden and refreshes the list. getDataCount tells the base
 * class how many rows to show. onBindItem maps row i to books 2i and 2i+1, loads their covers with
 * Glide and reports the pdfbookid of a tapped book to a BookItemClickListener. The Context used by
 * Glide is taken in onCreateItemViewHolder.
 */
package com.sk.ygtx.e_book.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sk.ygtx.R;
import com.sk.ygtx.base.adapter.BaseLoadMoreAdapter;
import com.sk.ygtx.e_book.bean.EBooksEntity;

import java.util.ArrayList;
import java.util.List;

public class EBookListAdapter extends BaseLoadMoreAdapter {
    /**
     * Only one item layout is used, so every row reports type 0.
     */
    @Override
    public int getItemType(int i) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView11)
        ImageView imageView11;
        @BindView(R.id.imageView12)
        ImageView imageView12;
        @BindView(R.id.textView3)
        TextView textView3;
        @BindView(R.id.textView4)
        TextView textView4;
        @BindView(R.id.item_body_1)
        FrameLayout itemBody1;
        @BindView(R.id.item_body_2)
        FrameLayout itemBody2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    List<EBooksEntity.PdfArrayEntity> books = new ArrayList<>();

    /**
     * Rows needed at two books per row, rounded up: 5 books give (5+1)/2 = 3 rows, 4 books give 2.
     */
    @Override
    public int getDataCount() {
        return ((books.size() % 2 == 0) ? books.size() : (books.size() + 1)) / 2;
    }

    /**
     * With isRefresh the list is cleared first. A non-empty batch is appended and the footer is
     * shown. An empty or null batch calls setFooterHidden(true), and with isRefresh the list is
     * left empty.
     */
    public void setBooks(List<EBooksEntity.PdfArrayEntity> bookss, boolean isRefresh) {
        if (books == null) {
            books = new ArrayList<>();
        }
        if (isRefresh) {
            books.clear();
        }
        if (bookss != null && bookss.size() != 0) {
            setFooterHidden(false);
            books.addAll(bookss);
        } else {
            setFooterHidden(true);
        }
        notifyDataSetChanged();
    }

    private Context context;

    BookItemClickListener bookClickListener;

    public interface BookItemClickListener {
        void onItemClick(int bookId);
    }

    public void setOnItemClickListener(BookItemClickListener listener) {
        this.bookClickListener = listener;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder0, int index) {
        ViewHolder holder = (ViewHolder) holder0;
        // Row index 3 covers books 6 and 7; the guard below returns early if the first of these is
        // missing.
        int position = index * 2;
        if (books.size() <= position) {
            return;
        }
        EBooksEntity.PdfArrayEntity entity = books.get(position);
        Glide.with(context)
                .load(entity.getSketch())
                .placeholder(R.mipmap.bookdefault)
                .error(R.mipmap.bookdefault)
                .into(holder.imageView11);
        holder.textView3.setText(entity.getBookname());
        // The book position is stored as a tag, and the click handler looks up the book by that
        // tag when the tap happens.
        holder.itemBody1.setTag(position);
        holder.itemBody1.setOnClickListener(view -> {
            if (bookClickListener != null) {
                int position1 = (int) view.getTag();
                int bookId = books.get(position1).getPdfbookid();
                bookClickListener.onItemClick(bookId);
            }
        });

        position++;
        // On the last row of an odd count there is no second book, so the right cover and title
        // are hidden instead of bound.
        if (books.size() <= position) {
            holder.imageView12.setVisibility(View.GONE);
            holder.textView4.setVisibility(View.GONE);
        } else {
            EBooksEntity.PdfArrayEntity entity2 = books.get(position);
            // The views are made visible again because a recycled holder may have hidden them for
            // an earlier odd last row.
            holder.imageView12.setVisibility(View.VISIBLE);
            holder.textView4.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(entity2.getSketch())
                    .placeholder(R.mipmap.bookdefault)
                    .error(R.mipmap.bookdefault)
                    .into(holder.imageView12);
            holder.textView4.setText(entity2.getBookname());
            holder.itemBody2.setTag(position);
            holder.itemBody2.setOnClickListener(view -> {
                if (bookClickListener != null) {
                    int position1 = (int) view.getTag();
                    int bookId = books.get(position1).getPdfbookid();
                    bookClickListener.onItemClick(bookId);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        // Kept for Glide calls in onBindItem, which runs only after a holder has been created
        // here.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_e_book_list, viewGroup, false);
        return new ViewHolder(view);
    }
}
