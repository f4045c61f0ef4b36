// Stand-in for FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib 2.1.2, jcenter only, not
// served): a tab strip without a pager. setTabData builds one child per tab (title and icon); a tap
// on another tab makes it current and calls onTabSelect, a tap on the current tab onTabReselect.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {
    private final TabStrip strip;
    private final ArrayList<CustomTabEntity> tabEntitys = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only FrameLayout gets the AttributeSet; the library's tl_ attributes for text colours,
        // indicator and icons are not read.
        super(context, attrs, defStyleAttr);
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        this.tabEntitys.clear();
        // A null or empty list just leaves the strip with no tabs here, where the library throws
        // IllegalStateException for either.
        if (tabEntitys != null) {
            this.tabEntitys.addAll(tabEntitys);
        }
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        int count = tabEntitys.size();
        CharSequence[] titles = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            titles[i] = tabEntitys.get(i).getTabTitle();
        }
        strip.setTabs(titles, null, new TabStrip.OnTabClick() {
            @Override
            public void onTabClick(int position) {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        }, true);
        updateTabSelection();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabEntitys.size();
    }

    public TextView getTitleView(int tab) {
        return strip.getTitleView(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabSelection() {
        int count = tabEntitys.size();
        int[] selected = new int[count];
        int[] unselected = new int[count];
        for (int i = 0; i < count; i++) {
            selected[i] = tabEntitys.get(i).getTabSelectedIcon();
            unselected[i] = tabEntitys.get(i).getTabUnselectedIcon();
        }
        strip.select(currentTab, selected, unselected);
    }
}
