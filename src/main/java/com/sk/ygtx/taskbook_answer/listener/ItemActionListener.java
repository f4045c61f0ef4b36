/*
 * Row-level delete and withdraw callbacks, each keyed by list position.
 */
package com.sk.ygtx.taskbook_answer.listener;

public interface ItemActionListener {
    void onDelete(int position);

    void onWithdraw(int position);
}
