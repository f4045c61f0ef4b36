/*
 * Feeds a list widget with the entries of an exercise book, one row per BookcontentlistBean, and
 * styles each row by its pay status. Rows are recycled through a holder kept in the view's tag.
 * Taps are not handled here but reported through OnItemActionListener with an action code and the
 * row position, which the caller can map back with getItem.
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
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExerciseBookContent2Adapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied, when a list is passed in, so setData clears and refills that
     * same list.
     */
    private List<ExerciseBookContentEntity.BookcontentlistBean> items;
    private OnItemActionListener listener;

    public ExerciseBookContent2Adapter(Context context, List<ExerciseBookContentEntity.BookcontentlistBean> items, OnItemActionListener listener) {
        this.context = context;
        this.items = items;
        if(items==null) this.items =new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Replaces every row: a null collection leaves the adapter empty, and the widget is told to
     * redraw either way.
     */
    public void setData(Collection<ExerciseBookContentEntity.BookcontentlistBean> items){
        this.items.clear();
        if(items!=null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ExerciseBookContentEntity.BookcontentlistBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever setData changes the list.
        return position;
    }

    @Override
    public View getView(final int position,  View convertView, ViewGroup parent) {

        final ExerciseBookContentEntity.BookcontentlistBean item = items.get(position);


        ViewHolder holder;
        // A new row is inflated, bound, tagged with its holder and scaled once; a recycled row
        // reuses the holder from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_exercise_book_content_item2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(item.getTitle());
        //设置支付状态
        if ("1".equals(item.getPaystatus())) {
            holder.buy.setVisibility(View.GONE);
            holder.tag1.setBackgroundResource(R.drawable.activity_exercise_book_content_item2_textview2);
            holder.tag1.setTextColor(context.getResources().getColor(R.color.c_f));
            holder.tag1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemAction(1,position);
                }
            });
        } else {
            holder.buy.setVisibility(View.VISIBLE);
            holder.tag1.setBackgroundResource(R.drawable.activity_exercise_book_content_item2_textview1);
            holder.tag1.setTextColor(context.getResources().getColor(R.color.c_6));
            // The listener must be cleared because a recycled row may still carry the click
            // handler from a paid entry it showed before.
            holder.tag1.setOnClickListener(null);
        }
        //立即购买
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemAction(2,position);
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

    public interface OnItemActionListener {
        /**
         *
         * @param action 1点击条目  2点击购买
         */
        void onItemAction(int action, int position);
    }

}
