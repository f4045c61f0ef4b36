/*
 * Feeds a ListView with paper file entries, and each row shows the entry's filename, year, subject
 * name and area as text. Rows are reused: a new row is inflated only when the list offers no old
 * one, and its ViewHolder is kept in the view tag for later calls. More entries are appended
 * through addItems, which triggers a redraw.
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
import com.sk.ygtx.papers.bean.PapersListEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PaperListAdapter extends BaseAdapter {

    private List<PapersListEntity.FilelistBean> items;
    private LayoutInflater inflater;

    /**
     * A null list becomes an empty one, so getCount returns 0 instead of failing. A non-null list
     * is kept by reference, not copied, so the caller and this adapter share it.
     */
    public PaperListAdapter(Context context, List<PapersListEntity.FilelistBean> items) {
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * Null input is ignored. Otherwise entries are added to the end with no check for duplicates,
     * and then the list is told to rebind its rows.
     */
    public void addItems(Collection<PapersListEntity.FilelistBean> data) {
        if (data != null) {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public PapersListEntity.FilelistBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PapersListEntity.FilelistBean item = items.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_papers_listview_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Sizing is adjusted only here, when the row is first inflated.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call because recycled rows hold old values.
        holder.filename.setText(item.getFilename());
        holder.subjectname.setText(item.getSubjectname());
        holder.theyear.setText(item.getTheyear());
        holder.area.setText(item.getArea());
        return convertView;
    }

    /**
     * Holds the row's four text views, found by ButterKnife when the holder is created, so
     * recycled rows skip the lookups.
     */
    static class ViewHolder {
        @BindView(R.id.filename)
        TextView filename;
        @BindView(R.id.theyear)
        TextView theyear;
        @BindView(R.id.subjectname)
        TextView subjectname;
        @BindView(R.id.area)
        TextView area;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
