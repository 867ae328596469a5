// Stand-in for Google datatransport's WorkScheduler: keeps the upload attempts it was asked to schedule.
package app.work;

import app.transport.TransportInfo;
import java.util.ArrayList;
import java.util.List;

public class WorkPlanner {
    public final List<TransportInfo> scheduled = new ArrayList<>();
    public final List<Integer> attempts = new ArrayList<>();

    public synchronized void schedule(TransportInfo transportInfo, int attemptNumber) {
        scheduled.add(transportInfo);
        attempts.add(attemptNumber);
    }
}
