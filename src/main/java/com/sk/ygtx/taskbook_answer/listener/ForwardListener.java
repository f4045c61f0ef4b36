package com.sk.ygtx.taskbook_answer.listener;

public interface ForwardListener {
    /**
     * The content parameter receives the answer id string passed in by onForward.
     */
    void onSendComment(String content, String author, int position);
}
