// Stand-in for a library holder of a pending-task counter.
package app.concurrent;

public class PendingTaskCounter {
    public int pendingTasks;
}
