package com.sk.ygtx.play.adapter;

/**
 * Callback receiving the position of a clicked item.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
