/*
 * Shows the top-level navigation sections as a list, where each row holds a section title and a
 * four-column grid of that section's entries. Row count and order come from
 * NavigationFragment.mainMenuIds. Each id from that array picks the row title from mainMenuTitles
 * and is handed to a new NavigationModInfoAdapter for the inner grid.
 */
package com.sk.ygtx.navigation.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.navigation.NavigationFragment;
import com.sk.ygtx.view.FillRecyclerView;

public class NavigationModAdapter extends RecyclerView.Adapter<NavigationModAdapter.ViewHolder> {

    /**
     * Captured in onCreateViewHolder and read in onBindViewHolder, so binding relies on at least
     * one holder having been created first.
     */
    private Context context;

    @Override
    public int getItemCount() {
        return NavigationFragment.mainMenuIds.length;
    }

    @Override
    public void onBindViewHolder(NavigationModAdapter.ViewHolder holder, int position) {
        // Position maps to a section id rather than being used directly; for example, if
        // mainMenuIds starts with 3, row 0 shows mainMenuTitles[3] and the grid for section 3.
        int modId = NavigationFragment.mainMenuIds[position];
        holder.navigationModTitleView.setText(NavigationFragment.mainMenuTitles[modId]);
        // A fresh layout manager and inner adapter are set on every bind, so a recycled row never
        // keeps the grid of the section it showed before.
        holder.navigationModRecyclerView.setLayoutManager(new GridLayoutManager(context, 4, OrientationHelper.VERTICAL, false));
        holder.navigationModRecyclerView.setAdapter(new NavigationModInfoAdapter(modId));
    }

    @Override
    public NavigationModAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_navigation_mod, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.navigation_mod_title_view)
        TextView navigationModTitleView;
        @BindView(R.id.navigation_mod_recycler_view)
        FillRecyclerView navigationModRecyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
