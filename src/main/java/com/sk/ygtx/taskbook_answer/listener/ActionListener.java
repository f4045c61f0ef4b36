/*
 * Callbacks for deleting an answer and for a copy, by position.
 */
package com.sk.ygtx.taskbook_answer.listener;

/**
 * 响应适配器中的用户操作，删除和复制
 */
public interface ActionListener {
    void onDeleteAnswer(String answerId, String questionId, int position);

    void onCopied(int position);
}
