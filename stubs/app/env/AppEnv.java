// Stand-in for the Alipay SDK's global environment: the context it was started with and the device's utdid.
package app.env;

import android.content.Context;

import java.util.UUID;

public final class AppEnv {
    private static final AppEnv INSTANCE = new AppEnv();
    public Context context;
    private String utdid;

    public static AppEnv getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A device id made once and kept in the SDK's preferences. */
    public synchronized String getUtdid() {
        if (utdid == null && context != null) {
            utdid = context.getSharedPreferences("alipay_sdk", Context.MODE_PRIVATE).getString("utdid", null);
        }
        if (utdid == null) {
            utdid = UUID.randomUUID().toString();
            if (context != null) {
                context.getSharedPreferences("alipay_sdk", Context.MODE_PRIVATE).edit().putString("utdid", utdid).apply();
            }
        }
        return utdid;
    }
}
