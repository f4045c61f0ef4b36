/*
 * Data holder for a news list reply: a result string, a session id and a list of NewslistBean
 * rows. Each row has a title, author, hit count and id, and NewsListAdapter shows the title,
 * author and hits of each row.
 */
package com.sk.ygtx.information.bean;

import java.util.List;

public class NewsListEntity {

	private String result;
	/**
	 * Stays null until set; NewsListAdapter's constructor swaps a null list for an empty one.
	 */
	private List<NewslistBean> newslist;
	private String sessionid;

	public String getResult() {
		return result;
	}

	public List<NewslistBean> getNewslist() {
		return newslist;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setNewslist(List<NewslistBean> newslist) {
		this.newslist = newslist;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public static class NewslistBean {
		/**
		 * 新闻作者
		 */
		private String author;
		/**
		 * 新闻点击量
		 */
		private int hits;
		/**
		 * 新闻Id
		 */
		private int newid;
		/**
		 * 新闻标题
		 */
		private String title;

		public String getAuthor() {
			return author;
		}

		public int getHits() {
			return hits;
		}

		public int getNewid() {
			return newid;
		}

		public String getTitle() {
			return title;
		}

		public void setAuthor(String author) {
			this.author = author;
		}

		public void setHits(int hits) {
			this.hits = hits;
		}

		public void setNewid(int newid) {
			this.newid = newid;
		}

		public void setTitle(String title) {
			this.title = title;
		}

	}
}
