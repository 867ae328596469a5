// Stand-in for the Flutter embedding's MethodChannel built with a codec and task queue (the in-process messenger encodes nothing).
package messaging;

import engine.EngineMessenger;

import io.flutter.plugin.common.MethodChannel;

public class CallChannel extends MethodChannel {
    public final Object codec;
    public final Object taskQueue;

    public CallChannel(EngineMessenger messenger, String name, Object codec, Object taskQueue) {
        super(messenger, name);
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /** setMethodCallHandler */
    public void setHandler(MethodCallHandler handler) {
        setMethodCallHandler(handler);
    }
}
