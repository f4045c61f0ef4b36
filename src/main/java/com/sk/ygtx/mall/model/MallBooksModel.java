package com.sk.ygtx.mall.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class MallBooksModel extends ViewModel {

    private MutableLiveData<String> keyword;
    private MutableLiveData<String> sortBy;
    private MutableLiveData<String> category;
    private MutableLiveData<String> author;
    private MutableLiveData<String> publisher;
    private MutableLiveData<String> basketNum;

    // set to true to have the book list reloaded from the first page
    private MutableLiveData<Boolean> loading;

    public MutableLiveData<String> getCategory() {
        if (category == null) {
            category = new MutableLiveData<>();
            category.setValue("");
        }
        return category;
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

    public MutableLiveData<String> getSortBy() {
        if (sortBy == null) {
            sortBy = new MutableLiveData<>();
            sortBy.setValue("");
        }
        return sortBy;
    }

    public MutableLiveData<String> getBasketNum(){
        if(basketNum == null){
            basketNum = new MutableLiveData<>();
            basketNum.setValue("0");
        }

        return basketNum;
    }

    public MutableLiveData<String> getAuthor() {
        if (author == null) {
            author = new MutableLiveData<>();
            author.setValue("");
        }
        return author;
    }

    public MutableLiveData<String> getPublisher() {
        if (publisher == null) {
            publisher = new MutableLiveData<>();
            publisher.setValue("");
        }
        return publisher;
    }

    public void setBasketNum(String basketNum) {
        getBasketNum().setValue(basketNum);
    }

    public void setCategory(String category) {
        getCategory().setValue(category);
    }

    public void setLoading(boolean loading) {
        getLoading().setValue(loading);
    }

    public void setKeyword(String keyword) {
        getKeyword().setValue(keyword);
    }

    public void setSortBy(String sortBy) {
        getSortBy().setValue(sortBy);
    }

    public void setAuthor(String author) {
        getAuthor().setValue(author);
    }

    public void setPublisher(String publisher) {
        getPublisher().setValue(publisher);
    }
}
