// Stand-in for EmojiCompat's FontRequestMetadataLoader (short name): its context, the fonts the provider answered, its lock and callback.
package Q;

import android.content.Context;

public class s_2 {
    public final Context a;
    public final Object d = new Object();
    public l6.a_2 h;
    private final D.i[] providerFonts;

    public s_2(Context context, D.i[] providerFonts, l6.a_2 callback) {
        this.a = context;
        this.providerFonts = providerFonts;
        this.h = callback;
    }

    /** fetchFonts: the first font the provider answered. */
    public D.i b() {
        if (providerFonts == null || providerFonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return providerFonts[0];
    }

    /** cleanUp: the callback is dropped once the load has ended. */
    public void a() {
        synchronized (d) {
            h = null;
        }
    }
}
