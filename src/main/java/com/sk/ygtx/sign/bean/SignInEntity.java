/*
 * Holds a sign-in reply as four plain strings that are filled through setters and read back
 * through getters; nothing is checked or converted, so any field that was never set stays null.
 */
package com.sk.ygtx.sign.bean;

public class SignInEntity {

    private String result;
    private String changeintegral;
    private String style;
    private String sessionid;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getChangeintegral() {
        return changeintegral;
    }

    public void setChangeintegral(String changeintegral) {
        this.changeintegral = changeintegral;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
