/*
 * Shows a list of video answer books as RecyclerView rows and reports a tap on a row as that
 * book's id. onCreateViewHolder inflates the same row layout for every position. onBindViewHolder
 * copies a JtwklistBean's texts, counts and cover image into the row. setBooks and appendBooks
 * replace or extend the beans list before asking the view to redraw, and a listener set through
 * setListener receives the clicks.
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
import com.sk.ygtx.R;
import com.sk.ygtx.exercisebook.bean.AnswerVideoListEntity;
import com.sk.ygtx.util.UrlUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AnswerVideoBookListMineAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  Context context;
  OnBookClickListener listener;
  /**
   * The constructor keeps the caller's list itself, so setBooks and appendBooks change that list
   * in place; setBooks creates a new one only when it is null.
   */
  List<AnswerVideoListEntity.JtwklistBean> beans;

  public AnswerVideoBookListMineAdapter(
      Context context,
      List<AnswerVideoListEntity.JtwklistBean> items) {
    this.context = context;
    beans = items;
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_video_book_list_fragment, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return beans.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    ViewHolder holder = (ViewHolder) viewHolder;
    AnswerVideoListEntity.JtwklistBean entity = beans.get(i);

    // The book id travels on the row view's tag, so the click handler reads it from the clicked
    // view instead of capturing this position. The tag is unboxed to int when read.
    holder.itemView.setTag(entity.getBookid());
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Clicks that arrive before setListener, or after it is given null, are ignored.
        if (listener != null) {
          listener.onBookClick((int) view.getTag());
        }
      }
    });

    holder.bookListJtAreaTextView.setText(entity.getAreaname());
    holder.bookListJtTitleTextView.setText(entity.getTitle());
    // Counts go through %s, so whatever type the getter returns is shown by its string form.
    holder.bookListJtNodeNumTextView.setText(String.format("%s", entity.getFilmnum()));
    holder.bookListJtStudentNumTextView.setText(String.format("%s", entity.getStudynum()));
    holder.bookListJtContentNumTextView.setText(String.format("%s", entity.getContentnum()));

    Glide.with(context).load(UrlUtil.withBaseUrl(entity.getSketch())).into(holder.bookListJtCoverImageView);
    holder.bookListJtCoverTitleTextView.setText(entity.getTypename());
    // For example, version "V", grade "G" and part "P" give "[V]·G(P)".
    holder.bookListJtCoverEditionTextView.setText(String.format("[%s]·%s(%s)", entity.getVersionname(), entity.getGradename(), entity.getPart()));
    holder.bookListJtCoverSubjectTextView.setText(entity.getSubjectname());

  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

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
  }


  /**
   * With no list yet, this goes through setBooks, which makes the list. Otherwise the new books
   * are added after the current ones and the whole list is redrawn, not only the inserted range.
   */
  public void appendBooks(Collection<AnswerVideoListEntity.JtwklistBean> newBooks) {
    if (beans == null) {
      // setBooks already appends the new books
      setBooks(newBooks);
      return;
    }

    beans.addAll(newBooks);
    notifyDataSetChanged();

  }

  public void setBooks(Collection<AnswerVideoListEntity.JtwklistBean> newBooks) {
    if (beans == null) {
      beans = new ArrayList<>();
    }
    // Clearing and then appending makes setBooks a full replacement that still reuses the same
    // list object.
    beans.clear();
    appendBooks(newBooks);
  }


  public void setListener(OnBookClickListener listener) {
    this.listener = listener;
  }

  public interface OnBookClickListener {
    void onBookClick(int bookId);
  }
}
