// Stand-in for WorkManager's CoroutineWorker: its job (e) and its result future (f).
package androidx.work;

import c2.j_2;

public class CoroutineWorker {
    public final j_2 e = new j_2();
    public final j_2 f = new j_2();
}
