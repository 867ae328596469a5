// Stand-in for media3 NetworkTypeObserver's ListenerHolder: the weakly held listener and the observer.
package androidx.media3.common.util;

import java.lang.ref.WeakReference;

public class ListenerHolder {
    public final WeakReference<Object> listener;
    public final NetworkTypeObserver observer;

    public ListenerHolder(Object listener, NetworkTypeObserver observer) {
        this.listener = new WeakReference<>(listener);
        this.observer = observer;
    }
}
