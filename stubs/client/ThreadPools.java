// Stand-in for the shared thread-pool settings: the rejection policy pools use by default.
package client;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class ThreadPools {
    public static final RejectedExecutionHandler DEFAULT_POLICY = new ThreadPoolExecutor.AbortPolicy();
}
