// Stand-in for WorkManager's Scheduler.
package app.work;

public interface WorkScheduler {
    void schedule(WorkSpec... workSpecs);

    void cancel(String workSpecId);
}
