/*
 * Supplies the text rows of a tab list in which one position is drawn as selected. The selected
 * position lives in selectedIndex; setSelectedIndex changes it and then asks the list to redraw.
 * getView compares each position with it to choose the selected or plain background and text
 * color. Row views are recycled through a holder kept in each view's tag.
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
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionListTabAdapter extends BaseAdapter {

    private Context context;
    private List<String> tabs;
    private LayoutInflater inflater;
    /**
     * Defaults to 0, so the first tab shows as selected until setSelectedIndex is called; an index
     * outside 0 to count-1 leaves no row highlighted.
     */
    private int selectedIndex;

    public QuestionListTabAdapter(Context context, List<String> tabs) {
        this.tabs = tabs;
        if (this.tabs == null)
            this.tabs = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public String getItem(int position) {
        return tabs.get(position);
    }

    /**
     * The refresh is needed because only getView reads the index; without it the old highlight
     * would stay until the list redraws for another reason.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String item = tabs.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_exercise_book_list_popwindow_itme, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            AutoUtils.autoSize(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text color, since a recycled row may still
        // carry the other state from its last position.
        if (position == selectedIndex) {
            viewHolder.tv.setBackgroundResource(R.drawable.set_exit);
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.c_f));
        }else {
            viewHolder.tv.setBackgroundResource(R.color.fff);
            viewHolder.tv.setTextColor(context.getResources().getColor(R.color.c_6));
        }
        viewHolder.tv.setText(item);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
