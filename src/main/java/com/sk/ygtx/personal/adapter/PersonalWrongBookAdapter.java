/*
 * Lists PDF entries with their date and file name, labels each row's button open or download by
 * whether its id is among the selected ids, and hands the clicked entry to a listener. One click
 * handler is attached per holder when it is created, and it finds its entry through the position
 * tag written on each bind.
 */
package com.sk.ygtx.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.personal.bean.PersonalWrongBookListEntity;

import java.util.ArrayList;
import java.util.List;

public class PersonalWrongBookAdapter extends RecyclerView.Adapter<PersonalWrongBookAdapter.ViewHolder> {

    List<PersonalWrongBookListEntity.PdflistBean> wrongBooks;

    public PersonalWrongBookAdapter(List<PersonalWrongBookListEntity.PdflistBean> wrongBooks) {
        this.wrongBooks = wrongBooks;
        // Starts empty, so until setSelectedIds is called every row shows the download label.
        selectedIds = new ArrayList<>();
    }

    List<Integer> selectedIds;//可打开查看的电子错题集id

    public void setSelectedIds(List<Integer> paperIds) {
        // The given ids are copied rather than kept, so later changes to the caller's list have no
        // effect until this is called again; notifyDataSetChanged then rebinds every row so its
        // label updates.
        selectedIds.clear();
        selectedIds.addAll(paperIds);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return wrongBooks.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PersonalWrongBookListEntity.PdflistBean wrongBook = wrongBooks.get(position);
        holder.wrongBookDownTimeTextView.setText(wrongBook.getDate());
        holder.wrongBookDownTitleTextView.setText(wrongBook.getPdfFilename());
        // A row whose id is among the selected ids, for example 7 in [3, 7], gets the open label;
        // any other row gets the download label.
        if (selectedIds.contains(wrongBook.getWrongdownloadid())) {//打开
            holder.wrongBookDownBt.setText("打开");
        } else {//下载
            holder.wrongBookDownBt.setText("下载");
        }
        // Rebinding a recycled holder overwrites this tag, so its single click handler reports the
        // entry the row currently shows.
        holder.wrongBookDownBt.setTag(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_personal_wrong_book_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.wrongBookDownBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener is checked at click time, so one set after rows exist still
                    // receives clicks.
                    int position = (int) v.getTag();
                    listener.onWrongBookClick(wrongBooks.get(position));
                }
            }
        });
        return viewHolder;
    }

    public void setOnItemClickListener(OnWrongBookClickListener wrongBookClickListener) {
        this.listener = wrongBookClickListener;
    }

    OnWrongBookClickListener listener;

    public interface OnWrongBookClickListener {
        void onWrongBookClick(PersonalWrongBookListEntity.PdflistBean wrongBook);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wrong_book_down_time_text_view)
        TextView wrongBookDownTimeTextView;
        @BindView(R.id.wrong_book_down_bt)
        TextView wrongBookDownBt;
        @BindView(R.id.wrong_book_down_title_text_view)
        TextView wrongBookDownTitleTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
