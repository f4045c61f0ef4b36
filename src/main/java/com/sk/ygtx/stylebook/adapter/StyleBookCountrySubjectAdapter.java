/*
 * Shows subject names as radio buttons where only one can be checked, and reports the tapped
 * subject. A click stores the position from the row's tag, rebinds the whole list so only that row
 * stays checked, and hands the subject at that position to the listener when one is set. With
 * selectedPosition at 2, tapping row 0 sets it to 0, unchecks row 2 and checks row 0.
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

public class StyleBookCountrySubjectAdapter extends RecyclerView.Adapter<StyleBookCountrySubjectAdapter.ViewHolder> {

    Context context;
    List<StyleBookCountryEntity.SubjectlistBean> items;

    /**
     * Starts at -1, which matches no position, so every row is unchecked until the user taps one.
     */
    int selectedPosition = -1;

    OnSubjectSelectedListener listener;

    public StyleBookCountrySubjectAdapter(Context context, List<StyleBookCountryEntity.SubjectlistBean> items) {
        this.context = context;
        this.items = items;
    }


    /**
     * notifyDataSetChanged makes every visible row re-run onBindViewHolder, clearing the previous
     * check.
     */
    private void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_style_book_country_subject_item, parent, false);
        return new ViewHolder(view);
    }


    public void setListener(OnSubjectSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StyleBookCountryEntity.SubjectlistBean item = items.get(position);
        holder.activityStyleBookCountrySubjectItemBt.setText(item.getSubjectname());
        // Set on each bind because holders are reused across positions.
        holder.activityStyleBookCountrySubjectItemBt.setChecked(selectedPosition == position);
        // The tag is refreshed whenever the row is bound, and the click reads it back instead of
        // capturing a position in the handler.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (int) view.getTag();
                setSelectedPosition(index);
                // Without a listener the tap still changes which row is checked.
                if (listener != null) {
                    StyleBookCountryEntity.SubjectlistBean selectedItem = items.get(index);
                    listener.onSubjectSelected(selectedItem);
                }

            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.activity_style_book_country_subject_item_bt)
        RadioButton activityStyleBookCountrySubjectItemBt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSubjectSelectedListener {
        void onSubjectSelected(StyleBookCountryEntity.SubjectlistBean subjectlistBean);
    }
}
