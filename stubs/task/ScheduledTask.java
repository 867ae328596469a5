// Stand-in for media3's TsExtractor (mode, flags, subtitle policy, timestamp adjuster, payload-reader factory).
package task;

import java.util.concurrent.RejectedExecutionHandler;

import common.TimeSource;
import plugin.Plugin;
import policy.RetryPolicy;

/**
 * Only keeps its arguments; unlike media3's TsExtractor, it reads no transport stream.
 */
public final class ScheduledTask implements Plugin {
    public final int mode;
    public final int flags;
    public final RejectedExecutionHandler policy;
    public final TimeSource timeSource;
    public final RetryPolicy retryPolicy;

    public ScheduledTask(int mode, int flags, RejectedExecutionHandler policy, TimeSource timeSource, RetryPolicy retryPolicy) {
        this.mode = mode;
        this.flags = flags;
        this.policy = policy;
        this.timeSource = timeSource;
        this.retryPolicy = retryPolicy;
    }
}
