package app.holder;

import app.channel.ChannelCodec;
import app.channel.Messenger;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * A basic message channel of the webview plugin: sends one message to the Dart handler registered
 * under its name and hands the reply to the given callback. Messages pass as Java objects, so the
 * codec is only kept.
 */
public final class ChannelSender {
    public final Messenger messenger;
    public final String name;
    public final ChannelCodec codec;
    public final Object taskQueue;
    public final int kind;

    public ChannelSender(Messenger messenger, String name, ChannelCodec codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
        this.kind = kind;
    }

    public void send(Object message, BinaryMessenger.BinaryReply callback) {
        messenger.send(name, message, callback);
    }
}
