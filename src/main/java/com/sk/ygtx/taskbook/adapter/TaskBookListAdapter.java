/*
 * Lists task books as cards, or a single placeholder row when the list is null or empty, and
 * reports row deletions and placeholder taps to listeners set by the owner. The view type depends
 * only on whether books is empty, so either every row is a book card or the placeholder is the
 * only row. Each card gets a grid of tag labels that buildTagNames builds from the subject id and
 * the book's type codes. They are shown through a nested TaskBookRecyclerTagAdapter, which
 * onCreateViewHolder attaches to the card and stores in the tag list's view tag. removeItem edits
 * the same list the constructor was given.
 */
package com.sk.ygtx.taskbook.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.sk.ygtx.taskbook.bean.TaskBookListEntity;
import com.sk.ygtx.view.FillRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskBookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnEmptyClickListener emptyClickListener;
    List<TaskBookListEntity.BooklistEntity> books;
    OnItemDeleteListener deleteListener;
    /**
     * Base tabs for subjects 15 and 16; subject 4 uses mathTabs, which has one more entry.
     */
    String[] defaultTabs = {"练习核对", "订正本", "学习报告"};
    String[] mathTabs = {"练习核对", "订正本", "错题通关", "学习报告"};
    String testPaperTag = "检测卷";
    String syncPreviewTag = "同步预习";
    String syncLectureTag = "同步讲解";
    String reviewLectureTag = "复习讲解";
    String famousTeacherTag = "名师课";
    /**
     * Appended after the type-code tags for every subject.
     */
    String[] extraTags = {"试题精讲", "知识梳理", "提问"};
    String oralCalcTag = "口算批改";
    /**
     * Taken from the parent in onCreateViewHolder and used in onBindViewHolder to load the cover
     * drawables, so binding relies on a holder having been created first.
     */
    private Context context;

    public TaskBookListAdapter(List<TaskBookListEntity.BooklistEntity> books) {
        this.books = books;
    }

    /**
     * Builds labels in a fixed order: the subject's base tabs, one label per recognised type code,
     * extraTags, then oralCalcTag for subject 4. Example: subject 4 with typelist ["1","5","9"]
     * gives the four mathTabs, testPaperTag, the three extraTags and oralCalcTag, nine labels in
     * all, because "5" is skipped outside subjects 15 and 16 and "9" is unknown. typelist must not
     * be null, since the loop calls size on it.
     */
    private String[] buildTagNames(int subjectId, List<String> typelist) {

        List<String> tagstrings = new ArrayList<>();
        if (subjectId == 15 || subjectId == 16) {
            tagstrings.addAll(Arrays.asList(defaultTabs));
        } else if (subjectId == 4) {
            tagstrings.addAll(Arrays.asList(mathTabs));
        }

        for (int i = 0; i < typelist.size(); i++) {
            int index = -1;
            String tagStr = typelist.get(i);
            String tagName = null;
            // Maps the codes "1" to "6" to indexes 0 to 5; any other string leaves index at -1.
            switch (tagStr) {
                case "1":
                    index = 0;
                    break;
                case "2":
                    index = 1;
                    break;
                case "3":
                    index = 2;
                    break;
                case "4":
                    index = 3;
                    break;
                case "5":
                    index = 4;
                    break;
                case "6":
                    index = 5;
                    break;
                default:
                    break;
            }
            // An index of -1 falls through to default and continue, so unknown codes add nothing.
            switch (index) {
                case 0:
                    tagName = testPaperTag;
                    break;
                case 1:
                    tagName = syncPreviewTag;
                    break;
                case 2:
                    tagName = syncLectureTag;
                    break;
                case 3:
                    tagName = reviewLectureTag;
                    break;
                case 4:
                    // Code "5" gets a subject-specific label for subjects 15 and 16 and is dropped
                    // for every other subject.
                    if (subjectId == 15) {
                        tagName = "语文听力";
                    } else if (subjectId == 16) {
                        tagName = "英语听力";
                    } else {
                        continue;
                    }
                    break;
                case 5:
                    tagName = famousTeacherTag;
                    break;
                default:
                    continue;
            }

            tagstrings.add(tagName);
        }
        tagstrings.addAll(Arrays.asList(extraTags));
        if (subjectId == 4) {
            tagstrings.add(oralCalcTag);
        }

        String[] tagArr = new String[tagstrings.size()];
        for (int i = 0; i < tagstrings.size(); i++) {
            tagArr[i] = tagstrings.get(i);
        }
        return tagArr;

    }

    public void setEmptyClickListener(OnEmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one row, so the placeholder can be shown.
        if (books == null || books.size() == 0) {
            return 1;
        } else {
            return books.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position: the type is 0 for the placeholder and 1 for books, the same for every
        // row.
        if (books == null || books.size() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {

            ViewHolder viewHolder = (ViewHolder) holder;
            // Using the adapter position directly is valid here because type 1 means the list is
            // non-empty and its size is the item count.
            TaskBookListEntity.BooklistEntity booklistEntity = books.get(position);
            viewHolder.itemView.setTag(booklistEntity);
            viewHolder.bookListCtbAreaTextView.setText(booklistEntity.getAreaname());
            viewHolder.bookListCtbTitleTextView.setText(booklistEntity.getTitle());
            viewHolder.bookListCtbStudentNumTextView.setText(String.format("%s人学习", booklistEntity.getNum()));
            int subjectid = booklistEntity.getSubjectid();
            // The cover background follows the subject id: 4, 15 and 16 each have their own image,
            // and any other id uses a shared one.
            if (subjectid == 4) {
                viewHolder.bookListCtbCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_sx_bg));
            } else if (subjectid == 15) {
                viewHolder.bookListCtbCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_yw_bg));
            } else if (subjectid == 16) {
                viewHolder.bookListCtbCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_yy_bg));
            } else {
                viewHolder.bookListCtbCoverImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_jtwk_kx_bg));
            }
            viewHolder.bookListCtbCoverTitleTextView.setText(booklistEntity.getTypename());
            viewHolder.bookListCtbCoverEditionTextView.setText(booklistEntity.getVersion());
            viewHolder.bookListCtbCoverSubjectTextView.setText(booklistEntity.getSubjectname());
            viewHolder.bookListCtbGradeTextView.setText(String.format("%s %s", booklistEntity.getGradename(), booklistEntity.getPointname()));

            // Tags are laid out four per row.
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(viewHolder.itemView.getContext(), 4, GridLayoutManager.VERTICAL, false);
            viewHolder.bookListCtbTagRecyclerView.setLayoutManager(gridLayoutManager1);
            // Finds the TaskBookRecyclerTagAdapter that onCreateViewHolder stored as the nested
            // list's view tag, and refills it for this book.
            TaskBookRecyclerTagAdapter adapter = (TaskBookRecyclerTagAdapter) viewHolder.bookListCtbTagRecyclerView.getTag();
            adapter.setData(buildTagNames(subjectid, booklistEntity.getTypelist()), booklistEntity.getBookid(), subjectid);
            // The position is stored at bind time and read back on click to look up the book's
            // workid, which is passed to the listener together with that position.
            viewHolder.del.setTag(position);
            viewHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        int position1 = (int) v.getTag();

                        int workId = books.get(position1).getWorkid();


                        deleteListener.onDelete(workId, position1);
                    }

                }
            });


        } else if (getItemViewType(position) == 0) {
            // The placeholder row has no data; a tap only forwards to emptyClickListener when one
            // is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (emptyClickListener != null) {
                        emptyClickListener.onEmptyClick();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        // getItemViewType ignores its argument, so the layout is picked by whether books is empty.
        if (getItemViewType(viewType) == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.task_empty_layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_task_book_new_item, parent, false);
            // Each card gets its own tag adapter, set on the nested list and kept in its tag for
            // onBindViewHolder to fill.
            TaskBookRecyclerTagAdapter bookRecyclerTagAdapter = new TaskBookRecyclerTagAdapter();
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.bookListCtbTagRecyclerView.setAdapter(bookRecyclerTagAdapter);
            viewHolder.bookListCtbTagRecyclerView.setTag(bookRecyclerTagAdapter);
            return viewHolder;
        }

    }

    /**
     * Removes the book at the given index, which must be in range. notifyDataSetChanged then
     * rebinds the visible rows, so their delete tags hold fresh positions. Removing the last book
     * makes getItemCount return 1, which shows the placeholder.
     */
    public void removeItem(int selectedPosition) {
        books.remove(selectedPosition);
        notifyItemRemoved(selectedPosition);
        notifyDataSetChanged();
    }

    public void setDeleteListener(OnItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    public static interface OnEmptyClickListener {
        void onEmptyClick();
    }

    public static interface OnItemDeleteListener {
        void onDelete(int workId, int position);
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
        @BindView(R.id.book_list_ctb_edition_text_view)
        TextView bookListCtbEditionTextView;
        @BindView(R.id.book_list_ctb_student_num_text_view)
        TextView bookListCtbStudentNumTextView;
        @BindView(R.id.book_list_ctb_tag_recycler_view)
        FillRecyclerView bookListCtbTagRecyclerView;
        @BindView(R.id.del)
        RelativeLayout del;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
