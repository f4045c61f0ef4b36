/*
 * Feeds a list of paper types, with one TextView per row showing the type name. The row whose
 * index equals selectedPosition is drawn with the highlighted background and colour, and the rest
 * are drawn plain. setSelectedPosition updates that index and redraws the visible rows. Rows are
 * inflated once and then reused through the holder in their tag.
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
import com.sk.ygtx.papers.bean.PapersTypeListEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class PapersTypeListAdapter extends BaseAdapter {

    private List<PapersTypeListEntity.TypelistBean> typeList;
    private LayoutInflater inflater;

    public PapersTypeListAdapter(Context context, List<PapersTypeListEntity.TypelistBean> typeList) {
        // The context is kept so getView can read colour resources.
        this.context = context;
        this.typeList = typeList;
        // A null list turns into an empty list, so getCount returns 0.
        if (typeList == null) {
            this.typeList = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    private Context context;
    /**
     * Begins at 0, so the first type is highlighted until setSelectedPosition runs. An index
     * beyond the list, or a negative one, highlights nothing.
     */
    private int selectedPosition;

    @Override
    public PapersTypeListEntity.TypelistBean getItem(int position) {
        return typeList.get(position);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PapersTypeListEntity.TypelistBean item = typeList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_exercise_book_list_popwindow_itme, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both styles are applied explicitly because recycled rows keep old styling; for example,
        // if the selection moves from 0 to 2, the row for 0 must be set back to the plain
        // background.
        if (position == selectedPosition) {
            holder.tv.setBackgroundResource(R.drawable.set_exit);
            holder.tv.setTextColor(context.getResources().getColor(R.color.c_f));
        } else {
            holder.tv.setBackgroundResource(R.color.fff);
            holder.tv.setTextColor(context.getResources().getColor(R.color.c_6));
        }
        holder.tv.setText(item.getTypename());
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
