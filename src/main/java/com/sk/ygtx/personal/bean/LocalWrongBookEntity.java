package com.sk.ygtx.personal.bean;

/**
 * Holds one locally stored record: a nullable Long id, an int download id and a local file path.
 * It can be built empty or with all three values through the full constructor.
 */
public class LocalWrongBookEntity {

    /**
     * A Long rather than a long so it can be null, which is how the no-argument constructor leaves
     * it.
     */
    private Long id;

    private int wrongdownloadid;//本地错题id 远程下载唯一id

    private String localPath; //图片本地路径


    public LocalWrongBookEntity(Long id, int wrongdownloadid, String localPath) {
        this.id = id;
        this.wrongdownloadid = wrongdownloadid;
        this.localPath = localPath;
    }

    public LocalWrongBookEntity() {
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getWrongdownloadid() {
        return wrongdownloadid;
    }

    public void setWrongdownloadid(int wrongdownloadid) {
        this.wrongdownloadid = wrongdownloadid;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
