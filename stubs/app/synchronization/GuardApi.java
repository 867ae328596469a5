// Stand-in for Google datatransport's SynchronizationGuard.
package app.synchronization;

public interface GuardApi {
    <T> T runCriticalSection(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
