/*
 * Feeds an AdapterView such as a ListView with a book's content entries, drawing entries whose
 * book content id is 0 as heading rows and all others as clickable rows that show pay state.
 * getItemViewType picks the row kind, and getView reuses a convertView of that kind through the
 * holder kept in its tag. Row taps reach the OnActionListener as an action code plus a position,
 * and setItems swaps the data in place and redraws.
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
import com.sk.ygtx.exercisebook.bean.ExerciseBookContentEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExerciseBookContent1Adapter extends BaseAdapter {

    /**
     * The constructor keeps the caller's list object, so setItems clears and refills that same
     * list.
     */
    private List<ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean> items;
    private LayoutInflater inflater;
    private Context context;
    private OnActionListener listener;

    public interface OnActionListener {
        /**
         * type is 1 for a tap on tag1 of a paid entry and 2 for a tap on buy; pos is the tapped
         * row's index in items.
         */
        void onAction(int type, int pos);
    }

    /**
     * A null list becomes a new empty list so the count and setItems always have a list to work
     * on; the book id argument is not kept.
     */
    public ExerciseBookContent1Adapter(Context context, List<ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean> items, String bookId, OnActionListener listener) {
        this.context = context;
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setItems(Collection<ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getViewTypeCount() {
        // Two kinds let the widget hand getView only convertViews inflated for the same kind,
        // which keeps the holder casts in getView valid.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // An entry with bookcontentid 0 is a heading (kind 0); a value such as 5 gives kind 1, a
        // content row.
        return items.get(position).getBookcontentid() == 0 ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ExerciseBookContentEntity.BookcontentlistBean.ChildlistBean child = items.get(position);
        switch (getItemViewType(position)) {
            case 0:
                ViewHolderParent holderParent;
                if (convertView == null) {
                    // Inflation, holder creation, tagging and autoSize happen once per new view; a
                    // recycled view gets its holder back from the tag.
                    convertView = inflater.inflate(R.layout.activity_exercise_book_content_item1, parent, false);
                    holderParent = new ViewHolderParent(convertView);
                    convertView.setTag(holderParent);
                    com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
                } else {
                    holderParent = (ViewHolderParent) convertView.getTag();
                }
                holderParent.title.setText(child.getTitle());
                break;
            case 1:
                ViewHolderChild holderChild;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.activity_exercise_book_content_item2, parent, false);
                    holderChild = new ViewHolderChild(convertView);
                    convertView.setTag(holderChild);
                    com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
                } else {
                    holderChild = (ViewHolderChild) convertView.getTag();
                }

                holderChild.title.setText(child.getTitle());
                // Pay status is compared as the string "1". Any other value, null included, shows
                // the buy button and the unpaid tag1 style.
                if ("1".equals(child.getPaystatus())) {
                    holderChild.buy.setVisibility(View.GONE);
                    holderChild.tag1.setBackgroundResource(R.drawable.activity_exercise_book_content_item2_textview2);
                    holderChild.tag1.setTextColor(context.getResources().getColor(R.color.c_f));
                    // The click handler captures this call's position, so it is replaced on every
                    // bind rather than left over from an earlier row.
                    holderChild.tag1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onAction(1, position);
                        }
                    });
                } else {
                    // tag1's old click handler is removed here, so a recycled row does not keep the
                    // one set for a paid entry.
                    holderChild.tag1.setOnClickListener(null);
                    holderChild.tag1.setBackgroundResource(R.drawable.activity_exercise_book_content_item2_textview1);
                    holderChild.tag1.setTextColor(context.getResources().getColor(R.color.c_6));
                    holderChild.buy.setVisibility(View.VISIBLE);
                }
                // buy gets a handler even when it is hidden for a paid entry, so its handler is
                // reset on every bind in both states.
                holderChild.buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAction(2, position);
                    }
                });
                break;
        }
        return convertView;
    }

    class ViewHolderParent {
        @BindView(R.id.title)
        TextView title;

        ViewHolderParent(View parent) {
            ButterKnife.bind(this, parent);
        }
    }

    class ViewHolderChild {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.buy)
        TextView buy;
        @BindView(R.id.tag1)
        TextView tag1;
        @BindView(R.id.tag2)
        TextView tag2;

        ViewHolderChild(View parent) {
            ButterKnife.bind(this, parent);
        }
    }
}
