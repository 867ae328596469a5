// Stand-in for one of media3's extractors (created with its flags).
package task;

import plugin.Plugin;

public final class RetryTask implements Plugin {
    public final int flags;

    public RetryTask(int flags) {
        this.flags = flags;
    }
}
