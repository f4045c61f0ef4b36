/*
 * Holds the three strings that Alipay's payV2 returns, picked out of its map by key.
 * RechargeNetActivity reads the status and result, and shows toString when the payment fails.
 */
package com.sk.ygtx.wallet.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay PayTask.payV2 call, read from the map it returns.
 */
public class PayResultEntity {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null, and keys other than resultStatus, result and memo
     * are ignored.
     */
    public PayResultEntity(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null", for example resultStatus={null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
