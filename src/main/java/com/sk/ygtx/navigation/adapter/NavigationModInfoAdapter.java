/*
 * Shows the entries of one navigation section as grid cells, each with an icon and a title. The
 * constructor takes a section id, which picks both the list of entry indices to show and the title
 * and icon arrays those indices point into. The adapter is itself the click listener for every
 * cell. On a click it reads the entry title back from the cell's tag and posts it in a
 * NavigationModelNotifierEntity on the default EventBus, so the receiver learns which entry was
 * chosen by its title.
 */
package com.sk.ygtx.navigation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.navigation.NavigationFragment;
import com.sk.ygtx.navigation.bean.NavigationModelNotifierEntity;

import org.greenrobot.eventbus.EventBus;

public class NavigationModInfoAdapter extends RecyclerView.Adapter<NavigationModInfoAdapter.ViewHolder>
        implements View.OnClickListener{

    /**
     * Set in onCreateViewHolder and used in onBindViewHolder to load icon drawables.
     */
    private Context context;

    /**
     * Indices into titles and iconResIds, in display order; the list length is the number of
     * cells.
     */
    private int[] indices;
    /**
     * Parallel to iconResIds: the same index gives an entry's title and its icon.
     */
    private String[] titles;
    private int[] iconResIds;

    public NavigationModInfoAdapter(int modId) {
        indices = NavigationFragment.sectionIds[modId];
        // Only ids 0 through 7 choose arrays; for any other id, titles and iconResIds stay null,
        // so callers pass one of these ids.
        switch (modId) {
            case 0:
                titles = NavigationFragment.examTitles;
                iconResIds = NavigationFragment.examIcons;
                break;
            case 1:
                titles = NavigationFragment.syncTitles;
                iconResIds = NavigationFragment.syncIcons;
                break;
            case 2:
                titles = NavigationFragment.listeningTitles;
                iconResIds = NavigationFragment.listeningIcons;
                break;
            case 3:
                titles = NavigationFragment.toolTitles;
                iconResIds = NavigationFragment.toolIcons;
                break;
            case 4:
                titles = NavigationFragment.premiumTitles;
                iconResIds = NavigationFragment.premiumIcons;
                break;
            case 5:
                titles = NavigationFragment.sampleTitles;
                iconResIds = NavigationFragment.sampleIcons;
                break;
            case 6:
                titles = NavigationFragment.accountTitles;
                iconResIds = NavigationFragment.accountIcons;
                break;
            case 7:
                titles = NavigationFragment.followTitles;
                iconResIds = NavigationFragment.followIcons;
                break;
        }
    }

    @Override
    public int getItemCount() {
        return indices.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: with indices {2, 0}, position 0 shows titles[2] with iconResIds[2], and
        // position 1 shows entry 0.
        int index = indices[position];
        holder.itemNavigationModInfoTitleView.setText(titles[index]);
        holder.itemNavigationModInfoImageView.setImageDrawable(context.getResources().getDrawable(iconResIds[index]));
        // The title is stored as the tag so onClick can tell which entry was tapped without
        // knowing its position.
        holder.itemView.setTag(titles[index]);
        // One listener instance serves all cells; the tag is what tells the cells apart.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_navigation_mod_info, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onClick(View view) {
        // The cast holds because onBindViewHolder always sets a String tag before attaching this
        // listener.
        String tag = (String) view.getTag();
        NavigationModelNotifierEntity navigationModelNotifierEntity = new NavigationModelNotifierEntity();
        navigationModelNotifierEntity.setName(tag);
        EventBus.getDefault().post(navigationModelNotifierEntity);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_navigation_mod_info_image_view)
        ImageView itemNavigationModInfoImageView;
        @BindView(R.id.item_navigation_mod_info_title_view)
        TextView itemNavigationModInfoTitleView;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
