// Stand-in for the Alipay SDK's global environment: its context (nothing in this app sets it) and the device's utdid.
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

    /** A device id made once in the process. */
    public synchronized String getUtdid() {
        if (utdid == null) {
            utdid = UUID.randomUUID().toString();
        }
        return utdid;
    }
}
