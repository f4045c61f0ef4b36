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
            category.s("");
        }
        return category;
    }

    public MutableLiveData<Boolean> getLoading() {
        if (loading == null) {
            loading = new MutableLiveData<>();
            loading.s(false);
        }
        return loading;
    }

    public MutableLiveData<String> getKeyword() {
        if (keyword == null) {
            keyword = new MutableLiveData<>();
            keyword.s("");
        }
        return keyword;
    }

    public MutableLiveData<String> getSortBy() {
        if (sortBy == null) {
            sortBy = new MutableLiveData<>();
            sortBy.s("");
        }
        return sortBy;
    }

    public MutableLiveData<String> getBasketNum(){
        if(basketNum == null){
            basketNum = new MutableLiveData<>();
            basketNum.s("0");
        }

        return basketNum;
    }

    public MutableLiveData<String> getAuthor() {
        if (author == null) {
            author = new MutableLiveData<>();
            author.s("");
        }
        return author;
    }

    public MutableLiveData<String> getPublisher() {
        if (publisher == null) {
            publisher = new MutableLiveData<>();
            publisher.s("");
        }
        return publisher;
    }

    public void setBasketNum(String basketNum) {
        getBasketNum().s(basketNum);
    }

    public void setCategory(String category) {
        getCategory().s(category);
    }

    public void setLoading(boolean loading) {
        getLoading().s(loading);
    }

    public void setKeyword(String keyword) {
        getKeyword().s(keyword);
    }

    public void setSortBy(String sortBy) {
        getSortBy().s(sortBy);
    }

    public void setAuthor(String author) {
        getAuthor().s(author);
    }

    public void setPublisher(String publisher) {
        getPublisher().s(publisher);
    }
}
