/*
 * Supplies news rows to an AdapterView. The list it is given, or an empty one when that list is
 * null, can grow through appendItems. getView fills either a newly inflated row or a recycled row
 * from the item at that position. Each row keeps its view lookups in a ViewHolder stored as the
 * view's tag, so a recycled row skips the lookups.
 */
package com.sk.ygtx.information.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.information.bean.NewsListEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewsListAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<NewsListEntity.NewslistBean> items;

    /**
     * The caller's list is kept as given, not copied, so changes made to it elsewhere show up
     * here. A null list becomes an empty ArrayList, so getCount returns 0.
     */
    public NewsListAdapter(Context ctx, List<NewsListEntity.NewslistBean> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.inflater = LayoutInflater.from(ctx);
    }

    /**
     * A null collection is ignored and nothing redraws. Otherwise the rows go on the end of the
     * list and the view refreshes.
     */
    public void appendItems(Collection<NewsListEntity.NewslistBean> collection) {
        if (collection != null) {
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }

    @Override
    public NewsListEntity.NewslistBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        NewsListEntity.NewslistBean item = items.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_information_litview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Size adjustment runs only on newly inflated rows, because a recycled row has had it
            // already.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(item.getTitle());
        holder.author.setText(item.getAuthor());
        // hits is an int, so it is turned into text first; setText with a bare int would be read
        // as a string resource id.
        holder.hits.setText(String.valueOf(item.getHits()));

        return convertView;
    }
    class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.author)
        TextView author;
        @BindView(R.id.hits)
        TextView hits;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
