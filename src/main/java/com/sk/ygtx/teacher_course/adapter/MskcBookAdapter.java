/*
 * Shows a list of book entries in a RecyclerView, one inflated row per entry, and reports taps as
 * a book id. onCreateViewHolder inflates the row, binds its views through the holder and attaches
 * one click listener. onBindViewHolder fills the texts and cover for a position and stores that
 * entry's book id as the row's tag, which the click listener reads back on a tap. The list passed
 * to the constructor is kept by reference, not copied.
 */
package com.sk.ygtx.teacher_course.adapter;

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

import com.sk.ygtx.R;
import com.sk.ygtx.teacher_course.bean.FamousTeacherCourseEntity;

import java.util.List;

public class MskcBookAdapter extends RecyclerView.Adapter<MskcBookAdapter.ViewHolder> {

    /**
     * The same list object the caller passed in; it must be non-null because getItemCount calls
     * size() on it, and changes to it appear only after the adapter is notified.
     */
    List<FamousTeacherCourseEntity.BookListBean> books;
    private Context context;

    public MskcBookAdapter(Context context, List<FamousTeacherCourseEntity.BookListBean> books) {
        this.context = context ;
        this. books = books;

    }

    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FamousTeacherCourseEntity.BookListBean entity = books.get(position);

        holder.homeJtCoverTitleTextView.setText(entity.getTypename());
        // The subject name feeds both the subject label and the choice of cover image below.
        String substring = entity.getSubjectname();
        holder.homeJtSubjectTextView.setText(substring);
        holder.homeJtTitleTextView.setText(entity.getTitle());
        // Formatting with %s turns any value, including null, into text, so a null count shows as
        // "null" instead of throwing.
        holder.homeJtNodeNumTextView.setText(String.format("%s", entity.getVideonum()));
        holder.homeJtStudentNumTextView.setText(String.format("%s", entity.getCountbuy()));
        holder.homeJtContentNumTextView.setText(String.format("%s", entity.getContentnum()));
        // The tag is what the click listener reports, so it is refreshed on every bind; a recycled
        // row therefore reports the book it shows now, not the one it first held.
        holder.itemView.setTag(Integer.valueOf(entity.getBookid()));
        holder.homeJtEditionTextView.setText(entity.getVersion());
        // Grade and part names are joined with no separator, so "A" and "B" show as "AB".
        holder.homeJtGradeTextView.setText(String.format("%s%s", entity.getGradename(), entity.getPartname()));

        // Putting the constant first keeps a null subject from throwing; a null subject falls
        // through to the default cover.
        if ("数学".equals(substring)) {
            holder.homeJtCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_sx_bg));
        }else if("语文".equals(substring)){
            holder.homeJtCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_yw_bg));
        } else if ("英语".equals(substring)) {
            holder.homeJtCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_yy_bg));
        } else {
            // Any subject other than the three named above, including null, gets this default
            // background.
            holder.homeJtCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_kx_bg));
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_jtwk_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // One listener per holder, made once; it reads the tag at tap time instead of capturing a
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The cast relies on onBindViewHolder having set an Integer tag, which is
                    // unboxed to the int book id.
                    itemClickListener.onItemClick((Integer) v.getTag());
                }
            }
        });
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Holds one row's views; the fields are package-visible so the generated binding class can
     * assign them.
     */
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
            // Fills the annotated fields through the generated
            // MskcBookAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback that receives the book id of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int bookId);
    }
}
