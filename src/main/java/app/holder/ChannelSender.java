package app.holder;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * A basic message channel of the webview plugin: sends one message to the Dart handler registered
 * under its name and hands the reply to the given callback. Messages pass as Java objects, so the
 * codec is only kept.
 */
public final class ChannelSender {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec<Object> codec;
    public final Object taskQueue;
    public final int kind;

    public ChannelSender(BinaryMessenger messenger, String name, MessageCodec<Object> codec, Object taskQueue, int kind) {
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
