/*
 * Feeds an AdapterView with textbook version rows and highlights the row whose id matches the
 * selected id. getView reuses a recycled row when one is passed in, keeping its ViewHolder in the
 * view's tag. It then sets the name and picks the highlighted or grey style. setSelectedVersionId
 * changes the selection and asks the view to redraw, so the highlight moves without building a new
 * adapter.
 */
package com.sk.ygtx.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.dialog.bean.HomeSelectVersionEntity;

import java.util.List;

public class HomeSelectVersionAdapter extends BaseAdapter{
    List<HomeSelectVersionEntity.VersionSXListBean> items;
    Context context;

    /**
     * getView calls equals on this value for each item, so the constructor and setter must receive
     * a non-null id. An id that matches no item leaves every row grey.
     */
    private String selectedVersionId = "";

    public HomeSelectVersionAdapter(List<HomeSelectVersionEntity.VersionSXListBean> items, Context context, String selectedVersionId) {
        this.items = items;
        this.context = context;
        this.selectedVersionId = selectedVersionId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HomeSelectVersionEntity.VersionSXListBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes whenever the list is reordered.
        return i;
    }

    public void setSelectedVersionId(String selectedVersionId) {
        this.selectedVersionId = selectedVersionId;
        notifyDataSetChanged();//页面刷新
    }

    /**
     * @description 初始化adapter中Item视图
     * @param: position item的位置
     * @param: convertView item的视图View
     * @param: parent 父容器
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //1、创建当前对象对应的视图View（new View）
        //2、创建ViewHolder引用View中的控件，至于引用哪个控件，看view的样子
        //3、绑定ViewHolder的数据与对象的数据
        //如果当前的视图未创建，也就是尚未布局（可以通过判断convertView是否为空判断）
        final HomeSelectVersionEntity.VersionSXListBean bean = items.get(position);
        ViewHolder holder = null;
        //如果当前的视图未创建，也就是尚未布局
        if (convertView == null) {
            //1、创建当前对象对应的视图View
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_home_select_grade_item, parent, false);
            //2、创建ViewHolder引用View中的控件，至于引用哪个控件，看view的样子
            holder = new ViewHolder(convertView);
            //3、绑定ViewHolder的数据与对象的数据
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder stored in its tag when it was first
            // inflated, so the view lookup is not repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.homeSelectGradeItemTextView.setText(bean.getVname());
        // Both branches set the background and the text color because a recycled row may still
        // carry the other style. Example: with selected id "3", the row whose vid is "3" is
        // highlighted and a row with vid "5" is grey.
        if(selectedVersionId.equals(bean.getVid())){
            holder.homeSelectGradeItemTextView.setBackground(context.getResources().getDrawable(R.drawable.home_select_grade_item_bg));
            holder.homeSelectGradeItemTextView.setTextColor(context.getResources().getColor(R.color.fff));
        }else{
            holder.homeSelectGradeItemTextView.setBackground(context.getResources().getDrawable(R.drawable.home_search_grey));
            holder.homeSelectGradeItemTextView.setTextColor(context.getResources().getColor(R.color.c_3));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.home_select_grade_item_text_view)
        TextView homeSelectGradeItemTextView;
        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
