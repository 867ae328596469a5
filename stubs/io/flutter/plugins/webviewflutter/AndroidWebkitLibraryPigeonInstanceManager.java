// Stand-in for the webview plugin's pigeon instance manager: identifiers, weak and strong instances, and its cleanup schedule.
package io.flutter.plugins.webviewflutter;

import android.os.Handler;
import android.os.Looper;
import java.lang.ref.WeakReference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public final class AndroidWebkitLibraryPigeonInstanceManager {
    public final PigeonFinalizationListener finalizationListener;
    /** Identifier to weak reference. */
    public final HashMap<Long, WeakReference<Object>> weakInstances = new HashMap<>();
    /** Identifier to strong instance. */
    public final HashMap<Long, Object> strongInstances = new HashMap<>();
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    /** Weak reference to identifier. */
    public final HashMap<WeakReference<Object>, Long> weakReferencesToIdentifiers = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The cleanup task, posted again after each pass. */
    public Runnable releaseAllFinalizedInstancesRunnable;
    private long nextIdentifier = 65536;
    /** Set once the finalization listener has stopped. */
    public boolean hasFinalizationListenerStopped;
    public long clearFinalizedWeakReferencesInterval = 3000;

    public AndroidWebkitLibraryPigeonInstanceManager(PigeonFinalizationListener finalizationListener) {
        this.finalizationListener = finalizationListener;
    }

    /** Adds an instance made on the host side, weakly held through reference (made on referenceQueue), and returns its new identifier. */
    public synchronized long addHostCreatedInstance(Object instance, WeakReference<Object> reference) {
        long identifier = nextIdentifier++;
        weakInstances.put(identifier, reference);
        weakReferencesToIdentifiers.put(reference, identifier);
        strongInstances.put(identifier, instance);
        return identifier;
    }
}
