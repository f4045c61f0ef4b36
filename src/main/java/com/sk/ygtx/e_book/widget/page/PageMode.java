package com.sk.ygtx.e_book.widget.page;

/**
 * Page-turn animation styles; PageFlipper always selects SIMULATION.
 */
public enum PageMode {
    SIMULATION,//仿真效果
    COVER,//覆盖效果
    SLIDE,//滑动效果
    NONE,//无效果
    SCROLL//滚动效果
}
