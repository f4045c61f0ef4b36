/*
 * Holds the grade list returned during registration, beside the same result, error and errorcode
 * string fields that LoginEntity uses for status.
 */
package com.sk.ygtx.login.bean;

import com.sk.ygtx.personal.bean.PersonalInformationAuthEntity;

import java.util.List;

/**
 * 注册时获取年级列表的返回结果
 */
public class RegisterNewGradeEntity {
    /**
     * Its element type is the nested GradelistBean of PersonalInformationAuthEntity, so a grade
     * item here has exactly that class's shape. The list is null until setGradelist runs.
     */
    private List<PersonalInformationAuthEntity.GradelistBean> gradelist ;
    private String result;
    private String error;
    private String errorcode;

    /**
     * Returns the stored list reference itself, so changes made through it show in this object.
     */
    public List<PersonalInformationAuthEntity.GradelistBean> getGradelist() {
        return gradelist;
    }

    public void setGradelist(List<PersonalInformationAuthEntity.GradelistBean> gradelist) {
        this.gradelist = gradelist;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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
}
