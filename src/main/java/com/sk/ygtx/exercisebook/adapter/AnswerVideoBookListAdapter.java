/*
 * Feeds a RecyclerView with a fixed header view at position 0 and one row per book after it, so
 * each book index is its adapter position minus one. onCreateViewHolder either wraps the supplied
 * header or inflates a row and attaches a click listener. That listener reads the book id stored
 * as the row's tag. onBindViewHolder fills the row and refreshes that tag, and a tap reports the
 * id to the OnBookClickListener. replaceData and addData change the backing list and redraw
 * everything.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.exercisebook.bean.AnswerVideoListEntity;
import com.sk.ygtx.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Video lesson book list: the header view (filter tabs) at position 0, then one row per book.
 */
public class AnswerVideoBookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder, but only for book rows. onBindViewHolder needs it
     * for Glide only on rows, and a row holder already exists by then.
     */
    private Context context;
    /**
     * The backing list: the item count is its size plus one. replaceData clears and refills this
     * same list object, so the list passed to the constructor is changed in place.
     */
    private List<AnswerVideoListEntity.JtwklistBean> beans;
    /**
     * This single view instance is wrapped by every header holder that gets created.
     */
    private View headView;
    /**
     * May stay null, and taps are then ignored.
     */
    private OnBookClickListener listener;

    public AnswerVideoBookListAdapter(List<AnswerVideoListEntity.JtwklistBean> beans, View headView) {
        this.beans = beans;
        this.headView = headView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the header, as getItemViewType decides.
        if (viewType == 0) {
            return new ViewHolderHead(headView);
        }
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_video_book_list_fragment, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        // The listener is set once per holder and reads the tag only at tap time, so a recycled
        // holder reports the book it was bound to last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The tag holds the Integer from bean.getBookid(), which this cast unboxes.
                    listener.onBookClick((int) v.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only book rows bind data. With three books, positions 1 to 3 read beans 0 to 2.
        if (getItemViewType(position) == 1) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // position 0 is the header
            AnswerVideoListEntity.JtwklistBean bean = beans.get(position - 1);
            holder.itemView.setTag(bean.getBookid());
            // Glide is driven by the Context captured when the row holder was created.
            Glide.with(context).load(UrlUtil.withBaseUrl(bean.getSketch())).into(holder.bookListJtCoverImageView);
            holder.bookListJtAreaTextView.setText(bean.getAreaname());
            holder.bookListJtCoverTitleTextView.setText(bean.getTypename());
            // For version A, grade B and part C, the text reads "[A]·B(C)".
            holder.bookListJtCoverEditionTextView.setText(String.format("[%s]·%s(%s)", bean.getVersionname(), bean.getGradename(), bean.getPart()));
            holder.bookListJtCoverSubjectTextView.setText(bean.getSubjectname());
            holder.bookListJtTitleTextView.setText(bean.getTitle());
            holder.bookListJtEditionTextView.setText(bean.getVersionname());
            // The int is formatted as a string because TextView.setText(int) would treat the
            // number as a string resource id.
            holder.bookListJtNodeNumTextView.setText(String.format("%s", bean.getFilmnum()));
            holder.bookListJtStudentNumTextView.setText(String.format("%s", bean.getStudynum()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and every other position is a book row of type 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty book list still shows one item.
        return beans.size() + 1;
    }

    /**
     * Shows these books instead of the ones shown.
     */
    public void replaceData(List<AnswerVideoListEntity.JtwklistBean> books) {
        // Creates a list when none exists, so clear and addAll have a target.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        beans.clear();
        // addData sends the notify, so passing null here leaves an empty list and still redraws.
        addData(books);
    }

    /**
     * Adds books at the end of the list.
     */
    public void addData(List<AnswerVideoListEntity.JtwklistBean> books) {
        // A null page adds nothing, but the list is still refreshed.
        if (books != null) {
            beans.addAll(books);
        }
        // This is a full refresh with no range notifications, so RecyclerView plays no insert
        // animations.
        notifyDataSetChanged();
    }

    public void setOnBookClickListener(OnBookClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bookid of the tapped row.
     */
    public interface OnBookClickListener {
        void onBookClick(int bookId);
    }

    /**
     * Row holder: when it is built, ButterKnife binds each annotated field to its view in the item
     * layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.book_list_jt_cover_image_view)
        ImageView bookListJtCoverImageView;

        @BindView(R.id.book_list_jt_area_text_view)
        TextView bookListJtAreaTextView;

        @BindView(R.id.book_list_jt_cover_title_text_view)
        TextView bookListJtCoverTitleTextView;

        @BindView(R.id.book_list_jt_cover_edition_text_view)
        TextView bookListJtCoverEditionTextView;

        @BindView(R.id.book_list_jt_cover_subject_text_view)
        TextView bookListJtCoverSubjectTextView;

        @BindView(R.id.book_list_jt_title_text_view)
        TextView bookListJtTitleTextView;

        @BindView(R.id.book_list_jt_edition_text_view)
        TextView bookListJtEditionTextView;

        @BindView(R.id.book_list_jt_node_num_text_view)
        TextView bookListJtNodeNumTextView;

        @BindView(R.id.book_list_jt_student_num_text_view)
        TextView bookListJtStudentNumTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header holder bound to the tab layouts inside headView. Each id must exist in that view,
     * because ButterKnife fails on a required view it cannot find.
     */
    static class ViewHolderHead extends RecyclerView.ViewHolder {

        @BindView(R.id.hft_subject_recycler_view)
        CommonTabLayout hftSubjectRecyclerView;

        @BindView(R.id.hft_version_recycler_view)
        CommonTabLayout hftVersionRecyclerView;

        @BindView(R.id.hft_grade_recycler_view)
        CommonTabLayout hftGradeRecyclerView;

        @BindView(R.id.hft_class_recycler_view)
        CommonTabLayout hftClassRecyclerView;

        @BindView(R.id.hft_term_recycler_view)
        CommonTabLayout hftTermRecyclerView;

        ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
