/*
 * Holds home-screen state: a basket count as LiveData starting at "0", and two plain lists of
 * MallHomeEntity items. The getters create an empty count or list on first use.
 */
package com.sk.ygtx.mall.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.sk.ygtx.mall.bean.MallHomeEntity;

import java.util.ArrayList;
import java.util.List;

public class MallHomeModel extends ViewModel {

    private MutableLiveData<String> basketNum;
    /**
     * These lists are plain fields, not LiveData, so replacing them notifies nobody and views must
     * read them again.
     */
    private List<MallHomeEntity.Typearray2Bean> typeArray2;
    private List<MallHomeEntity.Typearray3Bean> typeArray3;

    public MutableLiveData<String> getBasketNum(){
        if(basketNum == null){
            basketNum = new MutableLiveData<>();
            basketNum.setValue("0");
        }

        return basketNum;
    }

    public List<MallHomeEntity.Typearray2Bean> getTypeArray2(){
        if(typeArray2 == null) {
            typeArray2 = new ArrayList<>();
        }

        return typeArray2;
    }

    public List<MallHomeEntity.Typearray3Bean> getTypeArray3(){

        if(typeArray3 == null) {
            typeArray3 = new ArrayList<>();
        }

        return typeArray3;
    }

    public void setBasketNum(String basketNum) {
        getBasketNum().setValue(basketNum);
    }

    /**
     * Stores the reference without copying. Passing null makes the next getTypeArray2 call create
     * a fresh empty list.
     */
    public void setTypeArray2(List<MallHomeEntity.Typearray2Bean> typeArray2) {
        this.typeArray2 = typeArray2;
    }

    public void setTypeArray3(List<MallHomeEntity.Typearray3Bean> typeArray3) {
        this.typeArray3 = typeArray3;
    }
}
