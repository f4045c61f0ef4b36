package com.sk.ygtx.hearing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.hearing.bean.AudioCatalogEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioCatalogAdapter extends BaseAdapter {

    private List<AudioCatalogEntity.AudiolistBean> audioList;
    private Context context;
    private LayoutInflater inflater;
    private int selectedPosition = 0; // 选中的位置

    /**
     * A null list is replaced by an empty one, so getCount returns 0 instead of failing. A
     * non-null list is stored, not copied, so outside edits appear after the next
     * notifyDataSetChanged.
     */
    public AudioCatalogAdapter(List<AudioCatalogEntity.AudiolistBean> list, Context context){
        this.audioList=list;
        if (list==null){
            this.audioList=new ArrayList<>();
        }
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        selectedPosition =0;
    }

    @Override
    public int getCount() {
        return audioList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public AudioCatalogEntity.AudiolistBean getItem(int i) {
        return audioList.get(i);
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        final AudioCatalogEntity.AudiolistBean data=audioList.get(position);
        ViewHolder holder;
        // A view is inflated, given its holder as tag and scaled by AutoUtils only when no
        // convertView is passed in. A reused view takes its holder from the tag and is not scaled
        // again.
        if (v==null){
            v=inflater.inflate(R.layout.fragment_video_catalog_item,parent,false);
            holder=new ViewHolder(v);
            v.setTag(holder);
            AutoUtils.autoSize(v);
        }else {
            holder=(ViewHolder) v.getTag();
        }
        holder.title.setText(data.getTitle());
        // Both branches set both colours, so a recycled row that was once highlighted is reset.
        // For example, after setSelectedPosition(2) only row 2 uses select_tv and every other row
        // uses c_6.
        if (selectedPosition ==position) {
            holder.number.setTextColor(context.getResources().getColor(R.color.select_tv));
            holder.title.setTextColor(context.getResources().getColor(R.color.select_tv));
        }else{
            holder.number.setTextColor(context.getResources().getColor(R.color.c_6));
            holder.title.setTextColor(context.getResources().getColor(R.color.c_6));
        }

        return v;
    }

    class ViewHolder{
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.title)
        TextView title;
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    // 选中第position个
    public void setSelectedPosition(int position) {
        // Any int is accepted. A value outside 0 to getCount()-1, such as -1, leaves no row
        // highlighted.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
