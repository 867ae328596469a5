// Stand-in for WorkManager's Schedulers.schedule: hands the specs not yet scheduled to every scheduler.
package app.work;

import androidx.work.impl.WorkDatabase;
import app.workruntime.WorkConfiguration;
import java.util.ArrayList;
import java.util.List;

public final class SchedulerUtils {
    private SchedulerUtils() {
    }

    public static void schedule(WorkConfiguration configuration, WorkDatabase database, List<WorkScheduler> schedulers) {
        if (schedulers == null || schedulers.isEmpty()) {
            return;
        }
        List<WorkSpec> eligible = new ArrayList<>();
        synchronized (database) {
            for (WorkSpec spec : database.workSpecs) {
                if (!spec.scheduled && eligible.size() < configuration.maxSchedulerLimit) {
                    spec.scheduled = true;
                    eligible.add(spec);
                }
            }
        }
        if (eligible.isEmpty()) {
            return;
        }
        WorkSpec[] specs = eligible.toArray(new WorkSpec[0]);
        // Every scheduler gets the same capped list, unlike WorkManager, which gives schedulers
        // without limited slots a larger list.
        for (WorkScheduler scheduler : schedulers) {
            scheduler.schedule(specs);
        }
    }
}
