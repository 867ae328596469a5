// Stand-in for the Flutter embedding's BinaryMessenger: messages are passed in process as Java objects.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Delivers message to the handler the other side registered for channel; no handler replies null. */
    void send(String channel, Object message, BinaryReply callback);

    /** Registers (or, with null, removes) this side's handler for channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Where a channel's handler runs; the in-process messenger runs every handler on the sender's thread. */
    interface TaskQueue {
    }

    interface BinaryReply {
        void reply(Object reply);
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }
}
