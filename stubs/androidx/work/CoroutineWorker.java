// Stand-in for WorkManager's CoroutineWorker: its job and its result future.
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

public class CoroutineWorker {
    public final SettableFuture job = new SettableFuture();
    public final SettableFuture future = new SettableFuture();
}
