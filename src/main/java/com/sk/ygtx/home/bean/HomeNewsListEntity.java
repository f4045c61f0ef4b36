/*
 * Holds the parsed reply of the message-list request: a result code, the error text shown when
 * that code is not "0", a session id and the list of messages. Gson fills the private fields by
 * name from the decrypted JSON, so the field names must match the keys in the reply.
 */
package com.sk.ygtx.home.bean;

import java.util.List;

/**
 * 消息提醒列表
 */
public class HomeNewsListEntity {

    private String result;
    private String error;
    private String sessionid;
    /**
     * Stays null when the reply leaves the list out.
     */
    private List<MessagelistBean> messagelist;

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

    public List<MessagelistBean> getMessagelist() {
        return messagelist;
    }

    public void setMessagelist(List<MessagelistBean> messagelist) {
        this.messagelist = messagelist;
    }

    public static class MessagelistBean {
        private String title; // 消息标题
        private String createdate; // 发送时间
        /**
         * Kept as a string; the note on this field marks only "0" as unread.
         */
        private String isread; // "0" 未读

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getIsread() {
            return isread;
        }

        public void setIsread(String isread) {
            this.isread = isread;
        }
    }
}
