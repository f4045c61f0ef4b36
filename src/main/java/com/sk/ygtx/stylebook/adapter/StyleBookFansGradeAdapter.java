/*
 * Shows grades as radio buttons, with at most one checked at a time. The choice lives in
 * selectedPosition, not in the buttons, and every bind sets each button's checked flag from it. A
 * row click reads its position back from the view tag, stores it, redraws all rows and then passes
 * that grade to the listener, if one is set.
 */
package com.sk.ygtx.stylebook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.stylebook.bean.StyleBookCountryEntity;

import java.util.List;

/**
 * Single-choice grade list of the fans campaign, on the shared subject row layout; -1 means no
 * grade picked.
 */
public class StyleBookFansGradeAdapter extends RecyclerView.Adapter<StyleBookFansGradeAdapter.ViewHolder> {

    Context context;
    List<StyleBookCountryEntity.SubjectlistBean.GradelistBean> items;

    /**
     * No row index equals -1, so every button binds unchecked until the first click.
     */
    int selectedPosition = -1;

    OnGradeSelectedListener listener;

    public StyleBookFansGradeAdapter(Context context, List<StyleBookCountryEntity.SubjectlistBean.GradelistBean> items) {
        this.context = context;
        this.items = items;
    }

    private void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is needed so the row that was checked before also rebinds and unchecks.
        // Updating only the clicked row would leave two buttons checked.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_style_book_country_subject_item, parent, false);
        return new ViewHolder(view);
    }

    public void setListener(OnGradeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // items must be non-null. The constructor keeps the caller's list reference, so the
        // caller's later changes show after the next notify.
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StyleBookCountryEntity.SubjectlistBean.GradelistBean item = items.get(position);
        holder.activityStyleBookCountrySubjectItemBt.setText(item.getGradename());
        holder.activityStyleBookCountrySubjectItemBt.setChecked(selectedPosition == position);
        // The tag is reset on every bind, so a recycled view reports the row it now shows, not the
        // row it was first made for.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (int) view.getTag();
                setSelectedPosition(index);
                // The listener is optional. Without one, a click still moves the check mark but
                // reports nothing.
                if (listener != null) {
                    listener.onGradeSelected(items.get(index));
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_style_book_country_subject_item_bt) RadioButton activityStyleBookCountrySubjectItemBt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGradeSelectedListener {
        void onGradeSelected(StyleBookCountryEntity.SubjectlistBean.GradelistBean gradelistBean);
    }
}
