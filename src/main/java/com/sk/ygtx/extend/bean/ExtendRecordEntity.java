/*
 * Data holder for a record reply: status strings, four integer counters, and two entry lists that
 * share one entry type. ExtendRecordFragment shows pllist when its type argument is "0" and vllist
 * for any other value, using the same adapter for both. The int counters default to 0 and the
 * lists to null until set. Nothing here ties plcount or vlcount to the sizes of the lists.
 */
package com.sk.ygtx.extend.bean;

import java.util.List;

public class ExtendRecordEntity
{

    private String result;
    private String error;
    private String errorcode;
    private String sessionid;
    /**
     * plcount and vlcount are stored apart from pllist and vllist. A count of 5 can sit next to a
     * list of 3 entries, since no setter checks them.
     */
    private int plcount;
    private int vlcount;
    private int integralCount;
    private int peoplenum;
    /**
     * Both lists are null on a new instance. An entity created by ExtendRecordViewModel.getEntity
     * therefore has no lists until setters run.
     */
    private List<PllistBean> pllist;
    private List<PllistBean> vllist;

    public String getResult()
    {
        return result;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public String getError()
    {
        return error;
    }

    public void setError(String error)
    {
        this.error = error;
    }

    public String getErrorcode()
    {
        return errorcode;
    }

    public void setErrorcode(String errorcode)
    {
        this.errorcode = errorcode;
    }

    public String getSessionid()
    {
        return sessionid;
    }

    public void setSessionid(String sessionid)
    {
        this.sessionid = sessionid;
    }

    public int getPlcount()
    {
        return plcount;
    }

    public void setPlcount(int plcount)
    {
        this.plcount = plcount;
    }

    public int getVlcount()
    {
        return vlcount;
    }

    public void setVlcount(int vlcount)
    {
        this.vlcount = vlcount;
    }

    public int getIntegralCount()
    {
        return integralCount;
    }

    public void setIntegralCount(int integralCount)
    {
        this.integralCount = integralCount;
    }

    public int getPeoplenum()
    {
        return peoplenum;
    }

    public void setPeoplenum(int peoplenum)
    {
        this.peoplenum = peoplenum;
    }

    public List<PllistBean> getPllist()
    {
        return pllist;
    }

    /**
     * The setter keeps the caller's list reference, so outside changes to that list are seen here.
     */
    public void setPllist(List<PllistBean> pllist)
    {
        this.pllist = pllist;
    }

    public List<PllistBean> getVllist()
    {
        return vllist;
    }

    public void setVllist(List<PllistBean> vllist)
    {
        this.vllist = vllist;
    }

    /**
     * One row of either list. Every field is a String, and num is shown as text by
     * ExtendRecordAdapter, not as a number.
     */
    public static class PllistBean
    {

        private String username;
        private String userphoto;
        private String date;
        private String num;

        public String getUsername()
        {
            return username;
        }

        public void setUsername(String username)
        {
            this.username = username;
        }

        public String getUserphoto()
        {
            return userphoto;
        }

        public void setUserphoto(String userphoto)
        {
            this.userphoto = userphoto;
        }

        public String getDate()
        {
            return date;
        }

        public void setDate(String date)
        {
            this.date = date;
        }

        public String getNum()
        {
            return num;
        }

        public void setNum(String num)
        {
            this.num = num;
        }
    }
}
