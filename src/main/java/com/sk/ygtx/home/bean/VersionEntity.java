/*
 * Holds the parsed version-check reply: the result code and error text as in the other replies,
 * plus the newest version number and the address of the apk. Gson fills the fields by name, so
 * they must match the keys in the reply.
 */
package com.sk.ygtx.home.bean;

/**
 * 版本检查: the newest app version and where its apk is.
 */
public class VersionEntity {

    private String result;
    private String error;
    private String sessionid;
    /**
     * Kept as a string, so any comparison with the installed version is left to the caller.
     */
    private String version; // 最新版本号
    private String url; // apk 下载地址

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

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
