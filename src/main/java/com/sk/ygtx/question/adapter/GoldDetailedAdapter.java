/*
 * Feeds money-record rows to a ListView. It holds the list given to the constructor, or a new
 * empty list when that is null, and addItems grows it for later pages. getView reuses recycled row
 * views through a ViewHolder kept in the view tag. It then sets a minus or plus badge from the
 * change type, along with the amount, date and description.
 */
package com.sk.ygtx.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.question.bean.GoldDetailedEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GoldDetailedAdapter extends BaseAdapter {
    private List<GoldDetailedEntity.UsermoneylistBean> items;
    private LayoutInflater inflater;

    public GoldDetailedAdapter(Context context,List<GoldDetailedEntity.UsermoneylistBean> items) {
        // The reference is stored as given, so addItems adds into the same list object the caller
        // passed.
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    public void addItems(Collection<? extends GoldDetailedEntity.UsermoneylistBean> books) {
        // A null collection is ignored without a refresh. Otherwise the rows are appended and the
        // ListView is told to redraw.
        if (books != null) {
            items.addAll(books);
            notifyDataSetChanged();
        }
    }

    @Override
    public GoldDetailedEntity.UsermoneylistBean getItem(int position) {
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
        GoldDetailedEntity.UsermoneylistBean item = items.get(position);
        ViewHolder holder;
        // A row is inflated only when there is nothing to recycle. autoSize scales it once when it
        // is created, and the holder goes into the tag so it can be reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_gold_detailed_listview_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only -1 (red, minus) and 1 (plus) set the badge. Any other change type leaves the badge
        // exactly as the recycled row last had it.
        if (item.getChangetype() == -1){
            holder.flag.setBackgroundResource(R.color.red);
            holder.flag.setText("－");
        }else if (item.getChangetype() == 1){
            holder.flag.setBackgroundResource(R.color.z);
            holder.flag.setText("＋");
        }
        holder.money.setText(String.valueOf(item.getChangemoney()));
        holder.time.setText(item.getCreatedate());
        holder.explain.setText(item.getDescript());
        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.flag) TextView flag;
        @BindView(R.id.money) TextView money;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.explain) TextView explain;
        ViewHolder(View itemView){
            ButterKnife.bind(this,itemView);
        }
    }
}
