// Stand-in for the Flutter embedding's MessageCodec under a descriptive name; messages pass as Java objects.
package app.channel;

public interface ChannelCodec extends io.flutter.plugin.common.MessageCodec<Object> {
}
