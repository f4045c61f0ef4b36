/*
 * Shows recommended courses in a RecyclerView, one row per entity in the list passed in.
 * onCreateViewHolder inflates and scales a row, and its holder binds its views through
 * ButterKnife. onBindViewHolder fills the cover, titles, counts and prices from the entity at the
 * position, and sets a row click that reports that entity's book id. The click listener is read
 * from a field at click time, so setOnBookClickListener works whether it is called before or after
 * rows are bound.
 */
package com.sk.ygtx.answer_course.adapter;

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

import com.sk.ygtx.R;
import com.sk.ygtx.answer_course.bean.AnswerCourseRecommendEntity;
import com.sk.ygtx.util.UrlUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ACRecommendAdapter extends RecyclerView.Adapter<ACRecommendAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied. getItemCount reads its size, so a null list fails on first
     * layout, and changes to the list show only after the owner notifies the adapter.
     */
    List<AnswerCourseRecommendEntity.MskcarrayEntity> entities;

    ItemClickListener itemClickListener;

    public ACRecommendAdapter(Context mContext, List<AnswerCourseRecommendEntity.MskcarrayEntity> entities){
        this.context = mContext;
        this.entities = entities;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final AnswerCourseRecommendEntity.MskcarrayEntity entity = entities.get(position);

        // The click re-reads the list at the position fixed when the row was bound, and does
        // nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(entities.get(position).getBookid());
                }
            }
        });

        // UrlUtil joins the cover path to the base URL; if loading fails, the default book icon is
        // shown instead.
        RequestCreator requestCreator = Picasso.with(context).load(UrlUtil.withBaseUrl(entity.getCoverpath()));
        requestCreator.error(R.mipmap.book_default_new_icon_1);
        requestCreator.into(holder.famousCourseListCoverImageView);

        holder.famousCourseListTitleTextView.setText(entity.getTitle());
        // The same title fills both the text title and the title shown over the cover image.
        holder.famousCourseListImgTitleTextView.setText(entity.getTitle());
        holder.famousCourseListNodeNumTextView.setText(String.format("%s", entity.getCountFilm()));
        holder.famousCourseListStudentNumTextView.setText(String.format("%s" ,entity.getCountBuy()));
        // An invisible view still takes layout space, so its width is also cut to 1 pixel to make
        // that column nearly vanish.
        holder.famousCourseListContentNumTextView.setVisibility(View.INVISIBLE);
        holder.famousCourseListContentNumTextView.setWidth(1);
        // Example: a sell price of 29.9 and a price of 39.9 show as ¥29.9 and [原价39.9]; a null
        // value prints as the text null.
        holder.famousCourseListPriceTextView.setText(String.format("¥%s", entity.getSellprices()));
        holder.famousCourseListPriceExplainTextView.setText(String.format("[原价%s]", entity.getPrices()));

        // The action label is the same fixed text on every row.
        holder.famousCourseListAuditionTextView.setText("学习");
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_famous_teacher_course_list_ordinary_item, parent, false);
        // AutoUtils adjusts the row's dimensions once, here at creation, not on each bind.
        com.zhy.autolayout.utils.AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.famous_course_list_cover_image_view)
        ImageView famousCourseListCoverImageView;
        @BindView(R.id.famous_course_list_area_text_view)
        TextView famousCourseListAreaTextView;
        @BindView(R.id.famous_course_list_cover_title_text_view)
        TextView famousCourseListCoverTitleTextView;
        @BindView(R.id.famous_course_list_cover_edition_text_view)
        TextView famousCourseListCoverEditionTextView;
        @BindView(R.id.famous_course_list_title_text_view)
        TextView famousCourseListTitleTextView;
        @BindView(R.id.famous_course_list_img_title_text_view)
        TextView famousCourseListImgTitleTextView;
        @BindView(R.id.famous_course_list_content_num_text_view)
        TextView famousCourseListContentNumTextView;
        @BindView(R.id.famous_course_list_node_num_text_view)
        TextView famousCourseListNodeNumTextView;
        @BindView(R.id.famous_course_list_student_num_text_view)
        TextView famousCourseListStudentNumTextView;
        @BindView(R.id.famous_course_list_price_text_view)
        TextView famousCourseListPriceTextView;
        @BindView(R.id.famous_course_list_price_explain_text_view)
        TextView famousCourseListPriceExplainTextView;
        @BindView(R.id.famous_course_list_audition_text_view)
        TextView famousCourseListAuditionTextView;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching binding class; the Unbinder it
            // returns is not kept, so the fields stay set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        /**
         * Receives the book id of the clicked row's entity.
         */
        void onItemClick(String bookId);
    }

    /**
     * Replaces any earlier listener; passing null turns row clicks off.
     */
    public void setOnBookClickListener (ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
