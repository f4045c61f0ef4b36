// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android; billing, so the SDK is not part of
// this build): payV2 answers what the Alipay app would when the user leaves the payment: cancelled
// (resultStatus "6001"), nothing paid. Only a test may set another answer, through setAnswer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> answer;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Called on a worker thread with the signed order; returns resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Both arguments are ignored here; Alipay's payV2 runs the payment that orderInfo
        // describes.
        Map<String, String> result = new HashMap<>();
        Map<String, String> set = answer;
        if (set != null) {
            result.putAll(set);
            return result;
        }
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }

    /** For tests only: the answer payV2 gives from now on; null restores the cancelled answer. */
    public static void setAnswer(Map<String, String> testAnswer) {
        answer = testAnswer == null ? null : new HashMap<>(testAnswer);
    }
}
