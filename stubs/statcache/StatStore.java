// Stand-in for the Alipay SDK's statistics cache: encoded stat lines waiting for upload, kept in preferences.
package statcache;

import android.content.Context;

public final class StatStore {
    public static final String FILE = "alipay_stat_cache";

    public static synchronized void put(Context context, String encoded, String extra) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(encoded, extra).commit();
    }

    public static synchronized void remove(Context context, String encoded) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().remove(encoded).commit();
    }
}
