// Stand-in for media3's DefaultAudioSink: the shared executor that releases audio tracks, with its pending count.
package app.audio;

import java.util.concurrent.ExecutorService;

public final class AudioSinkImpl {
    public static final Object releaseExecutorLock = new Object();
    public static ExecutorService releaseExecutor;
    public static int pendingReleaseCount;
}
