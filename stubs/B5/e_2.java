// Stand-in for the webview plugin's pigeon instance manager (short name): identifiers, weak and strong instances, and its cleanup schedule.
package B5;

import android.os.Handler;
import android.os.Looper;
import java.lang.ref.WeakReference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public final class e_2 {
    public final d_2 a;
    /** Identifier to weak reference. */
    public final HashMap<Long, WeakReference<Object>> c = new HashMap<>();
    /** Identifier to strong instance. */
    public final HashMap<Long, Object> d = new HashMap<>();
    public final ReferenceQueue<Object> e = new ReferenceQueue<>();
    /** Weak reference to identifier. */
    public final HashMap<WeakReference<Object>, Long> f = new HashMap<>();
    public final Handler g = new Handler(Looper.getMainLooper());
    /** The cleanup task, posted again after each pass. */
    public Runnable h;
    private long nextIdentifier = 65536;
    /** Set once the finalization listener has stopped. */
    public boolean j;
    public long k = 3000;

    public e_2(d_2 finalizationListener) {
        this.a = finalizationListener;
    }

    /** Adds an instance made on the host side, weakly held through reference (made on queue e), and returns its new identifier. */
    public synchronized long addHostCreatedInstance(Object instance, WeakReference<Object> reference) {
        long identifier = nextIdentifier++;
        c.put(identifier, reference);
        f.put(reference, identifier);
        d.put(identifier, instance);
        return identifier;
    }
}
