// Stand-in for AutoLayout (com.zhy:autolayout 1.4.5, jcenter only, not served): the library's
// settings (its own spelling "Conifg"). The App asks to scale against the device size; layouts keep
// their sizes here, so the setting is only recorded.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean useDeviceSize;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }
}
