/*
 * Supplies the cells of a book grid, each showing a cover image, title and version from a
 * BooklistBean. The list only grows, through appendData, so the caller can add one page of results
 * at a time. Cells are recycled via a holder kept in the view's tag, and covers are loaded
 * asynchronously with Picasso.
 */
package com.sk.ygtx.exercisebook.adapter;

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
import com.sk.ygtx.exercisebook.bean.ExerciseBookListEntity;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExerciseBookListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ExerciseBookListEntity.BooklistBean> items;

    public ExerciseBookListAdapter(Context context, List<ExerciseBookListEntity.BooklistBean> items) {
        this.context = context;
        this.items = items;
        if (items == null) this.items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * 追加数据
     */
    public void appendData(Collection<ExerciseBookListEntity.BooklistBean> data) {
        // A null batch is ignored without a redraw; otherwise the items go to the end of the list,
        // after those already shown.
        if(data!=null){
            this.items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ExerciseBookListEntity.BooklistBean getItem(int position) {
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
        ExerciseBookListEntity.BooklistBean item = items.get(position);
        ViewHolder holder;
        // Inflating, binding and scaling happen only for a new cell; a recycled one gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_exercise_book_list_gridview_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With no cover URL, any load still pending for this recycled image view is cancelled
        // first, so it cannot later replace the default cover with another book's image.
        if (TextUtils.isEmpty(item.getSketch())) {
            Picasso.with(context).cancelRequest(holder.sketch);
            holder.sketch.setImageDrawable(context.getResources().getDrawable(R.mipmap.bookdefault));
        } else {
            // A failed download also falls back to the default cover.
            Picasso.with(context)
                    .load(item.getSketch())
                    .error(R.mipmap.bookdefault)
                    .into(holder.sketch);
        }
        holder.title.setText(item.getTitle());
        holder.version.setText(item.getVersion());


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.sketch)
        ImageView sketch;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.version)
        TextView version;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
