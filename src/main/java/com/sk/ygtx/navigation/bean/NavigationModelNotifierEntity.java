package com.sk.ygtx.navigation.bean;

/**
 * EventBus event posted when a navigation item is tapped; carries the item's title.
 */
public class NavigationModelNotifierEntity {
    /**
     * Title of the tapped item; null until setName is called.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
