/*
 * Pairs a url string with a list of PlaySpotInfoBean entries, declared as private fields only.
 */
package com.sk.ygtx.taskbook_answer.bean;

import java.util.List;

public class ImageSpotBean {
    private String url;
    private List<PlaySpotInfoBean> spotList;
}
