/*
 * Shows the user's own courses in a RecyclerView. Each BookListBean becomes a row with a cover
 * image loaded by Picasso, a title, counts and a price. onCreateViewHolder inflates a row and
 * binds its views into a ViewHolder. onBindViewHolder fills them from the bean at that position
 * and sets a click handler that reports the book id to an optional CourseClickListener. The list
 * is kept as passed in and read on every call.
 */
package com.sk.ygtx.personal.adapter;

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
import com.sk.ygtx.teacher_course.bean.FamousTeacherCourseEntity;
import com.sk.ygtx.util.UrlUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Description: 我有的课的列表
 */
public class FamousTeacherCourseListMineAdapter extends RecyclerView.Adapter<FamousTeacherCourseListMineAdapter.ViewHolder> {
    List<FamousTeacherCourseEntity.BookListBean> books;
    Context context;
    /**
     * Optional; it is checked when a row is clicked, so it may be set or replaced after rows are
     * bound.
     */
    CourseClickListener listener;
    public FamousTeacherCourseListMineAdapter(Context context ,List<FamousTeacherCourseEntity.BookListBean> courseListEntities){
        this.context = context;
        this.books = courseListEntities;
    }
    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        final FamousTeacherCourseEntity.BookListBean courseListEntity = books.get(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // Reads the list again at click time by the bound position rather than using
                    // courseListEntity, so the id comes from whatever item sits at that index
                    // then.
                    listener.onItemClick(books.get(position).getBookid());
                }
            }
        });
        // Picasso loads the URL built by UrlUtil.withBaseUrl. error() must be set before into(),
        // which starts the request, so a failed load shows the default cover.
        RequestCreator creator = Picasso.with(context).load(UrlUtil.withBaseUrl(courseListEntity.getImgmsmr()));
        creator.error(R.mipmap.book_default_new_icon_1);
        creator.into(viewHolder.famousCourseListCoverImageView);
        viewHolder.famousCourseListTitleTextView.setText(courseListEntity.getTitle());
        // Formatting with %s gives a String for any value type, whereas an int passed straight to
        // setText would be read as a string resource id.
        viewHolder.famousCourseListNodeNumTextView.setText(String.format("%s", courseListEntity.getVideonum()));
        viewHolder.famousCourseListContentNumTextView.setText(String.format("%s", courseListEntity.getContentnum()));
        viewHolder.famousCourseListStudentNumTextView.setText(String.format("%s", courseListEntity.getCountbuy()));
        viewHolder.famousCourseListPriceTextView.setText(String.format("¥%s", courseListEntity.getPrice()));
        // The explain and action labels are fixed text, the same for every row.
        viewHolder.famousCourseListPriceExplainTextView.setText("精品课推荐");
        viewHolder.famousCourseListAuditionTextView.setText("学习");

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_famous_teacher_course_list_ordinary_item, viewGroup, false);
        // AutoUtils.autoSize is applied once, when the row is created, and the ViewHolder binds
        // the row after that call; recycled rows keep its result.
        com.zhy.autolayout.utils.AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(CourseClickListener l){
        listener = l;
    }


    /**
     * Receives the book id of the tapped row, not its position.
     */
    public interface CourseClickListener{
        void onItemClick(int id);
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


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
