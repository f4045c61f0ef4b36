/*
 * Carries the cart item count as an int and two type lists, one per tab. Typearray2Bean and
 * Typearray3Bean have the same fields but are distinct classes, so code written for one tab's list
 * cannot take the other's without conversion.
 */
package com.sk.ygtx.mall.bean;

import java.util.List;

/**
 * Answer for the mall home: cart count and the type lists of the books and goods tabs.
 */
public class MallHomeEntity {
    private String result;
    private String error;
    /**
     * basketnum is an int, so it reads as 0 when the answer leaves it out, which looks the same as
     * an empty cart.
     */
    private int basketnum;
    private List<Typearray2Bean> typearray2;
    private List<Typearray3Bean> typearray3;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public int getBasketnum() {
        return basketnum;
    }

    public List<Typearray2Bean> getTypearray2() {
        return typearray2;
    }

    public List<Typearray3Bean> getTypearray3() {
        return typearray3;
    }

    /**
     * One book type.
     */
    public static class Typearray2Bean {
        /**
         * typeid is the numeric key of a type; the setters let a caller build or change entries
         * itself, unlike most beans in this package.
         */
        private int typeid;
        private String name;

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One study goods type.
     */
    public static class Typearray3Bean {
        private int typeid;
        private String name;

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
