/*
 * Backs a list of exercise content rows from a list of BookcontentlistBean; each row shows a
 * title, a buy label and two tags. Callers feed pages of results through replacePage, which
 * resets, appends or swaps the last batch and then refreshes the list. getView reuses recycled
 * rows through a ViewHolder kept as the view tag. It styles the first tag by pay status and wires
 * clicks that open PlayVideoComActivity for that content and book.
 */
package com.sk.ygtx.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.home.bean.ExerciseContentEntity;
import com.sk.ygtx.play.PlayVideoComActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 习题内容adapter
 */
public class ExerciseContentAdapter extends BaseAdapter{
    private Context context;
    /**
     * This is the same list object the caller passed in, or a new empty one for null; replacePage
     * changes it in place, so the caller's list changes too.
     */
    private List<ExerciseContentEntity.BookcontentlistBean> contents;
    private LayoutInflater inflater;
    /**
     * Page number and items of the most recent non-null batch; replacePage uses them to undo that
     * batch when the same page arrives again.
     */
    private int page;
    private List<ExerciseContentEntity.BookcontentlistBean> addedItems;

    public ExerciseContentAdapter(Context context, List<ExerciseContentEntity.BookcontentlistBean> bookcontentlist) {
        this.context = context;
        contents = bookcontentlist;
        if (contents == null) contents = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        addedItems = new ArrayList<>();
    }

    /**
     * Null input is ignored and nothing is refreshed. Page 0 starts over, a repeat of the last
     * page first removes the previous batch so a reload replaces rather than duplicates, and any
     * other page just appends. Example: page 1 added A,B; a new page 1 with A2,B2 drops A and B,
     * then appends A2,B2. removeAll matches by equals, so equal items anywhere in the list are
     * dropped as well.
     */
    public void replacePage(Collection<ExerciseContentEntity.BookcontentlistBean> bookcontentlist, int page){
        if (bookcontentlist != null){
            if (page == 0) {
                contents.clear();
            } else {
                if (this.page == page){
                    contents.removeAll(addedItems);
                }
            }
            contents.addAll(bookcontentlist);
            addedItems.clear();
            addedItems.addAll(bookcontentlist);
            this.page = page;
            notifyDataSetChanged();
        }
    }

    @Override
    public ExerciseContentEntity.BookcontentlistBean getItem(int position) {
        return contents.get(position);
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever replacePage reorders or removes rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ExerciseContentEntity.BookcontentlistBean bean = contents.get(position);
        ViewHolder holder = null;
        // A row is inflated, bound and scaled only when there is no recycled view; otherwise the
        // holder stored in its tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_exercise_book_content_item2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(bean.getTitle());

        // Only the exact string "1" counts as paid; null or any other status takes the unpaid
        // branch.
        if ("1".equals(bean.getPaystatus())) {
            holder.buy.setVisibility(View.GONE);
            holder.tag1.setBackgroundResource(R.drawable.activity_exercise_book_content_item2_textview2);
            holder.tag1.setTextColor(context.getResources().getColor(R.color.c_f));
            holder.tag1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both ids travel as strings, converted through String.valueOf, next to a type
                    // extra of "1".
                    Intent intent = new Intent(context, PlayVideoComActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("bookcontentid", String.valueOf(bean.getBookcontentid()));
                    intent.putExtra("bookid", String.valueOf(bean.getBookid()));
                    context.startActivity(intent);
                }
            });
        } else {
            holder.buy.setVisibility(View.VISIBLE);
            holder.tag1.setBackgroundResource(R.drawable.activity_exercise_book_content_item2_textview1);
            holder.tag1.setTextColor(context.getResources().getColor(R.color.c_6));
            // a recycled view may still carry the listener of a paid item
            holder.tag1.setOnClickListener(null);
        }
        // This is set on every row, paid or not, and carries the same extras as the paid tag
        // click; on paid rows the label is GONE, so it receives no taps.
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //购买
                Intent intent = new Intent(context, PlayVideoComActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("bookcontentid", String.valueOf(bean.getBookcontentid()));
                intent.putExtra("bookid", String.valueOf(bean.getBookid()));
                context.startActivity(intent);
            }
        });
        return convertView;
    }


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

}
