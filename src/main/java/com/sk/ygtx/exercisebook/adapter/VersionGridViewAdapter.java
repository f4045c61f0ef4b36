/*
 * Supplies an adapter view with one text cell per edition name and highlights one cell as
 * selected. getView reuses rows through a holder kept in each row's tag and repaints the highlight
 * on every call, so setSelectedPosition followed by its full refresh moves the highlight to the
 * new cell.
 */
package com.sk.ygtx.exercisebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.exercisebook.bean.VersionListEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class VersionGridViewAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<VersionListEntity.VersionlistBean> versions;
    /**
     * Starts at 0, so the first cell is highlighted until setSelectedPosition is called; a value
     * outside 0 to count-1 highlights no cell.
     */
    private int selectedPosition;

    public VersionGridViewAdapter(Context context, List<VersionListEntity.VersionlistBean> versions) {
        this.context = context;
        this.versions = versions;
        // A null list becomes an empty one so getCount returns 0 instead of failing.
        if (versions == null) {
            this.versions = new ArrayList<>();
        }
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return versions.size();
    }

    @Override
    public VersionListEntity.VersionlistBean getItem(int position) {
        return versions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        VersionListEntity.VersionlistBean bean = versions.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_exercise_book_list_popwindow_itme, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Scaling runs only on freshly inflated rows, so each row view is scaled once however
            // often it is reused.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set background and text color, so a recycled row that was highlighted
        // before is reset when it now shows an unselected edition.
        if (position == selectedPosition) {
            holder.tv.setBackgroundResource(R.drawable.set_exit);
            holder.tv.setTextColor(context.getResources().getColor(R.color.c_f));
        } else {
            holder.tv.setBackgroundResource(R.color.fff);
            holder.tv.setTextColor(context.getResources().getColor(R.color.c_6));
        }
        holder.tv.setText(bean.getVersionname());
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
