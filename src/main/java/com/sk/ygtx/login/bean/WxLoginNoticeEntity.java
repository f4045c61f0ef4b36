/*
 * Bundles what one WeChat login notice carries: the access token, openId and unionId, an int
 * notice type and a nested WxVerificationLoginEntity. Nothing is computed here; whoever builds the
 * notice fills it through setters and a receiver reads the same values back.
 */
package com.sk.ygtx.login.bean;

/**
 * 微信登录通知
 */
public class WxLoginNoticeEntity {
    /**
     * 微信access_token
     */
    private String access_token;
    /**
     * 微信验证登录结果
     */
    private WxVerificationLoginEntity wxVcLgEntity;
    /**
     * 通知类型
     */
    private int noticeType;
    /**
     * 微信openId
     */
    private String openId;
    /**
     * 微信unionId
     */
    private String unionId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Returns 0 until setNoticeType is called, because the field is a primitive int with no
     * initializer.
     */
    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    /**
     * Null until setUnionId runs, like every reference field here.
     */
    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Returns the nested entity itself rather than a copy, so edits made through it change this
     * notice too.
     */
    public WxVerificationLoginEntity getWxVcLgEntity() {
        return wxVcLgEntity;
    }

    public void setWxVcLgEntity(WxVerificationLoginEntity wxVcLgEntity) {
        this.wxVcLgEntity = wxVcLgEntity;
    }
}
