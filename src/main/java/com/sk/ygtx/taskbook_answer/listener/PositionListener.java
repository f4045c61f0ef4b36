package com.sk.ygtx.taskbook_answer.listener;

/**
 * 用于点击事件的接口
 */
public interface PositionListener {
    /**
     * 点击事件
     * @param position 选中的位置
     */
    void select(int position);
}
