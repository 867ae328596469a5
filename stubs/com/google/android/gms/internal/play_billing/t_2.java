// Stand-in for the Play Billing library's internal logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class t_2 {
    private t_2() {
    }

    /** Logs a warning with its cause. */
    public static void i(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
