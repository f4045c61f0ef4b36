/*
 * Shows a list of years, one text cell per entry, and highlights one position with its own
 * background and text color. A caller moves the highlight with setSelectedPosition, which redraws
 * the list. Rows are reused, with their holder kept in the view's tag. A null list is replaced
 * with an empty one, so getCount returns 0 instead of failing.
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
import com.sk.ygtx.papers.bean.PapersYearListEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名描述：年份列表的适配器
 */
public class PapersYearListAdapter extends BaseAdapter {
    private List<PapersYearListEntity.YearlistBean> yearItems;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is highlighted until a caller picks another. A value outside 0
     * to count-1 highlights no row.
     */
    private int selectedPosition;//选中的Item的position

    public PapersYearListAdapter(Context context, List<PapersYearListEntity.YearlistBean> yearItems) {
        this.context = context;
        this.yearItems = yearItems;
        if (yearItems == null) {
            this.yearItems = new ArrayList<>();
        }

        inflater = LayoutInflater.from(context);
    }

    @Override
    public PapersYearListEntity.YearlistBean getItem(int position) {
        return yearItems.get(position);
    }

    //设置选中的position,并且告知适配器更新界面
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Without this call, rows already on screen keep their old highlight until they are bound
        // again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return yearItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it is not tied to an entry if the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        PapersYearListEntity.YearlistBean yearItem = yearItems.get(position);

        if (view == null) {
            view = inflater.inflate(R.layout.activity_exercise_book_list_popwindow_itme,
                    viewGroup, false);

            //适配器优化
            viewHolder = new ViewHolder(view);
            // Storing the holder in the tag lets the else branch reuse it on a recycled view
            // without looking the text view up again.
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);//自适应
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //如果是当前选择的Item，则背景设置为选中的背景样式，否则正常样式
        if (position == selectedPosition) {
            // Both branches set the background and the color, because a reused view can still
            // carry the highlight from the position it showed before.
            viewHolder.tv.setBackgroundResource(R.drawable.set_exit);
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.c_f));
        } else {
            viewHolder.tv.setBackgroundResource(R.color.fff);
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.c_6));
        }

        //赋值
        viewHolder.tv.setText(yearItem.getTheyear());
        return view;
    }


    /**
     * Constructing the holder lets ButterKnife fill tv from the row by its id.
     */
    static class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
