/*
 * Shares the book-search filters (keyword, subject, grade, type, edition), a basket count and a
 * reload flag as LiveData. Each getter creates its holder on first use with a default: "" for
 * filters, "0" for the basket and false for the flag. Each setter goes through the getter, so the
 * holder always exists. MallBooksFragment gets this model scoped to the activity and reads the
 * filter values each time it builds a search request.
 */
package com.sk.ygtx.mall.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class MallBooksModel extends ViewModel {

    private MutableLiveData<String> keyword;
    private MutableLiveData<String> subjectId;
    private MutableLiveData<String> gradeId;
    private MutableLiveData<String> typeId;
    private MutableLiveData<String> editionId;
    private MutableLiveData<String> basketNum;

    // set to true to have the book list reloaded from the first page
    private MutableLiveData<Boolean> loading;

    /**
     * Lazy creation is not synchronized, and LiveData.setValue throws when called off the main
     * thread, so all getters and setters here belong on that thread.
     */
    public MutableLiveData<String> getGradeId() {
        if (gradeId == null) {
            gradeId = new MutableLiveData<>();
            gradeId.setValue("");
        }
        return gradeId;
    }

    public MutableLiveData<Boolean> getLoading() {
        if (loading == null) {
            loading = new MutableLiveData<>();
            loading.setValue(false);
        }
        return loading;
    }

    public MutableLiveData<String> getKeyword() {
        if (keyword == null) {
            keyword = new MutableLiveData<>();
            keyword.setValue("");
        }
        return keyword;
    }

    public MutableLiveData<String> getSubjectId() {
        if (subjectId == null) {
            subjectId = new MutableLiveData<>();
            subjectId.setValue("");
        }
        return subjectId;
    }

    public MutableLiveData<String> getBasketNum(){
        if(basketNum == null){
            basketNum = new MutableLiveData<>();
            // The basket count starts as the text "0" instead of an empty string, so views can
            // show a count before any cart update.
            basketNum.setValue("0");
        }

        return basketNum;
    }

    public MutableLiveData<String> getTypeId() {
        if (typeId == null) {
            typeId = new MutableLiveData<>();
            typeId.setValue("");
        }
        return typeId;
    }

    public MutableLiveData<String> getEditionId() {
        if (editionId == null) {
            editionId = new MutableLiveData<>();
            editionId.setValue("");
        }
        return editionId;
    }

    public void setBasketNum(String basketNum) {
        getBasketNum().setValue(basketNum);
    }

    public void setGradeId(String gradeId) {
        getGradeId().setValue(gradeId);
    }

    /**
     * LiveData does not compare values, so each call notifies active observers even when the value
     * repeats. MallBooksFragment reloads page 0 on every true it receives.
     */
    public void setLoading(boolean loading) {
        getLoading().setValue(loading);
    }

    public void setKeyword(String keyword) {
        getKeyword().setValue(keyword);
    }

    public void setSubjectId(String subjectId) {
        getSubjectId().setValue(subjectId);
    }

    public void setTypeId(String typeId) {
        getTypeId().setValue(typeId);
    }

    public void setEditionId(String editionId) {
        getEditionId().setValue(editionId);
    }
}
