/*
 * Feeds a list of areas to an AdapterView as text rows. The row whose area id equals selectedId is
 * highlighted. setSelectedId moves the highlight and asks the list to redraw. getView reuses
 * recycled rows through a ViewHolder stored in each row's tag.
 */
package com.sk.ygtx.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.dialog.bean.HomeSelectVersionEntity;

import java.util.List;

public class HomeSelectAreaAdapter extends BaseAdapter {

    List<HomeSelectVersionEntity.AreaSXlistBean> items;
    Context context;
    /**
     * If no area in the list has this id, no row is highlighted.
     */
    private int selectedId = 0;

    public HomeSelectAreaAdapter(List<HomeSelectVersionEntity.AreaSXlistBean> items, Context context, int selectedId) {
        this.items = items;
        this.context = context;
        this.selectedId = selectedId;
    }

    @Override
    public HomeSelectVersionEntity.AreaSXlistBean getItem(int position) {
        return items.get(position);
    }


    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        // Makes the list rebind its visible rows, so the old highlight is cleared and the new one
        // is drawn.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int id) {
        // The position serves as the id, so the same area gets a different id if the list order
        // changes.
        return id;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        HomeSelectVersionEntity.AreaSXlistBean item = items.get(position);
        ViewHolder holder;
        // A new row is inflated and its holder saved as the view tag. A recycled row gets its
        // holder back from that tag, so no view lookup is repeated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_home_select_grade_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.homeSelectGradeItemTextView.setText(item.getAreaname());
        // Both branches style the row, because a recycled view may still carry the highlight of
        // another area.
        if (selectedId == item.getAreaid()) {
            holder.homeSelectGradeItemTextView.setBackground(context.getResources().getDrawable(R.drawable.home_select_grade_item_bg));
            holder.homeSelectGradeItemTextView.setTextColor(context.getResources().getColor(R.color.fff));
        } else {
            holder.homeSelectGradeItemTextView.setBackground(context.getResources().getDrawable(R.drawable.home_search_grey));
            holder.homeSelectGradeItemTextView.setTextColor(context.getResources().getColor(R.color.c_3));
        }

        return view;
    }


    static class ViewHolder {
        @BindView(R.id.home_select_grade_item_text_view)
        TextView homeSelectGradeItemTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
