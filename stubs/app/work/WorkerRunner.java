// Stand-in for WorkManager's WorkerWrapper: the work spec it runs.
package app.work;

public class WorkerRunner {
    public final WorkSpec workSpec;

    public WorkerRunner(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }
}
