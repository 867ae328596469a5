// Stand-in for WorkManager's CoroutineWorker: its job (e) and its result future (f).
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

public class CoroutineWorker {
    public final SettableFuture e = new SettableFuture();
    public final SettableFuture f = new SettableFuture();
}
