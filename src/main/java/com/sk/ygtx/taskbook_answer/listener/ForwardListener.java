/*
 * Receives an answer deletion with its question id and row position.
 */
package com.sk.ygtx.taskbook_answer.listener;

public interface ForwardListener {
    void onDeleteAnswer(String answerId, String questionId, int position);
}
