// Stand-in for the Flutter embedding's MessageCodec as a webview registrar hands it out; app.channel.ChannelCodec is the same codec.
package app.messaging;

public interface CallHandler extends app.channel.ChannelCodec {
}
