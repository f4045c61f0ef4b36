/*
 * Shows a list of PDF items as rows with a title and a clickable textView8, and reports the PDF of
 * a clicked row to the listener given through setOnItemClickListener. The list handed to the
 * constructor is held as is and read by position on every bind and click, so its contents must
 * match what the RecyclerView was last told about.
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
import com.sk.ygtx.papers.bean.PDF;

import java.util.List;

public class HavePaperAdapter extends RecyclerView.Adapter<HavePaperAdapter.ViewHolder> {

    List<PDF> pdfs;

    public HavePaperAdapter(List<PDF> pdfs) {
        this.pdfs = pdfs;
    }

    @Override
    public int getItemCount() {
        return pdfs.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PDF pdf = pdfs.get(position);
        holder.titleView.setText(pdf.getTitle());
        // The row's position is stored as the tag so the click handler can find which PDF to
        // report; rebinding a recycled row overwrites it with the new position.
        holder.textView8.setTag(position);
        holder.textView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after rows are bound
                // still takes effect; with none set, clicks do nothing.
                if (listener != null) {
                    listener.onPaperClick(pdfs.get((Integer) v.getTag()));
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_have_papers_item, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnPaperClickListener onPaperClickListener) {
        this.listener = onPaperClickListener;
    }

    OnPaperClickListener listener;

    public interface OnPaperClickListener {
        void onPaperClick(PDF pdf);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleView)
        TextView titleView;
        @BindView(R.id.textView8)
        TextView textView8;
        @BindView(R.id.view10)
        View view10;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
