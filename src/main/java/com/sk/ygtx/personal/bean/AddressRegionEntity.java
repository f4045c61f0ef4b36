/*
 * Holds a region lookup reply: result, error and error code, plus a list of ProvincelistBean
 * entries that each pair an area name with a city code. Unlike most replies in this package, it
 * has no session id.
 */
package com.sk.ygtx.personal.bean;

import java.util.List;

public class AddressRegionEntity {

    /**
     * error : 如果有错误,为错误的文字说明
     * errorcode : 错误的提示代码
     * result : ok
     */

    private String error;
    private String errorcode;
    private String result;
    private List<ProvincelistBean> provincelist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getResult() {
        return result;
    }

    public List<ProvincelistBean> getProvincelist() {
        return provincelist;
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

    public void setProvincelist(List<ProvincelistBean> provincelist) {
        this.provincelist = provincelist;
    }

    /**
     * Static nested, so entries can be made on their own. citycode is a String, so codes keep any
     * leading zeros; for example, "010" stays three characters rather than becoming 10.
     */
    public static class ProvincelistBean {

        private String areaname;
        private String citycode;

        public String getAreaname() {
            return areaname;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }
    }
}
