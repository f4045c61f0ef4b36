/*
 * A plain holder with a getter and a setter for each field, plus two nested list item types.
 * memberpricelist feeds OpenMemberAdapter, and the semester of its selected term identifies the
 * term to buy. ismember and regulation are strings kept as received; the class applies no rules to
 * them.
 */
package com.sk.ygtx.member.bean;

import java.util.List;

/**
 * VIP page data (request 14001000): the member prices, the rights description, the agreement and
 * whether the user is already a member.
 */
public class OpenMemberEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    private String ismember;
    private String regulation;
    /**
     * Either list may be null; OpenMemberAdapter and MemberRightExplainAdapter both replace a null
     * list with an empty one.
     */
    private List<MemberpricelistBean> memberpricelist;
    private List<MemdesclistBean> memdesclist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getIsmember() {
        return ismember;
    }

    public String getRegulation() {
        return regulation;
    }

    public List<MemberpricelistBean> getMemberpricelist() {
        return memberpricelist;
    }

    public List<MemdesclistBean> getMemdesclist() {
        return memdesclist;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setIsmember(String ismember) {
        this.ismember = ismember;
    }

    public void setRegulation(String regulation) {
        this.regulation = regulation;
    }

    public void setMemberpricelist(List<MemberpricelistBean> memberpricelist) {
        this.memberpricelist = memberpricelist;
    }

    public void setMemdesclist(List<MemdesclistBean> memdesclist) {
        this.memdesclist = memdesclist;
    }

    /**
     * One membership term on sale: its id (sent as "semester" when buying), name and price.
     */
    public static class MemberpricelistBean {
        /**
         * semester is the key of a term: OpenMemberAdapter passes it to its listener and returns
         * it from getSelectedSemester.
         */
        private String semester;
        private String name;
        /**
         * sellprice is a string that OpenMemberAdapter shows as it is with a 元 suffix, unlike the
         * float price in OpenMemberBuyInfoEntity.
         */
        private String sellprice;

        public String getSemester() {
            return semester;
        }

        public String getName() {
            return name;
        }

        public String getSellprice() {
            return sellprice;
        }

        public void setSemester(String semester) {
            this.semester = semester;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSellprice(String sellprice) {
            this.sellprice = sellprice;
        }
    }

    /**
     * One member right: a title and its description.
     */
    public static class MemdesclistBean {
        /**
         * This class has the same fields as OpenMemberRightListEntity.MemdesclistBean but is a
         * distinct type. memdesclist therefore cannot be handed to MemberRightExplainAdapter,
         * which takes that other type, without copying each entry.
         */
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
