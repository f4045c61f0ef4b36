/*
 * Shows grade names as a single-choice list of radio buttons and tells a listener which grade was
 * tapped. A tap stores the tapped position and rebinds every row so that only that row is checked.
 * It then passes the grade at that position to the listener, if one is set. Rows use the subject
 * item layout.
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

public class StyleBookCountryGradeAdapter extends RecyclerView.Adapter<StyleBookCountryGradeAdapter.ViewHolder> {

    Context context;
    List<StyleBookCountryEntity.SubjectlistBean.GradelistBean> items;

    /**
     * A value of -1 means no grade is chosen yet, so no row is checked until the first tap.
     */
    int selectedPosition = -1;

    OnGradeSelectedListener listener;

    public StyleBookCountryGradeAdapter(Context context, List<StyleBookCountryEntity.SubjectlistBean.GradelistBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Rebinding all rows is what unchecks the button that was chosen before.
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

    public void setListener(OnGradeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StyleBookCountryEntity.SubjectlistBean.GradelistBean item = items.get(position);
        holder.activityStyleBookCountrySubjectItemBt.setText(item.getGradename());
        // The checked state is set on every bind, so a recycled row never keeps an old check mark.
        holder.activityStyleBookCountrySubjectItemBt.setChecked(selectedPosition == position);
        // The position is stored as the tag at bind time and read back on click, so the click uses
        // the position this row had when it was last bound.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds a boxed Integer, which this cast unboxes.
                int index = (int) view.getTag();
                setSelectedPosition(index);
                if (listener != null) {
                    StyleBookCountryEntity.SubjectlistBean.GradelistBean selectedItem = items.get(index);
                    listener.onGradeSelected(selectedItem);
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


    public interface OnGradeSelectedListener {
        void onGradeSelected(StyleBookCountryEntity.SubjectlistBean.GradelistBean subjectlistBean);
    }
}
