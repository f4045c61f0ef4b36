/*
 * Binds one row per book on the wrong-book home page. Each row shows the book's area, title,
 * learner count, cover texts and a subject-dependent cover image, plus a nested four-column grid
 * for the book's tools. onCreateViewHolder builds that grid once per holder and keeps its
 * WrongBookNewRecyclerTagAdapter in the grid's view tag. onBindViewHolder takes the adapter back
 * from the tag and hands it the names chosen by buildTagNames together with the book id. The
 * subject id picks both the cover image and the tool list, using the same three ids.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;
import com.sk.ygtx.wrongbook_new.bean.WrongBookNewEntity;

import java.util.List;

/**
 * One row per book of the wrong-book home, with the book's cover texts and a grid of its tools.
 */
public class WrongBookNewAdapter extends RecyclerView.Adapter<WrongBookNewAdapter.ViewHolder> {
    /**
     * Tool names per subject. The maths, Chinese and English lists have six entries and the
     * default list has five. The same array instance is passed to every row of that subject.
     */
    String[] mathTabs = {"练习核对", "订正本", "错题通关", "知识梳理", "解题微课", "学习报告"};
    String[] chineseTabs = {"练习核对", "订正本", "知识梳理", "语文听力", "解题微课", "学习报告"};
    String[] englishTabs = {"练习核对", "订正本", "知识梳理", "英语听力", "解题微课", "学习报告"};
    String[] defaultTabs = {"练习核对", "订正本", "知识梳理", "解题微课", "学习报告"};
    List<WrongBookNewEntity.BooklistBean> books;
    /**
     * Taken from the parent in onCreateViewHolder. onBindViewHolder relies on it, which holds
     * because a holder is always created before it is first bound.
     */
    private Context context;

    public WrongBookNewAdapter(List<WrongBookNewEntity.BooklistBean> books) {
        this.books = books;
    }

    // Tools shown for a book, by its subject (4 maths, 15 Chinese, 16 English)
    private String[] buildTagNames(int subjectId) {
        switch (subjectId) {
            case 4:
                return mathTabs;
            case 15:
                return chineseTabs;
            case 16:
                return englishTabs;
            default:
                return defaultTabs;
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WrongBookNewEntity.BooklistBean book = books.get(position);
        // The bound book is kept as the row view's tag, so code holding the row view can read
        // which book it shows.
        holder.itemView.setTag(book);
        holder.bookListCtbAreaTextView.setText(book.getAreaname());
        holder.bookListCtbTitleTextView.setText(book.getTitle());
        // Formats the learner count into the text; for example, num 35 gives "35人学习".
        holder.bookListCtbStudentNumTextView.setText(String.format("%s人学习", book.getNum()));
        int subjectid = book.getSubjectid();
        if (subjectid == 4) {
            holder.bookListCtbCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_sx_bg));
        } else if (subjectid == 15) {
            holder.bookListCtbCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_yw_bg));
        } else if (subjectid == 16) {
            holder.bookListCtbCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_yy_bg));
        } else {
            // Any subject other than 4, 15 and 16 gets the same default cover.
            holder.bookListCtbCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_kx_bg));
        }
        holder.bookListCtbCoverTitleTextView.setText(book.getTypename());
        holder.bookListCtbCoverEditionTextView.setText(book.getVersion());
        holder.bookListCtbCoverSubjectTextView.setText(book.getSubjectname());
        // Joins the grade name and point name with one space.
        holder.bookListCtbGradeTextView.setText(String.format("%s %s", book.getGradename(), book.getPointname()));

        // The tag adapter was stored in the grid's tag in onCreateViewHolder for every holder, so
        // this cast always finds it. Reusing it lets a recycled row swap its tools without
        // building a new adapter.
        WrongBookNewRecyclerTagAdapter adapter = (WrongBookNewRecyclerTagAdapter) holder.bookListCtbTagRecyclerView.getTag();
        // For maths (subject 4) this passes six names, which the four-column grid lays out as a
        // row of four and a row of two.
        adapter.setData(buildTagNames(subjectid), book.getBookid());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_wrong_book_new_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        WrongBookNewRecyclerTagAdapter tagAdapter = new WrongBookNewRecyclerTagAdapter();
        // Four columns, laid out vertically, so the five default tools fill one full row and one
        // more cell.
        viewHolder.bookListCtbTagRecyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        viewHolder.bookListCtbTagRecyclerView.setAdapter(tagAdapter);
        viewHolder.bookListCtbTagRecyclerView.setTag(tagAdapter);
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.book_list_ctb_cover_image_view)
        ImageView bookListCtbCoverImageView;
        @BindView(R.id.book_list_ctb_area_text_view)
        TextView bookListCtbAreaTextView;
        @BindView(R.id.book_list_ctb_cover_title_text_view)
        TextView bookListCtbCoverTitleTextView;
        @BindView(R.id.book_list_ctb_cover_edition_text_view)
        TextView bookListCtbCoverEditionTextView;
        @BindView(R.id.book_list_ctb_cover_subject_text_view)
        TextView bookListCtbCoverSubjectTextView;
        @BindView(R.id.book_list_ctb_title_text_view)
        TextView bookListCtbTitleTextView;
        @BindView(R.id.book_list_ctb_cover_grade_text_view)
        TextView bookListCtbGradeTextView;
        @BindView(R.id.book_list_ctb_student_num_text_view)
        TextView bookListCtbStudentNumTextView;
        @BindView(R.id.book_list_ctb_tag_recycler_view)
        FillRecyclerView bookListCtbTagRecyclerView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
