// Stand-in for the Alipay SDK's log helper and open-id reader, under the short name the built app gives it.
package androidx.datastore.preferences.protobuf;

import android.content.Context;
import android.util.Log;

import app.request.RequestInfo;

public final class q0_2 {
    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(Throwable error) {
        Log.e("mspl", Log.getStackTraceString(error));
    }

    /** The open id: the request's own one, else the one the SDK keeps in its preferences. */
    public static String c(RequestInfo info, Context context) {
        if (info != null && info.openId != null) {
            return info.openId;
        }
        return context.getSharedPreferences("alipay_sdk", Context.MODE_PRIVATE).getString("open_id", "");
    }
}
