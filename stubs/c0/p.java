// Stand-in for media3 NetworkTypeObserver's listener holder (short name): the weakly held listener (a) and the observer (c).
package c0;

import java.lang.ref.WeakReference;

public class p {
    public final WeakReference<Object> a;
    public final n_2 c;

    public p(Object listener, n_2 observer) {
        this.a = new WeakReference<>(listener);
        this.c = observer;
    }
}
