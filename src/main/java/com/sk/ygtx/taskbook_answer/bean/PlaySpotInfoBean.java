/*
 * Groups a type code, button index, SpotInfo, description and long time value, declared as private
 * fields only.
 */
package com.sk.ygtx.taskbook_answer.bean;

import com.zxyb.zxybbaselib.entity.SpotInfo;

public class PlaySpotInfoBean {
    private int type;
    private int btnIndex;//按钮索引
    private SpotInfo spotInfo;
    private String desc;
    private long time;
}
