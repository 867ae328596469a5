// Stand-in for androidx.activity's FullyDrawnReporter: reports fully drawn once no reporter is pending.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public class FullyDrawnReporter {
    public final Object lock = new Object();
    public final Runnable reportFullyDrawn;
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;
    public final List<Runnable> onReportCallbacks = new ArrayList<>();

    public FullyDrawnReporter(Runnable reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    /** The posted report (reportRunnable): runs once no reporter is added, then tells every callback. */
    public static void reportRunnable(FullyDrawnReporter reporter) {
        synchronized (reporter.lock) {
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportFullyDrawn.run();
                reporter.reportedFullyDrawn = true;
                for (Runnable callback : reporter.onReportCallbacks) {
                    callback.run();
                }
                reporter.onReportCallbacks.clear();
            }
        }
    }
}
