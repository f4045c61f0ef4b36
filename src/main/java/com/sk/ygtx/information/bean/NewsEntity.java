/*
 * Plain data holder with getters and setters for a result code, an error code, a session id and
 * the online address for a news item's details.
 */
package com.sk.ygtx.information.bean;

public class NewsEntity {

	private String errorcode;
	/**
	 * 新闻在线详情展示地址; 
	 */
	private String newsurl;
	private String result;
	private String sessionid;

	public String getErrorcode() {
		return errorcode;
	}

	public String getNewsurl() {
		return newsurl;
	}

	public String getResult() {
		return result;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public void setNewsurl(String newsurl) {
		this.newsurl = newsurl;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

}
