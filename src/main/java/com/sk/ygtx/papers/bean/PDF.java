/*
 * Plain data holder for one downloaded file: its server-side identifier, name, download address,
 * local save path and type, plus a row id; all state is in the six fields, and nothing is checked
 * or derived.
 */
package com.sk.ygtx.papers.bean;

/**
 * Local record of a downloaded file (paper or courseware) and where it is saved on the device
 * (greenDAO entity, table of com.greendao.gen.PDFDao).
 */
public class PDF {

    /**
     * Boxed Long, so a record can exist without a row id until one is set.
     */
    private Long id;

    private String uuid; //文件id

    private String title; //文件名

    private String path; //下载地址

    private String address; //本地保存路径

    private String mediaType; //文件类型

    /**
     * Stores every argument as given; none is checked, so null values are kept.
     */
    public PDF(Long id, String uuid, String title, String path, String address, String mediaType) {
        this.id = id;
        this.uuid = uuid;
        this.title = title;
        this.path = path;
        this.address = address;
        this.mediaType = mediaType;
    }

    /**
     * Leaves every field null.
     */
    public PDF() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
