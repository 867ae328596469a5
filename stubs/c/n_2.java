// Stand-in for androidx.activity's FullyDrawnReporter (short name): reports fully drawn once no reporter is pending.
package c;

import java.util.ArrayList;
import java.util.List;

public class n_2 {
    public final Object lock = new Object();
    public final Runnable reportFullyDrawn;
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;
    public final List<Runnable> onReportCallbacks = new ArrayList<>();

    public n_2(Runnable reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    /** The posted report: runs once no reporter is added, then tells every callback. */
    public static void a(n_2 reporter) {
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
