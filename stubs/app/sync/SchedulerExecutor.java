// Stand-in for Google datatransport's SynchronizationGuard as the scheduler is given it.
package app.sync;

import app.synchronization.GuardApi;

public interface SchedulerExecutor extends GuardApi {
}
