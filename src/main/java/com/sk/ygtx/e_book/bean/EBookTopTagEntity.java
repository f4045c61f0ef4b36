package com.sk.ygtx.e_book.bean;

/**
 * One filter choice picked in the list screen: its id and name.
 */
public class EBookTopTagEntity {

    /**
     * Held as a String for every filter kind. For example, an int areaid of 5 is stored as "5".
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
