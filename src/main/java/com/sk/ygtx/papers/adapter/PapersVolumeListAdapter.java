/*
 * Feeds a list of volume choices, with each row showing a part name in a single TextView. One row,
 * chosen by selectedPosition, is styled as selected and the others are styled plain.
 * setSelectedPosition changes the choice and triggers a redraw of the visible rows. Each inflated
 * row stores its ViewHolder in the view tag so that later calls reuse it.
 */
package com.sk.ygtx.papers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.papers.bean.PapersVolumeListEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class PapersVolumeListAdapter extends BaseAdapter {

    private List<PapersVolumeListEntity.PartListEntity> partList;
    private LayoutInflater inflater;

    public PapersVolumeListAdapter(Context context, List<PapersVolumeListEntity.PartListEntity> partList) {
        // The context is used only to read colours in getView.
        this.context = context;
        this.partList = partList;
        // A null list is swapped for an empty one, so getCount returns 0.
        if (partList == null) {
            this.partList = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    private Context context;
    /**
     * Initial value 0 highlights the first part until setSelectedPosition is called. An index such
     * as -1, or one past the end, marks no row.
     */
    private int selectedPosition;

    @Override
    public PapersVolumeListEntity.PartListEntity getItem(int position) {
        return partList.get(position);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return partList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PapersVolumeListEntity.PartListEntity item = partList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_exercise_book_list_popwindow_itme, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every call resets both the background and the colour because rows are recycled; for
        // example, a row shown as selected at position 0 and reused for position 4 must lose the
        // highlight.
        if (position == selectedPosition) {
            holder.tv.setBackgroundResource(R.drawable.set_exit);
            holder.tv.setTextColor(context.getResources().getColor(R.color.c_f));
        } else {
            holder.tv.setBackgroundResource(R.color.fff);
            holder.tv.setTextColor(context.getResources().getColor(R.color.c_6));
        }
        holder.tv.setText(item.getPartname());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
