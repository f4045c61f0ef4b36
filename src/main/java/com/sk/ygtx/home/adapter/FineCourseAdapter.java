/*
 * Shows a grid of course films from a list of FilmlistBean, each cell a Picasso-loaded thumbnail
 * and a title. updateFilms replaces the list for page 0 and appends for later pages, then
 * refreshes. getView reuses recycled cells through the ViewHolder kept in the view tag.
 */
package com.sk.ygtx.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.home.bean.CourseEntity;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FineCourseAdapter extends BaseAdapter{
    /**
     * This is the caller's list itself, or a new empty one for null; updateFilms edits it in
     * place.
     */
    private List<CourseEntity.FilmlistBean> films;
    private Context context;
    private LayoutInflater inflater;

    public FineCourseAdapter(Context context, List<CourseEntity.FilmlistBean> filmlist) {
        this.context = context;
        this.films = filmlist;
        if (films == null) films = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Page 0 clears first and accepts a null result, which leaves the grid empty; any other page
     * appends the result after the films already shown.
     */
    public void updateFilms(Collection<? extends CourseEntity.FilmlistBean> result, int page){
        if (page == 0){
            films.clear();
            if (result != null) films.addAll(result);
        } else {
            films.addAll(result);
            notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }
    @Override
    public CourseEntity.FilmlistBean getItem(int position) {
        return films.get(position);
    }

    @Override
    public int getCount() {
        return films.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when page 0 replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseEntity.FilmlistBean bean = films.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_home_gridview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With no sketch URL, the pending Picasso request for this recycled ImageView is
        // cancelled, so an earlier row's image cannot land after the default is set.
        if (TextUtils.isEmpty(bean.getSketch())){
            Picasso.with(context).cancelRequest(holder.slt);
            holder.slt.setImageDrawable(context.getResources().getDrawable(R.mipmap.videodefault));
        }else {
            // The default video image shows while loading and also replaces a failed load.
            Picasso.with(context).load(bean.getSketch()).placeholder(R.mipmap.videodefault)
                    .error(R.mipmap.videodefault).into(holder.slt);
        }
        holder.title.setText(bean.getTitle());
        return convertView;
    }

    class ViewHolder { //所要加载界面的进行视图持有类
        @BindView(R.id.slt)
        ImageView slt;
        @BindView(R.id.title)
        TextView title;

        ViewHolder(View view) { //绑定相应界面
            ButterKnife.bind(this, view);
        }
    }
}
