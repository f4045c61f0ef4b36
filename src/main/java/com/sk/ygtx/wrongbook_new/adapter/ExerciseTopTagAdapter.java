package com.sk.ygtx.wrongbook_new.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.callback.IndexCallback;
import com.sk.ygtx.wrongbook_new.bean.ExerciseTopicEntity;

import java.util.List;

public class ExerciseTopTagAdapter extends RecyclerView.Adapter<ExerciseTopTagAdapter.ViewHolder> {

    List<ExerciseTopicEntity.ReasonlistBean> reasonList;
    private Context context;
    IndexCallback onTagClickListener;

    /**
     * Defaults to 0, so until it is set, a row is highlighted only if some reason has id 0.
     */
    int selectedReasonId;

    public ExerciseTopTagAdapter(List<ExerciseTopicEntity.ReasonlistBean> reasonList) {
        this.reasonList = reasonList;
    }


    @Override
    public int getItemCount() {
        return reasonList.size();
    }

    public void setSelectedReasonId(int selectedReasonId) {
        this.selectedReasonId = selectedReasonId;
        // Rebinds every row, because the old and new highlighted rows can be anywhere in the list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ExerciseTopicEntity.ReasonlistBean bean = reasonList.get(position);

        // The selected row shows the marker on a red background. Every other row hides the marker
        // with INVISIBLE, which keeps its layout space.
        if (bean.getReasonid() == selectedReasonId) {
            holder.tagSelectView.setVisibility(View.VISIBLE);
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.solid_red_corners_180));
        } else {
            holder.tagSelectView.setVisibility(View.INVISIBLE);
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.solid_grey_corners_180));
        }
        holder.tagTextView.setText(bean.getReasonname());
        // Stores the reason id on the row, so the click handler reads the id of the bean bound
        // now, even after the holder is recycled for another position.
        holder.itemView.setTag(bean.getReasonid());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps.
                if (onTagClickListener != null) {
                    int clickId = (int) v.getTag();
                    onTagClickListener.accept(clickId);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is taken once, from the first parent, and onBindViewHolder uses it for
        // drawables. Binding always follows creation, so it is set before use.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_exercise_topic_tag, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public void setOnTagClickListener(IndexCallback onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_select_view)
        TextView tagSelectView;
        @BindView(R.id.tag_text_view)
        TextView tagTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
