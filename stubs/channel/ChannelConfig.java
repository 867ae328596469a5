// Stand-in for a channel configuration value.
package channel;

public final class ChannelConfig {
}
