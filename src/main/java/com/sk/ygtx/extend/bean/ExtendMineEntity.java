/*
 * Plain data holder for a user-profile style reply, with no logic beyond getters and setters.
 * Every field, including the flag-like ones, is a String and stays null until set, so callers
 * compare text and must allow for null.
 */
package com.sk.ygtx.extend.bean;

public class ExtendMineEntity
{

    /**
     * result, error and errorcode carry the reply's status as text and are not checked anywhere in
     * this class.
     */
    private String result;
    private String error;
    private String errorcode;
    /**
     * sessionid is kept apart from the session id that SessionManager stores, and nothing here
     * syncs the two.
     */
    private String sessionid;
    private String username;
    private String userPhoto;
    /**
     * isrenzheng and ismember hold text, not booleans. Callers decide which strings count as true.
     */
    private String isrenzheng;
    private String ismember;
    /**
     * calculateTime is kept as raw text. No parsing or time zone is applied here.
     */
    private String calculateTime;
    private String motto;
    /**
     * codeImagePath and url are stored exactly as given, with no check that they are valid paths
     * or links.
     */
    private String codeImagePath;
    private String url;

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

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getUserPhoto()
    {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto)
    {
        this.userPhoto = userPhoto;
    }

    public String getIsrenzheng()
    {
        return isrenzheng;
    }

    public void setIsrenzheng(String isrenzheng)
    {
        this.isrenzheng = isrenzheng;
    }

    public String getIsmember()
    {
        return ismember;
    }

    public void setIsmember(String ismember)
    {
        this.ismember = ismember;
    }

    public String getCalculateTime()
    {
        return calculateTime;
    }

    public void setCalculateTime(String calculateTime)
    {
        this.calculateTime = calculateTime;
    }

    public String getMotto()
    {
        return motto;
    }

    public void setMotto(String motto)
    {
        this.motto = motto;
    }

    public String getCodeImagePath()
    {
        return codeImagePath;
    }

    public void setCodeImagePath(String codeImagePath)
    {
        this.codeImagePath = codeImagePath;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
