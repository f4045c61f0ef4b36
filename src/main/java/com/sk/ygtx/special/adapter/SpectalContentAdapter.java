/*
 * Shows a list of book content rows, each with a title, a buy label and a tag. The adapter reports
 * taps to an ItemActionListener as a type code and a row position. Rows are reused through a
 * ViewHolder stored in the view's tag. Each pass through getView sets the buy label's visibility
 * and the tag's style from the item's pay status.
 */
package com.sk.ygtx.special.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.exercisebook.bean.ExerciseBookContentEntity.BookcontentlistBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SpectalContentAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the list passed in, kept without a copy, so replaceItems also changes the caller's
     * list. It is never null after construction.
     */
    private List<BookcontentlistBean> items;
    private ItemActionListener listener;

    class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.buy)
        TextView buy;
        @BindView(R.id.tag1)
        TextView tag1;
        @BindView(R.id.tag2)
        TextView tag2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The type is 1 for a tap on tag1 of a paid row and 2 for a tap on the buy label. The position
     * is the row index in items.
     */
    public interface ItemActionListener{
        void onItemAction(int type, int position);
    }

    public SpectalContentAdapter(Context context, List<BookcontentlistBean> items, String courseId, ItemActionListener listener) {
        this.context = context;
        this.items = items;
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        if (items == null) {
            this.items = new ArrayList<BookcontentlistBean>();
        }
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Clears the held list and copies the new items into it in place. Passing null leaves the list
     * empty. The list view is told to redraw afterwards.
     */
    public void replaceItems(Collection<BookcontentlistBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public BookcontentlistBean getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BookcontentlistBean item = items.get(position);

        ViewHolder holder;
        // A new row is inflated, bound and scaled by AutoUtils only once; reused rows take their
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_spectal_content_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(item.getTitle());

        // Only the pay status "1" hides the buy label and gives tag1 the second style and a click
        // action of type 1. Every other value, null included, shows the buy label with the first
        // style.
        if("1".equals(item.getPaystatus())) {
            holder.buy.setVisibility(View.GONE);
            holder.tag1.setBackgroundResource(R.drawable.activity_exercise_book_content_item2_textview2);
            holder.tag1.setTextColor(context.getResources().getColor(R.color.c_f));
            holder.tag1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemAction(1, position);
                }
            });
        }else {
            holder.buy.setVisibility(View.VISIBLE);
            holder.tag1.setBackgroundResource(R.drawable.activity_exercise_book_content_item2_textview1);
            holder.tag1.setTextColor(context.getResources().getColor(R.color.c_6));
        }

        // The buy click is set for every row, even when the label is hidden. It reports type 2
        // with this row's position.
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(2, position);
            }
        });

        return convertView;
    }
}
