// Stand-in for the Alipay SDK's PayTask: the cashier a user leaves without paying (6001) unless a test sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** resultStatus of the next payV2: null, the default, is the user leaving the cashier (6001). Only a test sets it. */
    public static String answerStatus;
    /** When set by a test, the next payV2 throws it. */
    public static RuntimeException answerFailure;

    private final Activity activity;
    private boolean loading;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks for the cashier's answer: a map of resultStatus, result and memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        loading = showLoading;
        try {
            RuntimeException failure = answerFailure;
            if (failure != null) {
                answerFailure = null;
                throw failure;
            }
            String status = answerStatus == null ? "6001" : answerStatus;
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", status);
            result.put("result", "");
            result.put("memo", "");
            return result;
        } finally {
            dismissLoading();
        }
    }

    public void dismissLoading() {
        loading = false;
    }
}
