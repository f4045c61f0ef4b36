/*
 * Holds an invoice-list response: four string status fields, including a session id, and a list of
 * InvoicelistBean rows, all reached through plain getters and setters with no logic. Any field
 * that is never set stays null, except invoiceid, which stays 0.
 */
package com.sk.ygtx.invoice.bean;

import java.util.List;

public class InvoiceListEntity {

    private String error;
    private String errorcode;
    private String result;
    private String sessionid;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * Stays null when never set, so code that iterates it must check for null first.
     */
    private List<InvoicelistBean> invoicelist;

    public List<InvoicelistBean> getInvoicelist() {
        return invoicelist;
    }

    public void setInvoicelist(List<InvoicelistBean> invoicelist) {
        this.invoicelist = invoicelist;
    }

    public static class InvoicelistBean {

        private String date;
        /**
         * InvoiceListAdapter hides the number row when this is null or empty, and otherwise shows
         * it as the second text line.
         */
        private String dutyparagraph;
        private int invoiceid;
        /**
         * Shown as the first text line of each row in InvoiceListAdapter.
         */
        private String invoicerise;
        private String status;
        /**
         * InvoiceListAdapter compares this with "1" to show 企业, and shows 个人 for every other
         * value, null included.
         */
        private String type;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDutyparagraph() {
            return dutyparagraph;
        }

        public void setDutyparagraph(String dutyparagraph) {
            this.dutyparagraph = dutyparagraph;
        }

        public int getInvoiceid() {
            return invoiceid;
        }

        public void setInvoiceid(int invoiceid) {
            this.invoiceid = invoiceid;
        }

        public String getInvoicerise() {
            return invoicerise;
        }

        public void setInvoicerise(String invoicerise) {
            this.invoicerise = invoicerise;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
