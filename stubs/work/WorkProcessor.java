// Stand-in for WorkManager's Processor as its stop task sees it.
package work;

public interface WorkProcessor {
    /** Stops the work; false when none was running for it. */
    boolean stopWork(WorkId id, int reason);
}
