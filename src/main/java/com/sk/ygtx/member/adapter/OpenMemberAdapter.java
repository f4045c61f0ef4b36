/*
 * Renders each membership term as a row with its name and price and marks the row at
 * selectedPosition as selected. A tap stores the new position and reports that term's semester to
 * the listener. The tap does not redraw the rows; the caller must call refreshItems to move the
 * selected look. getSelectedSemester reads the same position, so it and the listener agree on the
 * chosen term.
 */
package com.sk.ygtx.member.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.member.bean.OpenMemberEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of membership terms; one term is selected at a time (the first at start).
 */
public class OpenMemberAdapter extends RecyclerView.Adapter<OpenMemberAdapter.ViewHolder> {
    Context context;
    List<OpenMemberEntity.MemberpricelistBean> prices;
    /**
     * Starts at 0, so the first term counts as chosen before any tap; with an empty list,
     * getSelectedSemester returns null instead.
     */
    int selectedPosition = 0;
    OnSemesterSelectListener selectListener;

    public OpenMemberAdapter(Context context, List<OpenMemberEntity.MemberpricelistBean> prices) {
        this.context = context;
        this.prices = prices;
        if (prices == null) {
            this.prices = new ArrayList<>();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.activity_open_member_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        OpenMemberEntity.MemberpricelistBean bean = prices.get(i);
        viewHolder.openMemberItemNameTextView.setText(bean.getName());
        // For a sellprice of "98" the text reads "98元".
        viewHolder.openMemberItemPriceTextView.setText(String.format("%s元", bean.getSellprice()));
        viewHolder.itemView.setSelected(i == selectedPosition);
        // The tag and listener are set on every bind because rows are reused; the tag carries the
        // row's current position to the click handler.
        viewHolder.itemView.setTag(i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                // Skips a stale tag if the list has shrunk. For example, with 3 terms, tapping the
                // third sets selectedPosition to 2 and the listener gets that term's semester, yet
                // the first row still looks selected until refreshItems runs.
                if (position < prices.size()) {
                    selectedPosition = position;
                    if (selectListener != null) {
                        selectListener.onSemesterSelect(prices.get(position).getSemester());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    /**
     * Redraws the items so the selection shows.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    /**
     * The id of the selected term, or null when there is none.
     */
    public String getSelectedSemester() {
        if (selectedPosition < prices.size()) {
            return prices.get(selectedPosition).getSemester();
        }
        return null;
    }

    public void setOnSemesterSelectListener(OnSemesterSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.open_member_item_name_text_view)
        TextView openMemberItemNameTextView;
        @BindView(R.id.open_member_item_price_text_view)
        TextView openMemberItemPriceTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSemesterSelectListener {
        void onSemesterSelect(String semester);
    }
}
