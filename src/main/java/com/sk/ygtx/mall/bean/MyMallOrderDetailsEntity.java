/*
 * Plain mutable data holder for the details of one order. It has a status part (result, error,
 * errorcode, sessionid), a money amount, a text orderid and resttimes, plus nested static beans
 * for the order itself, its invoice, one coupon, the delivery address and a list of product lines.
 * Every member is a bare field behind a getter and setter, with no validation, conversion or
 * derived values. Callers read it top-down, going from the entity to a nested bean and then to its
 * fields. Values stay exactly as they were set.
 */
package com.sk.ygtx.mall.bean;

import java.util.List;

/**
 * Each field keeps Java's default (null for references, 0 for numbers) until its setter runs. Code
 * reading getOrder(), getShopping(), getProductlist() or the other nested beans must handle null
 * when a field was never filled.
 */
public class MyMallOrderDetailsEntity {

    private String error;
    private String errorcode;
    /**
     * Stored as a binary float, so a decimal amount such as 0.1 is held only approximately, and
     * sums or equality checks on money can show small rounding differences.
     */
    private float money;
    private OrderBean order;
    private OrderInvoiceBean orderInvoice;
    /**
     * A single bean rather than a list, so this shape carries at most one coupon per order.
     */
    private OrdercouponsBean ordercoupons;
    /**
     * The top-level orderid is text, while OrderBean and ShoppingBean keep orderid as an int, so
     * comparing them needs parsing or String.valueOf.
     */
    private String orderid;
    private int resttimes;
    /**
     * Status kept as text. Checks elsewhere in this program compare result with "0".equals(...),
     * so string equality is required, not a numeric comparison.
     */
    private String result;
    private String sessionid;
    private ShoppingBean shopping;
    /**
     * The list reference is stored and handed back as is, with no copy. A caller that changes the
     * returned list changes this entity's contents.
     */
    private List<ProductlistBean> productlist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public float getMoney() {
        return money;
    }

    public OrderBean getOrder() {
        return order;
    }

    public OrderInvoiceBean getOrderInvoice() {
        return orderInvoice;
    }

    public OrdercouponsBean getOrdercoupons() {
        return ordercoupons;
    }

    public void setOrdercoupons(OrdercouponsBean ordercoupons) {
        this.ordercoupons = ordercoupons;
    }

    public String getOrderid() {
        return orderid;
    }

    public int getResttimes() {
        return resttimes;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public ShoppingBean getShopping() {
        return shopping;
    }

    public List<ProductlistBean> getProductlist() {
        return productlist;
    }

    public void setProductlist(List<ProductlistBean> productlist) {
        this.productlist = productlist;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setOrderInvoice(OrderInvoiceBean orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setResttimes(int resttimes) {
        this.resttimes = resttimes;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setShopping(ShoppingBean shopping) {
        this.shopping = shopping;
    }

    /**
     * One coupon entry. Its price is an int while the order amounts are floats, so combining them
     * relies on int-to-float widening done by the caller.
     */
    public static class OrdercouponsBean {

        private int cid;
        private int price;

        public int getCid() {
            return cid;
        }

        public int getPrice() {
            return price;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }

    /**
     * Order header fields. closetime, date, paymenttime and sendtime stay as unparsed strings, so
     * any sorting or time arithmetic has to parse them first.
     */
    public static class OrderBean {

        private String closetime;
        private String date;
        private String expressno;
        private String expresstypeName;
        private int orderid;
        private String orderno;
        /**
         * Float like money, with the same approximate decimal storage.
         */
        private float payment;
        private String paymenttime;
        private String sendtime;

        public String getClosetime() {
            return closetime;
        }

        public String getDate() {
            return date;
        }

        public String getExpressno() {
            return expressno;
        }

        public String getExpresstypeName() {
            return expresstypeName;
        }

        public int getOrderid() {
            return orderid;
        }

        public String getOrderno() {
            return orderno;
        }

        public float getPayment() {
            return payment;
        }

        public String getPaymenttime() {
            return paymenttime;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setClosetime(String closetime) {
            this.closetime = closetime;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setExpressno(String expressno) {
            this.expressno = expressno;
        }

        public void setExpresstypeName(String expresstypeName) {
            this.expresstypeName = expresstypeName;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public void setPayment(float payment) {
            this.payment = payment;
        }

        public void setPaymenttime(String paymenttime) {
            this.paymenttime = paymenttime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }
    }

    /**
     * Invoice fields. The type value is free text, and no fixed set of allowed values is enforced
     * here.
     */
    public static class OrderInvoiceBean {

        private String date;
        private int invoiceid;
        private String invoicerise;
        private String type;

        public String getDate() {
            return date;
        }

        public int getInvoiceid() {
            return invoiceid;
        }

        public String getInvoicerise() {
            return invoicerise;
        }

        public String getType() {
            return type;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setInvoiceid(int invoiceid) {
            this.invoiceid = invoiceid;
        }

        public void setInvoicerise(String invoicerise) {
            this.invoicerise = invoicerise;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Delivery contact and address, all plain strings with no format checks. mobile and phone are
     * separate fields, and either may be null.
     */
    public static class ShoppingBean {

        private String address;
        private String city;
        private String county;
        private String date;
        private String mobile;
        private String name;
        private int orderid;
        private String phone;
        private String province;
        private int shoppingid;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getDate() {
            return date;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getOrderid() {
            return orderid;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public int getShoppingid() {
            return shoppingid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setShoppingid(int shoppingid) {
            this.shoppingid = shoppingid;
        }
    }

    /**
     * One product line with its image path, item id, quantity and price. No line total is computed
     * here, so num * price, with an int times a float, is left to callers and gives a float
     * result.
     */
    public static class ProductlistBean {

        private String imgpath;
        private int itemid;
        private int num;
        private float price;
        private String title;

        public String getImgpath() {
            return imgpath;
        }

        public int getItemid() {
            return itemid;
        }

        public int getNum() {
            return num;
        }

        public float getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
