/*
 * Holds one uploaded file's reply in string fields, with getters and setters and no logic.
 * BookAnswerSubmitModel stores one of these per local path, one for each image and one for the
 * voice note.
 */
package com.sk.ygtx.taskbook_answer.bean;

/**
 * Gson model of an uploaded file (image or voice), sent back with a question or an answer.
 */
public class TaskBookQuestionFileEntity {

    private String result;
    private String error;
    private String filename;
    private String filepath;
    /**
     * filesize and filelength are strings. Anyone needing numbers has to parse them and handle
     * null or text that is not numeric.
     */
    private String filesize;
    private String filelength;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getFilelength() {
        return filelength;
    }

    public void setFilelength(String filelength) {
        this.filelength = filelength;
    }
}
