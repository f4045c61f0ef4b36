/*
 * Holds the home screen response in one object. It carries scalar strings such as result,
 * sessionid, gradename, partid and ismember, an int gradeid, and five lists of nested beans for
 * images, two kinds of course cards, areas and news. Every field has a plain getter and setter
 * with no checks or conversion. HomeMskcAdapter takes MskcListBean entries and reads most of their
 * fields to fill one card each.
 */
package com.sk.ygtx.home.bean;

import java.util.List;

/**
 * 首页广告 轮播图
 */

public class BannerEntity {

    /**
     * Status and session strings are stored exactly as received; nothing in this class interprets
     * result or sessionid.
     */
    private String result;
    private String sessionid;
    /**
     * The only int among the top-level fields, so it reads 0 if never set, while gradename, partid
     * and the rest stay null.
     */
    private int gradeid;
    private String gradename;
    private String partid;
    /**
     * Kept as a String, not a number, so a caller must parse it before any arithmetic; an unset
     * value is null, not 0.
     */
    private String messageunreadquantity;
    private String ismember;

    /**
     * error and errorcode sit next to result, and this class never sets one from another.
     */
    private String error;
    private String errorcode;
    /**
     * 图片
     */
    private List<ImagelistBean> imagelist;
    /**
     * 名师课堂
     */
    private List<MskcListBean> mskclist;
    /**
     * 教提微课
     */
    private List<JtwkListBean> jtwklist;

    /**
     * The field and its accessors use the plural camel-case name areaLists, unlike the other list
     * fields such as mskclist and newslist.
     */
    private List<AreaListBean> areaLists;

    private List<NewslistBean> newslist;

    /**
     * Each list getter returns the stored list itself, not a copy, and returns null if its setter
     * was never called. A list handed to HomeMskcAdapter must be non-null because that adapter's
     * getItemCount calls size.
     */
    public List<AreaListBean> getAreaLists() {
        return areaLists;
    }

    public void setAreaLists(List<AreaListBean> areaLists) {
        this.areaLists = areaLists;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setGradeid(int gradeid) {
        this.gradeid = gradeid;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public void setPartid(String partid) {
        this.partid = partid;
    }

    public void setMessageunreadquantity(String messageunreadquantity) {
        this.messageunreadquantity = messageunreadquantity;
    }

    public void setIsmember(String ismember) {
        this.ismember = ismember;
    }

    public void setImagelist(List<ImagelistBean> imagelist) {
        this.imagelist = imagelist;
    }

    public void setMskclist(List<MskcListBean> mskclist) {
        this.mskclist = mskclist;
    }

    public void setJtwklist(List<JtwkListBean> jtwklist) {
        this.jtwklist = jtwklist;
    }

    public void setNewslist(List<NewslistBean> newslist) {
        this.newslist = newslist;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public int getGradeid() {
        return gradeid;
    }

    public String getGradename() {
        return gradename;
    }

    public String getPartid() {
        return partid;
    }

    public String getMessageunreadquantity() {
        return messageunreadquantity;
    }

    public String getIsmember() {
        return ismember;
    }

    public List<ImagelistBean> getImagelist() {
        return imagelist;
    }

    public List<MskcListBean> getMskclist() {
        return mskclist;
    }

    public List<JtwkListBean> getJtwklist() {
        return jtwklist;
    }

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    /**
     * One slide. sketch is a relative image path and url is the link for the image; both are plain
     * strings, and no prefix is added here.
     */
    public static class ImagelistBean {
        private String sketch; //图片链接	该链接是相对路径，在实际访问时需要加上服务器地址的前缀
        private String url; //超链接	打开该图片所需链接地址

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSketch() {
            return sketch;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One card's data for HomeMskcAdapter. The adapter shows areaname, typename, part, title,
     * filmnum, studynum and price, loads sketch as the cover, tags the card with bookid and picks
     * the button text from paystatus.
     */
    public static class MskcListBean {
        /**
         * An int, so an entry without a value reads 0. HomeMskcAdapter stores it as the card tag
         * and passes it to onItemClick, so such an entry reports book 0.
         */
        private int bookid;  //教材标识
        private String title; //课程名称
        private String typename; //方法类型
        private String part; //上册,第一学期等
        /**
         * filmnum, studynum and price are strings that are never parsed. HomeMskcAdapter places
         * them into text with %s, so "12.0" shows as 12.0个视频 exactly as received.
         */
        private String filmnum; // 视频数量
        private String studynum; //学习人数
        /**
         * 0：未付费；1：已付费
         */
        private String paystatus; // 该课程是否已购买
        private String price; //教材价格
        private String pricedescript; //价格说明
        private String sketch; //图片链接	该链接是相对路径，在实际访问时需要加上服务器地址的前缀
        private String subjectname; //科目名称
        private String areaname;  // 地区

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public void setFilmnum(String filmnum) {
            this.filmnum = filmnum;
        }

        public void setStudynum(String studynum) {
            this.studynum = studynum;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPricedescript(String pricedescript) {
            this.pricedescript = pricedescript;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public int getBookid() {
            return bookid;
        }

        public String getTitle() {
            return title;
        }

        public String getTypename() {
            return typename;
        }

        public String getPart() {
            return part;
        }

        public String getFilmnum() {
            return filmnum;
        }

        public String getStudynum() {
            return studynum;
        }

        /**
         * Compared as text. HomeMskcAdapter shows 学习 only for exactly "1", so "0", null or text
         * such as " 1" all show 试听.
         */
        public String getPaystatus() {
            return paystatus;
        }

        public String getPrice() {
            return price;
        }

        public String getPricedescript() {
            return pricedescript;
        }

        public String getSketch() {
            return sketch;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public String getAreaname() {
            return areaname;
        }
    }

    /**
     * Shares eleven fields with MskcListBean: bookid, title, typename, part, sketch, price,
     * pricedescript, filmnum, studynum, subjectname and areaname. It has no paystatus, and it adds
     * contentnum, version, gradename and sellprice. All counts and prices are again strings, and
     * bookid defaults to 0.
     */
    public static class JtwkListBean {

        // 教材标识
        private int bookid;
        // 课程名称
        private String title;
        private String contentnum;
        // 方法名称
        private String typename;
        // 上册，第一学期等
        private String part;
        private String version;
        // 图片链接	该链接是相对路径，在实际访问是需要加上服务器地址
        private String sketch;
        // 教材价格
        private String price;
        // 价格说明
        private String pricedescript;
        // 视频数量
        private String filmnum;
        // 已经学习或者下载过的人数
        private String studynum;
        // 年级名称
        private String gradename;
        // 科目名称
        private String subjectname;
        // 地区名称
        private String areaname;
        // 显示价格
        private String sellprice;

        public int getBookid() {
            return bookid;
        }

        public void setBookid(int bookid) {
            this.bookid = bookid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentnum() {
            return contentnum;
        }

        public void setContentnum(String contentnum) {
            this.contentnum = contentnum;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getPart() {
            return part;
        }

        public void setPart(String part) {
            this.part = part;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getSketch() {
            return sketch;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPricedescript() {
            return pricedescript;
        }

        public void setPricedescript(String pricedescript) {
            this.pricedescript = pricedescript;
        }

        public String getFilmnum() {
            return filmnum;
        }

        public void setFilmnum(String filmnum) {
            this.filmnum = filmnum;
        }

        public String getStudynum() {
            return studynum;
        }

        public void setStudynum(String studynum) {
            this.studynum = studynum;
        }

        public String getGradename() {
            return gradename;
        }

        public void setGradename(String gradename) {
            this.gradename = gradename;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        /**
         * sellprice is a separate string from price, and this class never derives one from the
         * other.
         */
        public String getSellprice() {
            return sellprice;
        }

        public void setSellprice(String sellprice) {
            this.sellprice = sellprice;
        }
    }

    /**
     * An area entry pairing an int areaid, 0 when unset, with its name.
     */
    public static class AreaListBean {

        private int areaid;
        private String areaname;

        public int getAreaid() {
            return areaid;
        }

        public void setAreaid(int areaid) {
            this.areaid = areaid;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }
    }

    /**
     * A news entry pairing an int newsid, 0 when unset, with its title.
     */
    public static class NewslistBean {
        private int newsid;
        private String title;

        public int getNewsid() {
            return newsid;
        }

        public void setNewsid(int newsid) {
            this.newsid = newsid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
