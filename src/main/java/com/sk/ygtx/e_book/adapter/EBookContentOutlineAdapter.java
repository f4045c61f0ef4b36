/*
 * Shows the pages of an e-book as thumbnails, each labelled with its page number. Glide loads each
 * thumbnail with a default placeholder. The entry at selectedPosition gets a highlight background.
 * A click reports the tapped position to an OutlineItemClickListener. The Context used when
 * binding is taken from the parent in onCreateViewHolder, which RecyclerView always calls before
 * it binds a holder.
 */
package com.sk.ygtx.e_book.adapter;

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
import com.bumptech.glide.RequestBuilder;
import com.sk.ygtx.R;
import com.sk.ygtx.e_book.bean.EBookContentEntity;

import java.util.ArrayList;

public class EBookContentOutlineAdapter extends RecyclerView.Adapter<EBookContentOutlineAdapter.ViewHolder> {
    private ArrayList<EBookContentEntity.JsonArrayEntity> items;
    private Context context;

    /**
     * Fixed by the constructor; no method in this class changes it, so moving the highlight means
     * building a new adapter.
     */
    private int selectedPosition = 0;

    public EBookContentOutlineAdapter(ArrayList<EBookContentEntity.JsonArrayEntity> items,int selectedPosition) {
        this.items = items;
        this.selectedPosition = selectedPosition;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        EBookContentEntity.JsonArrayEntity entity = items.get(position);
        RequestBuilder rq = Glide.with(context)
                .load(entity.getThumbimgpath())
                .placeholder(R.mipmap.bookdefault);
        rq
                .into(viewHolder.eBookOutlineImageView);
        viewHolder.eBookOutlineTextView.setText(String.valueOf(entity.getPage()));

        // Only the selected position gets the drawable; every other row is set to null, so a
        // recycled holder does not keep an old highlight.
        viewHolder.eBookOutlineImageView.setBackground(selectedPosition == position ? context.getDrawable(R.drawable.extend_share_bt_bg) : null);


        // The position is stored as a tag so the listener reads the value given at bind time
        // rather than the loop variable.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick((Integer) v.getTag());
                }
            }
        });
    }

    @Override
    public EBookContentOutlineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for onBindViewHolder, which needs it for Glide and getDrawable.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_e_book_outline, parent, false);
        return new EBookContentOutlineAdapter.ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.e_book_outline_image_view)
        ImageView eBookOutlineImageView;
        @BindView(R.id.e_book_outline_text_view)
        TextView eBookOutlineTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    OutlineItemClickListener listener;

    public interface OutlineItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OutlineItemClickListener listener) {
        this.listener = listener;
    }
}
