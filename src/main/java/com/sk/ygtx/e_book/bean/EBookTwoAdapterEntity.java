/*
 * Model for one row of the shelf list. The type field picks which of the two lists holds the row's
 * content, and key names the group the row belongs to.
 */
package com.sk.ygtx.e_book.bean;

import java.util.List;

/**
 * One row of the shelf list: up to three shelves (type 1) or three books (type 2) of one group key.
 */
public class EBookTwoAdapterEntity {

    /**
     * 1 means the row's content is in shelfArrayEntities and 2 means it is in detailArrayEntities;
     * this class fills neither list by itself.
     */
    private int type; // 1 书架, 2 样书
    private String key; // 分组
    /**
     * The element types are the nested classes of EBooksTwoEntity.
     */
    private List<EBooksTwoEntity.ShelfarrayEntity> shelfArrayEntities;
    private List<EBooksTwoEntity.DetailarrayEntity> detailArrayEntities;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<EBooksTwoEntity.ShelfarrayEntity> getShelfArrayEntities() {
        return shelfArrayEntities;
    }

    public void setShelfArrayEntities(List<EBooksTwoEntity.ShelfarrayEntity> shelfArrayEntities) {
        this.shelfArrayEntities = shelfArrayEntities;
    }

    public List<EBooksTwoEntity.DetailarrayEntity> getDetailArrayEntities() {
        return detailArrayEntities;
    }

    public void setDetailArrayEntities(List<EBooksTwoEntity.DetailarrayEntity> detailArrayEntities) {
        this.detailArrayEntities = detailArrayEntities;
    }
}
