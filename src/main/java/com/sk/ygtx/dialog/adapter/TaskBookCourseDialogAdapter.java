/*
 * Shows a RecyclerView list of child courses and reports taps by book id. onCreateViewHolder
 * inflates one row per holder. onBindViewHolder writes the course title and stores the course's
 * child book id in the row's tag. The click handler reads that tag back and passes it to the
 * listener given at construction.
 */
package com.sk.ygtx.dialog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.taskbook.bean.TaskBookCourseBean;

import java.util.List;

public class TaskBookCourseDialogAdapter extends RecyclerView.Adapter<TaskBookCourseDialogAdapter.ViewHolder> {
    OnCourseClickListener listener;
    List<TaskBookCourseBean.ChildarrayBean> courses;

    public TaskBookCourseDialogAdapter(List<TaskBookCourseBean.ChildarrayBean> courses, OnCourseClickListener listener) {
        this.courses = courses;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Both branches yield courses.size(), so an empty list shows no rows; courses must be
        // non-null.
        return courses.size() == 0 ? 0: courses.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaskBookCourseBean.ChildarrayBean childarrayBean = courses.get(position);
        holder.bookTvBtn.setText(childarrayBean.getChildtitle());
        // The tag is rewritten on every bind, so a recycled row reports the book id of the course
        // it now shows; the cast in onClick expects a String.
        holder.itemView.setTag(childarrayBean.getChildbookidX());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, taps do nothing.
                if(listener != null){
                    String bookId = (String)view.getTag();
                    listener.onCourseClick(bookId);
                }

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_book_course_dialog, parent, false);
        return new ViewHolder(v);
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bookTvBtn)
        TextView bookTvBtn;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCourseClickListener{
        void onCourseClick(String bookId);
    }

}
