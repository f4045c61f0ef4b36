/*
 * Lists edition names as single-choice radio buttons and reports the edition the user taps.
 * Clicking a row records its tagged position, refreshes all rows so only that one is checked, and
 * then gives the edition at that position to the listener when one is set. The rows use the same
 * item layout as the subject list.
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

public class StyleBookCountryVersionAdapter extends RecyclerView.Adapter<StyleBookCountryVersionAdapter.ViewHolder> {


    Context context;
    List<StyleBookCountryEntity.SubjectlistBean.EditionlistBean> items;

    /**
     * A value of -1 stands for no choice, so nothing is checked before the first tap.
     */
    int selectedPosition = -1;

    OnEditionSelectedListener listener;

    public StyleBookCountryVersionAdapter(Context context, List<StyleBookCountryEntity.SubjectlistBean.EditionlistBean> items) {
        this.context = context;
        this.items = items;
    }



    /**
     * A full refresh is used so that the old row loses its check and the new one gains it in a
     * single pass.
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

    public void setListener(OnEditionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StyleBookCountryEntity.SubjectlistBean.EditionlistBean item = items.get(position);
        holder.activityStyleBookCountrySubjectItemBt.setText(item.getEditionname());
        // Checked only when this row's position equals the stored choice; a recycled row is reset
        // here.
        holder.activityStyleBookCountrySubjectItemBt.setChecked(selectedPosition == position);
        // The bind-time position travels with the view as its tag, and the click handler reads it
        // from there.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (int) view.getTag();
                setSelectedPosition(index);
                // The tap updates the checked row even when no listener has been set.
                if (listener != null) {
                    StyleBookCountryEntity.SubjectlistBean.EditionlistBean selectedItem = items.get(index);
                    listener.onEditionSelected(selectedItem);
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

    public interface OnEditionSelectedListener {
        void onEditionSelected(StyleBookCountryEntity.SubjectlistBean.EditionlistBean editionlistBean);
    }
}
