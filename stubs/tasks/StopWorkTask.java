// Stand-in for WorkManager's StopWorkRunnable.
package tasks;

import android.util.Log;

import work.WorkId;
import work.WorkProcessor;

public final class StopWorkTask implements Runnable {
    public final WorkProcessor processor;
    public final WorkId token;
    public final boolean stopInForeground;
    public final int reason;

    public StopWorkTask(WorkProcessor processor, WorkId token, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.token = token;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public void run() {
        // This ignores stopInForeground, while WorkManager's StopWorkRunnable calls
        // stopForegroundWork when that flag is set.
        boolean stopped = processor.stopWork(token, reason);
        Log.d("WM-StopWorkRunnable", "StopWorkRunnable for " + token.workSpecId + "; Processor.stopWork = " + stopped);
    }
}
