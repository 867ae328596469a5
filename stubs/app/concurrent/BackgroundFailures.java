// Stand-in for a library background-failure reporter: logs each failure and keeps it.
package app.concurrent;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class BackgroundFailures {
    public static final List<Throwable> failures = new ArrayList<>();

    private BackgroundFailures() {
    }

    public static void report(Throwable failure) {
        synchronized (failures) {
            failures.add(failure);
        }
        Log.e("Executors", "Background task failed", failure);
    }
}
