package com.sk.ygtx.taskbook_answer.listener;

/**
 * 响应适配器中的用户操作，转发和复制
 */
public interface ActionListener {
    /**
     * The first parameter carries the answer id string, though it is named position.
     */
    void onForward(String position, String author, int publisher);

    void onCopied(int position);
}
