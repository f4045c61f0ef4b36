/*
 * Shows a list of recommended book entries in a RecyclerView and reports the book id of a tapped
 * row to an optional listener. onCreateViewHolder inflates one row layout and binds its views
 * through ButterKnife. onBindViewHolder fills the row from the entry at that position, loads the
 * cover with Glide and attaches the click handler. The adapter stores the list reference it was
 * given and reads it on every call, so the owner must send a matching notify call after changing
 * that list.
 */
package com.sk.ygtx.teacher_course.adapter;

import android.annotation.SuppressLint;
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
import com.sk.ygtx.R;
import com.sk.ygtx.util.UrlUtil;
import com.sk.ygtx.teacher_course.bean.FCRecommendEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FCRecommendAdapter extends RecyclerView.Adapter<FCRecommendAdapter.ViewHolder> {
    Context context;
    List<FCRecommendEntity.JtwkarrayEntity> entities;
    /**
     * Null until setOnBookClickListener is called, and clicks are ignored while it is null.
     */
    OnBookClickListener listener;

    public FCRecommendAdapter(Context context, List<FCRecommendEntity.JtwkarrayEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final FCRecommendEntity.JtwkarrayEntity entity = entities.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Looks the entry up again by the position captured when the row was bound,
                    // not by the holder's current position.
                    listener.onBookClick(entities.get(position).getBookid());
                }
            }
        });
        holder.bookListJtAreaTextView.setText(entity.getAreaname());
        holder.bookListJtTitleTextView.setText(entity.getTitle());
        // Formatting with %s turns the count into a String whatever its type. setText then takes
        // the CharSequence overload instead of treating a number as a resource id.
        holder.bookListJtNodeNumTextView.setText(String.format("%s", entity.getCountfilm()));
        holder.bookListJtStudentNumTextView.setText(String.format("%s", entity.getCountBuy()));

        // The content count is kept in the layout but hidden and shrunk to a minimal width
        holder.bookListJtContentNumTextView.setVisibility(View.INVISIBLE);
        holder.bookListJtContentNumTextView.setWidth(1);

        // The cover path is resolved through UrlUtil.withBaseUrl, and Glide loads it
        // asynchronously into the cover image view, tied to the adapter's context.
        Glide.with(context).load(UrlUtil.withBaseUrl(entity.getCoverpath())).into(holder.bookListJtCoverImageView);

        holder.bookListJtCoverTitleTextView.setText(entity.getTypename());

        holder.bookListJtCoverSubjectTextView.setText(entity.getSubjectname());
    }

    @Override
    public FCRecommendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_video_book_list_fragment, parent, false);

        AutoUtils.autoSize(view);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public void setOnBookClickListener(OnBookClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields in the constructor, so they
     * are non-null once the holder exists.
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
        @BindView(R.id.book_list_jt_content_num_text_view)
        TextView bookListJtContentNumTextView;
        @BindView(R.id.book_list_jt_node_num_text_view)
        TextView bookListJtNodeNumTextView;
        @BindView(R.id.book_list_jt_student_num_text_view)
        TextView bookListJtStudentNumTextView;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnBookClickListener {
        void onBookClick(String bookId);
    }
}
