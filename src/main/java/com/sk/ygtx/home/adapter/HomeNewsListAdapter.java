/*
 * Backs a list of notification messages, one row per MessagelistBean showing title, date and an
 * unread marker. Rows are recycled through convertView, with a holder stored in the view's tag,
 * and removeItems lets callers drop messages and refresh the list.
 */
package com.sk.ygtx.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.home.bean.HomeNewsListEntity.MessagelistBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 消息提醒
 */

public class HomeNewsListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<MessagelistBean> items;

    /**
     * A null list is replaced by an empty ArrayList so that getCount and getView never see null; a
     * non-null list is kept as given.
     */
    public HomeNewsListAdapter(List<MessagelistBean> items,Context context) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<MessagelistBean>();
        }
        inflater = LayoutInflater.from(context);
    }


    /**
     * A null or empty collection changes nothing and skips the refresh. Otherwise removeAll drops
     * each item equal to one in coll, and notifyDataSetChanged redraws the list.
     */
    public void removeItems(Collection<MessagelistBean> coll) {
        if (coll != null && coll.size() > 0) {
            items.removeAll(coll);
            notifyDataSetChanged();
        }
    }

    @Override
    public MessagelistBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when items are removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MessagelistBean item = items.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_news_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            // Sizing runs only on a freshly inflated row; recycled rows were already sized.
            AutoUtils.autoSize(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(item.getTitle());
        viewHolder.time.setText(item.getCreatedate());

        // Only the exact string "0" shows the marker. Setting GONE otherwise is needed so that a
        // recycled row that once showed an unread message drops its marker.
        if("0".equals(item.getIsread())){
            viewHolder.flag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.flag.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.flag)
        TextView flag;
        @BindView(R.id.time)
        TextView time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

}
