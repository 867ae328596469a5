// Stand-in for the channel mode setting.
package channel;

public enum ChannelMode {
    DEFAULT
}
