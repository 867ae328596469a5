/*
 * Wraps each task so that when it ends, even by throwing, the next queued task goes to the backing
 * executor; at most one task is handed over at a time.
 */
package app.holder;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** WorkManager's serial task executor: tasks run one after another, in order, on the backing executor. */
public final class SchedulerQueue implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SchedulerQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        // The tasks lock also guards active.
        synchronized (tasks) {
            tasks.add(() -> {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            });
            // Starts the chain only when idle; otherwise the running task's finally picks this one
            // up.
            if (active == null) {
                scheduleNext();
            }
        }
    }

    private void scheduleNext() {
        synchronized (tasks) {
            // poll returns null when the deque is empty, which clears active and marks the queue
            // idle.
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
