// Stand-in for WorkManager's StartStopToken: the work spec a start or stop is for.
package work;

public final class WorkId {
    public final String workSpecId;

    public WorkId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
