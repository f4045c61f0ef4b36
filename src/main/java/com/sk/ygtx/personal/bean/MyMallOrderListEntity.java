/*
 * Holds a reply listing orders, together with result, error, error code and session id. Each
 * OrderlistBean carries an int id, order number and status as strings, a float total, an int item
 * count and a list of image-path wrappers. Reading an image therefore goes order list, then order,
 * then imgpathlist, then getImgpath. Each list level stays null until it is set.
 */
package com.sk.ygtx.personal.bean;

import java.util.List;

public class MyMallOrderListEntity {

    /**
     * error : 如果有错误,为错误的文字说明
     * errorcode : 错误的提示代码
     * orderlist : [{"orderid":"订单id","orderno":"订单号","status":"NEW/PAY/CANCEL未支付/已支付/已取消","payment":"总金额","itemnum":"商品个数","imgpathlist":[{"imgpath":"订单所有商品地址图地址示4个,详细情况点击查看详情"},{"imgpath":"订单所有商品地址图地址示4个,详细情况点击查看详情"},{"imgpath":"订单所有商品地址图地址示4个,详细情况点击查看详情"},{"imgpath":"订单所有商品地址图地址示4个,详细情况点击查看详情"}]}]
     * result : ok
     * sessionid : 用户的登陆唯一验证标志
     */

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;
    private List<OrderlistBean> orderlist;

    public String getError() {
        return error;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getResult() {
        return result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public List<OrderlistBean> getOrderlist() {
        return orderlist;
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

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setOrderlist(List<OrderlistBean> orderlist) {
        this.orderlist = orderlist;
    }

    public static class OrderlistBean {
        /**
         * orderid : 订单id
         * orderno : 订单号
         * status : NEW/PAY/CANCEL未支付/已支付/已取消
         * payment : 总金额
         * itemnum : 商品个数
         * imgpathlist : [{"imgpath":"订单所有商品地址图地址示4个,详细情况点击查看详情"},{"imgpath":"订单所有商品地址图地址示4个,详细情况点击查看详情"},{"imgpath":"订单所有商品地址图地址示4个,详细情况点击查看详情"},{"imgpath":"订单所有商品地址图地址示4个,详细情况点击查看详情"}]
         */

        private int orderid;
        private String orderno;
        /**
         * Raw text with no mapping to an enum, so checks must match the exact strings; for
         * example, "PAY" and "pay" are unequal to equals.
         */
        private String status;
        /**
         * A float, which keeps about seven significant digits in binary. A total such as 0.1 is
         * stored as its nearest binary approximation, so sums of several payments can drift
         * slightly.
         */
        private float payment;
        /**
         * Nothing here ties itemnum to the size of imgpathlist, so the two can differ.
         */
        private int itemnum;
        private List<ImgpathlistBean> imgpathlist;

        public int getOrderid() {
            return orderid;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getStatus() {
            return status;
        }

        public float getPayment() {
            return payment;
        }

        public int getItemnum() {
            return itemnum;
        }

        public List<ImgpathlistBean> getImgpathlist() {
            return imgpathlist;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setPayment(float payment) {
            this.payment = payment;
        }

        public void setItemnum(int itemnum) {
            this.itemnum = itemnum;
        }

        public void setImgpathlist(List<ImgpathlistBean> imgpathlist) {
            this.imgpathlist = imgpathlist;
        }

        /**
         * Static nested wrapper around one string, matching one object in the imgpathlist array.
         */
        public static class ImgpathlistBean {
            /**
             * imgpath : 订单所有商品地址图地址示4个,详细情况点击查看详情
             */

            private String imgpath;

            public String getImgpath() {
                return imgpath;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }
        }
    }
}
