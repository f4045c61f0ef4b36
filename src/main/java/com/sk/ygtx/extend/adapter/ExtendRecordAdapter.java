/*
 * Shows a list of record entries in a RecyclerView, one row per entry. onCreateViewHolder inflates
 * the row layout, and the ViewHolder fills its annotated view fields through ButterKnife.
 * onBindViewHolder then copies one entry's photo, number, name and date into those views. The
 * adapter keeps the caller's list reference, so later changes to that list show only after the
 * RecyclerView is told to refresh.
 */
package com.sk.ygtx.extend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.extend.bean.ExtendRecordEntity;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExtendRecordAdapter extends RecyclerView.Adapter<ExtendRecordAdapter.ViewHolder>
{

    List<ExtendRecordEntity.PllistBean> items;
    Context context;

    public ExtendRecordAdapter(List<ExtendRecordEntity.PllistBean> items, Context context)
    {

        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_extend_record_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {

        ExtendRecordEntity.PllistBean bean = items.get(position);
        // Picasso loads the photo in the background and sets it when ready. A recycled row can
        // briefly show the previous entry's image.
        Picasso.with(context).load(bean.getUserphoto()).into(holder.recordUserHeadImageView);
        // num is a String, so setText uses the text overload and not the resource-id overload that
        // an int would pick.
        holder.recordIntegralTextView.setText(bean.getNum());
        holder.recordUserNameTextView.setText(bean.getUsername());
        holder.recordTimeTextView.setText(bean.getDate());
    }

    @Override
    public int getItemCount()
    {

        // getItemCount calls size() on the list, so a list must be supplied before the
        // RecyclerView asks for the count.
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.record_user_head_image_view)
        CircleImageView recordUserHeadImageView;
        @BindView(R.id.record_integral_text_view)
        TextView recordIntegralTextView;
        @BindView(R.id.record_user_name_text_view)
        TextView recordUserNameTextView;
        @BindView(R.id.record_time_text_view)
        TextView recordTimeTextView;

        ViewHolder(View view)
        {
            super(view);
            // Fills the four @BindView fields through the generated binding class, which throws if
            // a view is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
