// Stand-in for Google datatransport's DefaultScheduler: its parts, as the scheduling task reads them.
package app.scheduling;

import app.backend.BackendDirectory;
import app.store.EventRepository;
import app.sync.SchedulerExecutor;
import app.synchronization.GuardApi;
import app.work.WorkPlanner;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public final Executor executor;
    public final BackendDirectory backendRegistry;
    public final WorkPlanner workScheduler;
    public final EventRepository eventStore;
    public final GuardApi guard;

    public EventScheduler(Executor executor, BackendDirectory backendRegistry, WorkPlanner workScheduler, EventRepository eventStore, SchedulerExecutor guard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
