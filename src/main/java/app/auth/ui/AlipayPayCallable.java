/*
 * Runs one Alipay app payment and reports the outcome on the activity's UI thread. PayTask.payV2
 * blocks until the payment ends, so invoke must be called off the main thread; the result map goes
 * to the callback through runOnUiThread.
 */
package app.auth.ui;

import android.app.Activity;

import app.bridge2.CallbackRunnable;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public final class AlipayPayCallable implements R5.a_2 {
    public final Activity activity;
    public final String orderInfo;
    public final o5.h_2 callback;
    public final Object extras;

    public AlipayPayCallable(Activity activity, String orderInfo, o5.h_2 callback, Map extras) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callback = callback;
        this.extras = extras;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        String orderInfo = this.orderInfo;
        o5.h_2 callback = this.callback;
        Object extras = this.extras;
        try {
            Map result = new PayTask(activity).payV2(orderInfo, true);
            activity.runOnUiThread(new CallbackRunnable(callback, result, extras, 3));
            return F5.h_2.a;
        } catch (Exception e) {
            activity.runOnUiThread(new CallbackRunnable(callback, e, extras, 4));
            return F5.h_2.a;
        }
    }
}
