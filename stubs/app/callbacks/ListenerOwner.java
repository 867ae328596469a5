// Stand-in for a library owner of the listener its posted task (DispatchRunnable 1) notifies.
package app.callbacks;

public class ListenerOwner {
    public final CountingListener listener;

    public ListenerOwner(CountingListener listener) {
        this.listener = listener;
    }
}
