/*
 * Gson target for an Alipay result string: onZfbPayResult parses payResult.getResult into it and
 * reads only alipay_trade_app_pay_response.out_trade_no.
 */
package com.sk.ygtx.wallet.bean;

/**
 * The "result" JSON of a successful Alipay payment; field names match its keys.
 */
public class PayResultZfbEntity {

    /**
     * Stays null when the JSON has no key of this name, since Gson fills only the keys it finds.
     */
    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(AlipayTradeAppPayResponseBean alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean {
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }
    }
}
