// Stand-in for media3's DefaultTsPayloadReaderFactory (flags and closed-caption formats).
package policy;

import channel.ChannelMode;

public final class RetryPolicy {
    public final int flags;
    public final ChannelMode mode;

    public RetryPolicy(int flags, ChannelMode mode) {
        this.flags = flags;
        this.mode = mode;
    }
}
