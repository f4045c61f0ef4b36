package com.sk.ygtx.hearing.adapter;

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
import com.sk.ygtx.hearing.bean.HearingBookListEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class HearingBookAdapter extends RecyclerView.Adapter<HearingBookAdapter.ViewHolder>{

    /**
     * This may be null. onClick reads it at tap time, so a listener set after rows are bound still
     * receives clicks.
     */
    OnBookClickListener clickListener;
    private List<HearingBookListEntity.BookListBean> bookList;
    private Context context;
    private final int displayMode;  // 0 显示听力数和学习人数，其它显示课件数和下载次数

    public HearingBookAdapter(Context context, List<HearingBookListEntity.BookListBean> bookList, int displayMode){
        this.context = context;
        this.bookList = bookList;
        this.displayMode = displayMode;
        // A null list becomes an empty one, so getItemCount returns 0.
        if (bookList == null){
            this.bookList = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items are inserted or removed
        // ahead of it.
        return position;
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.hearing_book_list_cover_image_view)
        ImageView hearingBookListCoverImageView;

        @BindView(R.id.hearing_book_list_area_text_view)
        TextView hearingBookListAreaTextView;

        @BindView(R.id.hearing_book_list_cover_title_text_view)
        TextView hearingBookListCoverTitleTextView;

        @BindView(R.id.hearing_book_list_cover_edition_text_view)
        TextView hearingBookListCoverEditionTextView;

        @BindView(R.id.hearing_book_list_title_text_view)
        TextView hearingBookListTitleTextView;

        @BindView(R.id.hearing_book_list_node_num_text_view)
        TextView hearingBookListNodeNumTextView;

        @BindView(R.id.hearing_book_list_student_num_text_view)
        TextView hearingBookListStudentNumTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).
                inflate(R.layout.hearing_book_item, parent, false);
        AutoUtils.autoSize(v);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HearingBookListEntity.BookListBean m = bookList.get(position);
        // The click listener reads the bean from this tag at tap time. When a recycled holder is
        // bound again the tag is replaced, so the listener always gets the row's current book.
        holder.itemView.setTag(m);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    clickListener.onBookClick((HearingBookListEntity.BookListBean)v.getTag());
                }
            }
        });

        // The cover URL is built from getSketch through UrlUtil.withBaseUrl. The error image is
        // set before into(), because into() starts the load; if the load fails,
        // book_default_new_icon_1 is shown.
        RequestCreator newCreator = Picasso.with(context).load(UrlUtil.withBaseUrl(m.getSketch()));

        newCreator.error(R.mipmap.book_default_new_icon_1);
        newCreator.into(holder.hearingBookListCoverImageView);
        holder.hearingBookListTitleTextView.setText(m.getTitle());
        // Mode 0 labels audionum as listening items and watchnum as learners. Any other value,
        // such as 1, labels the same two numbers as courseware and downloads. The %s format prints
        // whatever the getters return, including the word null.
        if (displayMode == 0) {
            holder.hearingBookListNodeNumTextView.setText(String.format("%s个听力", m.getAudionum()));
            holder.hearingBookListStudentNumTextView.setText(String.format("%s人学习", m.getWatchnum()));
        } else {
            holder.hearingBookListNodeNumTextView.setText(String.format("%s个课件", m.getAudionum()));
            holder.hearingBookListStudentNumTextView.setText(String.format("%s次下载", m.getWatchnum()));
        }
        holder.hearingBookListAreaTextView.setText(m.getArea());
        holder.hearingBookListCoverTitleTextView.setText(m.getTit1());
        holder.hearingBookListCoverEditionTextView.setText(m.getTit2());
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery.
     */
    public void setOnBookClickListener(OnBookClickListener listener){
        clickListener=listener;
    }

    public interface OnBookClickListener{
        void onBookClick(HearingBookListEntity.BookListBean book);
    }
}
