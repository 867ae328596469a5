// Stand-in for WorkManager's ExecutionListener.
package app.work;

import app.holder.WorkIdentifier;

public interface ExecutionCallback {
    void onExecuted(WorkIdentifier id, boolean needsReschedule);
}
