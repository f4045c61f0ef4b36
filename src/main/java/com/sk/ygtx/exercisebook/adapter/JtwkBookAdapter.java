/*
 * Feeds a RecyclerView with one header view followed by book cards, each showing title, area,
 * edition, grade, counts and a cover chosen by subject. Adapter position 0 is the header and
 * position n shows beans element n-1, so the count is the list size plus one. setData and
 * appendData replace or extend the list and refresh everything, and a tap on a card passes the
 * book id, stored as the card's tag during binding, to the listener set through
 * setOnItemClickListener.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.exercisebook.bean.AnswerVideoListEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JtwkBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent when a book row is created; onBindViewHolder reads it for cover
     * drawables, which works because a row is always created before it is bound.
     */
    private Context context;
    /**
     * Holds the very list passed to the constructor, so setData clears and appendData grows the
     * caller's list.
     */
    List<AnswerVideoListEntity.JtwklistBean> beans;
    private View headView;

    public JtwkBookAdapter(List<AnswerVideoListEntity.JtwklistBean> beans, View headView) {
        this.beans = beans;
        this.headView = headView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolderHead(headView);
        }
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_jtwk_item, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        // Attached once per created row, the listener reads the tag at tap time and so reports
        // whichever book is currently bound to that recycled row; taps with no listener set do
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick((int) v.getTag());
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 1) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // Offset by one for the header: adapter position 3 reads beans index 2.
            AnswerVideoListEntity.JtwklistBean bean = beans.get(position - 1);
            holder.homeJtCoverTitleTextView.setText(bean.getTypename());
            String subjectname = bean.getSubjectname();
            // The whole subject name is shown; a null subject name shows as empty text.
            holder.homeJtSubjectTextView.setText(subjectname);
            // Builds title(area): a title "Algebra" and area "North" give "Algebra(North)", and a
            // null part prints as the text null.
            holder.homeJtTitleTextView.setText(String.format("%s%s%s%s", bean.getTitle(), "(", bean.getAreaname(), ")"));
            // Formatting with %s always yields a String, so setText receives text whatever type
            // the count getters return.
            holder.homeJtNodeNumTextView.setText(String.format("%s", bean.getFilmnum()));
            holder.homeJtStudentNumTextView.setText(String.format("%s", bean.getStudynum()));
            holder.homeJtContentNumTextView.setText(String.format("%s", bean.getContentnum()));
            // The click listener casts this tag to int, so taps report the book id only because it
            // is stored here.
            holder.itemView.setTag(bean.getBookid());
            holder.homeJtEditionTextView.setText(bean.getVersionname());
            // Grade name and part are joined with no separator, so "G7" and "A" become "G7A".
            holder.homeJtGradeTextView.setText(String.format("%s%s", bean.getGradename(), bean.getPart()));
            // Calling equals on the literal keeps a null subject name from throwing; three named
            // subjects get their own cover, and any other value, null included, takes the last
            // drawable.
            if ("数学".equals(subjectname)) {
                holder.homeJtCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_sx_bg));
            } else if ("语文".equals(subjectname)) {
                holder.homeJtCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_yw_bg));
            } else if ("英语".equals(subjectname)) {
                holder.homeJtCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_yy_bg));
            } else {
                holder.homeJtCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_kx_bg));
            }
        }
    }

    // position 0 is the header view, all others are book items
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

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


        ViewHolderHead(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemCount() {
        // The extra one is the header, so an empty list still shows the header alone.
        return beans.size()+1;
    }

    public void appendData(Collection<AnswerVideoListEntity.JtwklistBean> collection) {
        // Null or empty input adds nothing but still refreshes the view, which setData relies on
        // to redraw after clearing.
        if (collection != null && !collection.isEmpty()) {
            beans.addAll(collection);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_jt_cover_image_view)
        ImageView homeJtCoverImageView;
        @BindView(R.id.home_jt_cover_title_text_view)
        TextView homeJtCoverTitleTextView;
        @BindView(R.id.home_jt_title_text_view)
        TextView homeJtTitleTextView;
        @BindView(R.id.home_jt_subject_text_view)
        TextView homeJtSubjectTextView;
        @BindView(R.id.home_jt_edition_text_view)
        TextView homeJtEditionTextView;
        @BindView(R.id.home_jt_grade_text_view)
        TextView homeJtGradeTextView;
        @BindView(R.id.home_jt_price_text_view)
        TextView homeJtPriceTextView;
        @BindView(R.id.home_jt_org_price_text_view)
        TextView homeJtOrgPriceTextView;
        @BindView(R.id.home_jt_node_num_text_view)
        TextView homeJtNodeNumTextView;
        @BindView(R.id.home_jt_student_num_text_view)
        TextView homeJtStudentNumTextView;
        @BindView(R.id.home_jt_content_num_text_view)
        TextView homeJtContentNumTextView;
        @BindView(R.id.home_jt_cover_layout_view)
        RelativeLayout homeJtCoverLayoutView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int bookid);
    }

    public void setData(Collection<AnswerVideoListEntity.JtwklistBean> collection) {
        // Creating a list here lets setData work even when the adapter was built with a null list.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        // Clearing before appending means setData(null) leaves only the header visible.
        beans.clear();
        appendData(collection);
    }
}
