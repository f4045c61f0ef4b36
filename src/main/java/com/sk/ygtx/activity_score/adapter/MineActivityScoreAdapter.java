/*
 * Lists a user's points changes in a RecyclerView, one row per IntegralListBean showing its title,
 * date and change amount. onCreateViewHolder inflates the score list item layout and binds its
 * text views. onBindViewHolder copies the three values from the item at that position. The item
 * list is kept by reference from the constructor, so it must be non-null and the caller must
 * notify the adapter after changing it.
 */
package com.sk.ygtx.activity_score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.activity_score.bean.MineActivityScoreEntity;

import java.util.List;

public class MineActivityScoreAdapter extends RecyclerView.Adapter<MineActivityScoreAdapter.ViewHolder> {
    Context context;
    /**
     * Backing rows; its size is the row count.
     */
    List<MineActivityScoreEntity.IntegralListBean> items;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.record_score_title)
        TextView recordScoreTitle;
        @BindView(R.id.record_score_time)
        TextView recordScoreTime;
        @BindView(R.id.record_score_number)
        TextView recordScoreNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public MineActivityScoreAdapter(Context context, List<MineActivityScoreEntity.IntegralListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are filled by position, so each call rewrites all three views of a possibly
        // recycled holder.
        MineActivityScoreEntity.IntegralListBean bean = items.get(position);
        holder.recordScoreTitle.setText(bean.getTitle());
        holder.recordScoreTime.setText(bean.getDate());
        holder.recordScoreNumber.setText(bean.getChangeintegral());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached; RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_mine_score_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
}
