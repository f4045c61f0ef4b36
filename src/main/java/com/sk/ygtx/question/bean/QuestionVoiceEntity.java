package com.sk.ygtx.question.bean;

/**
 * 录音实体类: a recorded voice clip (file path and length in seconds).
 */
public class QuestionVoiceEntity {

    private String path;
    /**
     * Whole seconds counted while recording; sent with the file when it is uploaded.
     */
    private int time;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
