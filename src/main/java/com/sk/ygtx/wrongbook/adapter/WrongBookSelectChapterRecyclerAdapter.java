/*
 * Lays out a chapter list with one extra row on top. Position 0 uses the head layout and every
 * later position uses the body layout, so chapter i sits at position i + 1. getItemViewType picks
 * the type, onCreateViewHolder inflates the matching holder, and each holder binds its own views.
 */
package com.sk.ygtx.wrongbook.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.wrongbook.bean.WrongBookChapterEntity;

import java.util.List;

/**
 * Chapter list of the chapter selection screen: a head row, then one body row per chapter.
 * WrongBookChapterEntity has no fields yet, so rows show their layout as it is.
 */
public class WrongBookSelectChapterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_BODY = 1;
    /**
     * Must not be null, because getItemCount reads its size.
     */
    List<WrongBookChapterEntity> chapters;

    public WrongBookSelectChapterRecyclerAdapter(List<WrongBookChapterEntity> chapters) {
        this.chapters = chapters;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 chapters, position 0 is the head and positions 1 to 3 are body rows.
        return position == 0 ? TYPE_HEAD : TYPE_BODY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than TYPE_HEAD gets a body row.
        if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(inflater.inflate(R.layout.wrong_book_select_chapter_recycler_head, parent, false));
        }
        return new BodyViewHolder(inflater.inflate(R.layout.wrong_book_select_chapter_recycler_body, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The +1 is the head row, so an empty list still shows one row.
        return chapters.size() + 1;
    }

    /**
     * The two holders share no type but RecyclerView.ViewHolder, so code that binds them must
     * check which one it was given.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wrong_book_select_chapter_recycler_head_title_view)
        TextView wrongBookSelectChapterRecyclerHeadTitleView;

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wrong_book_select_chapter_recycler_body_title_view)
        TextView wrongBookSelectChapterRecyclerBodyTitleView;
        @BindView(R.id.wrong_book_select_chapter_recycler_body_select_view)
        TextView wrongBookSelectChapterRecyclerBodySelectView;

        BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
