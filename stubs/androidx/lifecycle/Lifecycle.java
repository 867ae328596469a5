// Stand-in for AndroidX's Lifecycle: its events.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event {
        ON_PAUSE, ON_STOP
    }
}
