/*
 * Shows one RecyclerView row per right, writing each bean's title and content into the holder's
 * two text views. The adapter keeps the caller's list itself, so changes to that list appear only
 * after the caller notifies the adapter.
 */
package com.sk.ygtx.member.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.member.bean.OpenMemberRightListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * List of member rights: a title and its description per row.
 */
public class MemberRightExplainAdapter extends RecyclerView.Adapter<MemberRightExplainAdapter.ViewHolder> {
    Context context;
    List<OpenMemberRightListEntity.MemdesclistBean> rights;

    public MemberRightExplainAdapter(Context context, List<OpenMemberRightListEntity.MemdesclistBean> rights) {
        this.context = context;
        this.rights = rights;
        // A null list is swapped for an empty one, so getItemCount and onBindViewHolder never
        // dereference null, and the adapter shows no rows.
        if (rights == null) {
            this.rights = new ArrayList<>();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.activity_open_member_right_explain_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        OpenMemberRightListEntity.MemdesclistBean bean = rights.get(i);
        viewHolder.memberRightTitleTextView.setText(bean.getTitle());
        viewHolder.memberRightContentTextView.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return rights.size();
    }

    /**
     * The annotated fields must stay non-private so the binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.member_right_title_text_view)
        TextView memberRightTitleTextView;
        @BindView(R.id.member_right_content_text_view)
        TextView memberRightContentTextView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
