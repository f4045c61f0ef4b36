/*
 * Shows a list of StyleBookListEntity.ZxqlistBean records in a RecyclerView, one row per record.
 * Each row has a cover image, a label picked from the record's short title code, and a
 * start-to-end date line. onCreateViewHolder inflates the row and onBindViewHolder fills it from
 * the record at that position. A row tap passes that record's short title and questionnaire id to
 * the listener given to setOnItemClickListener. The adapter keeps the caller's list by reference
 * and never copies it.
 */
package com.sk.ygtx.stylebook.adapter;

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
import com.sk.ygtx.stylebook.bean.StyleBookListEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class StyleBookListAdapter extends RecyclerView.Adapter<StyleBookListAdapter.ViewHolder> {
    Context context;
    /**
     * Backing list supplied by the caller. It must not be null, since getItemCount calls size on
     * it.
     */
    List<StyleBookListEntity.ZxqlistBean> beans;
    /**
     * May stay null; taps are then ignored.
     */
    OnItemClickListener itemClickListener;

    public StyleBookListAdapter(Context context, List<StyleBookListEntity.ZxqlistBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StyleBookListEntity.ZxqlistBean bean = beans.get(position);
        // Picasso loads the image path into the cover view. The error drawable is set on the
        // request before into is called, so the default_error mipmap replaces the image if loading
        // fails.
        RequestCreator requestCreator = Picasso.with(context).load(bean.getImgpath());
        requestCreator.error(R.mipmap.default_error);
        requestCreator.into(holder.styleBookActivityCoverImageView);
        // Default label, kept when the short title is not "1", "2" or "3". getShorttitle must not
        // return null, because a switch on a null String throws NullPointerException.
        String type = "全国版";
        switch (bean.getShorttitle()) {
            case "1": // 全国版
                type = "全国版";
                break;
            case "2": // 青岛版
                type = "青岛版";
                break;
            case "3": //粉丝赠书
                type = "粉丝赠书";
                break;
        }
        holder.styleBookActivityTitleTextView.setText(type);
        // Joins the two raw time strings without parsing them. For example, start "A" and end "B"
        // give "A到B".
        holder.styleBookActivityDateTextView.setText(String.format("%s到%s", bean.getStarttime(), bean.getEndtime()));
        // The row's index is stored as a tag so the click handler reads it back from the tapped
        // view.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so one set after binding still receives
                // taps.
                if (itemClickListener != null) {
                    final int position = (int) v.getTag();
                    final StyleBookListEntity.ZxqlistBean bean = beans.get(position);
                    itemClickListener.onItemClick(bean.getShorttitle(), bean.getQuestionnaireid());
                }
            }
        });
    }

    @Override
    public StyleBookListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView adds the
        // view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.activity_style_book_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped record's short title code and questionnaire id.
         */
        void onItemClick(String shortTitle, int questionnaireId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.style_book_activity_cover_image_view)
        ImageView styleBookActivityCoverImageView;
        @BindView(R.id.style_book_activity_title_text_view)
        TextView styleBookActivityTitleTextView;
        @BindView(R.id.style_book_activity_date_text_view)
        TextView styleBookActivityDateTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
