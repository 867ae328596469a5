package app.bridge;

import android.util.Log;

import app.request.RequestInfo;

/** Records business statistics on the request's stat record; a call without a request is only logged. */
public final class BizLogger {
    public static void record(RequestInfo info, String type, String key, String value) {
        if (info != null) {
            info.statEncoder.record(type, key, value);
        } else {
            Log.i("mspl", type + " " + key + " " + value);
        }
    }

    public static void recordError(RequestInfo info, String type, String key, Throwable error) {
        record(info, type, key, error.getClass().getSimpleName() + ": " + error.getMessage());
    }
}
