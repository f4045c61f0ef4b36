/*
 * Lists textbook editions, one text row each, showing the title of every booklist entry. It uses
 * the given list directly, or an empty one when that is null, and recycles rows through a
 * ViewHolder kept in the view tag.
 */
package com.sk.ygtx.hearing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.hearing.bean.HearingEditionListEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课本版本列表: one text row per edition.
 */
public class HearingEditionAdapter extends BaseAdapter {

    private List<HearingEditionListEntity.BooklistBean> editions;
    private LayoutInflater inflater;

    public HearingEditionAdapter(Context context, List<HearingEditionListEntity.BooklistBean> editions) {
        this.editions = editions;
        // A null list becomes an empty one, so the list shows no rows instead of throwing in
        // getCount.
        if (this.editions == null) {
            this.editions = new ArrayList<>();
        }
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return editions.size();
    }

    @Override
    public HearingEditionListEntity.BooklistBean getItem(int position) {
        return editions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes if entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HearingEditionListEntity.BooklistBean m = editions.get(position);
        ViewHolder holder;
        // Inflates, tags and scales only when no recycled row is offered. A recycled row already
        // carries its holder and scaled sizes.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_hearing_edition_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The entry's title is the only field this adapter reads.
        holder.editionText.setText(m.getTitle());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.editionText)
        TextView editionText;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
