/*
 * Drives an ExpandableListView of listening contents. Each group row shows a parent title, and
 * each child row shows an entry title with a fixed 收听 label. Groups come straight from the list
 * passed in, or an empty list when that is null, and children come from each group's own child
 * list. Group and child rows use separate layouts and separate holders kept in their view tags.
 */
package com.sk.ygtx.hearing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.hearing.bean.HearingContentListEntity.ParentlistBean;
import com.sk.ygtx.hearing.bean.HearingContentListEntity.ParentlistBean.ChildlistBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 听读的目录: parent titles, each with its listenable entries.
 */
public class HearingContentListAdapter extends BaseExpandableListAdapter {

    /**
     * Held as given rather than copied, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    private List<ParentlistBean> parentItems;
    private LayoutInflater inflater;

    public HearingContentListAdapter(Context context, List<ParentlistBean> parentItems) {
        this.parentItems = parentItems;
        // A null list becomes an empty one, so getGroupCount returns 0 instead of throwing.
        if (this.parentItems == null) {
            this.parentItems = new ArrayList<>();
        }
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return parentItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no child list counts as having no children, so it can still be shown and
        // expanded without throwing.
        List<ChildlistBean> children = parentItems.get(groupPosition).getChildlist();
        return children == null ? 0 : children.size();
    }

    @Override
    public ParentlistBean getGroup(int groupPosition) {
        return parentItems.get(groupPosition);
    }

    @Override
    public ChildlistBean getChild(int groupPosition, int childPosition) {
        // There is no null check here: the list only asks for children below getChildrenCount,
        // which is 0 when the child list is null.
        return parentItems.get(groupPosition).getChildlist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only together with the group.
        // hasStableIds returning false keeps the list from relying on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderParent holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_hearing_content_list_item, parent, false);
            holder = new ViewHolderParent(convertView);
            convertView.setTag(holder);
            // Scaling runs only on a newly inflated group row, and recycled rows keep their
            // earlier sizes.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolderParent) convertView.getTag();
        }
        holder.title.setText(getGroup(groupPosition).getParenttitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_hearing_content_list_item1, parent, false);
            holder = new ViewHolderChild(convertView);
            convertView.setTag(holder);
            // As with group rows, only a newly inflated child row is scaled.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }
        holder.title.setText(getChild(groupPosition, childPosition).getTitle());
        // The label is the same for every child and is set again on each bind, so recycled rows
        // always show it.
        holder.function.setText("收听");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on child rows reach the list's child click listener.
        return true;
    }

    static class ViewHolderParent {
        @BindView(R.id.title)
        TextView title;

        ViewHolderParent(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderChild {
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.function)
        TextView function;

        @BindView(R.id.item)
        RelativeLayout item;

        ViewHolderChild(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
