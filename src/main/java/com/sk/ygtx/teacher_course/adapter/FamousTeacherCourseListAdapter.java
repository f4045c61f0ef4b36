/*
 * Lists course entries in a RecyclerView, one row per course, and passes the int book id of a
 * tapped row to an optional listener. Each bind loads the cover with Picasso and fills the title,
 * lesson count, learner count and prices from the course entry using fixed text templates. The
 * adapter keeps the list reference it was given and reads it on every size and bind call.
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

import com.sk.ygtx.R;
import com.sk.ygtx.util.UrlUtil;
import com.sk.ygtx.teacher_course.bean.FamousTeacherCourseEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FamousTeacherCourseListAdapter extends RecyclerView.Adapter<FamousTeacherCourseListAdapter.ViewHolder> {
    Context context;
    List<FamousTeacherCourseEntity.BookListBean> courses;
    /**
     * Stays null until setOnCourseClickListener is called, and a tap on a row is ignored while it
     * is null.
     */
    OnCourseClickListener listener;

    public FamousTeacherCourseListAdapter(Context context, List<FamousTeacherCourseEntity.BookListBean> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        FamousTeacherCourseEntity.BookListBean course = courses.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the book id again from the list at the position captured during bind,
                    // so it uses whatever entry sits at that index when the tap happens.
                    listener.onCourseClick(courses.get(position).getBookid());
                }
            }
        });

        RequestCreator requestCreator = Picasso.with(context)
                .load(
                        UrlUtil.withBaseUrl(course.getImgmsmr())
                );
        // The error drawable is registered before into starts the request, so a failed cover load
        // shows the default book icon.
        requestCreator.error(R.mipmap.book_default_new_icon_1);
        requestCreator.into(holder.famousCourseListCoverImageView);

        holder.famousCourseListTitleTextView.setText(course.getTitle());
        // The same title goes to both the title line and the text over the cover image.
        holder.famousCourseListImgTitleTextView.setText(course.getTitle());

        // Each template appends fixed Chinese text, so a videonum of 12 shows as 12课时 and a
        // countbuy of 340 as 340人学习.
        holder.famousCourseListNodeNumTextView.setText(String.format("%s课时", course.getVideonum()));
        holder.famousCourseListStudentNumTextView.setText(String.format("%s人学习", course.getCountbuy()));

        // Prices are shown as given, with no rounding. A sellprice of 9.9 and a price of 19.9 give
        // ¥9.9 and [原价19.9].
        holder.famousCourseListPriceTextView.setText(String.format("¥%s", course.getSellprice()));
        holder.famousCourseListPriceExplainTextView.setText(String.format("[原价%s]", course.getPrice()));
        // The action label is the same fixed string for every row.
        holder.famousCourseListAuditionTextView.setText("学习");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_famous_teacher_course_list_ordinary_item, parent, false);

        // AutoUtils applies its layout scaling once to each newly inflated row view.
        AutoUtils.autoSize(view);

        return new FamousTeacherCourseListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCourseClickListener {
        /**
         * Receives the book id as an int, read from the tapped course.
         */
        void onCourseClick(int bookId);
    }
}
