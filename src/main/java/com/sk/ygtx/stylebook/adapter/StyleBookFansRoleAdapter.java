/*
 * Shows role names as a single-choice list of radio buttons and reports the role the user taps. A
 * click reads the row's position from its tag, stores it, rebinds every row so only that one is
 * checked, and passes the role at that position to the listener if one is set. The rows use the
 * subject item layout.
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
import com.sk.ygtx.stylebook.bean.StyleBookFansEntity;

import java.util.List;

public class StyleBookFansRoleAdapter extends RecyclerView.Adapter<StyleBookFansRoleAdapter.ViewHolder> {


    Context context;
    List<StyleBookFansEntity.RoletypelistBean> items;

    /**
     * -1 matches no row, so no role is checked until the first tap.
     */
    int selectedPosition = -1;

    OnRoleSelectedListener listener;

    public StyleBookFansRoleAdapter(Context context, List<StyleBookFansEntity.RoletypelistBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Rebinding the whole list is what removes the check from the previously chosen role.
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

    public void setListener(OnRoleSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StyleBookFansEntity.RoletypelistBean item = items.get(position);
        holder.activityStyleBookCountrySubjectItemBt.setText(item.getRolename());
        // Checked state is reset on each bind, because a recycled holder may have shown the chosen
        // row before.
        holder.activityStyleBookCountrySubjectItemBt.setChecked(selectedPosition == position);
        // The position is saved as the tag on each bind, and the click reads it back to find the
        // tapped role.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (int) view.getTag();
                setSelectedPosition(index);
                // Without a listener, the tap only changes which row is checked.
                if (listener != null) {
                    StyleBookFansEntity.RoletypelistBean selectedItem = items.get(index);
                    listener.onRoleSelected(selectedItem);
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

    public interface OnRoleSelectedListener {
        void onRoleSelected(StyleBookFansEntity.RoletypelistBean role);
    }
}
