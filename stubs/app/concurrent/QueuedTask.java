// Stand-in for a library queued task wrapper: its runnable.
package app.concurrent;

public final class QueuedTask {
    public final Runnable runnable;

    public QueuedTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
