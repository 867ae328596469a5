// Stand-in for AndroidX's ProcessLifecycleOwner: started (a) and resumed (b) counters, pause/stop flags and its registry.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry();
}
