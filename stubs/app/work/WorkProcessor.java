// Stand-in for WorkManager's Processor: running workers by work spec id and its execution listeners.
package app.work;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkProcessor implements work.WorkProcessor {
    public static final String TAG = "WM-Processor";
    public final Object lock = new Object();
    public final HashMap<String, WorkerRunner> runners = new HashMap<>();
    public final ArrayList<ExecutionCallback> executionListeners = new ArrayList<>();

    public WorkerRunner getWorkerRunner(String workSpecId) {
        return runners.get(workSpecId);
    }

    public WorkerRunner cleanUpWorker(String workSpecId) {
        return runners.remove(workSpecId);
    }

    /** Stops the worker running for the token's work spec; false when none was running. */
    @Override
    public boolean stopWork(work.WorkId id, int reason) {
        synchronized (lock) {
            return cleanUpWorker(id.workSpecId) != null;
        }
    }
}
